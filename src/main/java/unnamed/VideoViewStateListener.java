package unnamed;

/**
 * Told each play state (6001 idle to 6010 stopped) a video view enters.
 */
public interface VideoViewStateListener {

    void onPlayStateChanged(int playState);
}
