package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Hint shown while a drag seeks: direction, target and total time, and the target's share.
 */
public class SeekGestureView extends BrightnessGestureView {

    public SeekGestureView(Context context, ViewGroup parent) {
        super(context, parent, android.R.drawable.ic_media_ff);
    }

    public void update(int percent, String position, String total, boolean forward) {
        iconView.setImageResource(forward ? android.R.drawable.ic_media_ff : android.R.drawable.ic_media_rew);
        textView.setText(position + " / " + total);
        textView.setVisibility(View.VISIBLE);
        progressBar.setProgress(percent);
    }
}
