/*
 * Plays one file into an external OES texture. prepare() creates the texture, a SurfaceTexture on
 * it and a MediaPlayer that draws into that texture. Callers then read getTextureId and
 * getSurfaceTexture to render, and drive playback with setPlaying and the seek calls. Completion
 * and seek-complete events go to the VideoEngineListener given to setListener. release() frees the
 * player and the surface texture. Builder keeps one context, decoder factory and track selector so
 * it can make engines for several paths.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

/**
 * Decodes one video file into an external GL texture through the platform media player. prepare()
 * must run on the GL thread, which owns the texture; the video starts paused and muted (the
 * template's music plays separately).
 */
public class VideoPlayerEngine {
    public final Context context;
    public final DecoderFactory decoderFactory;
    public final PlayerTrackSelector trackSelector;
    public final String path;
    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    /**
     * Stays -1 until prepare() has generated the texture.
     */
    public int textureId = -1;
    /**
     * Read by the player callbacks each time an event arrives, so it can be set or replaced after
     * prepare().
     */
    public VideoEngineListener listener;

    public VideoPlayerEngine(Context context, DecoderFactory decoderFactory, PlayerTrackSelector trackSelector, String path) {
        this.context = context;
        this.decoderFactory = decoderFactory;
        this.trackSelector = trackSelector;
        this.path = path;
    }

    /** Creates the external texture and its surface, then opens the file. */
    public void prepare() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        // SurfaceTexture can only feed the GL_TEXTURE_EXTERNAL_OES target, so the texture is bound
        // and filtered on that target rather than GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(textureId);
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            Surface surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            // The player has already been handed the surface, so this local Surface object is no
            // longer needed here.
            surface.release();
            mediaPlayer.setVolume(0.0f, 0.0f);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    // The listener is copied once, so the null check and the call always see the
                    // same object even if setListener runs in between.
                    VideoEngineListener heard = listener;
                    if (heard != null) {
                        heard.onCompletion();
                    }
                }
            });
            mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer player) {
                    VideoEngineListener heard = listener;
                    if (heard != null) {
                        heard.onSeekComplete();
                    }
                }
            });
            // This is the synchronous prepare: when it returns normally, the first frame can be
            // shown and start() can follow. Any failure from setDataSource onward is only logged,
            // and mediaPlayer and surfaceTexture stay set.
            mediaPlayer.prepare();
        } catch (Exception e) {
            EngineLog.error("VideoPlayerEngine", "can't open " + path, e);
        }
    }

    public void setListener(VideoEngineListener listener) {
        this.listener = listener;
    }

    public int getTextureId() {
        return textureId;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setPlaying(boolean playing) {
        // If prepare() never ran, or release() has cleared mediaPlayer, the NullPointerException
        // is swallowed here and the call does nothing. Asking for the state it is already in also
        // does nothing.
        try {
            if (playing && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!playing && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (Exception ignored) {
        }
    }

    public long getCurrentPosition() {
        try {
            // Milliseconds from the platform player. It is 0 when the player is missing or in a
            // state that throws.
            return mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The index of the file playing: an engine plays one file, so always 0. */
    public int getCurrentIndex() {
        return 0;
    }

    /**
     * index is ignored because there is only one file; seekTo(3, 500) seeks this file to 500 ms.
     */
    public void seekTo(int index, long position) {
        seekToPosition(position);
    }

    public void seekToPosition(long position) {
        try {
            // The long position is narrowed to the int milliseconds MediaPlayer.seekTo takes. When
            // the seek finishes, onSeekComplete reaches the listener.
            mediaPlayer.seekTo((int) position);
        } catch (Exception ignored) {
        }
    }

    public void release() {
        // Each field is nulled after release, so a second release() call skips both blocks.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /** Collects what an engine is made of, then builds it for one file. */
    public static class Builder {
        public final Context context;
        public final DecoderFactory decoderFactory;
        public final PlayerTrackSelector trackSelector;

        public Builder(Context context, DecoderFactory decoderFactory, PlayerTrackSelector trackSelector) {
            this.context = context;
            this.decoderFactory = decoderFactory;
            this.trackSelector = trackSelector;
        }

        /**
         * Each call builds a new, unprepared engine for the given path.
         */
        public VideoPlayerEngine build(String path) {
            return new VideoPlayerEngine(context, decoderFactory, trackSelector, path);
        }
    }
}
