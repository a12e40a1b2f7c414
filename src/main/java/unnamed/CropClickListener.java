/*
 * Handles a tap on the photo-crop control of a PreviewHost dialog by opening UCropActivity for the
 * chosen photo. The host's callback decides the branch. A PreviewActivity passes only input and
 * output URIs. Any other non-null callback is treated as a PreviewTemplateActivity, which also
 * logs analytics, pauses playback and forwards the photo's earlier crop transform plus an aspect
 * ratio taken from its template. Output files go into a cache directory, and the dialog is
 * dismissed on every path, whether or not the crop screen opened.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.PreviewActivity;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;
import com.calnonex.video.maker.ui.image.crop.UCropActivity;

import java.io.File;
import java.util.List;

public class CropClickListener implements View.OnClickListener {
    
    public final PreviewHost dialog;
    
    public CropClickListener(PreviewHost dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // The callback is read once per click; a null callback skips both branches and only
        // dismisses the dialog.
        PreviewHost.PreviewHostCallback callback = dialog.callback;
        // PreviewActivity crops the photo at its currentIndex into its cache dir, request 69.
        if (callback instanceof PreviewActivity) {
            PreviewActivity screen = (PreviewActivity) callback;
            if (VibeUtils.isValidIndex(screen.currentIndex, screen.imagePaths)) {
                File file = new File(screen.imagePaths.get(screen.currentIndex));
                Intent intent = new Intent(screen, UCropActivity.class);
                intent.putExtra("com.calnonex.video.maker.InputUri", Uri.fromFile(file));
                // The output name puts the current millisecond count in front of the source file
                // name, so repeated crops of the same photo write to different files instead of
                // overwriting one another.
                intent.putExtra("com.calnonex.video.maker.OutputUri", Uri.fromFile(new File(screen.getCacheDir(), System.currentTimeMillis() + file.getName())));
                screen.startActivityForResult(intent, 69);
            }
            // Dismissed even when currentIndex is out of range, in which case nothing is launched.
            dialog.dismiss();
            return;
        }
        if (callback != null) {
            // Precondition: a non-null callback that is not a PreviewActivity must be a
            // PreviewTemplateActivity, or this cast throws ClassCastException.
            PreviewTemplateActivity activity = (PreviewTemplateActivity) callback;
            Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_CLICK_PHOTO_CROP_BUTTON);
            activity.setPlaying(false);
            // An out-of-range replaceIndex is only reported through recordException; no crop
            // starts and control falls through to the dismiss at the end.
            if (!VibeUtils.isValidIndex(activity.replaceIndex, activity.imagePaths)) {
                VibeUtils.recordException(new IndexOutOfBoundsException("PreviewActivity.onImageCrop SelectPaths recordException Index:"
                        + activity.replaceIndex + "   Size:" + activity.imagePaths.size()));
            } else {
                String path = activity.imagePaths.get(activity.replaceIndex);
                File file = new File(path);
                Uri inputUri = Uri.fromFile(file);
                Uri outputUri = Uri.fromFile(new File(activity.activeCacheDir, System.currentTimeMillis() + file.getName()));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.calnonex.video.maker.InputUri", inputUri);
                bundle.putParcelable("com.calnonex.video.maker.OutputUri", outputUri);
                // A null crop-info list is allowed and just means no earlier transform is
                // forwarded.
                List<CropInfo> cropInfoList = activity.cropInfos;
                if (cropInfoList != null) {
                    // Unlike the path check above, a crop-info index mismatch returns early, so
                    // the dialog has to be dismissed here before leaving.
                    if (!VibeUtils.isValidIndex(activity.replaceIndex, cropInfoList)) {
                        VibeUtils.recordException(new IndexOutOfBoundsException("PreviewActivity.onImageCrop CropInfoList recordException Index:"
                                + activity.replaceIndex + "   Size:" + activity.cropInfos.size()));
                        dialog.dismiss();
                        return;
                    }
                    CropInfo cropInfo = activity.cropInfos.get(activity.replaceIndex);
                    // Scale and translation are forwarded only when that crop info has a non-empty
                    // path.
                    if (!TextUtils.isEmpty(cropInfo.path)) {
                        bundle.putFloat("com.calnonex.video.maker.scale", cropInfo.scale);
                        bundle.putFloat("com.calnonex.video.maker.translateX", cropInfo.translateX);
                        bundle.putFloat("com.calnonex.video.maker.translateY", cropInfo.translateY);
                    }
                }
                // The template's ratio type decides the crop aspect ratio, square by default
                float aspectX = 1.0F;
                float aspectY = 1.0F;
                if (activity.templateInfo != null) {
                    // Types other than 1, 2, 4 and 5 keep the square ratio.
                    int ratioType = activity.templateInfo.getVideoRatio();
                    switch (ratioType) {
                        case 1:
                            aspectX = 9.0F;
                            aspectY = 16.0F;
                            break;
                        case 2:
                            aspectX = 3.0F;
                            aspectY = 4.0F;
                            break;
                        case 4:
                            aspectX = 16.0F;
                            aspectY = 9.0F;
                            break;
                        case 5:
                            aspectX = 4.0F;
                            aspectY = 3.0F;
                            break;
                        default:
                            break;
                    }
                }
                // The flag is set on every launch from this branch, so the square default is sent
                // with it as well.
                bundle.putBoolean("com.calnonex.video.maker.AspectRatioSet", true);
                bundle.putFloat("com.calnonex.video.maker.AspectRatioX", aspectX);
                bundle.putFloat("com.calnonex.video.maker.AspectRatioY", aspectY);
                intent.setClass(activity, UCropActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 69);
                // Set only after the crop screen has actually been started from this branch.
                activity.stopPending = true;
            }
        }
        // Shared exit for the template branch and for a null callback.
        dialog.dismiss();
    }
}
