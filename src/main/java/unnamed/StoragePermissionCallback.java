package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Loads the device's photo folders into the picker once storage may be read. While a load is
 * pending, repeated grants start no second one. A denial leaves the picker empty.
 */
public class StoragePermissionCallback implements PermissionCallback {
    public final ImagePickerActivity activity;

    public StoragePermissionCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(String permission, int requestCode) {
        if (activity.isPermissionPending || !activity.isActivityAlive()) {
            return;
        }
        activity.isPermissionPending = true;
        activity.showLoading(true);
        ThreadUtils.executeByIo(new MediaBucketLoader(activity));
    }

    @Override
    public void onDenied(String permission, int requestCode) {
        ImagePickerActivity.showEmptyView(activity, true);
    }
}
