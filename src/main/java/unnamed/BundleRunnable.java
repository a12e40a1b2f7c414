/*
 * Obtains bundled data for a caller. It takes the client from the service's field a and checks
 * availability with wc0.b.b. It then either answers the callback at once with an empty byte array
 * or queues a z41 task, built from the client, request, name and callback, through client.t.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class BundleRunnable implements Runnable
{
    public final AppMeasurementDynamiteService service;
    public final ew0 callback;
    public final gx0 request;
    public final String name;
    
    @Override
    public final void run() {
        p51 client = this.service.a.z();
        ew0 callback = this.callback;
        gx0 request = this.request;
        String name = this.name;
        client.h();
        client.i();
        // Without a usable Play services version the callback gets an empty result
        if (wc0.b.b(client.a.t().a.a, 12451000) != 0) {
            client.a.a().i.a("Not bundling data. Service unavailable or out of date");
            client.a.t().S(callback, new byte[0]);
            return;
        }
        // Only reached when the availability check returned 0, and run itself sends nothing to the
        // callback on this path.
        client.t(new z41(client, request, name, callback));
    }
    
    public BundleRunnable(final AppMeasurementDynamiteService service, final ew0 callback, final gx0 request, final String name) {
        this.service = service;
        this.callback = callback;
        this.request = request;
        this.name = name;
    }
}
