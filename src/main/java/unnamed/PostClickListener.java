package unnamed;

import android.app.Dialog;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Post button of the share screen's title dialog: publishes the video under the entered title.
 */
public class PostClickListener implements VibeUtils.EditDialogListener {
    public final VideoShareActivity activity;

    public PostClickListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(Dialog dialog, String text) {
        activity.publishVideo(text);
    }
}
