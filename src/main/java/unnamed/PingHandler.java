package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Checks that the local proxy answers: a "ping" request must come back with "ping ok".
 */
public class PingHandler {
    public static final String PING_RESPONSE = "ping ok";

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final String host;
    public final int port;

    public PingHandler(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Sends no headers: a status line, a blank line, then the body.
     */
    public void respondToPing(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write("HTTP/1.1 200 OK\n\n".getBytes());
        out.write(PING_RESPONSE.getBytes());
    }

    public class PingTask implements Callable<Boolean> {
        @Override
        public Boolean call() throws Exception {
            URL url = new URL(String.format(Locale.US, "http://%s:%d/%s", host, port, "ping"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            try {
                InputStream in = connection.getInputStream();
                byte[] expected = PING_RESPONSE.getBytes();
                byte[] response = new byte[expected.length];
                int read = 0;
                int n;
                // Stops when seven bytes are in or the stream ends; a reply of "ping" gives read =
                // 4, which does not equal "ping ok".
                while (read < response.length && (n = in.read(response, read, response.length - read)) > 0) {
                    read += n;
                }
                return new String(response, 0, read).equals(PING_RESPONSE);
            } catch (IOException e) {
                return false;
            } finally {
                connection.disconnect();
            }
        }
    }
}
