/*
 * Shares one lazily created ProxyConfig worker among concurrent requests for a session, counting
 * the requests in flight. handle bumps the count and fetches the worker under the object lock,
 * runs the request outside the lock, and always calls release afterwards. When the count reaches
 * zero, the worker is shut down and dropped.
 */
package unnamed;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionHandler {
    public final String sessionId;
    public ProxyRouter settings;
    public volatile RequestHeaders sessionConfig;
    public volatile ProxyConfig worker;
    public final AtomicInteger refCount = new AtomicInteger(0);

    public ConnectionHandler(String sessionId, ProxyRouter settings, RequestHeaders sessionConfig) {
        this.sessionId = sessionId;
        this.settings = settings;
        this.sessionConfig = sessionConfig;
    }

    public void handle(HttpRequest request, Socket socket) {
        try {
            ProxyConfig current;
            synchronized (this) {
                this.refCount.incrementAndGet();
                this.ensureWorker();
                current = this.worker;
            }
            // Runs outside the lock so requests can proceed in parallel. The counted reference
            // keeps release from shutting this worker down meanwhile.
            current.handleRequest(request, socket);
        } catch (Exception e) {
            // Failures are printed and swallowed; the finally block still balances the count.
            e.printStackTrace();
        } finally {
            this.release();
        }

    }

    public final synchronized void ensureWorker() {
        if (this.worker == null) {
            this.worker = new ProxyConfig(this.sessionId, this.settings, this.sessionConfig);
        }

    }

    // Shuts the worker down once the last pending request has finished.
    public final synchronized void release() {
        try {
            // Once the worker is cleared, the next handle call builds a fresh one through
            // ensureWorker.
            if (this.refCount.decrementAndGet() <= 0 && this.worker != null) {
                this.worker.shutdown();
                this.worker = null;
            }
        } catch (Exception ignored) {
        }

    }
}
