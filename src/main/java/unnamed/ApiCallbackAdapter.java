/*
 * Holds the ApiCallbacks listener that a ResultHelper.ResultCallback should forward results to.
 */
package unnamed;

public final class ApiCallbackAdapter implements ResultHelper.ResultCallback {
    public final ApiCallbacks.ApiCallbackListener callback;

    public ApiCallbackAdapter(ApiCallbacks.ApiCallbackListener callback) {
        this.callback = callback;
    }
}
