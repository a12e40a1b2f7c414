/*
 * Runnable that opens a connection to url through the client, collects the status code, headers
 * and full body, and reports them via notifyResult. The client's checkState runs first, and every
 * outcome, success, IOException or other throwable, reports exactly once.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class HttpRequestTask
    implements Runnable
{

    public final URL url;
    public final ResultCallback5 callback;
    public final String tag;
    public final HttpClient client;

    public HttpRequestTask(HttpClient httpclient, String s, URL url1, ResultCallback5 resultcallback)
    {
        client = httpclient;
        // tag must be non-empty and url non-null.
        Preconditions.checkNotEmpty(s);
        Objects.requireNonNull(url1, "null reference");
        url = url1;
        callback = resultcallback;
        tag = s;
    }

    public final void notifyResult(int i, Exception exception, byte abyte0[], Map<String, List<String>> map)
    {
        // Results are posted to the client's scheduler rather than delivered on this thread.
        client.component.getScheduler().execute(new ResultDispatch(this, i, exception, abyte0, map));
    }

    @Override
    public final void run()
    {
        client.checkState();
        HttpURLConnection httpurlconnection = null;
        Map<String, List<String>> map = null;
        // If opening or the status read fails, the code stays 0 and headers null in the report.
        int i = 0;
        byte abyte0[];
        try
        {
            httpurlconnection = client.openConnection(url);
            i = httpurlconnection.getResponseCode();
            map = httpurlconnection.getHeaderFields();
            InputStream inputstream = null;
            try
            {
                ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
                inputstream = httpurlconnection.getInputStream();
                byte buffer[] = new byte[1024];
                int j;
                // Reading stops once read returns 0 or less; -1 marks end of stream.
                while ((j = inputstream.read(buffer)) > 0)
                {
                    bytearrayoutputstream.write(buffer, 0, j);
                }
                abyte0 = bytearrayoutputstream.toByteArray();
            }
            finally
            {
                // The stream is closed before the outer handlers disconnect.
                if (inputstream != null)
                {
                    inputstream.close();
                }
            }
        }
        catch (IOException ioexception)
        {
            // An IOException is reported with no body and run returns normally.
            if (httpurlconnection != null)
            {
                httpurlconnection.disconnect();
            }
            notifyResult(i, ioexception, null, map);
            return;
        }
        catch (Throwable throwable)
        {
            // Any other throwable is reported with no exception and no body, then rethrown.
            if (httpurlconnection != null)
            {
                httpurlconnection.disconnect();
            }
            notifyResult(i, null, null, map);
            throw throwable;
        }
        httpurlconnection.disconnect();
        notifyResult(i, null, abyte0, map);
    }
}
