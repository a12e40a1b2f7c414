package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;

import com.calnonex.video.maker.effects.model.CaptureResult;
import com.ralrilor.app.common.cv.effect.EffectConstants;
import com.ralrilor.app.common.cv.effect.EffectRenderManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Runs the face-effect engine over a photo's texture: the chosen filter and its intensity, a
 * style's compose nodes and their values. It draws the result fitted into the surface and reads
 * the last result back. All but the constructor run on the GL thread.
 */
public class BeautyEffectsSetter {

    public static final String VERTEX_SHADER = "attribute vec4 aPosition;\nattribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\nvoid main() {\n  gl_Position = aPosition;\n  vTexCoord = aTexCoord;\n}\n";
    public static final String FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTexCoord;\n"
            + "uniform sampler2D uTexture;\nvoid main() {\n  gl_FragColor = texture2D(uTexture, vTexCoord);\n}\n";

    public final Context appContext;
    public Listener listener;
    public final EffectRenderManager renderManager = new EffectRenderManager();
    /** False while the compare button shows the photo without effects. */
    public volatile boolean effectOn = true;
    public int surfaceWidth;
    public int surfaceHeight;
    public int frameWidth;
    public int frameHeight;
    public int lastTexture = -1;
    public int program;
    public final FloatBuffer vertexBuffer = GlUtil.createFloatBuffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1});
    /** The bitmap's first row was uploaded as the texture's first row, so v runs down the screen. */
    public final FloatBuffer textureBuffer = GlUtil.createFloatBuffer(new float[]{0, 1, 1, 1, 0, 0, 1, 0});

    public BeautyEffectsSetter(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Starts the engine and the drawing program; a start failure is shown as a toast. */
    public void init() {
        int result = renderManager.init(appContext);
        if (result != 0) {
            new Handler(Looper.getMainLooper()).post(new ToastRunnable2(this, "Effect engine error " + result));
            return;
        }
        int vertexShader = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
    }

    /** Called once the filter and style resources are in place: the engine is ready. */
    public void initFilters() {
        if (listener != null) {
            listener.onEngineReady();
        }
    }

    public void setSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setEffectOn(boolean on) {
        effectOn = on;
    }

    public void setFilter(String resource) {
        renderManager.setFilter(resource);
    }

    public void setFilterIntensity(float intensity) {
        renderManager.updateFilterIntensity(intensity);
    }

    public void setComposeNodes(String[] nodes) {
        renderManager.setComposerNodes(nodes);
    }

    public void setEffect(String node, String key, float value) {
        renderManager.updateComposerNode(node, key, value);
    }

    /** The texture holding the photo with the effects; the photo itself while effects are off. */
    public int applyBeauty(int texture, int width, int height) {
        frameWidth = width;
        frameHeight = height;
        lastTexture = effectOn ? renderManager.process(texture, width, height) : texture;
        return lastTexture;
    }

    /** Draws the texture as large as it fits in the middle of the surface. */
    public void render(int texture, EffectConstants.TextureFormat format, int width, int height) {
        if (program == 0 || surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }
        float scale = Math.min((float) surfaceWidth / width, (float) surfaceHeight / height);
        int viewWidth = Math.round(width * scale);
        int viewHeight = Math.round(height * scale);
        GLES20.glViewport((surfaceWidth - viewWidth) / 2, (surfaceHeight - viewHeight) / 2, viewWidth, viewHeight);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    /** The RGBA pixels of the last result at the photo's size; null before any frame. */
    public CaptureResult capture() {
        if (frameWidth <= 0 || frameHeight <= 0) {
            return null;
        }
        int[] frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, lastTexture, 0);
        ByteBuffer buffer = ByteBuffer.allocateDirect(frameWidth * frameHeight * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, frameWidth, frameHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
        return new CaptureResult(buffer, frameWidth, frameHeight);
    }

    public void release() {
        renderManager.release();
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }

    /**
     * Told when the engine can take effects.
     */
    public interface Listener {
        void onEngineReady();
    }
}
