package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Hint shown while a drag changes the volume.
 */
public class VolumeGestureView extends BrightnessGestureView {

    public VolumeGestureView(Context context, ViewGroup parent) {
        super(context, parent, android.R.drawable.ic_lock_silent_mode_off);
    }
}
