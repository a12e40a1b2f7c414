/*
 * Task check that logs, through the owner service's runtime monitor, a warning that tasks have
 * stayed queued a long time.
 */
package unnamed;

public final class QueuedTaskWarning extends TaskBase {
    public final AppMeasurementService owner;

    public QueuedTaskWarning(AppMeasurementService owner, AppComponentProvider service) {
        super(service);
        this.owner = owner;
    }

    @Override
    public final void runCheck() {
        this.owner.runtime.getMonitor().warning.log("Tasks have been queued for a long time");
    }
}
