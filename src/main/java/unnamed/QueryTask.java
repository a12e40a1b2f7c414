/*
 * Runs a query on the measurement service client. It first checks that it is on the worker thread
 * and that the client is initialized. It then reads the app information and submits a fetcher for
 * the given origin and filter. The fetcher receives the shared atomic reference that the caller
 * passed in.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class QueryTask implements Runnable {
    public final CacheManager manager;
    public final AtomicReference resultReference;
    public final String origin;
    public final String filter;

    public QueryTask(CacheManager manager, AtomicReference atomicReference, String origin, String filter) {
        this.manager = manager;
        this.resultReference = atomicReference;
        this.origin = origin;
        this.filter = filter;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.manager.core.getServiceClient();
        AtomicReference atomicReference = this.resultReference;
        String origin = this.origin;
        String filter = this.filter;
        client.checkOnWorkerThread();
        client.checkInitialized();
        AppInfoHolder appInfo = client.getAppInfo(false);
        client.submit(new ConditionalPropertyFetcher(client, atomicReference, origin, filter, appInfo));
    }
}
