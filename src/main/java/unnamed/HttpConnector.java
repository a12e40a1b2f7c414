/*
 * Opens a GET connection to the given URL, connects it and wraps it; bad URLs or connect failures
 * surface as IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector {
    public HttpConnectionWrapper openConnection2(String resourceURL) throws IOException {
	URL url = new URL(resourceURL);
	HttpURLConnection connection = (HttpURLConnection)url.openConnection();
	connection.setRequestMethod("GET");
	connection.connect();

	return new HttpConnectionWrapper(connection);
    }
}
