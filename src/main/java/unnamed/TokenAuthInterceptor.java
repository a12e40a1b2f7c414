/*
 * Intercepts HTTP calls to catch token errors reported inside JSON bodies of 200 responses. The
 * request is copied (URL, method, headers, body, tags) and sent. A 200 body is read once into a
 * string, and the response is rebuilt around that string so callers can still read it. If the JSON
 * code is 10402 and loadToken gives a non-blank access token, a GET or POST is rebuilt by a
 * subclass hook and resent, and its response is returned. Code 10404 calls handleTokenInvalid;
 * subclasses supply all four hooks.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.ralrilor.casLogin.bean.pojo.NoxToken;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.EmptyMap;

import okhttp3.Handshake;
import okhttp3.Protocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 请求返回token过期异常
 * </pre>
 */
public abstract class TokenAuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain){
        try {
            String tag = "RetrofitLog";
            Request request = chain.request();
            // Copy the request with its headers and tags before proceeding
            new LinkedHashMap<>();
            HttpUrl url = request.url;
            String method = request.method;
            RequestBody requestBody = request.body;
            Map tags;
            // Tags are copied into a mutable map first, then frozen below, so the sent request
            // shares no map with the original.
            if (request.tags.isEmpty()) {
                tags = new LinkedHashMap<>();
            } else {
                tags = new LinkedHashMap<>(request.tags);
            }
            Headers.Builder headersBuilder = request.headers.newBuilder();
            // This IllegalStateException is caught by the outer catch and rethrown unchanged.
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Map immutableTags;
            // An empty tag map becomes the shared empty map; otherwise an unmodifiable copy, so
            // the new Request's tags cannot change.
            if (tags.isEmpty()) {
                immutableTags = EmptyMap.INSTANCE;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            Response response = chain.proceed(new Request(url, method, headers, requestBody, immutableTags));
            String host = request.url.host;
            // Flags whether the host is one of two fixed hosts; only handleTokenInvalid receives
            // it.
            boolean isCasHost = HostSettings.isHostEqual(host, "app-cas.example") ||
                    HostSettings.isHostEqual(host, "10.8.7.243");

            // Responses with any status but 200 are returned untouched.
            if (response.code == 200) {
                ResponseBody responseBody = response.body;
                if (responseBody != null) {
                    String bodyString = responseBody.string();
                    MediaType contentType;
                    // Falls back to JSON with UTF-8 when the body reports no content type.
                    if (response.body != null && response.body.contentType() != null) {
                        contentType = response.body.contentType();
                    } else {
                        contentType = MediaType.parse("application/json;charset=utf-8");
                    }
                    // Rebuild the response with a new body holding the already read string
                    Request responseRequest = response.request;
                    Protocol protocol = response.protocol;
                    int statusCode = response.code;
                    String message = response.message;
                    Handshake handshake = response.handshake;
                    Headers.Builder responseHeadersBuilder = response.headers.newBuilder();
                    Response networkResponse = response.networkResponse;
                    Response cacheResponse = response.cacheResponse;
                    Response priorResponse = response.priorResponse;
                    long sentRequestAtMillis = response.sentRequestAtMillis;
                    long receivedResponseAtMillis = response.receivedResponseAtMillis;
                    Exchange exchange = response.exchange;
                    ResponseBody newBody = ResponseBody.create(bodyString, contentType);
                    // statusCode is 200 in this branch, so only the null checks can fire.
                    if (statusCode < 0) {
                        throw new IllegalStateException("code < 0: " + statusCode);
                    }
                    if (responseRequest == null) {
                        throw new IllegalStateException("request == null");
                    }
                    if (protocol == null) {
                        throw new IllegalStateException("protocol == null");
                    }
                    if (message == null) {
                        throw new IllegalStateException("message == null");
                    }
                    Headers responseHeaders = responseHeadersBuilder.build();
                    response = new Response(responseRequest, protocol, message, statusCode, handshake, responseHeaders,
                            newBody, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                            receivedResponseAtMillis, exchange);
                    try {
                        // optInt returns 0 when code is missing or not numeric, which matches
                        // neither token case. A body that is not JSON throws JSONException, which
                        // is only printed, and the rebuilt response is returned.
                        JSONObject jsonObject = new JSONObject(bodyString);
                        int code = jsonObject.optInt("code");
                        if (code == 10402) {
                            String logLine = "\t" + tag + "\t====         \t" + code + "\t" + "\n"
                                    + "\t" + request.url;
                            // Locking on the interceptor serializes token loading and retries
                            // across concurrent calls; the resend also runs inside the lock.
                            synchronized (this) {
                                NoxToken loginBean = loadToken();

                                //token过期
                                if (loginBean != null && loginBean.getAccess_token() != null && loginBean.getAccess_token()
                                        .trim().length() > 0) {
                                    Request newRequest = null;
                                    // Only GET and POST are rebuilt; other methods, or a null from
                                    // the hook, fall through to return the first response.
                                    if ("GET".equals(request.method)) {
                                        //Rebuild the GET request
                                        newRequest = rebuildGetRequest(request, loginBean);
                                    } else if ("POST".equals(request.method)) {
                                        //Rebuild the POST request
                                        newRequest = rebuildPostRequest(request, loginBean);
                                    }

                                    if (newRequest != null) {
                                        // The retried response is returned without inspection, so
                                        // a second 10402 reaches the caller.
                                        return chain.proceed(newRequest);
                                    }
                                } else if (loginBean != null && loginBean.getCode() == 10404) {
                                    // Reached when the stored token is missing or blank but its
                                    // own code is 10404; a null token or other code does nothing.
                                    handleTokenInvalid(isCasHost);
                                }
                            }
                        } else if (code == 10404) {
                            // Reached directly from the body code, without loading the token.
                            handleTokenInvalid(isCasHost);
                        }
                    } catch (JsonParseException | JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Either the original response or the rebuilt copy holding the read body.
            return response;
        } catch (Throwable throwable) {
            // Every throwable, including a checked IOException from proceed, passes through
            // unchanged even though intercept declares none.
            throw TokenAuthInterceptor.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * <pre>
     *     desc   : 登录token问题，去登录
     * </pre>
     */
    public abstract void handleTokenInvalid(boolean isCasHost);

    /**
     * <pre>
     *     desc   : 刷新令牌token
     *     param  : 当前token，新的请求
     * </pre>
     */
    public abstract Request rebuildPostRequest(Request request, NoxToken tokenBean);

    /**
     * Returning null means no retry and the first response is returned.
     */
    public abstract Request rebuildGetRequest(Request request, NoxToken tokenBean);

    /**
     * May return null; it is called while holding the lock on this interceptor.
     */
    public abstract NoxToken loadToken();

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased, so the original throwable propagates as is; this method always
        // throws.
        throw (T) throwable;
    }
}
