package unnamed;

import android.content.DialogInterface;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Shows the share screen's close button again once its title dialog is gone.
 */
public class UploadDialogDismissListener implements DialogInterface.OnDismissListener {
    public final VideoShareActivity activity;

    public UploadDialogDismissListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.isActivityAlive()) {
            activity.comTitle.setLeftImageVisible(true);
        }
    }
}
