package unnamed;

/**
 * Hears a VideoPlayerEngine's playback: a finished seek wakes the renderer waiting for that frame;
 * at the end a looping video starts again from the start.
 */
public class VideoEngineListener {
    public final TextureVideoPlayer videoPlayer;
    public final TextureVideoPlayer.PlayerListener listener;

    public VideoEngineListener(TextureVideoPlayer videoPlayer, TextureVideoPlayer.PlayerListener listener) {
        this.videoPlayer = videoPlayer;
        this.listener = listener;
    }

    public void onCompletion() {
        VideoPlayerEngine engine = videoPlayer.engine;
        if (videoPlayer.looping && engine != null) {
            engine.seekToPosition(0);
            engine.setPlaying(true);
        }
    }

    public void onSeekComplete() {
        synchronized (videoPlayer.frameLock) {
            videoPlayer.frameLock.notifyAll();
        }
    }
}
