/*
 * Each lookup returns the shared one-element direct list for the local proxy, or when no selector
 * is wrapped, and the wrapped selector's answer otherwise.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/**
 * Process proxy selector that sends requests to the local video proxy directly and leaves all
 * other requests to the selector it wraps.
 */
public class ProxyNetworkSelector extends ProxySelector {
    public static final List<Proxy> noProxyList = Collections.singletonList(Proxy.NO_PROXY);

    public final ProxySelector defaultSelector;
    public final String host;
    public final int port;

    public ProxyNetworkSelector(ProxySelector defaultSelector, String host, int port) {
        this.defaultSelector = defaultSelector;
        this.host = host;
        this.port = port;
    }

    @Override
    public List<Proxy> select(URI uri) {
        // Host and port must both match; a URI without an explicit port has getPort() -1, so it
        // only counts as local when port is -1.
        boolean local = host.equals(uri.getHost()) && port == uri.getPort();
        return local || defaultSelector == null ? noProxyList : defaultSelector.select(uri);
    }

    @Override
    public void connectFailed(URI uri, SocketAddress address, IOException e) {
        // Failure reports go on to the wrapped selector; with none they are dropped.
        if (defaultSelector != null) {
            defaultSelector.connectFailed(uri, address, e);
        }
    }
}
