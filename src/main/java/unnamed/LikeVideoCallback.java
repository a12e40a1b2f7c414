/*
 * Handles the server reply to a like request. Success needs a non-empty response whose JSON
 * "result" is true. Then the activity's like state is reset when the viewer owns the video, and a
 * success event is logged. Any other outcome counts as failure and logs "like_video_fail" with
 * code 1003.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

import java.util.Objects;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public final class LikeVideoCallback extends RequestCallback {

    public final LikeListener listener;
    public final boolean liked;

    public LikeVideoCallback(LikeListener listener, boolean liked) {
        this.listener = listener;
        this.liked = liked;
    }

    @Override
    public void onFailure(Call request, Exception exception, long elapsedMillis) {
        if (listener != null) {
            new ErrorCodeException(1003, exception);
            Objects.requireNonNull((PreViewVideoActivity.VideoLikeListener) listener);
        }
        // Failure analytics always send code 1003; "msg" is added only when an exception is
        // present.
        Bundle param = new Bundle();
        param.putString("code", String.valueOf(1003));
        if (exception != null) {
            param.putString("msg", exception.getLocalizedMessage());
        }
        Analytics.Holder.instance.logEventWithParams("like_video_fail", param);
    }

    @Override public void onSuccess(Object response, long elapsedMillis) {
        // The response is assumed to be a String; any other type throws ClassCastException here.
        String responseString = (String) response;
        boolean likeSuccess = false;
        if (!TextUtils.isEmpty(responseString)) {
            // Malformed JSON is caught and ignored, leaving likeSuccess false, so it is logged as
            // a failure.
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                // optBoolean treats a missing or non-boolean "result" as false. That path resyncs
                // like state from the server and is then logged as a failure below.
                if (jsonObject.optBoolean("result", false)) {
                    likeSuccess = true;
                    if (listener != null) {
                        PreViewVideoActivity.VideoLikeListener likeListener =
                                (PreViewVideoActivity.VideoLikeListener) listener;
                        // likeState is set to 0 only when a user is signed in and that user's uid
                        // equals the video's uid. TextUtils.equals treats two nulls as equal.
                        if (likeListener.activity.currentUser != null) {
                            VideoInfo info = likeListener.videoInfo;
                            if (info != null && TextUtils.equals(info.getUid(),
                                    likeListener.activity.currentUser.getUid())) {
                                likeListener.activity.likeState = 0;
                            }
                        }
                    }
                    Analytics.Holder.instance.logEvent("like_video_suc");
                } else {
                    VideoLikeManager.Holder.INSTANCE.syncFromServer();
                }
            } catch (JSONException e) {
            }
        }
        if (!likeSuccess && listener != null) {
            new ErrorCodeException(1003,
                    new RuntimeException(StringUtil.concatPair("error response:",
                            responseString)));
            PreViewVideoActivity.VideoLikeListener failedListener =
                    (PreViewVideoActivity.VideoLikeListener) listener;
        }
        if (!likeSuccess) {
            Bundle param = new Bundle();
            param.putString("code", String.valueOf(1003));
            // The raw response is sent as "msg", even when it is null or empty.
            param.putString("msg", responseString);
            Analytics.Holder.instance.logEventWithParams("like_video_fail", param);
        }
    }
}
