package unnamed;

/**
 * Keeps the playback position of each url, so a video view can resume where it stopped.
 */
public abstract class ProgressManager {

    public abstract void savePosition(String url, long position);

    public abstract long getSavedProgress(String url);
}
