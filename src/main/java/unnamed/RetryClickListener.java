package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Confirm button of the load error dialog: prepares the same photo again.
 */
public class RetryClickListener implements View.OnClickListener {
    public final ImagePickerActivity activity;
    public final String path;

    public RetryClickListener(ImagePickerActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        activity.prepareResource(path);
    }
}
