/*
 * When the dialog closes, the activity's pending image is unchecked in the adapter and its row is
 * redrawn. Nothing happens if the activity is no longer alive, if the adapter is null, or if the
 * pending path is null or empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

public class ImagePickerDismissListener implements DialogInterface.OnDismissListener {
    public final ImagePickerActivity activity;

    public ImagePickerDismissListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.isActivityAlive() && activity.imageAdapter != null) {
            if (!TextUtils.isEmpty(activity.pendingPath)) {
                int index = activity.indexOfImage(activity.pendingPath);
                activity.imageAdapter.uncheck(index);
                activity.imageAdapter.notifyItemChanged(index);
            }
        }
    }
}
