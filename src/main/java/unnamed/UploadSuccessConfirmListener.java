package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Button of the publish success dialog: ends the success animation overlay.
 */
public class UploadSuccessConfirmListener implements View.OnClickListener {
    public final VideoShareActivity activity;

    public UploadSuccessConfirmListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissSuccessWindow();
    }
}
