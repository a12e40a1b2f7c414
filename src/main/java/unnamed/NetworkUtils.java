/*
 * Offers two static network checks. One resolves a host name and, only if that lookup fails, falls
 * back to a one-packet ping run through a child process, judging the result by the exit code. The
 * other asks the system connectivity service whether an active network is currently connected. The
 * two methods share no state and can be called in any order.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NetworkUtils {

    /**
     * A successful name lookup alone decides true; the ping path is reached only when the lookup
     * throws UnknownHostException.
     */
    public static boolean isHostReachable() {
        boolean reachable;
        String host = "";

        if (TextUtils.isEmpty(host)) {
            host = "";
        }
        try {
            // getByName either returns an address or throws, so reaching the comparison means the
            // lookup succeeded.
            reachable = InetAddress.getByName(host) != null;
        } catch (UnknownHostException e) {
            e.printStackTrace();
            reachable = false;
        }
        if (!reachable) {
            // Starts at -1 so that any exception thrown before waitFor returns leaves the final
            // check at resultCode == 0 false.
            int resultCode = -1;
            DataOutputStream dataOutputStream = null;
            BufferedReader successResult = null;
            BufferedReader errorResult = null;

            StringBuilder output = null;
            StringBuilder errorInfo = null;
            // The -c 1 option makes ping send a single echo request, so the process ends after one
            // attempt.
            String command = String.format("ping -c 1 %s", TextUtils.isEmpty(null) ? "" : null);
            String[] commands = {command};
            String SYSTEM_LINE_SEPARATOR = System.lineSeparator();
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("", null, null);
                dataOutputStream = new DataOutputStream(process.getOutputStream());

                byte[] bytes;
                // Write the command.
                for (String command2 : commands) {
                    // Null entries are skipped; each command is written as one line ending in the
                    // platform separator and flushed so the shell receives it before the exit
                    // line.
                    if (command2 != null) {
                        bytes = command2.getBytes();
                        dataOutputStream.write(bytes);
                        dataOutputStream.writeBytes(SYSTEM_LINE_SEPARATOR);
                        dataOutputStream.flush();
                    }
                }
                // Commit:
                dataOutputStream.writeBytes("exit" + SYSTEM_LINE_SEPARATOR);
                // The exit line ends the shell session, which lets waitFor below return instead of
                // blocking on further input.
                dataOutputStream.flush();
                // Wait:
                resultCode = process.waitFor();

                // Get the output.
                output = new StringBuilder();
                errorInfo = new StringBuilder();
                // Get output results.
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                // Get error output results.
                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                String s;
                // The first line is appended bare and each later line gets a leading separator, so
                // lines "a" and "b" become "a", separator, "b" with no trailing separator.
                if ((s = successResult.readLine()) != null) {
                    output.append(s);
                    while ((s = successResult.readLine()) != null) {
                        output.append(SYSTEM_LINE_SEPARATOR).append(s);
                    }
                }
                if ((s = errorResult.readLine()) != null) {
                    errorInfo.append(s);
                    while ((s = errorResult.readLine()) != null) {
                        errorInfo.append(SYSTEM_LINE_SEPARATOR).append(s);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try so a failing close does not stop the later
                // ones; the process is destroyed last.
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
                if (successResult != null) {
                    try {
                        successResult.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
                if (errorResult != null) {
                    try {
                        errorResult.close();
                    } catch (IOException e4) {
                        e4.printStackTrace();
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
            if (output != null) {
                output.toString();
            }
            if (errorInfo != null) {
                errorInfo.toString();
            }
            // Only exit code 0 counts as reachable; a failed launch keeps -1 and gives false.
            boolean isCommandSuccess = resultCode == 0;
            reachable = isCommandSuccess;
        }
        return reachable;
    }

    public static boolean isNetworkConnected() {
        // The service is looked up by the string name "connectivity", and the result may be null.
        ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService("connectivity");
        NetworkInfo info;
        if (connectivityManager == null) {
            info = null;
        } else {
            info = connectivityManager.getActiveNetworkInfo();
        }
        // False when there is no manager, no active network, or the active network is not
        // connected.
        return info != null && info.isConnected();
    }

    static {
        new CopyOnWriteArraySet<>();
    }
}
