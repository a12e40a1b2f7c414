package unnamed;

import android.graphics.SurfaceTexture;

import java.nio.FloatBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The video of a VideoRenderer: its file, length and blend mode, the engine decoding it into an
 * external texture, and the GL program that draws that texture. textureMode 4 and blend modes 1
 * and 2 draw a video that carries its alpha in the right half of each frame.
 */
public class TextureVideoPlayer {
    public final long duration;
    public final String path;
    public final int blendMode;
    public final int scaleType;
    public VideoPlayerEngine engine;
    public SurfaceTexture surfaceTexture;
    public int textureId = -1;
    public int program;
    public int positionHandle;
    public int texCoordHandle;
    public int textureMatrixHandle;
    public int textureMode;
    public volatile boolean looping;
    public boolean lowEndMode;
    public long endPosition = Long.MAX_VALUE;
    public int playState;
    public final Object frameLock = new Object();
    public final AtomicBoolean frameAvailable = new AtomicBoolean(false);
    public final float[] transformMatrix = new float[16];
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public final QuadBuffers buffers = new QuadBuffers();
    public CompletionCallback completionCallback;

    public TextureVideoPlayer(long duration, String path, int blendMode, int scaleType) {
        this.duration = duration;
        this.path = path;
        this.blendMode = blendMode;
        this.scaleType = scaleType;
    }

    public void setTextureMode(int mode) {
        textureMode = mode;
    }

    /** Plays or pauses the decoding engine, when there is one. */
    public void setPlaying(boolean playing) {
        if (engine != null) {
            engine.setPlaying(playing);
        }
    }

    /** Pauses and rewinds to the start. */
    public void stop() {
        if (engine != null) {
            engine.setPlaying(false);
            engine.seekToPosition(0);
        }
    }

    /** The timeline's play state: 4 pauses the video, 6 stops it. */
    public void setPlayState(int state) {
        playState = state;
        if (state == 4) {
            setPlaying(false);
        } else if (state == 6) {
            stop();
        }
    }

    /** Told when a seek or the playback it was waiting for has completed. */
    public interface CompletionCallback {
    }

    /** Told of the engine's playback events. */
    public interface PlayerListener {
    }
}
