/*
 * Base for OpenGL ES textures, tracking the GL texture id, size, filters and load state. On
 * release a still-loaded id is handed to the owning render target's texture list rather than
 * deleted here. Every instance is put in a weak registry when built, and finalization runs the
 * same release with a thread-local marker set.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.WeakHashMap;

public abstract class GlTexture implements Texture {
    /**
     * Holds GlTexture.class only while finalize is calling release on the current thread, and null
     * at all other times.
     */
    public static ThreadLocal finalizeMarker;
    /**
     * Weak keys let registered textures still be collected; the stored values are always null.
     */
    public static WeakHashMap<GlTexture, Object> finalizerRegistry;
    public int height;
    public int magFilter;
    public DrawContext manager;
    public int minFilter;
    public int textureId;
    public int width;

    public abstract int getType();

    public boolean needsReload() {
        return false;
    }

    static {
        finalizerRegistry = new WeakHashMap<>();
        finalizeMarker = new ThreadLocal();
    }

    // load state 1 means the texture has been uploaded
    public boolean isLoaded() {
        // glIsTexture also checks that the id is valid in the GL context current on the calling
        // thread, so a loadState of 1 alone is not enough.
        return this.loadState == 1 && GLES20.glIsTexture(this.textureId);
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override // java.lang.Object
    public void finalize() {
        GlTexture.finalizeMarker.set(GlTexture.class);
        release();
        GlTexture.finalizeMarker.set(null);
    }

    public void release() {
        DrawContext manager = this.manager;
        // An id of -1 means no texture. The id is queued only when still loaded, and is reset
        // either way, so a second release adds nothing more to the list.
        if (manager != null && this.textureId != -1) {
            RenderTarget renderTarget = (RenderTarget) manager;
            if (isLoaded()) {
                // Locks the render target's list because finalize can call release from another
                // thread.
                synchronized (renderTarget.textures) {
                    renderTarget.textures.add(this.textureId);
                }
            }
            this.textureId = -1;
        }
        this.loadState = 0;
        this.manager = null;
    }

    public GlTexture(DrawContext drawContext, int i, int i2) {
        this.textureId = -1;
        this.width = -1;
        this.height = -1;
        this.manager = null;
        this.loadState = 0;
        this.textureId = i;
        this.loadState = i2;
        synchronized (finalizerRegistry) {
            finalizerRegistry.put(this, null);
        }
    }

    public abstract boolean load(DrawContext drawContext);

    public GlTexture() {
        this(null, 0, 0);
    }

    public int loadState = 0;
}
