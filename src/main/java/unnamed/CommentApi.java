package unnamed;

import android.text.TextUtils;

import com.calnonex.video.maker.bean.CommentInfo;
import com.calnonex.video.maker.bean.CommentResult;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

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
     * Result of publishing: the new comment or reply.
     */
    public interface CommentCallback {
        void onSuccess(CommentInfo comment);

        void onError(ErrorCodeException e);
    }

    /**
     * Result of a comment like: the comment's like count now.
     */
    public interface LikeResult {
        void onSuccess(long likeCount);

        void onError(ErrorCodeException e);
    }

    /**
     * Pages the comments of video targetId, or with type 3 the replies of comment targetId. A
     * signed-in user's own likes come marked.
     */
    public static void fetchComments(String targetId, String cursor, int size, int type, final CommentListCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("pageToken", cursor);
        params.put("size", String.valueOf(size));
        params.put("type", String.valueOf(type));
        UserSession session = UserSession.UserSessionHolder.INSTANCE;
        if (session.isLoggedIn()) {
            params.put("accessToken", session.accessToken);
            params.put("openId", session.openId);
        }
        VibeUtils.postAsync("https://api.example/vibe/comment/list", params, new RequestCallback() {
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
            public void onFailure(Call request, Exception exception, long elapsedMillis) {
                callback.onError(new ErrorCodeException(1003, exception));
            }
        });
    }

    /**
     * Publishes text on video targetId, or with type 3 as a reply to comment targetId.
     */
    public static void postComment(String openId, String accessToken, String targetId, int type, String text, final CommentCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("targetId", targetId);
        params.put("comment", text);
        params.put("scopeType", String.valueOf(type));
        postSigned("https://api.example/vibe/comment/publish", openId, accessToken, params, new ResponseHandler() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(new Gson().fromJson(response.toString(), CommentInfo.class));
            }

            @Override
            public void onError(ErrorCodeException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * status 2 likes comment commentId of video videoUid, 0 takes the like back.
     */
    public static void likeComment(String accessToken, String openId, String videoUid, String commentId, int status, final LikeResult callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoUid", videoUid);
        params.put("commentId", commentId);
        params.put("status", String.valueOf(status));
        postSigned("https://api.example/vibe/comment/like", openId, accessToken, params, new ResponseHandler() {
            @Override
            public void onResponse(JSONObject response) {
                callback.onSuccess(response.optLong("likeCount"));
            }

            @Override
            public void onError(ErrorCodeException e) {
                callback.onError(e);
            }
        });
    }

    public interface ResponseHandler {
        void onResponse(JSONObject response);

        void onError(ErrorCodeException e);
    }

    /**
     * Posts params with the user's session and sign; an answer with a code other than 0 is an
     * error.
     */
    public static void postSigned(String url, String openId, String accessToken, HashMap<String, String> params, final ResponseHandler handler) {
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(openId)) {
            handler.onError(new ErrorCodeException(1000, "invalid accesstoken"));
            return;
        }
        params.putAll(VibeUtils.signedParams(accessToken, openId, ""));
        VibeUtils.postAsync(url, params, new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                JSONObject json = null;
                try {
                    json = new JSONObject((String) response);
                } catch (JSONException | RuntimeException e) {
                    // reported below as an error
                }
                if (json != null && json.optInt("code", -1) == 0) {
                    handler.onResponse(json);
                } else {
                    handler.onError(new ErrorCodeException(1003, "error response: " + response));
                }
            }

            @Override
            public void onFailure(Call request, Exception exception, long elapsedMillis) {
                handler.onError(new ErrorCodeException(1003, exception));
            }
        });
    }
}
