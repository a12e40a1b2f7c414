package unnamed;

import android.text.TextUtils;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.bean.CommentResult;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The comment API: pages of a video's comments or of a comment's replies, publishing a comment
 * or a reply, and liking a comment. Publishing and liking are signed like the other user calls.
 */
public class CommentApi {
    /**
     * Set once a comment or reply was published; the comment sheet reports and clears it.
     */
    public static boolean inProgress = false;

    public interface CommentListCallback {
        void onSuccess(int count, String nextCursor, List<CommentInfo> data);

        void onError(ErrorCodeException e);

        void onEmpty();
    }

    /**
     * Result of publishing (the new comment) or of a like (the comment as it is now).
     */
    public interface CommentCallback {
        void onSuccess(CommentInfo comment);

        void onError(ErrorCodeException e);
    }

    /**
     * type 3 lists the replies of comment targetId; any other type the comments of video targetId.
     */
    public static void fetchComments(String targetId, String cursor, int size, int type, final CommentListCallback callback) {
        HashMap<String, String> params = StringUtil.newMap("targetId", targetId, "pageToken", cursor);
        params.put("size", String.valueOf(size));
        params.put("type", String.valueOf(type));
        VibeUtils.postAsync("https://api.example/vibe/video/comment/list", params, new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                CommentResult result = null;
                try {
                    result = new Gson().fromJson((String) response, CommentResult.class);
                } catch (RuntimeException e) {
                    // reported below as an error
                }
                if (result == null || result.getPageInfo() == null) {
                    callback.onError(new ErrorCodeException(1003, "invalid comment list: " + response));
                } else if (VibeUtils.isListNotEmpty(result.getList())) {
                    callback.onSuccess(result.getPageInfo().getTotalSize(), result.getPageInfo().getPageToken(), result.getList());
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onFailure(Request2 request, Exception exception, long elapsedMillis) {
                callback.onError(new ErrorCodeException(1003, exception));
            }
        });
    }

    /**
     * Publishes text on video targetId, or as a reply to comment targetId when type is 3.
     */
    public static void postComment(String openId, String accessToken, String targetId, int type, String text, CommentCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("targetId", targetId);
            data.put("type", type);
            data.put("comment", text);
        } catch (JSONException e) {
            // data stays as far as it was built
        }
        postSigned("https://api.example/vibe/user/video/comment/publish", openId, accessToken, data, callback);
    }

    /**
     * status 2 likes comment commentId of video videoUid, 0 takes the like back.
     */
    public static void likeComment(String accessToken, String openId, String videoUid, String commentId, int status, CommentCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("videoUid", videoUid);
            data.put("commentId", commentId);
            data.put("status", status);
        } catch (JSONException e) {
            // data stays as far as it was built
        }
        postSigned("https://api.example/vibe/user/video/comment/like", openId, accessToken, data, callback);
    }

    public static void postSigned(String url, String openId, String accessToken, JSONObject data, final CommentCallback callback) {
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            callback.onError(new ErrorCodeException(1000, "invalid accesstoken"));
            return;
        }
        long timestamp = System.currentTimeMillis();
        HashMap<String, String> params = StringUtil.newMap("openId", openId, "accessToken", accessToken);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("data", data.toString());
        params.put("sign", VibeUtils.buildPublishSign(accessToken, openId, data.toString(), timestamp));
        VibeUtils.postAsync(url, params, new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                CommentInfo comment = null;
                try {
                    comment = new Gson().fromJson(new JSONObject((String) response).optString("comment"), CommentInfo.class);
                } catch (JSONException | RuntimeException e) {
                    // reported below as an error
                }
                if (comment != null) {
                    callback.onSuccess(comment);
                } else {
                    callback.onError(new ErrorCodeException(1003, "error response: " + response));
                }
            }

            @Override
            public void onFailure(Request2 request, Exception exception, long elapsedMillis) {
                callback.onError(new ErrorCodeException(1003, exception));
            }
        });
    }
}
