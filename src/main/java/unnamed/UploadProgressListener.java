/*
 * Relays upload callbacks for a CoverUploadTask to its VideoShareActivity. Start swaps the upload
 * dialog for a progress dialog at 0, and progress updates it. Cancel and error close the dialogs,
 * clear the uploading flag and log an analytics event. Success logs an event and hands the URL and
 * file path to sendPublishRequest. Every callback except onProgress stores the new upload state
 * through updateUploadState, and dialog work is posted to the UI thread.
 */
package unnamed;

import com.calnonex.video.maker.bean.UploadVideoInfo;
import android.os.Bundle;

import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.VideoShareActivity;
import com.calnonex.video.maker.ui.CoverUploadTask;

public class UploadProgressListener implements UploadCallback {

    public final CoverUploadTask holder;

    public UploadProgressListener(CoverUploadTask holder) {
        this.holder = holder;
    }


    @Override
    public void onProgress(float progress) {
        // Values of 100 or more are capped at 99. For example, 100.0 becomes 99, while 57.8 passes
        // through and shows as 57 after the int cast below.
        if (progress >= 100) {
            progress = 99;
        }
        // The anonymous Runnable can capture only an effectively final local, so the reassigned
        // parameter is copied here.
        final float finalProgress = progress;
        holder.shareActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                // Callbacks can arrive after the activity has gone, so dialogs are touched only
                // while isActivityAlive() is true.
                if (holder.shareActivity.isActivityAlive()) {
                    holder.shareActivity.dismissDialog(holder.shareActivity.uploadDialog);
                    // After a cancel, late progress callbacks still close the upload dialog but no
                    // longer show a progress dialog.
                    if (!holder.shareActivity.uploadCancelled) {
                        VideoShareActivity.showProgressDialog(holder.shareActivity, (int) finalProgress);
                    }
                }
            }
        });
    }

    @Override
    public void onCancel() {
        VideoShareActivity.updateUploadState(holder.shareActivity, holder.title, "", "", UploadVideoInfo.STATE_PUBLISHCANCEL);
        holder.shareActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (holder.shareActivity.isActivityAlive()) {
                    holder.shareActivity.dismissDialog(holder.shareActivity.progressDialog);
                }
            }
        });
        // The uploading flag and the analytics event are set at once on the callback's thread, not
        // inside the posted Runnable.
        holder.shareActivity.uploading = false;
        Bundle bundle = VideoShareActivity.buildVideoBundle(holder.shareActivity);
        Analytics.Holder.INSTANCE.logEvent("upload_video_cancel", bundle);
    }


    @Override
    public void onStart() {
        VideoShareActivity.updateUploadState(holder.shareActivity, holder.title, "", "", UploadVideoInfo.STATE_UPLOADING);
        holder.shareActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (holder.shareActivity.isActivityAlive()) {
                    holder.shareActivity.dismissDialog(holder.shareActivity.uploadDialog);
                    VideoShareActivity.showProgressDialog(holder.shareActivity, 0);
                }
            }
        });
    }

    @Override
    public void onSuccess(String filePath, final String url) {
        // Unlike onCancel and onError, this callback posts no UI work and leaves the uploading
        // flag as it is. The URL and file path are stored in the state before the publish request
        // is sent.
        Bundle bundle = VideoShareActivity.buildVideoBundle(holder.shareActivity);
        Analytics.Holder.INSTANCE.logEvent("upload_video_suc", bundle);
        VideoShareActivity.updateUploadState(holder.shareActivity, holder.title, filePath, url, UploadVideoInfo.STATE_UPLOADSUC);
        holder.shareActivity.sendPublishRequest(holder.title, holder.appKey, holder.appSecret,
                url, filePath);
    }

    @Override
    public void onError(String exception, String fromName, final ErrorCodeException errorCode) {
        // The error text and source name fill the two string slots that onSuccess uses for the
        // file path and URL.
        VideoShareActivity.updateUploadState(holder.shareActivity, holder.title, exception, fromName, UploadVideoInfo.STATE_UPLOADFAIL);

        holder.shareActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (holder.shareActivity.isActivityAlive()) {
                    holder.shareActivity.dismissDialog(holder.shareActivity.uploadDialog);
                    holder.shareActivity.dismissDialog(holder.shareActivity.progressDialog);
                    VideoShareActivity.showUploadErrorDialog(holder.shareActivity, holder.title);
                }
            }
        });
        holder.shareActivity.uploading = false;
        Bundle bundle = VideoShareActivity.buildVideoBundle(holder.shareActivity);
        // Code and message are added only when an ErrorCodeException is given, while "from" is set
        // to "1" in every case.
        if (null != errorCode) {
            bundle.putString("code", String.valueOf(errorCode.errorCode));
            bundle.putString("msg", errorCode.getLocalizedMessage());
        }

        bundle.putString("from", "1");

        Analytics.Holder.INSTANCE.logEvent("upload_video_fail", bundle);

        if (null != errorCode) {
            VibeUtils.reportError(errorCode);
        }
    }
}
