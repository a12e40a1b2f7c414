/*
 * Uploads an Android Bitmap into an OpenGL ES texture the first time render is called with a draw
 * context, and can refresh the image later. When the bitmap matches the size bounds exactly,
 * render uploads it as the whole texture. Otherwise it allocates a texture sized by minFilter and
 * magFilter, places the bitmap at the border offset and fills the edges with strips from
 * getOrCreateBitmap. recycle marks the object released, which stops any further upload, and
 * deletes the GL texture when this object owns it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;


public class BitmapTexture extends BasicTexture {
    /**
     * Source image given to the constructor, which rejects a null or recycled bitmap.
     */
    public Bitmap bitmap2;
    /**
     * Set by recycle; once true, render does nothing.
     */
    public boolean released;
    /**
     * When false, recycle leaves the GL texture alive and textureId unchanged.
     */
    public boolean ownsTexture = true;

    public BitmapTexture(Bitmap bitmap) {
        super(false);
        // Null or already recycled bitmaps are rejected with AssertionError.
        boolean bool = bitmap != null && !bitmap.isRecycled();

        if (!bool) {
            throw new AssertionError();
        } else {
            bitmap2 = bitmap;
            released = false;
        }
    }

    @Override
    public void recycle() {
        released = true;
        // A textureId of -1 means no texture is held, and glIsTexture skips a name the current
        // context does not know; resetting to -1 stops a second recycle from deleting again.
        if (ownsTexture && textureId != -1 && GLES20.glIsTexture(textureId)) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }

        super.recycle();
    }

    @Override
    public void render(DrawContext context) {
        if (!released) {
            // First upload needs a context; if ensureBitmap gives no usable bitmap, loadState
            // becomes -1 and nothing is marked ready.
            if (!super.isLoaded()) {
                if (context != null) {
                    Bitmap bitmap = ensureBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        try {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // minFilter and magFilter serve as the texture's width and height
                            // bounds throughout this method.
                            int texWidth = super.minFilter;
                            int texHeight = super.magFilter;
                            // The bitmap must fit inside the texture. If not, AssertionError
                            // is thrown, and the finally block still frees the bitmap.
                            boolean fits = width <= texWidth && height <= texHeight;
                            if (!fits) {
                                throw new AssertionError();
                            }

                            GLES20.glGenTextures(1, RenderTarget.tempIds.values, 0);
                            RenderTarget.checkGlError();
                            textureId = RenderTarget.tempIds.values[0];
                            GLES20.glBindTexture(3553, textureId);
                            RenderTarget.checkGlError();
                            // Clamp-to-edge wrapping on both axes with linear minifying and
                            // magnifying filters.
                            GLES20.glTexParameteri(3553, 10242, 33071);
                            GLES20.glTexParameteri(3553, 10243, 33071);
                            GLES20.glTexParameterf(3553, 10241, 9729.0F);
                            GLES20.glTexParameterf(3553, 10240, 9729.0F);
                            // Exact size: the bitmap fills the texture, so no border offset or
                            // padding is written.
                            if (width == texWidth && height == texHeight) {
                                GLES20.glBindTexture(3553, textureId);
                                RenderTarget.checkGlError();
                                GLUtils.texImage2D(3553, 0, bitmap, 0);
                            } else {
                                // Allocate the full texture, upload the bitmap at the border offset and pad the rest
                                int internalFormat = GLUtils.getInternalFormat(bitmap);
                                int type = GLUtils.getType(bitmap);
                                Bitmap.Config config = bitmap.getConfig();
                                GLES20.glBindTexture(3553, textureId);
                                RenderTarget.checkGlError();
                                // Allocates the full texture with no pixel data, so every area
                                // outside the image must be written by the strip uploads below.
                                GLES20.glTexImage2D(3553, 0, internalFormat, super.minFilter, super.magFilter, 0, internalFormat, type, null);
                                ((RenderTarget) context).texSubImage2D(this, super.border, super.border, bitmap, internalFormat, type);
                                // With a border, two strips from getOrCreateBitmap are written at
                                // the origin to cover the border area in front of the image.
                                if (super.border > 0) {
                                    ((RenderTarget) context).texSubImage2D(this, 0, 0, BasicTexture.getOrCreateBitmap(true, config, texHeight), internalFormat, type);
                                    ((RenderTarget) context).texSubImage2D(this, 0, 0, BasicTexture.getOrCreateBitmap(false, config, texWidth), internalFormat, type);
                                }

                                // Pads just past the right edge of the image: border 1, width 100
                                // and texWidth 128 give 101 < 128, so a strip goes at x 101; width
                                // 127 gives 128, so no strip is written.
                                if (super.border + width < texWidth) {
                                    ((RenderTarget) context).texSubImage2D(this, super.border + width, 0, BasicTexture.getOrCreateBitmap(true, config, texHeight), internalFormat, type);
                                }

                                // Same test along y, placing a strip just below the image.
                                if (super.border + height < texHeight) {
                                    ((RenderTarget) context).texSubImage2D(this, 0, super.border + height, BasicTexture.getOrCreateBitmap(false, config, texWidth), internalFormat, type);
                                }
                            }
                        } finally {
                            super.recycle();
                        }

                        // Reached only when the upload did not throw; this context becomes the
                        // manager and the texture counts as loaded and ready.
                        super.manager = context;
                        loadState = 1;
                        ready = true;
                    } else {
                        loadState = -1;
                    }
                }
            } else if (!ready) {
                // Already loaded but not ready: the bitmap is uploaded again into the existing
                // texture at the border offset, and context must be a RenderTarget for the cast.
                Bitmap bitmap = ensureBitmap();
                int internalFormat = GLUtils.getInternalFormat(bitmap);
                int type = GLUtils.getType(bitmap);
                ((RenderTarget) context).texSubImage2D(this, super.border, super.border, bitmap, internalFormat, type);
                super.recycle();
                ready = true;
            }
        }

    }
}
