package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Retry button of the upload error dialog: publishes again under the same title.
 */
public class ShareDescriptionClickListener implements View.OnClickListener {
    public final VideoShareActivity activity;
    public final String title;

    public ShareDescriptionClickListener(VideoShareActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        activity.publishVideo(title);
    }
}
