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
        // Does nothing once the activity is gone, before the adapter exists, or when no path is
        // pending.
        if (activity.isAlive() && activity.imageAdapter != null) {
            if (!TextUtils.isEmpty(activity.pendingPath)) {
                int index = activity.indexOfPath(activity.pendingPath);
                activity.imageAdapter.setSelectedPosition(index);
                activity.imageAdapter.notifyPositionChanged(index);
            }
        }
    }
}
