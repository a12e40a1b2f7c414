package unnamed;

import android.widget.SeekBar;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/**
 * Dragging the preview's bar: playback stops while the finger is down, the preview follows the
 * bar, and playback goes on afterwards if it was playing.
 */
public class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewTemplateActivity activity;

    public SeekProgressListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            activity.updateProgress(progress, true);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.stopped = true;
        activity.presenter.stopPlayTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.stopped = false;
        if (activity.playing) {
            activity.presenter.resumePlayback();
        }
    }
}
