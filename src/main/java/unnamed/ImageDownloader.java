/*
 * Loads images on two thread pools: a two-thread pool that looks up stored images, following
 * redirects recorded in the image cache, and an eight-thread pool that fetches over HTTP.
 * pendingRequests maps each RequestKey (uri plus tag) to a PendingRequest holding the request, its
 * pool future and a cancelled flag; all map access holds the map's monitor. A cache miss moves the
 * key to the network pool; a 301 or 302 records the redirect and queues a lookup for the new URI.
 * deliverResult removes the entry and posts the callback to the main thread unless it was
 * cancelled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.login.widget.ProfilePictureView;
import com.facebook.login.widget.ProfilePictureView$a;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageDownloader {
    /**
     * Created lazily in deliverResult under the class lock, so it is bound to the main looper
     * whichever thread arrives first.
     */
    public static Handler uiHandler;
    public static ThreadPool downloadExecutor = new ThreadPool(8);
    public static ThreadPool cacheExecutor = new ThreadPool(2);
    /**
     * Keys match only when their Uri and tag are the same objects, because RequestKey.equals
     * compares by reference.
     */
    public static final Map<ImageDownloader.RequestKey, ImageDownloader.PendingRequest> pendingRequests = new HashMap<>();

    public ImageDownloader() {
    }

    /**
     * Returns true when an entry existed for the key. A worker that has not started is unlinked
     * from its pool's pending list and its entry removed. A running worker cannot be stopped, so
     * it is only flagged as cancelled and its result is dropped later.
     */
    public static boolean cancelRequest(ImageRequest request) {
        ImageDownloader.RequestKey key = new ImageDownloader.RequestKey(request.uri, request.callerTag);
        synchronized (pendingRequests) {
            boolean found = false;
            ImageDownloader.PendingRequest pendingRequest = pendingRequests.get(key);

            if (pendingRequest != null) {
                // The future stored by enqueueRequest must be a ThreadPool.Worker for this cast to
                // hold.
                ThreadPool.Worker worker = (ThreadPool.Worker) pendingRequest.future;
                boolean removed = false;
                // A worker that has not started yet is taken off its queue
                synchronized (worker.queue.lock) {
                    if (!worker.running) {
                        ThreadPool queue = worker.queue;
                        queue.pendingHead = worker.removeFrom(queue.pendingHead);
                        removed = true;
                    }
                }

                if (removed) {
                    pendingRequests.remove(key);
                } else {
                    pendingRequest.cancelled = true;
                }

                found = true;
            }

            return found;
        }
    }

    /**
     * The entry is stored and the future assigned while the map lock is held, so a worker that
     * finishes at once blocks in removePendingRequest until the future is set. An existing entry
     * under the same key is replaced.
     */
    public static void enqueueRequest(ImageRequest request, ImageDownloader.RequestKey key, ThreadPool executor, Runnable runnable) {
        synchronized (pendingRequests) {
            ImageDownloader.PendingRequest pendingRequest = new ImageDownloader.PendingRequest();
            pendingRequest.request = request;
            pendingRequests.put(key, pendingRequest);
            pendingRequest.future = executor.submit(runnable);
        }
    }

    /**
     * Removing the entry first means each request is delivered at most once; a missing or
     * cancelled entry delivers nothing.
     */
    public static void deliverResult(ImageDownloader.RequestKey key, final Exception error, final Bitmap bitmap, final boolean isCachedRedirect) {
        ImageDownloader.PendingRequest pendingRequestWorker = removePendingRequest(key);

        if (pendingRequestWorker != null && !pendingRequestWorker.cancelled) {
            final ImageRequest request = pendingRequestWorker.request;
            final ImageRequest.Callback callback = request.callback;
            // The callback must be a ProfilePictureView$a instance or the cast below fails on the
            // main thread.
            if (callback != null) {
                Handler handler;
                synchronized (ImageDownloader.class) {
                    if (uiHandler == null) {
                        uiHandler = new Handler(Looper.getMainLooper());
                    }

                    handler = uiHandler;
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageResponse response = new ImageResponse(request, error, isCachedRedirect, bitmap);
                        ProfilePictureView.a(((ProfilePictureView$a) callback).this$0, response);
                    }
                });
            }
        }
    }

    public static ImageDownloader.PendingRequest removePendingRequest(ImageDownloader.RequestKey key) {
        synchronized (pendingRequests) {
            return pendingRequests.remove(key);
        }
    }

    /**
     * Looks up a stored image, optionally following cached redirects, and falls back to the
     * network pool when nothing is found.
     */
    public static class CacheImageRunnable implements Runnable {
        public Context context;
        public ImageDownloader.RequestKey key;
        public boolean allowCache;

        public CacheImageRunnable(Context context, RequestKey key, boolean allowCache) {
            this.context = context;
            this.key = key;
            this.allowCache = allowCache;
        }

        @Override
        public void run() {
            RequestKey request = this.key;
            Context context = this.context;
            boolean allowCache = this.allowCache;
            InputStream stream;
            // Ends true only when a redirect target yielded a stream; it is passed on as
            // isCachedRedirect.
            boolean fromCache = true;

            if (allowCache) {
                Uri redirectUri = null;
                Uri originalUri = request.uri;

                if (originalUri != null) {
                    String uriString = originalUri.toString();
                    InputStreamReader reader = null;

                    // Follow the chain of redirects recorded in the cache
                    try {
                        ImageCache imageCache = ImageRequestUtils.getImageCache();
                        boolean redirectFound = false;
                        InputStream cachedStream;
                        // Each cached entry holds the next URI as text, read in 128-char chunks,
                        // and the loop continues until a lookup misses. Example: with A to B and B
                        // to C recorded, a start at A ends with C.
                        while ((cachedStream = imageCache.get(uriString, ImageRequestUtils.CACHE_KEY)) != null) {
                            reader = new InputStreamReader(cachedStream);
                            char[] buffer = new char[128];
                            StringBuilder builder = new StringBuilder();
                            int read;
                            while ((read = reader.read(buffer, 0, 128)) > 0) {
                                builder.append(buffer, 0, read);
                            }

                            try {
                                reader.close();
                            } catch (IOException ignored) {
                            }

                            uriString = builder.toString();
                            redirectFound = true;
                        }

                        if (redirectFound) {
                            redirectUri = Uri.parse(uriString);
                        }
                    } catch (IOException e) {
                        redirectUri = null;
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }

                if (redirectUri != null) {
                    stream = CdnVideoLoader.getCachedStream(redirectUri, context);
                    if (stream == null) {
                        fromCache = false;
                    }
                } else {
                    stream = null;
                    fromCache = false;
                }
            } else {
                stream = null;
                fromCache = false;
            }

            // With caching off, no redirect, or no stream for the redirect, the original URI is
            // looked up and fromCache stays false.
            if (!fromCache) {
                stream = CdnVideoLoader.getCachedStream(request.uri, context);
            }

            if (stream != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(stream);

                try {
                    stream.close();
                } catch (IOException ignored) {
                }

                deliverResult(request, null, bitmap, fromCache);
            } else {
                // On a miss the entry is taken out and, unless cancelled, re-queued under the same
                // key on the network pool with the request's own context.
                ImageDownloader.PendingRequest pendingRequest = removePendingRequest(request);
                ImageRequest imageRequest;
                if (pendingRequest != null && !pendingRequest.cancelled) {
                    imageRequest = pendingRequest.request;
                    enqueueRequest(imageRequest, request, downloadExecutor, new ImageDownloader.NetworkImageRunnable(imageRequest.context, request));
                }
            }
        }
    }

    /**
     * Fetches the image over HTTP and either delivers the result or hands a redirect back to the
     * lookup pool.
     */
    public static class NetworkImageRunnable implements Runnable {
        public Context context;
        public ImageDownloader.RequestKey key;

        public NetworkImageRunnable(Context context, RequestKey key) {
            this.context = context;
            this.key = key;
        }

        @Override
        public void run() {
            RequestKey request = this.key;
            Context context = this.context;

            boolean issueResponse = true;
            Exception error = null;
            Bitmap bitmap = null;
            InputStream stream = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(request.uri.toString());
                connection = (HttpURLConnection) url.openConnection();

                // Redirects are not followed automatically, so 301 and 302 reach the switch below
                // and can be recorded.
                connection.setInstanceFollowRedirects(false);
                int responseCode = connection.getResponseCode();
                switch (responseCode) {
                    case 200:
                        stream = CdnVideoLoader.wrapResponseStream(context, connection);
                        bitmap = BitmapFactory.decodeStream(stream);
                        break;
                    case 301:
                    case 302:
                        // No result is delivered for a redirect here; the lookup queued for the
                        // new URI delivers it instead. An empty location header queues nothing.
                        issueResponse = false;
                        String redirectLocation = connection.getHeaderField("location");
                        if (!JsonUtils2.isEmpty(redirectLocation)) {
                            Uri uri = Uri.parse(redirectLocation);
                            ImageRequestUtils.recordRedirect(request.uri, uri);
                            ImageDownloader.PendingRequest pendingRequest = ImageDownloader.removePendingRequest(request);
                            if (pendingRequest != null && !pendingRequest.cancelled) {
                                ImageRequest imageRequest = pendingRequest.request;
                                // The new key keeps the original tag but uses the redirect URI,
                                // and the lookup runs with caching off.
                                ImageDownloader.RequestKey cacheAttemptKey = new ImageDownloader.RequestKey(uri, request.tag);
                                enqueueRequest(imageRequest, cacheAttemptKey, cacheExecutor, new ImageDownloader.CacheImageRunnable(imageRequest.context, cacheAttemptKey, false));
                            }
                        }
                        break;
                    default:
                        // Any other status becomes a FacebookException whose message is the error
                        // body, or a fixed text when there is no error stream.
                        stream = connection.getErrorStream();
                        StringBuilder errorMessage = new StringBuilder();
                        if (stream != null) {
                            InputStreamReader reader = new InputStreamReader(stream);
                            char[] buffer = new char[128];

                            while (true) {
                                int read;
                                if ((read = reader.read(buffer, 0, buffer.length)) <= 0) {
                                    try {
                                        reader.close();
                                    } catch (IOException ignored) {
                                    }
                                    break;
                                }
                                errorMessage.append(buffer, 0, read);
                            }
                        } else {
                            errorMessage.append("Unexpected error while downloading an image.");
                        }

                        error = new FacebookException(errorMessage.toString());
                }
            } catch (IOException e) {
                // Network failures become the delivered error with a null bitmap.
                error = e;
            } finally {
                try {
                    // The stream is closed before the connection is passed to
                    // JsonUtils2.disconnect, even when an earlier step threw.
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }

                JsonUtils2.disconnect(connection);
            }

            // Reached for 200, error statuses and IO failures, never for a redirect.
            if (issueResponse) {
                deliverResult(request, error, bitmap, false);
            }

        }
    }

    /**
     * Pool future, request and cancel flag for one key; cancelled is set only when the worker was
     * already running.
     */
    public static class PendingRequest {
        public ThreadPool.Future future;
        public ImageRequest request;
        public boolean cancelled;

        public PendingRequest() {
        }
    }

    /**
     * Map key pairing a URI with a caller tag.
     */
    public static class RequestKey {
        public Uri uri;
        public Object tag;

        public RequestKey(Uri uri, Object tag) {
            this.uri = uri;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            boolean rez = false;

            if (!(o == null || !(o instanceof RequestKey))) {
                RequestKey other = (RequestKey) o;
                if (other.uri == this.uri && other.tag == this.tag) {
                    rez = true;
                }
            }

            return rez;
        }

        @Override
        public int hashCode() {
            // Both uri and tag must be non-null. Example: a uri hash of 0 and a tag hash of 5 give
            // (0 + 1073) * 37 + 5 = 39706.
            return (this.uri.hashCode() + 1073) * 37 + this.tag.hashCode();
        }
    }
}
