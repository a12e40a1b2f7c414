package unnamed;

import okhttp3.Call;

/**
 * Result of one app request, told on the main thread: onSuccess gets the response body as a
 * String and the time the request took; onFailure the call and the error. Each does nothing unless
 * overridden.
 */
public abstract class RequestCallback {

    public void onSuccess(Object result, long time) {
    }

    public void onFailure(Call request, Exception exception, long time) {
    }
}
