/*
 * Records the stored screen with the stored time, clears the tracker's pending screen, then checks
 * the measurement client's thread and initialization state before queuing a ScreenViewRunnable.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
    public final ScreenTracker tracker;
    public final ScreenInfo screen;
    public final long time;

    public DeferredRunnable(ScreenTracker tracker, ScreenInfo screen, long time) {
        this.tracker = tracker;
        this.screen = screen;
        this.time = time;
    }

    @Override
    public final void run() {
        this.tracker.recordScreen(this.screen, false, this.time);
        this.tracker.pendingScreen = null;
        final MeasurementServiceClient client = this.tracker.host.getServiceClient();
        client.checkOnWorkerThread();
        client.checkInitialized();
        client.queueTask(new ScreenViewRunnable(client, null));
    }

}
