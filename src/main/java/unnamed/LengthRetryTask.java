/*
 * Restarts a download when another attempt is needed and gives up after a fixed number of retries.
 */
package unnamed;

public class LengthRetryTask implements ResumableDownloader.DownloadListener {
    public final ResumableDownloader loader;
    public final String name;
    public final String path;
    public final ItemHolder listener;


    public void retry() {
        // The counter lives on the loader, so all tasks sharing it draw on one budget. Counts 0
        // through 4 restart the download, and at 5 handleError gets a "get length failed"
        // exception.
        if (loader.retryCount < 5) {
            loader.startDownload(path, listener);
            loader.retryCount++;
        } else {
            loader.handleError(path, new Exception("get length failed"));
        }
    }

    public LengthRetryTask(ResumableDownloader loader, String name, String path, ItemHolder listener) {
        this.loader = loader;
        this.name = name;
        this.path = path;
        this.listener = listener;
    }

}
