package unnamed;

import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * Closing the load error dialog unchecks the photo that failed, as for the cartoon error dialog.
 */
public class RetryDialogDismissListener extends ImagePickerDismissListener {

    public RetryDialogDismissListener(ImagePickerActivity activity) {
        super(activity);
    }
}
