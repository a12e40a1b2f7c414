package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Settings of a request (its builder) and the one OkHttp client all app requests share.
 */
public class HttpConfig {
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(new TokenSigningInterceptor())
            .build();

    public final HttpRequestBuilder builder;

    public HttpConfig(HttpRequestBuilder builder) {
        this.builder = builder;
    }
}
