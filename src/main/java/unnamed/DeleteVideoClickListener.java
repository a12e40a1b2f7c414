package unnamed;

import android.os.Bundle;
import android.view.View;

import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteVideoClickListener implements View.OnClickListener {

    public final DeleteVideoDialog mDialog;

    public DeleteVideoClickListener(DeleteVideoDialog deleteVideoDialog) {
        mDialog = deleteVideoDialog;
    }

    @Override
    public void onClick(View v) {
        DeleteVideoDialog.DialogCallback callback = mDialog.callback;
        // With no callback nothing is deleted or logged, but the dialog is still dismissed.
        if (null != callback) {
            // The cast assumes the callback is a VideoSelection; any other type throws
            // ClassCastException.
            VideoSelection deleteCallback = (VideoSelection) callback;
            boolean local = deleteCallback.video.isLocal();
            String uid = "";
            // Local videos are deleted only when user info is present; without it the tap only
            // logs the event, with an empty uid.
            if (local) {
                UserInfo userInfo = UserSession.Holder.INSTANCE.userInfo;
                if (userInfo != null) {
                    LocalVideoManager.Holder.INSTANCE.deleteVideo(userInfo.getUid(), deleteCallback.video);
                    UserVideoFragment.removeVideoAt(deleteCallback.owner, deleteCallback.position);
                }
            } else {
                String videoUid = deleteCallback.video.getUid();
                String requestUid = deleteCallback.video.getUid();
                DeleteVideoRequestCallback requestCallback = new DeleteVideoRequestCallback(deleteCallback);
                UserSession userManager = UserSession.Holder.INSTANCE;
                String accessToken = userManager.accessToken;
                String openId = userManager.openId;
                // A non-null error from the token check fails the request callback and nothing is
                // posted.
                ErrorCodeException error = VibeUtils.validateAuthParams(accessToken, openId);
                if (error != null) {
                    requestCallback.onFailure(error);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    HashMap<String, String> map = new HashMap<>();
                    String data = "";
                    // If building the JSON fails, data stays empty and is still sent and signed.
                    try {
                        JSONObject object = new JSONObject();
                        object.put("videoUid", requestUid);
                        data = object.toString();
                    } catch (JSONException e) {
                    }
                    map.put("openId", openId);
                    map.put("accessToken", accessToken);
                    map.put("timestamp", String.valueOf(currentTimeMillis));
                    map.put("data", data);
                    // The sign covers the same token, openId, data and timestamp that go into the
                    // form, so all of them must use the single currentTimeMillis value read above.
                    map.put("sign", VibeUtils.buildPublishSign(accessToken, openId, data, currentTimeMillis));
                    VibeUtils.postAsync("https://api.example/app/user/video/delete", map, new HttpResponseCallback(requestCallback));
                }
                // Only remote deletions log the video uid; local ones log an empty string.
                uid = videoUid;
            }
            Bundle bundle = StringUtil.bundleOf("uid", uid);
            Analytics.Holder.INSTANCE.logEvent("user_delete_my_video", bundle);
        }
        mDialog.dismiss();
    }
}
