package unnamed;

/**
 * Progress listener of the video cache: a URL's caching starts, grows, is ready or fails.
 */
public interface RequestHeaders {
    void onCacheProgress(String url, long fileLength, long contentLength, int cachePercent);

    void onCacheStart(String fullUrl);

    void onCacheReady(String fullUrl, int resultCode);

    void onCacheError(int resultCode, String errorMessage, String fullUrl);
}
