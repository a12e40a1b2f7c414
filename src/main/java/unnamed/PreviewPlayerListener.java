package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.PreviewActivity;

/** Ties a PreviewPresenter to PreviewActivity: moves its time and bar, and starts it once ready. */
public class PreviewPlayerListener implements PreviewListener {
    public final PreviewActivity activity;

    public PreviewPlayerListener(PreviewActivity activity) {
        this.activity = activity;
    }

    /** The bar and time follow playback, clamped to the template's length. */
    public void onUpdate(int frame) {
        long time = Math.min(frame, activity.segmentCount);
        if (activity.segmentCount > 0) {
            activity.seekBar.setProgress((int) (time * activity.seekBar.getMax() / activity.segmentCount));
        }
        activity.curTimeView.setText(DurationFormatter.formatDuration(time, activity.timeBuffer));
    }

    /** The first frame is ready: touches and saving are let through and playback starts. */
    public void onReady() {
        activity.ready = true;
        activity.rootLayout.setInterceptEvent(false);
        activity.saveButton.setBottomEnabled(true);
        activity.fl_retry_progressbar.setVisibility(View.GONE);
        activity.adjustPreviewSize();
        activity.updatePlayState(true);
        activity.player.resumePlayback();
    }
}
