/*
 * Runs a loopback HTTP server on a free port and maps remote media urls either to an already
 * cached file or to a url on that server. A thread accepts connections and hands each to a pool of
 * eight threads, where SocketHandler answers pings or passes the request to a ConnectionHandler
 * from a 15-entry cache keyed by AppContext.cacheKey. Headers supplied for a url wait in
 * pendingRequests until a handler is created for it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Local proxy server that hands out cached files or loopback proxy urls for remote media.
 */
public class LocalProxyServer {

    public final ServerSocket serverSocket;
    public final int port;
    public final PingHandler pingHandler;
    /**
     * Guards the check-then-insert in getEntry and the walks over cache values in reportError and
     * clearCache.
     */
    public final Object lock = new Object();

    public final ExecutorService executor;
    public final Cache<String, ConnectionHandler> cache;
    /**
     * Headers keyed like the cache, read when getEntry creates a handler and removed by the
     * cache's removal listener when that handler leaves the cache.
     */
    public final Map<String, RequestHeaders> pendingRequests;
    public ProxyRouter storage;

    /**
     * Shared structures are built before the acceptor thread starts; any failure while binding or
     * waiting shuts the pool down and surfaces as IllegalStateException.
     */
    public LocalProxyServer() {
        this.executor = Executors.newFixedThreadPool(8);
        CacheBuilder builder = CacheBuilder.newBuilder();
        // Beyond 15 handlers the cache evicts entries, and each eviction fires the removal
        // listener below.
        builder.maximumSize(15L);
        builder.concurrencyLevel(1);
        builder.removalListener(new RemovalListener<String, ConnectionHandler>() {
            @Override
            public void onRemoval(RemovalNotification<String, ConnectionHandler> notification) {
                pendingRequests.remove(notification.getKey());
            }
        });
        this.cache = builder.build();
        this.pendingRequests = new ConcurrentHashMap<>();
        this.storage = new ProxyRouter();
        try {
            InetAddress inetAddress = InetAddress.getByName("127.0.0.1");
            // Port 0 lets the system pick a free port, read back on the next line; the backlog is
            // 8 and only loopback clients can connect.
            this.serverSocket = new ServerSocket(0, 8, inetAddress);
            this.port = serverSocket.getLocalPort();
            List<Proxy> noProxyList = ProxyNetworkSelector.noProxyList;
            ProxySelector defaultProxySelector = ProxySelector.getDefault();
            ProxySelector.setDefault(new ProxyNetworkSelector(defaultProxySelector, "127.0.0.1", port));
            CountDownLatch startSignal = new CountDownLatch(1);
            new Thread(new ConnectionAcceptor(startSignal)).start();
            startSignal.await();
            this.pingHandler = new PingHandler("127.0.0.1", port);
        } catch (IOException | InterruptedException e) {
            executor.shutdown();
            throw new IllegalStateException("Error starting local proxy server", e);
        }
    }

    public final class ConnectionAcceptor implements Runnable {

        public final CountDownLatch latch;

        public ConnectionAcceptor(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void run() {
            // Released before the first accept, so the constructor resumes once this thread runs,
            // not once a client connects.
            latch.countDown();
            try {
                // Each accepted socket is served on the pool; an IOException from accept, such as
                // after the server socket closes, ends the loop and is passed to reportError as
                // code 5.
                while (!Thread.currentThread().isInterrupted()) {
                    Socket socket = serverSocket.accept();
                    executor.submit(new SocketHandler(socket));
                }
            } catch (IOException e) {
                reportError(5, "error during waiting client connection");
            }
        }
    }

    /**
     * Looks up the handler for a url by its cache key; with create set, a missing one is built
     * with any waiting headers (null if none) and stored. The lock stops two threads from building
     * two handlers for one url.
     */
    public final ConnectionHandler getEntry(String url, boolean create) {
        synchronized (lock) {
            ConnectionHandler entry = cache.asMap().get(AppContext.cacheKey(url));
            if (create && entry == null) {
                RequestHeaders requestHeaders = pendingRequests.get(AppContext.cacheKey(url));
                entry = new ConnectionHandler(url, storage, requestHeaders);
                cache.put(AppContext.cacheKey(url), entry);
            }
            return entry;
        }
    }

    /**
     * Returns a file uri when the url is already cached on disk, a loopback url when the server
     * answers a ping, and the unchanged url otherwise.
     */
    public String getProxyUrl(String url, boolean preload, RequestHeaders requestHeaders) {
        File cacheFile = DiskCacheEntry.fileFor(url);
        if (cacheFile.exists()) {
            cacheFile = DiskCacheEntry.fileFor(url);
            storage.executor.submit(storage.new FileTask(cacheFile));
            return Uri.fromFile(cacheFile).toString();
        } else {
            // ping the local server up to three times, doubling the timeout after each failure
            int timeout = 70;
            boolean isAlive = false;
            // The waits are 70, 140 and 280 ms, at most 490 ms in all; a ping answering false also
            // moves on to the next attempt.
            for (int attempt = 0; attempt < 3; attempt++) {
                try {
                    if ((Boolean) pingHandler.executor.submit(pingHandler.new PingTask()).get(timeout, TimeUnit.MILLISECONDS)) {
                        isAlive = true;
                        break;
                    }
                } catch (TimeoutException | InterruptedException | ExecutionException ignored) {
                }
                timeout *= 2;
            }
            if (isAlive) {
                if (requestHeaders != null) {
                    // Stored before getEntry so that a handler created by that call starts with
                    // these headers.
                    pendingRequests.put(AppContext.cacheKey(url), requestHeaders);
                }
                ConnectionHandler entry = getEntry(url, true);
                // A handler that already existed gets the new headers too, pushed down to its
                // worker, fetcher and disk entry when those exist.
                if (requestHeaders != null) {
                    entry.sessionConfig = requestHeaders;
                    if (entry.worker != null) {
                        ProxyConfig config = entry.worker;
                        config.headers = requestHeaders;
                        SourceFetcher fetcher = config.fetcher;
                        if (fetcher != null) {
                            fetcher.headers = requestHeaders;
                        }
                        DiskCacheEntry diskEntry = config.diskEntry;
                        if (diskEntry != null) {
                            diskEntry.listener = requestHeaders;
                        }
                    }
                }
                // Preloading starts the worker now; any exception is dropped so a url is still
                // returned.
                if (preload) {
                    try {
                        entry.ensureWorker();
                        entry.worker.start();
                    } catch (Exception ignored) {
                    }
                }
                String escapedUrl;
                // Escapes only the five HTML-special characters, so "a&b" becomes "a&amp;b". All
                // other characters are kept as they are.
                if (url != null && url.length() != 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < url.length(); i++) {
                        char ch = url.charAt(i);
                        switch (ch) {
                            case '"':
                                builder.append("&quot;");
                                break;
                            case '<':
                                builder.append("&lt;");
                                break;
                            case '>':
                                builder.append("&gt;");
                                break;
                            case '&':
                                builder.append("&amp;");
                                break;
                            case '\'':
                                builder.append("&#39;");
                                break;
                            default:
                                builder.append(ch);
                                break;
                        }
                    }
                    escapedUrl = builder.toString();
                } else {
                    escapedUrl = "";
                }
                return String.format(Locale.US, "http://%s:%d/%s", "127.0.0.1", port, escapedUrl);
            } else {
                // Proxy is not reachable, use the original url
                return url;
            }
        }
    }

    public final class SocketHandler implements Runnable {

        public final Socket socket;

        public SocketHandler(Socket socket) {
            this.socket = socket;
        }

        /**
         * Shuts down input, then output, then closes, each step guarded on its own so a failure in
         * one does not skip the rest.
         */
        public final void closeSocket(final Socket socket) {
            try {
                if (!socket.isInputShutdown()) {
                    socket.shutdownInput();
                }
            } catch (IOException ignored) {
            }
            try {
                if (!socket.isOutputShutdown()) {
                    socket.shutdownOutput();
                }
            } catch (IOException ignored) {
            }
            try {
                if (!socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException ignored) {
            }

        }

        @Override
        public void run() {
            Socket clientSocket = socket;
            try {
                try {
                    HttpRequest request = HttpRequest.read(clientSocket.getInputStream());
                    // A request with no uri gets no response; the finally block still closes the
                    // socket.
                    if (TextUtils.isEmpty(request.uri)) {
                        return;
                    }
                    String url = AppContext.decodeUrl(request.uri);
                    // A decoded uri of ping is answered by pingHandler without creating a cache
                    // entry.
                    if ("ping".equals(url)) {
                        pingHandler.respondToPing(clientSocket);
                        return;
                    }
                    ConnectionHandler handler = getEntry(url, true);
                    handler.handle(request, clientSocket);
                } catch (SocketException ignored) {
                } catch (IOException e) {
                    reportError(6, "error processing request");
                } catch (Exception e) {
                    e.printStackTrace();
                    reportError(22, "error processing request");
                }
            } finally {
                closeSocket(clientSocket);
            }
        }
    }

    /**
     * Passes the code and message to the headers listener of every cached handler whose worker and
     * headers are both set, along with the fetcher's source info.
     */
    public final void reportError(int errorCode, String message) {
        synchronized (lock) {
            for (ConnectionHandler connectionHandler : cache.asMap().values()) {
                ProxyConfig config = connectionHandler.worker;
                if (config != null) {
                    if (config.headers != null) {
                        config.headers.onCacheError(errorCode, message, config.fetcher.sourceInfo);
                    }
                }
            }
        }
    }

    /**
     * Stops and drops each handler's worker and zeroes its reference count before emptying the
     * cache, then forgets all pending headers, all under the lock so getEntry cannot add a handler
     * midway.
     */
    public final void clearCache() {
        synchronized (lock) {
            for (ConnectionHandler entry : cache.asMap().values()) {
                if (entry.worker != null) {
                    entry.worker.stop();
                    entry.worker = null;
                }
                entry.refCount.set(0);
            }
            cache.asMap().clear();
            pendingRequests.clear();
        }
    }
}
