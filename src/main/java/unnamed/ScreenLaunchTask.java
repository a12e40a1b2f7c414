/*
 * A TimedRunnable that asks the host's service for the current screen class and hands the answer
 * to the callback; when cancelled, the callback receives null instead.
 */
package unnamed;

public final class ScreenLaunchTask extends TimedRunnable {
    public final ApplicationHost tracker;
    public final ResultCallback2 screen;

    public ScreenLaunchTask(ApplicationHost provider, ResultCallback2 screen) {
        super(provider, true);
        this.tracker = provider;
        this.screen = screen;
    }

    @Override
    public final void execute() {
        tracker.service.getCurrentScreenClass(screen);
    }

    @Override
    public final void onCancelled() {
        screen.onResult(null);
    }
}
