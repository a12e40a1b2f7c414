/*
 * Handles the outcome of a request for a list of uids. A successful body is parsed as a JSON
 * object whose "list" array is turned into strings and passed to the callback. A transport failure
 * or an unusable body is logged as a failure event with code 1002 or 1003 and a message. Analytics
 * events are logged whether or not a callback was given.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnonex.video.maker.ossupload.ErrorCodeException;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public final class LikeUidListCallback extends RequestCallback {
    public final Callback callback;

    public LikeUidListCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call request, Exception exception, long time) {
        if (callback != null) {
            new ErrorCodeException(1002, exception);
            Objects.requireNonNull(callback);
        }
        Bundle b = new Bundle();
        b.putString("code", String.valueOf(1002));
        if (exception != null) {
            b.putString("msg", exception.getLocalizedMessage());
        }
        Analytics.Holder.INSTANCE.logEventWithParams("get_like_uid_list_fail", b);
    }

    @Override
    public void onSuccess(Object result, long time) {
        String response = (String) result;
        if (!TextUtils.isEmpty(response)) {
            try {
                // optJSONArray gives null when "list" is absent or is not an array, which drops
                // through to the 1003 path; for a body of {} the logged msg is {}.
                JSONArray uidArray = new JSONObject(response).optJSONArray("list");
                if (uidArray != null) {
                    ArrayList<String> uidList = new ArrayList<>();
                    for (int i = 0; i < uidArray.length(); i++) {
                        uidList.add((String) uidArray.get(i));
                    }
                    Analytics.Holder.INSTANCE.logEvent("get_like_uid_list_suc");
                    if (callback != null) {
                        callback.onResult(uidList);
                        // Returning here keeps a parsed result from also being logged as a failure
                        // below.
                        return;
                    }
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            new ErrorCodeException(1003, new RuntimeException(StringUtil.concatPair("response error:", response)));
            Callback likeCallback = callback;
        }
        Bundle b = new Bundle();
        b.putString("code", String.valueOf(1003));
        b.putString("msg", response);
        Analytics.Holder.INSTANCE.logEventWithParams("get_like_uid_list_fail", b);
    }
}
