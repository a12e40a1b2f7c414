/*
 * The lib loader is never called. seekTo narrows its milliseconds to int for the platform player's
 * seekTo(int).
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (its native libraries can't load here): the calls the
 * app makes, played through the platform MediaPlayer. Options are accepted and ignored.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public IjkMediaPlayer(IjkLibLoader libLoader) {
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void setOption(int category, String name, long value) {
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void seekTo(long msec) {
        player.seekTo((int) msec);
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }
}
