/*
 * Disconnects the measurement service client when the scheduled inactivity timeout fires, provided
 * it is still connected.
 */
package unnamed;

public final class InactivityDisconnectTask extends ScheduledTask {
    public final MeasurementServiceClient serviceManager;

    public InactivityDisconnectTask(final MeasurementServiceClient serviceClient, final AppComponentProvider componentProvider) {
        super(componentProvider);
        this.serviceManager = serviceClient;
    }

    @Override
    public final void onInactivity() {
        final MeasurementServiceClient serviceManager;
        (serviceManager = this.serviceManager).checkThread();
        if (!serviceManager.isConnected()) {
            return;
        }
        serviceManager.services.getLogger().debug.log("Inactivity, disconnecting from the service");
        serviceManager.disconnect();
    }
}
