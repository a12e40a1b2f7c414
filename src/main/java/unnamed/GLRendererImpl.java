/*
 * Shows video frames in a GL view through a swappable fragment shader. onSurfaceCreated makes an
 * external OES texture with a SurfaceTexture over it. It then posts a SurfaceUpdater to the host
 * view's thread with a Surface for that texture, so frames can be fed into it. Each onDrawFrame
 * rebuilds the program when filterChanged or filterDirty is set, latches the newest frame and
 * draws a full-view quad. When snapshotRequested is set, that same frame is also read back into
 * snapshot.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the player's frames from an external texture through the current filter. The texture's
 * Surface is handed to the player on the main thread by SurfaceUpdater.
 */
public class GLRendererImpl extends GLRenderer {

    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = aPosition;\n"
            + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";

    /**
     * Interleaved x, y, u, v for each vertex, so the stride is 16 bytes. The four vertices are in
     * triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    public static final FloatBuffer QUAD = GlUtil.createFloatBuffer(new float[]{
            -1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f});

    public Filter filter = new Filter();
    /**
     * The filter was replaced: its program is built on the next frame.
     */
    public boolean filterChanged = true;
    /**
     * The GL context is new or the filter was set again: the program is built on the next frame.
     */
    public boolean filterDirty;
    public boolean snapshotRequested;
    public Bitmap snapshot;

    public SurfaceTexture surfaceTexture;
    public int textureId;
    public int program;
    public int width;
    public int height;
    public final float[] texMatrix = new float[16];

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // A new GL context brings a new texture, so the SurfaceTexture bound to the old one is
        // released and replaced.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        // Programs from a lost context are no longer valid, so the next frame links a fresh one.
        filterDirty = true;
        if (host != null) {
            host.getView().post(new SurfaceUpdater(this, new Surface(surfaceTexture)));
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The program is linked lazily here because GL calls must run on the render thread with
        // its context current.
        if (filterChanged || filterDirty) {
            if (program != 0) {
                GLES20.glDeleteProgram(program);
            }
            program = buildProgram(filter.fragmentShader);
            filterChanged = false;
            filterDirty = false;
        }
        // Latches the most recent frame into textureId; this is only valid on the GL thread that
        // owns the texture.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // position(0) points the attribute at x, y and position(2) at u, v within the same
        // interleaved buffer.
        QUAD.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, QUAD);
        GLES20.glEnableVertexAttribArray(position);
        QUAD.position(2);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, QUAD);
        GLES20.glEnableVertexAttribArray(texCoord);
        // The SurfaceTexture's transform matrix maps aTexCoord into the frame's actual orientation
        // and crop.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (snapshotRequested) {
            snapshotRequested = false;
            // Four bytes per pixel; a 1080 x 1920 view needs 8,294,400 bytes.
            ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(pixels);
            // GL rows run bottom-up.
            android.graphics.Matrix flip = new android.graphics.Matrix();
            flip.postScale(1, -1);
            // Scaling y by -1 turns the bottom-up rows from glReadPixels into a bitmap with its
            // top row first.
            snapshot = Bitmap.createBitmap(bitmap, 0, 0, width, height, flip, false);
        }
    }

    /**
     * Compiles both shaders, links them, then deletes them. Deleting them here is fine in GL
     * because attached shaders are only freed once the program itself is deleted.
     */
    public static int buildProgram(String fragmentShader) {
        int program = GLES20.glCreateProgram();
        int vertexShader = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragShader = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragShader);
        return program;
    }
}
