/*
 * Builds the cover JPEG for a video upload on an IO thread, then starts the upload of cover and
 * video. doInBackground writes the cover to the activity's coverImagePath. It uses the bitmap held
 * in SelectedImageHolder when that bitmap is still usable, and otherwise decodes the picked image
 * file. onSuccess receives the cover path and hands the cover and video to FileUploader. onFail
 * clears the activity's uploading flag so publishVideo can run again.
 * VideoShareActivity.publishVideo must set coverImagePath before it runs this task.
 */
package com.calnonex.video.maker.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.UserInfo;

import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.FileUploader;
import unnamed.FileUtils2;
import unnamed.ImageCompressor;
import unnamed.SelectedImageHolder;
import unnamed.UploadProgressListener;
import unnamed.VibeUtils;

public class CoverUploadTask extends ThreadUtils.SimpleTask {
    public final VideoShareActivity shareActivity;
    /**
     * Passed unchanged to FileUploader.startUpload; VideoShareActivity fills it from the session's
     * access token.
     */
    public final String appKey;
    /**
     * Passed unchanged to FileUploader.startUpload; VideoShareActivity fills it from the session's
     * open id.
     */
    public final String appSecret;
    public final UserInfo userInfo;
    public final String title;

    public CoverUploadTask(VideoShareActivity shareActivity, String appKey, String appSecret, UserInfo userInfo, String title) {
        this.shareActivity = shareActivity;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.userInfo = userInfo;
        this.title = title;
    }

    @Override
    public Object doInBackground() {
        Bitmap bitmap = SelectedImageHolder.getInstance().bitmap;
        String outputImg;
        // A recycled bitmap cannot be encoded, so that case takes the file-decoding branch just
        // like a missing bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            outputImg = shareActivity.coverImagePath;
            try {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // Quality 100 writes the in-memory bitmap at full JPEG quality with no size cap.
                AppContext.saveBitmap(bitmap, FileUtils2.getOutputFile(outputImg), format, 100, false);
            } catch (Exception e) {
                VibeUtils.reportError(e);
            }
        } else {
            String inputImg = shareActivity.pickImagePath;
            outputImg = shareActivity.coverImagePath;
            int ratio = shareActivity.imageRatio;
            try {
                // A missing source image is logged and the task fails, so the upload does not start.
                if (TextUtils.isEmpty(inputImg) || !FileUtils2.isFileExists(inputImg)) {
                    Bundle params = new Bundle();
                    params.putString("imagePath", inputImg);
                    params.putString("fileExist", String.valueOf(!TextUtils.isEmpty(inputImg) && FileUtils2.isFileExists(inputImg)));
                    Analytics.Holder.INSTANCE.logEvent("generate_img_fail", params);
                    throw new IllegalStateException("Cover source image is missing");
                } else {
                    // The activity's imageRatio (default 3) is the scale argument for decoding the
                    // picked image.
                    Bitmap bm = ImageCompressor.decodeScaled(inputImg, ratio);
                    // The size argument is 100 * 1024 = 102400 bytes.
                    ImageCompressor.compressToFile(bm, 100 * 1024, outputImg);
                }
            } catch (Exception e) {
                VibeUtils.reportError(e);
                // Rethrowing makes ThreadUtils call onFail instead of onSuccess, which resets the
                // uploading flag.
                throw new RuntimeException(e);
            }
        }

        // For the selected bitmap, the cover path is returned even when writing failed, because
        // those errors are only reported.
        return outputImg;
    }

    @Override
    public void onSuccess(Object result) {
        String coverImg = (String) result;

        Analytics.Holder.INSTANCE.logEvent("upload_video", VideoShareActivity.buildVideoBundle(shareActivity));
        // The listener gets this task, so it can reach the activity and the upload arguments.
        UploadProgressListener listener = new UploadProgressListener(this);
        FileUploader.InstanceHolder.INSTANCE.startUpload(appKey, appSecret, coverImg, shareActivity.videoPath, userInfo, listener);
    }

    @Override
    public void onFail(Throwable t) {
        shareActivity.uploading = false;
    }
}
