/*
 * Reads the system default proxy when run and reports it to a ProxyChangeListener, so the listener
 * always gets the current setting rather than a value captured when the intent arrived.
 */
package unnamed;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;

import java.util.Objects;

import org.chromium.net.ProxyChangeListener;

public final class ProxyChangeRunnable implements Runnable {
    public final ProxyChangeListener listener;
    public final Intent intent;

    public ProxyChangeRunnable(ProxyChangeListener proxyChangeListener, Intent intent) {
        this.listener = proxyChangeListener;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ProxyChangeListener proxyChangeListener = this.listener;
        Intent intent = this.intent;
        Objects.requireNonNull(proxyChangeListener);
        // A null default proxy is reported as ProxyConfig.DIRECT; a normal ProxyInfo is converted
        // with fromProxyInfo, and only the API 29 localhost case uses the intent.
        ProxyInfo defaultProxy = ((ConnectivityManager) AppContextHolder.appContext.getSystemService("connectivity")).getDefaultProxy();
        // On API 29 a "localhost" proxy without a port is read from the broadcast intent instead
        proxyChangeListener.proxySettingsChanged(defaultProxy == null ? ProxyChangeListener.ProxyConfig.DIRECT : (Build.VERSION.SDK_INT == 29 && defaultProxy.getHost().equals("localhost") && defaultProxy.getPort() == -1) ? ProxyChangeListener.extractNewProxy(intent) : ProxyChangeListener.ProxyConfig.fromProxyInfo(defaultProxy));
    }
}
