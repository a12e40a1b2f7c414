/*
 * Seeks only for user moves once the first frame is ready; the play timer stops while the thumb is
 * held, and each move sets the time text and seeks.
 */
package unnamed;

import android.widget.SeekBar;

import com.calnonex.video.maker.ui.PreviewActivity;

/** Dragging PreviewActivity's bar seeks the preview; playback goes on afterwards if it was playing. */
public class PreviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PreviewActivity activity;

    public PreviewSeekBarListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && activity.ready) {
            // Multiplies before dividing, so integer division loses nothing early: segmentCount
            // 30000, progress 25 of max 100 gives 7500.
            int time = activity.segmentCount * progress / seekBar.getMax();
            activity.curTimeView.setText(DurationFormatter.formatDuration(time, activity.timeBuffer));
            activity.player.seekTo(time);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.player.stopPlayTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.playing) {
            activity.player.resumePlayback();
        }
    }
}
