/*
 * Turns the raw delete reply into exactly one call on DeleteVideoRequestCallback, either onSuccess
 * or onFailure.
 */
package unnamed;

import com.calnonex.video.maker.ossupload.ErrorCodeException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the answer of a video delete: code 0 is success, anything else or a failed call is told
 * as the failure.
 */
public class HttpResponseCallback extends RequestCallback {
    public final DeleteVideoRequestCallback callback;

    public HttpResponseCallback(DeleteVideoRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result, long time) {
        try {
            JSONObject json = new JSONObject((String) result);
            // A missing code defaults to -1, so a body without one counts as a failure.
            if (json.optInt("code", -1) == 0) {
                callback.onSuccess();
            } else {
                // The server's code and msg go into the exception as they are.
                callback.onFailure(new ErrorCodeException(json.optInt("code"), json.optString("msg")));
            }
        } catch (JSONException e) {
            // A body that is not JSON and a failed call both report code 1003.
            callback.onFailure(new ErrorCodeException(1003, e));
        }
    }

    @Override
    public void onFailure(Call request, Exception exception, long time) {
        callback.onFailure(new ErrorCodeException(1003, exception));
    }
}
