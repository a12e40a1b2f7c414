/*
 * Fetches the measurement service client, checks its thread and initialization state, reads app
 * info with a false flag, and queues a BundleRequestRunnable carrying that app info and the stored
 * callback.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementRunnable2 implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final BundleCallback callback;

    public MeasurementRunnable2(AppMeasurementDynamiteService service, BundleCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.service.a.getServiceClient();
        BundleCallback callback = this.callback;
        client.checkOnWorkerThread();
        client.checkInitialized();
        AppInfoHolder appInfo = client.getAppInfo(false);
        client.queueTask(new BundleRequestRunnable(client, appInfo, callback));
    }

}
