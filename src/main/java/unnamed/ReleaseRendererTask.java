package unnamed;

import android.opengl.GLES20;

/**
 * Runs on the filter preview renderer's GL thread: frees its engine and the photo's texture.
 */
public class ReleaseRendererTask implements Runnable {
    public final FilterRenderer renderer;

    public ReleaseRendererTask(FilterRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        renderer.filterEngine.release();
        GLES20.glDeleteTextures(1, new int[]{renderer.textureId}, 0);
        renderer.textureId = -1;
    }
}
