package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Cancel button of the share screen's title dialog: nothing is posted and playback goes on.
 */
public class UploadCancelClickListener implements View.OnClickListener {
    public final VideoShareActivity activity;

    public UploadCancelClickListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resumeVideo();
    }
}
