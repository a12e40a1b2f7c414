package unnamed;

/**
 * Hears how one template package gets ready: download, unzip, ready or failure.
 */
public interface Template {
    void onDownloadStarted(String url);

    void onDownloadSucceeded(String url);

    void onDownloadFailed(String url, int code, String msg);

    void onDownloadCancelled(String url);

    void onUnzipStart(String url);

    void onUnzipFailed(String url);

    void onReady(String url);
}
