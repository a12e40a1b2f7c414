/*
 * Wraps one IjkMediaPlayer, and both seekTo and start do nothing while prepared is false.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 包装 IJKPlayer
 */
public class IjkPlayerWrapper {
    public IjkMediaPlayer player;
    public boolean prepared = false;

    public volatile boolean seeking = false;
    public volatile boolean completed = false;

    public long seekTarget = 0;

    public IjkPlayerWrapper() {
        player = new IjkMediaPlayer(AppContext.getLibLoader());
    }

    public void seekTo(long ms) {
        if (prepared) {
            try {
                // Clears seeking and records the target before the call; any exception is
                // swallowed, so seekTarget holds the new value even if the seek fails.
                seeking = false;
                seekTarget = ms;
                player.seekTo(ms);
            } catch (Exception e) {

            }
        }
    }

    public void start() {
        if (prepared) {
            try {
                // Playback always loops; an IllegalStateException is printed rather than thrown.
                player.setLooping(true);
                player.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
