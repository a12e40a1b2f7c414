/*
 * A 2D GL texture that reports itself as non-opaque and never needing a reload; load succeeds only
 * when content is already loaded, and otherwise it logs the loss and fails.
 */
package unnamed;

import android.opengl.GLES20;

public class RawTexture2D extends GlTexture {
    @Override
    public int getType() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public boolean needsReload() {
        return false;
    }

    @Override
    public boolean load(DrawContext context) {
        if (isLoaded()) return true;
        EngineLog.d("RawTexture", "lost the content due to context change", null);
        return false;
    }
}
