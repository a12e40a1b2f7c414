package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.util.ArrayList;

/**
 * The GL surface segments draw on: its size, the view and projection matrices, the stack of
 * offscreen layers (null for the screen itself) and the textures and buffers released off the GL
 * thread, deleted on it before the next frame.
 */
public class RenderTarget implements DrawContext {
    public static final IntArrayHolder tempIds = new IntArrayHolder();
    public int width;
    public int height;
    public final float[] viewMatrix = new float[16 * 8];
    public int viewMatrixOffset;
    public final float[] projection = new float[16];
    public final ArrayList<BasicTexture> layers = new ArrayList<>();
    public final IntBufferHolder textures = new IntBufferHolder();
    public final IntBufferHolder buffers = new IntBufferHolder();

    public RenderTarget() {
        Matrix.setIdentityM(viewMatrix, viewMatrixOffset);
        layers.add(null);
    }

    /** Throws when GL reports an error, naming it. */
    public static void checkGlError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException("GL error: " + error);
        }
    }

    /** Makes the whole surface the viewport before a segment or filter draws with raw GL. */
    public void bind() {
        GLES20.glViewport(0, 0, width, height);
    }

    /** Leaves the GL state as the next segment expects it: no program and no blending. */
    public void unbind() {
        GLES20.glUseProgram(0);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /** Uploads bitmap into the bound texture of texture at (x, y). */
    public void texSubImage2D(BasicTexture texture, int x, int y, Bitmap bitmap, int format, int type) {
        GLES20.glBindTexture(texture.getType(), texture.textureId);
        checkGlError();
        GLUtils.texSubImage2D(texture.getType(), 0, x, y, bitmap, format, type);
    }
}
