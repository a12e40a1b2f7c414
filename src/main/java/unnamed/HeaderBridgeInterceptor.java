/*
 * Turns the caller's request into a network request by filling in body, host, connection,
 * encoding, cookie and user-agent headers, passes it down the chain, then builds the caller-facing
 * response. Cookies flow both ways through the shared cookie jar: they are loaded for the outgoing
 * request and the response headers are handed back to it. When this interceptor itself asked for
 * gzip, a gzip-encoded response body is unwrapped, and its encoding and length headers are
 * dropped.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Bridges from application code to network code. First it builds a network request from a user
 * request. Then it proceeds to call the network. Finally it builds a user response from the network
 * response.
 */
public final class HeaderBridgeInterceptor implements Interceptor {
    public final CookieJar cookieJar;

    public HeaderBridgeInterceptor(CookieJar cookieJar) {
        super();
        // The constructor rejects a null jar, so intercept uses the jar without checks.
        if (cookieJar == null) {
            Checks.requireNotNullParam("cookieJar");
            throw null;
        }

        this.cookieJar = cookieJar;
    }

    @Override
    public Response intercept(Chain chain) {
        RealChain realChain = (RealChain) chain;
        Request userRequest = realChain.request;
        Request.Builder requestBuilder = new Request.Builder(userRequest);
        RequestBody body = userRequest.body;
        boolean failed;
        long contentLength;
        StringBuilder sb;
        int index;
        Object item;
        Cookie cookie;
        String cookieHeader;
        // Body headers are derived from the body itself and override whatever the caller set.
        if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null) {
                requestBuilder.setHeader("Content-Type", contentType.mediaType);
            }

            contentLength = body.contentLength();
            // A length of -1 means unknown, so the body is sent chunked; the two framing headers
            // are kept mutually exclusive, e.g. a length of 120 gives Content-Length: 120 and no
            // Transfer-Encoding.
            if (contentLength != -1L) {
                requestBuilder.setHeader("Content-Length", String.valueOf(contentLength));
                requestBuilder.removeHeader("Transfer-Encoding");
            } else {
                requestBuilder.setHeader("Transfer-Encoding", "chunked");
                requestBuilder.removeHeader("Content-Length");
            }
        }

        // Caller-supplied Host, Connection, Accept-Encoding and User-Agent headers are left
        // untouched; defaults only fill in missing ones.
        if (userRequest.header("Host") == null) {
            requestBuilder.setHeader("Host", Util.toHostHeader(userRequest.url, false));
        }

        if (userRequest.header("Connection") == null) {
            requestBuilder.setHeader("Connection", "Keep-Alive");
        }

        // gzip is requested only when the caller set neither an encoding nor a Range, and failed
        // is true only in that case, which later decides whether to decompress.
        if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
            failed = true;
            requestBuilder.setHeader("Accept-Encoding", "gzip");
        } else {
            failed = false;
        }

        List cookies = this.cookieJar.loadForRequest(userRequest.url);
        if (!cookies.isEmpty()) {
            sb = new StringBuilder();
            index = 0;

            // Cookies are joined as name=value pairs separated by "; ", e.g. a=1 and b=2 become
            // a=1; b=2; the negative-index check catches the counter wrapping past
            // Integer.MAX_VALUE.
            for (Iterator iterator = cookies.iterator(); iterator.hasNext(); ++index) {
                item = iterator.next();
                if (index < 0) {
                    Collections.throwIndexOverflow();
                    throw null;
                }

                cookie = (Cookie) item;
                if (index > 0) {
                    sb.append("; ");
                }

                sb.append(cookie.name);
                sb.append('=');
                sb.append(cookie.value);
            }

            cookieHeader = sb.toString();
            Checks.checkExpressionValue(cookieHeader, "StringBuilder().apply(builderAction).toString()");
            requestBuilder.setHeader("Cookie", cookieHeader);
        }

        if (userRequest.header("User-Agent") == null) {
            requestBuilder.setHeader("User-Agent", "okhttp/4.2.0");
        }

        // The rest of the chain gets the rewritten request, while the rebuilt response carries the
        // original user request.
        Response networkResponse = realChain.proceed(requestBuilder.build());
        // Response headers are passed to the cookie jar for the request URL before any body
        // handling.
        HttpHeaders.receiveHeaders(this.cookieJar, userRequest.url, networkResponse.headers);
        Response.Builder responseBuilder = new Response.Builder(networkResponse);
        responseBuilder.request = userRequest;
        // Decompress only if this layer added gzip, the server answered with Content-Encoding gzip
        // (case ignored), and the response is expected to carry a body.
        boolean useGzip = failed && Strings.equalsIgnoreCase("gzip", Response.header$default(networkResponse, "Content-Encoding", (String) null, 2), true) && HttpHeaders.promisesBody(networkResponse);
        if (useGzip) {
            ResponseBody responseBody = networkResponse.body;
            if (responseBody != null) {
                GzipSource gzipSource = new GzipSource(responseBody.source());
                // Encoding and length headers describe the compressed bytes, so they are removed,
                // and the new body's length is given as -1, unknown.
                Headers cleanedHeaders = networkResponse.headers.newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build();
                responseBuilder.headers(cleanedHeaders);
                String contentType = Response.header$default(networkResponse, "Content-Type", (String) null, 2);
                responseBuilder.body = new RealResponseBody(contentType, -1L, IoUtils.toBufferedSource(gzipSource));
            }
        }

        return responseBuilder.build();
    }
}
