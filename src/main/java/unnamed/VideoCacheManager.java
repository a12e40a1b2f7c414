package unnamed;

import android.text.TextUtils;

/**
 * The video cache: one local proxy server through which videos play while they are saved to
 * the disk cache.
 */
public class VideoCacheManager {

    public static class Holder {
        public static final VideoCacheManager INSTANCE = new VideoCacheManager();
    }

    public LocalProxyServer proxyServer;

    private VideoCacheManager() {
        try {
            proxyServer = new LocalProxyServer();
        } catch (IllegalStateException e) {
            VibeUtils.reportError(e);
        }
    }

    /**
     * The URL to play url through, caching it on the way; the listener hears the cache progress.
     * Without a proxy this is url itself.
     */
    public String getCacheUrl(String url, boolean preload, RequestHeaders listener) {
        return proxyServer != null ? proxyServer.getProxyUrl(url, preload, listener) : url;
    }

    public boolean isCached(String url) {
        return !TextUtils.isEmpty(url) && DiskCacheEntry.fileFor(url).exists();
    }
}
