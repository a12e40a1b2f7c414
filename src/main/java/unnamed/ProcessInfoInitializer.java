/*
 * When the class loads, the static block reads this process's UID and PID through
 * android.os.Process and formats them into a string; the constructor only calls getPackageName on
 * the given Context.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

public final class ProcessInfoInitializer {
    static {
        int uid = Process.myUid();
        int prid = Process.myPid();
        // The process tag is built but not used.
        String message = String.valueOf(new StringBuilder(39).append("UID: [").append(uid).append("]  PID: [").append(prid).append("] ").toString());
        if ("SplitInstallInfoProvider".length() != 0) {
            message.concat("SplitInstallInfoProvider");
        } else {
            new String(message);
        }
    }

    public ProcessInfoInitializer(Context context) {
        context.getPackageName();
    }
}
