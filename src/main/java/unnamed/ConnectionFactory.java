/*
 * Abstract factory whose single method builds a connection object for a URL from a listener, an
 * executor, a finish dispatcher and a set of cache, cookie, redirect, retry, protocol and
 * streaming options.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Executor;

public abstract class ConnectionFactory extends NetworkClientBase {
   public abstract AbstractShaderProgram createConnection(String url, Payload.Callback listener, Executor executor, int cacheSize, Collection<Object> groupedClientOptions, boolean usePersistentConnections, boolean enableCookies, boolean enableRedirects, boolean retryIdempotent, int httpProtocolVersion, boolean enableStreaming, int maximumRetries, ExecutorBoundTask.Dispatcher finishedListener);
}
