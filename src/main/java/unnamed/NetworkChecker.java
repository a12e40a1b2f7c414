/*
 * Initializer that checks for a connected network and opens HTTP connections with fixed settings;
 * onInitialize returns false and does no setup of its own.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class NetworkChecker extends BaseInitializer {
    @Override
    public final boolean onInitialize() {
        return false;
    }

    public NetworkChecker(AppCore appCore) {
        super(appCore);
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();

        // A missing service, or a SecurityException from getActiveNetworkInfo, leaves
        // activeNetwork null, which is reported as no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) core.context.getSystemService("connectivity");
        NetworkInfo activeNetwork = null;
        if (connectivityManager != null) {
            try {
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        // Any connection that is not an HttpURLConnection fails with IOException before any
        // settings are applied.
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        } else {
            HttpURLConnection httpConnection = (HttpURLConnection) connection;
            httpConnection.setDefaultUseCaches(false);
            MeasurementConfig config = core.config;
            // Timeouts are fixed at 60 s to connect and 61 s to read. Redirects are not followed,
            // so a 3xx response reaches the caller as is, and the connection is returned unopened.
            httpConnection.setConnectTimeout(60000);
            config = core.config;
            httpConnection.setReadTimeout(61000);
            httpConnection.setInstanceFollowRedirects(false);
            httpConnection.setDoInput(true);
            return httpConnection;
        }
    }
}
