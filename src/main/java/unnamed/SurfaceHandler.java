package unnamed;

import android.view.SurfaceHolder;

/**
 * A render view that hands its own SurfaceHolder to the player as the surface changes.
 */
public interface SurfaceHandler extends SurfaceHolder.Callback {
}
