/*
 * Handles the upload of a video from the user's list. Each callback first records the new state
 * (uploading, cancelled, uploaded or failed) through UserVideoFragment.updateUploadState. It then
 * changes dialogs on the UI thread only while the fragment is active. On success the two URLs go
 * straight to fragment.publishVideo with the stored credentials. Cancel and error clear
 * fragment.uploading.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.UploadVideoInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Relays the file upload of a video posted again from the user's list (UserVideoFragment): each
 * step records the upload state, then updates the dialogs or sends the publish request.
 */
public class UserUploadCallback implements UploadCallback {
    public final UserVideoFragment fragment;
    public final String title;
    public final UploadVideoInfo uploadVideo;
    public final VideoInfo videoInfo;
    public final String loginToken;
    public final String loginPass;

    public UserUploadCallback(UserVideoFragment fragment, String title, UploadVideoInfo uploadVideo, VideoInfo videoInfo,
                              String loginToken, String loginPass) {
        this.fragment = fragment;
        this.title = title;
        this.uploadVideo = uploadVideo;
        this.videoInfo = videoInfo;
        this.loginToken = loginToken;
        this.loginPass = loginPass;
    }

    @Override
    public void onStart() {
        UserVideoFragment.updateUploadState(fragment, title, uploadVideo, "", "", UploadVideoInfo.STATE_UPLOADING);
        ThreadUtils.runOnUiThread(() -> {
            if (fragment.isActiveFragment()) {
                UserVideoFragment.showProgressDialog(fragment, 0);
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        // The value is truncated and capped below 100: 42.6 shows 42, and 100 shows 99.
        final int shown = (int) Math.min(progress, 99);
        ThreadUtils.runOnUiThread(() -> {
            // Progress arriving after the user cancelled doesn't bring the dialog back.
            if (fragment.isActiveFragment() && !fragment.uploadCancelled) {
                UserVideoFragment.showProgressDialog(fragment, shown);
            }
        });
    }

    @Override
    public void onCancel() {
        UserVideoFragment.updateUploadState(fragment, title, uploadVideo, "", "", UploadVideoInfo.STATE_PUBLISHCANCEL);
        // Only the dismissal is posted to the UI thread; the uploading flag is cleared at once on
        // the calling thread.
        ThreadUtils.runOnUiThread(() -> fragment.dismissDialogSafely(fragment.progressDialog));
        fragment.uploading = false;
    }

    @Override
    public void onSuccess(String imgUrl, String videoUrl) {
        UserVideoFragment.updateUploadState(fragment, title, uploadVideo, imgUrl, videoUrl, UploadVideoInfo.STATE_UPLOADSUC);
        // No dialog change happens here; the publish request is sent from this callback's thread.
        fragment.publishVideo(title, loginToken, loginPass, videoUrl, imgUrl, videoInfo, uploadVideo);
    }

    @Override
    public void onError(String imgUrl, String videoUrl, ErrorCodeException error) {
        UserVideoFragment.updateUploadState(fragment, title, uploadVideo, imgUrl, videoUrl, UploadVideoInfo.STATE_UPLOADFAIL);
        ThreadUtils.runOnUiThread(() -> {
            if (fragment.isActiveFragment()) {
                fragment.dismissDialogSafely(fragment.progressDialog);
                // The error dialog appears only while the fragment is active; the state is
                // recorded and the error reported in every case.
                UserVideoFragment.showUploadErrorDialog(fragment, title, videoInfo);
            }
        });
        fragment.uploading = false;
        VibeUtils.reportError(error);
    }
}
