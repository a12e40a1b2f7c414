/*
 * Turns holds on the compare button into effect switches: a press turns the engine's effects off,
 * a release or cancel turns them back on, and the surface then redraws.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.calnonex.video.maker.ui.BeautifyActivity;

/**
 * The compare button: while it is held the photo shows without effects.
 */
public class BeautifyTouchListener implements View.OnTouchListener {
    public final BeautifyActivity activity;

    public BeautifyTouchListener(BeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves and other actions are consumed without change, as is every event while the surface
        // is null.
        if (activity.glSurfaceView == null
                || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL)) {
            return true;
        }
        // A cancel counts as a release, so the effects come back even when the gesture is taken
        // away.
        activity.beautyEngine.setEffectOn(action != MotionEvent.ACTION_DOWN);
        activity.glSurfaceView.requestRender();
        return true;
    }
}
