/*
 * Opens ImagePickerActivity for result with request code 1111, passing the path of the photo to
 * replace, then dismisses the owner. When the callback is a PreviewActivity, the path comes from
 * its currentIndex. When it is any other non-null callback, it is handled as a
 * PreviewTemplateActivity using replaceIndex and a cartoon flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.ui.PreviewActivity;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

public class ReplacePhotoClickListener implements View.OnClickListener {
    public final PreviewHost owner;

    public ReplacePhotoClickListener(PreviewHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PreviewHost.PreviewHostCallback callback = owner.callback;
        // PreviewActivity replaces the photo at its currentIndex through the picker, request 1111.
        if (callback instanceof PreviewActivity) {
            PreviewActivity screen = (PreviewActivity) callback;
            if (VibeUtils.isValidIndex(screen.currentIndex, screen.imagePaths)) {
                Intent intent = new Intent(screen, ImagePickerActivity.class);
                intent.putExtra("replacePath", screen.imagePaths.get(screen.currentIndex));
                screen.startActivityForResult(intent, 1111);
            }
            // Dismisses even when the index is out of range and no picker was started.
            owner.dismiss();
            return;
        }
        if (null != callback) {
            // Any non-null callback that is not a PreviewActivity must be a
            // PreviewTemplateActivity, or this cast throws.
            PreviewTemplateActivity activity = (PreviewTemplateActivity) callback;
            Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_CLICK_PHOTO_REPLACE_BUTTON);
            activity.setLoading(false);
            // An out-of-range index is reported with its value and the list size instead of
            // throwing, and no picker is opened.
            if (!VibeUtils.isValidIndex(activity.replaceIndex, activity.imagePaths)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("PreviewActivity.onImageReplace SelectPaths recordException Index:");
                stringBuilder.append(activity.replaceIndex);
                stringBuilder.append("   Size:");
                stringBuilder.append(activity.imagePaths.size());
                VibeUtils.reportError(new IndexOutOfBoundsException(stringBuilder.toString()));
            } else {
                boolean needCartoon = false;
                TemplateInfo templateInfo = activity.templateInfo;
                // needCartoon is true only when templateInfo exists and its cartoon index list
                // contains replaceIndex; for replaceIndex 2 and list [0, 2], it is true.
                if (templateInfo != null && templateInfo.getCartoonImgIndexs().contains(Integer.valueOf(activity.replaceIndex))) {
                    needCartoon = true;
                }
                Intent intent = new Intent(activity, ImagePickerActivity.class);
                intent.putExtra("replacePath", (String) activity.imagePaths.get(activity.replaceIndex));
                intent.putExtra("key_needcartoon", needCartoon);
                activity.startActivityForResult(intent, 1111);
                // Set only after the picker has been launched.
                activity.stopPending = true;
            }
        }
        // Reached on both template paths and also when the callback is null.
        owner.dismiss();
    }

}
