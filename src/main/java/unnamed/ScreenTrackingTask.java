/*
 * Asks the host's service for the current screen name and hands the result to a callback; a
 * cancelled task answers the callback with null instead.
 */
package unnamed;

public final class ScreenTrackingTask extends BaseTask {
    public final ApplicationHost screenNameSource;
    public final ScreenNameCallback screen;

    public ScreenTrackingTask(ApplicationHost applicationHost, ScreenNameCallback screenNameCallback) {
        super(applicationHost, true);
        this.screenNameSource = applicationHost;
        this.screen = screenNameCallback;
    }

    @Override // unnamed.BaseTask
    public final void onCancelled() {
        this.screen.onResult(null);
    }

    @Override // unnamed.BaseTask
    public final void execute() {
        this.screenNameSource.service.getCurrentScreenName(this.screen);
    }
}
