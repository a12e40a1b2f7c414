package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cache worker of one video URL: downloads the source into its disk cache entry and serves
 * the player's requests from that file while the bytes arrive.
 */
public class ProxyConfig {
    public static final ExecutorService DOWNLOADS = Executors.newCachedThreadPool();

    public final String url;
    public final ProxyRouter router;
    public volatile RequestHeaders headers;
    public final SourceFetcher fetcher;
    public final DiskCacheEntry diskEntry;
    public volatile boolean downloading;
    public volatile boolean stopped;

    public ProxyConfig(String url, ProxyRouter router, RequestHeaders headers) {
        this.url = url;
        this.router = router;
        this.headers = headers;
        this.fetcher = new SourceFetcher(url, headers);
        this.diskEntry = new DiskCacheEntry(DiskCacheEntry.fileFor(url), router, url, headers);
    }

    /**
     * Starts the download unless it runs already or the file is complete.
     */
    public synchronized void start() {
        if (!downloading && !diskEntry.isComplete()) {
            downloading = true;
            stopped = false;
            DOWNLOADS.submit(new Runnable() {
                @Override
                public void run() {
                    download();
                }
            });
        }
    }

    public void stop() {
        stopped = true;
    }

    public void shutdown() {
        stop();
    }

    public final void download() {
        RequestHeaders listener = headers;
        if (listener != null) {
            listener.onCacheStart(url);
        }
        long cached = 0;
        boolean failed = false;
        try (RandomAccessFile out = new RandomAccessFile(diskEntry.file, "rw")) {
            // A partial file resumes where it ended, unless the source sends everything again.
            cached = fetcher.open(out.length());
            out.setLength(cached);
            out.seek(cached);
            byte[] buffer = new byte[8192];
            int n;
            while (!stopped && (n = fetcher.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                cached += n;
                diskEntry.setProgress(cached);
                synchronized (this) {
                    notifyAll();
                }
                long total = fetcher.contentLength;
                listener = headers;
                if (listener != null) {
                    listener.onCacheProgress(url, total, cached, total > 0 ? (int) (cached * 100 / total) : 0);
                }
            }
        } catch (IOException e) {
            failed = true;
            diskEntry.reportError(4, "error loading source: " + e.getMessage());
        } finally {
            fetcher.close();
        }
        long total = fetcher.contentLength;
        if (!failed && !stopped && (total < 0 || cached >= total)) {
            diskEntry.finishDownload();
            listener = headers;
            if (listener != null) {
                listener.onCacheReady(url, 0);
            }
        }
        synchronized (this) {
            downloading = false;
            notifyAll();
        }
    }

    /**
     * Answers one player request: the response head, then the bytes from the requested offset,
     * waiting for the download where the file does not hold them yet.
     */
    public void handleRequest(HttpRequest request, Socket socket) throws IOException, InterruptedException {
        start();
        long total = waitForLength();
        long offset = Math.max(0, request.rangeOffset);
        StringBuilder head = new StringBuilder(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n");
        head.append("Accept-Ranges: bytes\n");
        if (total >= 0) {
            head.append("Content-Length: ").append(total - offset).append('\n');
            if (request.partial) {
                head.append(String.format(Locale.US, "Content-Range: bytes %d-%d/%d\n", offset, total - 1, total));
            }
        }
        head.append("Content-Type: video/mp4\n\n");
        OutputStream out = socket.getOutputStream();
        out.write(head.toString().getBytes("UTF-8"));
        byte[] buffer = new byte[8192];
        try (RandomAccessFile in = new RandomAccessFile(diskEntry.file, "r")) {
            while (true) {
                long available = waitForData(offset);
                if (available <= offset) {
                    break;
                }
                in.seek(offset);
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, available - offset));
                if (n <= 0) {
                    break;
                }
                out.write(buffer, 0, n);
                offset += n;
            }
        }
        out.flush();
    }

    /**
     * The source length once known: at once for a complete file, else after the source answered.
     */
    public final synchronized long waitForLength() throws InterruptedException {
        while (!diskEntry.isComplete() && fetcher.contentLength < 0 && downloading) {
            wait(1000);
        }
        return diskEntry.isComplete() ? diskEntry.getLength() : fetcher.contentLength;
    }

    /**
     * How many bytes the file holds, waiting while the download has not reached past offset.
     */
    public final synchronized long waitForData(long offset) throws InterruptedException {
        while (!diskEntry.isComplete() && diskEntry.getLength() <= offset && downloading) {
            wait(1000);
        }
        return diskEntry.getLength();
    }
}
