package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Runs on the UI thread once the photo picked to replace another is ready: the picker hands its
 * path back to the caller as "replacePath" and closes.
 */
public class ImageReadyTask implements Runnable {
    public final ImagePickerActivity activity;
    public final String path;

    public ImageReadyTask(ImagePickerActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.showLoading(false);
        Intent data = new Intent();
        data.putExtra("replacePath", path);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
