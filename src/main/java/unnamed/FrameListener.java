/*
 * Sets the player's frame-available flag when the SurfaceTexture reports a new frame.
 * compareAndSet only moves the flag from false to true, and a flag that is already set stays as it
 * is.
 */
package unnamed;

import android.graphics.SurfaceTexture;

/**
 * SurfaceTexture.OnFrameAvailableListener
 */

public class FrameListener implements SurfaceTexture.OnFrameAvailableListener {
    public final TextureVideoPlayer renderer;

    public FrameListener(TextureVideoPlayer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        renderer.frameAvailable.compareAndSet(false, true);
    }
}
