package unnamed;

/**
 * Events a player core reports to the video view and to the views that follow playback.
 */
public interface PlayerEventListener {

    void onPrepared();

    void onRepeat();

    void onCompletion();

    void onError(Throwable error, int extra, int source);

    void onInfo(int what, int extra);

    void onVideoSizeChanged(int width, int height);
}
