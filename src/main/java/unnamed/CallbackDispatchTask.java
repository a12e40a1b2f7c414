/*
 * Holds one finished request's URL, status, error, body and headers, so that delivering them to a
 * ResultListener can be handed to any executor as a Runnable. run passes the stored values to the
 * listener unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CallbackDispatchTask implements Runnable {

    public final ResultListener listener;
    public final int statusCode;
    public final Throwable error;
    public final byte[] body;
    public final String url;
    public final Map<String, List<String>> headers;

    public CallbackDispatchTask(String url, ResultListener listener, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers) {
        // A null listener fails here at construction, not later when run executes.
        Objects.requireNonNull(listener, "null reference");
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        listener.onResult(url, statusCode, error, body, headers);
    }
}
