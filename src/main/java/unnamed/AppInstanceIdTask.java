/*
 * A timed task that, when run, asks the host's service for its cached app instance id and hands it
 * to the callback; if the task is cancelled instead, the callback receives null.
 */
package unnamed;

public final class AppInstanceIdTask extends TimedRunnable {
    public final ResultCallback2 callback;
    public final ApplicationHost appMeasurement;

    public AppInstanceIdTask(ApplicationHost appMeasurement, ResultCallback2 callback) {
        super(appMeasurement, true);
        this.appMeasurement = appMeasurement;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        this.appMeasurement.service.getCachedAppInstanceId(this.callback);
    }

    @Override
    public final void onCancelled() {
        this.callback.deliverResult(null);
    }
}
