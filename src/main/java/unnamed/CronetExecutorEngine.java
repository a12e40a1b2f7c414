/*
 * A connection factory that owns one thread pool and hands it to every connection it creates. The
 * constructor adjusts the configured thread priority for the pool's thread factory and keeps the
 * user agent. newRequest returns a builder that refers back to this engine, and createConnection
 * builds a ConnectionHolder from the engine's pool, the caller's executor, the URL, the user agent
 * and some of the request options.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CronetExecutorEngine  extends ConnectionFactory {

    public final String userAgent;
    public final ExecutorService executor;

    public CronetExecutorEngine(EngineConfig config) {
        int priority = config.threadPriority;
        // A configured priority of 20 becomes 9 before it reaches the thread factory; every other
        // value passes through unchanged.
        if (priority == 20) {
            priority = 9;
        }
        this.userAgent = config.userAgent;
        // Core size 10, maximum 20, 50-second keep-alive; because LinkedBlockingQueue is unbounded
        // it never rejects, so the pool never grows past its 10 core threads.
        this.executor =
                new ThreadPoolExecutor(
                        10,
                        20,
                        50L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        new PriorityThreadFactory(this, priority));
    }

    @Override
    public Payload.Builder newRequest(String url, Payload.Callback listener, Executor executor) {
        return new RequestBuilder(url, listener, executor, this);
    }

    @Override
    public AbstractShaderProgram createConnection(
            String url,
            Payload.Callback listener,
            Executor executor,
            int socketSoTimeout,
            Collection<Object> annotations,
            boolean disableCache,
            boolean disableConnectionMigration,
            boolean trafficStatsTagSet,
            boolean trafficStatsTag,
            int trafficStatsUid,
            boolean allowDirectExecutor,
            int requestPriority,
            ExecutorBoundTask.Dispatcher dispatcher) {
        // The holder receives two executors: the engine's shared pool and the one the caller
        // passed in.
        return new ConnectionHolder(
                listener,
                this.executor,
                executor,
                url,
                userAgent,
                trafficStatsTagSet,
                trafficStatsTag,
                trafficStatsUid,
                allowDirectExecutor,
                requestPriority);
    }
}
