/*
 * Recognises CDN video hosts by two host-name patterns and routes their data through one lazily
 * created ImageCache, keyed by the full URI string. getCachedStream asks the cache about a
 * matching URI. It gives null for other URIs or when the cache fails. For a 200 response from a
 * matching host, wrapResponseStream wraps the body so that closing it also hands the connection to
 * JsonUtils2.disconnect, and pairs it with a cache output stream for the same key. Other hosts get
 * the raw body, and non-200 responses get null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class CdnVideoLoader {
    public static final String TAG = "l20";

    public static ImageCache cache;

    /**
     * Matches hosts that end in "fbcdn.net", or that both start with "fbcdn" and end in
     * "akamaihd.net"; a null URI gives false.
     */
    public static boolean isCdnUri(Uri uri) {
        if ((uri != null)) {
            String host = uri.getHost();
            if ((host.endsWith("fbcdn.net"))) {
                return true;
            }
            if ((host.startsWith("fbcdn")) && (host.endsWith("akamaihd.net"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized so that concurrent first calls create only one cache; the first call fixes its
     * name to TAG and its settings to a default Config.
     */
    public static synchronized ImageCache getCache()
    {
        if (cache == null)
        {
            cache = new ImageCache(TAG, new ImageCache.Config());
        }
        return cache;
    }

    public static InputStream getCachedStream(Uri uri, Context context)
    {
        if ((uri != null) && (isCdnUri(uri))) {
            try
            {
                String uriString = uri.toString();
                ImageCache cache = getCache();
                return cache.get(uriString, null);
            }
            catch (IOException localIOException)
            {
                // the cache is skipped on failure
                localIOException.toString();
                HashMap<String, String> replacements = LogHelper.replacements;
                synchronized (SdkConfig.lock) {
                }
            }
        }
        return null;
    }

    public static InputStream wrapResponseStream(Context context, HttpURLConnection connection)
            throws IOException
    {
        int responseCode = connection.getResponseCode();

        if (responseCode == 200) {
                Uri uri = Uri.parse(connection.getURL().toString());
                // Opened outside the try, so an IOException from getInputStream reaches the caller
                // instead of falling back to the uncached stream.
                InputStream stream = connection.getInputStream();
                try
                {
                    if (isCdnUri(uri))
                    {
                        ImageCache cache = getCache();
                        String key = uri.toString();
                        ConnectionInputStream input = new ConnectionInputStream(stream, connection);
                        OutputStream output = cache.openOutputStream(key, null);
                        InputStream inputStream = new ImageCache.CopyingInputStream(input, output);
                        return inputStream;
                    }
                }
                catch (IOException e)
                {
                    // fall back to the uncached stream
                }
                // Reached for non-matching hosts and when opening the cache output fails. In the
                // second case the ConnectionInputStream built above is dropped, so closing this
                // stream does not reach JsonUtils2.disconnect.
                return stream;
            }

        return null;
    }

    public static class ConnectionInputStream extends BufferedInputStream {
        private HttpURLConnection connection;

        public ConnectionInputStream(InputStream in, HttpURLConnection connection) {
            super(in, 8192);
            this.connection = connection;
        }

        @Override
        public void close() throws IOException {
            // The buffered stream is closed before the connection is handed on.
            super.close();
            JsonUtils2.disconnect(connection);
        }
    }


}
