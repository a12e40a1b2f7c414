package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Cancel button of the upload error dialog: gives up the upload and goes on playing the video.
 */
public class VideoShareClickListener implements View.OnClickListener {
    public final VideoShareActivity activity;

    public VideoShareClickListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resumeVideo();
    }
}
