package unnamed;

/**
 * A screen waiting for a template package. TemplateManager reports each step for the package's
 * url: download started, downloaded, failed or cancelled, unzip started or failed, and ready.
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
