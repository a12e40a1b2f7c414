/*
 * Builds and sends one HTTP call from a RequestConfig. createCall turns the config's params into a
 * request, derives a client from the shared HttpManager client with a signing interceptor, its own
 * TLS setup and host verifier, and applies timeouts. sendEvent builds a fresh call each time and
 * enqueues it asynchronously behind a response adapter. The call, the request and, when timeouts
 * are set, the client stay in fields after each build.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class HttpClientHolder {
    public long connectTimeout;
    public RequestConfig config;
    public Request2 call;
    public HttpClient client;
    public long readTimeout;
    public Request request;
    public long writeTimeout;

    public HttpClientHolder(RequestConfig requestConfig) {
        this.config = requestConfig;
    }

    public Request2 createCall() {
        RequestConfig requestConfig = this.config;
        this.request = requestConfig.createRequest(requestConfig.getParams());
        HttpClient.Builder builder = HttpManager.getInstance().client.newBuilder();
        builder.addInterceptor(new TokenSigningInterceptor());
        // Stays null if TLS setup throws, in which case the builder keeps the socket factory and
        // trust manager it inherited.
        SslConfig sslConfig = null;
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            AppTrustManager appTrustManager = new AppTrustManager(null);
            instance.init(null, new TrustManager[]{appTrustManager}, new SecureRandom());
            SslConfig sslConfig2 = new SslConfig();
            sslConfig2.socketFactory = instance.getSocketFactory();
            sslConfig2.trustManager = appTrustManager;
            sslConfig = sslConfig2;
        } catch (Exception e) {
        }
        if (sslConfig != null) {
            SSLSocketFactory sSLSocketFactory = sslConfig.socketFactory;
            X509TrustManager x509TrustManager = sslConfig.trustManager;
            // Both parts must be non-null; a missing one is reported and then NullPointerException
            // is thrown.
            if (sSLSocketFactory == null) {
                Checks.reportNull("sslSocketFactory");
                throw null;
            } else if (x509TrustManager == null) {
                Checks.reportNull("trustManager");
                throw null;
            } else {
                builder.sslSocketFactory = sSLSocketFactory;
                CertificateCleaner.Factory factory = CertificateCleaner.FACTORY;
                builder.chainCleaner = CertificateCleaner.Factory.create(x509TrustManager);
                builder.trustManager = x509TrustManager;
            }
        }
        builder.hostnameVerifier = new AppHostnameVerifier(null);
        // With no timeout set the inherited client timeouts are used and the client field is left
        // as it was.
        if (this.connectTimeout <= 0 && this.readTimeout <= 0 && this.writeTimeout <= 0) {
            this.call = new HttpClient(builder).newCall(this.request);
        } else {
            // Any unset timeout falls back to 10000 ms and is written back to its field. Example:
            // connect 5000, read 0 and write 0 become 5000, 10000 and 10000.
            long j = this.connectTimeout;
            if (j <= 0) {
                j = 10000;
            }
            this.connectTimeout = j;
            long j2 = this.readTimeout;
            if (j2 <= 0) {
                j2 = 10000;
            }
            this.readTimeout = j2;
            long j3 = this.writeTimeout;
            if (j3 <= 0) {
                j3 = 10000;
            }
            this.writeTimeout = j3;
            builder.connectTimeout(j, TimeUnit.MILLISECONDS);
            builder.readTimeout(this.readTimeout, TimeUnit.MILLISECONDS);
            builder.writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS);
            HttpClient httpClient = new HttpClient(builder);
            this.client = httpClient;
            this.call = httpClient.newCall(this.request);
        }
        return this.call;
    }

    public void sendEvent(String str, ResponseCallback responseCallback) {
        createCall();
        if (responseCallback != null) {
            Objects.requireNonNull(this.config);
        }
        HttpManager manager = HttpManager.getInstance();
        Objects.requireNonNull(manager);
        // A null callback is replaced by ResponseCallback.EMPTY so the adapter always has one to
        // call.
        if (responseCallback == null) {
            responseCallback = ResponseCallback.EMPTY;
        }
        Objects.requireNonNull(this.config);
        // The string and a zero long are passed through to CallbackAdapter unchanged.
        this.call.enqueue(new CallbackAdapter(manager, str, responseCallback, 0L));
    }
}
