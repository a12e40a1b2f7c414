/*
 * Runnable that reads the service's a field twice, once for its result sender and once for its
 * payload, and then sends that payload to the stored listener.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class MeasurementRunnable implements Runnable {
    public final BundleCallback listener;
    public final AppMeasurementDynamiteService service;

    @Override
    public final void run() {
        this.service.a.getResultSender().send(this.listener, this.service.a.getPayload());
    }

    public MeasurementRunnable(AppMeasurementDynamiteService service, BundleCallback listener) {
        this.service = service;
        this.listener = listener;
    }
}
