package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's API requests with OkHttp: a GET with the config's common parameters on the query
 * string (or the same GET on the calling thread), or a form POST. Hosts are mapped by ApiHosts. The callback is told on the main thread;
 * a reply other than HTTP 2xx counts as a failure.
 */
public class HttpRequester {
    public final HttpConfig config;

    public HttpRequester(HttpConfig config) {
        this.config = config;
    }

    public void request(String url, RequestCallback callback) {
        send(buildGet(url), callback);
    }

    /**
     * Sends the GET on the calling thread and returns the body; throws on failure or a reply other
     * than HTTP 2xx.
     */
    public String execute(String url) throws IOException {
        try (Response response = HttpConfig.CLIENT.newCall(buildGet(url)).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body() != null ? response.body().string() : "";
        }
    }

    public Request buildGet(String url) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(ApiHosts.resolve(url)).newBuilder();
        for (Map.Entry<String, String> param : config.builder.commonParams.entrySet()) {
            if (HttpUrl.get(url).queryParameter(param.getKey()) == null) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return new Request.Builder().url(urlBuilder.build()).build();
    }

    /** Returns the call, which cancel() stops. */
    public static Call post(String url, Map<String, String> params, RequestCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() != null) {
                    body.add(param.getKey(), param.getValue());
                }
            }
        }
        return send(new Request.Builder().url(ApiHosts.resolve(url)).post(body.build()).build(), callback);
    }

    public static Call send(Request request, RequestCallback callback) {
        long startTime = System.currentTimeMillis();
        Call call = HttpConfig.CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    deliver(call, r.body() != null ? r.body().string() : "", null);
                } catch (IOException e) {
                    deliver(call, null, e);
                }
            }

            private void deliver(Call call, String body, Exception error) {
                if (callback == null) {
                    return;
                }
                long time = System.currentTimeMillis() - startTime;
                ThreadUtils.runOnUiThread(() -> {
                    if (error == null) {
                        callback.onSuccess(body, time);
                    } else {
                        callback.onFailure(call, error, time);
                    }
                });
            }
        });
        return call;
    }
}
