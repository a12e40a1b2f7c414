/*
 * Opens a fresh HttpURLConnection for the owning session and starts the request from the session's
 * URL, headers, method and optional body, reading and writing the session's fields directly. With
 * a body, the connection goes to an uploader. Without one, it connects on the calling thread and
 * queues response reading on the session executor.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class ConnectTask implements IoRunnable {
    public final HttpSession owner;

    @Override
    public void run() throws IOException {
        // When the session state is 8, the task does nothing.
        if(this.owner.state.get().intValue() != 8) {
            URL url = new URL(this.owner.urlString);
            // A connection left from an earlier run is dropped before the new one replaces it.
            if(this.owner.connection != null) {
                this.owner.connection.disconnect();
                this.owner.connection = null;
            }

            this.owner.connection = (HttpURLConnection)url.openConnection();
            this.owner.connection.setInstanceFollowRedirects(false);
            // The default user agent is written into the session's own header map, so it stays
            // there for later runs.
            if(!this.owner.requestHeaders.containsKey("User-Agent")) {
                this.owner.requestHeaders.put("User-Agent", this.owner.userAgent);
            }

            for (Map.Entry<String, String> header : this.owner.requestHeaders.entrySet()) {
                this.owner.connection.setRequestProperty(header.getKey(), header.getValue());
            }

            // A null method becomes GET and is stored back on the session.
            if(this.owner.requestMethod == null) {
                this.owner.requestMethod = "GET";
            }
            this.owner.connection.setRequestMethod(this.owner.requestMethod);

            RequestBody body = this.owner.requestBody;
            if(body != null) {
                // Тело запроса отправляется отдельным загрузчиком
                this.owner.bodyUploader = this.owner.new ConnectionBodyUploader(this.owner.uploadConfig, this.owner.executor, this.owner.connection, body);
                BodyUploader uploader = this.owner.bodyUploader;
                uploader.submit(new UploadStartTask(uploader, this.owner.callbacks.size() == 1));
            } else {
                this.owner.connection.connect();
                this.owner.executor.execute(new ErrorReportingRunnable(this.owner, new HttpResponseReader(this.owner)));
            }
        }
    }

    public ConnectTask(HttpSession session) {
        this.owner = session;
    }
}
