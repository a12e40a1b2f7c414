package unnamed;

/** On the main thread, after the renderer released its resources: starts the waiting playback. */
public class ReleaseTask implements Runnable {
    public final PreviewPresenter.ReleaseCallback callback;

    public ReleaseTask(PreviewPresenter.ReleaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.presenter.startPlayback();
    }
}
