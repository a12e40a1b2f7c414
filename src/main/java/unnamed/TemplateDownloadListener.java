package unnamed;

/**
 * Download events of one url, as DownloadManager dispatches them to the listener registered for it.
 */
public interface TemplateDownloadListener {
    void onDownloadStarted(String url);

    void onDownloadSucceeded(String url);

    void onDownloadFailed(String url, int code, String msg);

    void onDownloadCancelled(String url);
}
