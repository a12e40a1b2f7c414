package unnamed;

/**
 * Playback controls a controller drives on a video view.
 */
public interface BasePlayer {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long millis);

    boolean isPlaying();

    int getBufferedPercentage();

    void rePlayCurrent();

    int[] getVideoSize();
}
