package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads a video from its source URL, starting at a byte offset.
 */
public class SourceFetcher {
    public final String sourceInfo;
    public volatile RequestHeaders headers;
    /**
     * Full length of the source, -1 while unknown.
     */
    public volatile long contentLength = -1;
    public HttpURLConnection connection;
    public InputStream input;

    public SourceFetcher(String url, RequestHeaders headers) {
        this.sourceInfo = url;
        this.headers = headers;
    }

    /**
     * Returns the offset the data starts at: the one asked for, or 0 when the source ignores the
     * range and sends everything.
     */
    public long open(long offset) throws IOException {
        connection = (HttpURLConnection) new URL(sourceInfo).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        int code = connection.getResponseCode();
        if (code >= 400) {
            throw new IOException("source answered " + code + " for " + sourceInfo);
        }
        boolean partial = code == HttpURLConnection.HTTP_PARTIAL;
        String length = connection.getHeaderField("Content-Length");
        long size = length == null ? -1 : Long.parseLong(length);
        contentLength = size < 0 ? -1 : (partial ? offset + size : size);
        input = new BufferedInputStream(connection.getInputStream());
        return partial ? offset : 0;
    }

    public int read(byte[] buffer) throws IOException {
        return input.read(buffer);
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
