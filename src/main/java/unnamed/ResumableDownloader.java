/*
 * Downloads a URL into a local file. It first learns the content length, either from a stored
 * value keyed by the URL or from a HEAD request. It then continues one open-ended range request
 * from the file's current length or splits the body into 3 or 5 parallel range requests. start()
 * must run first, because it opens the file and channel that the range callbacks write through and
 * records the holder that handleError and cancel report to.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class ResumableDownloader {
   public long contentLength;
   public ExecutorService executor = Executors.newFixedThreadPool(6);
   public final AtomicLong downloadedBytes = new AtomicLong(0L);
   public final AtomicLong progressBytes = new AtomicLong(0L);
   public final AtomicLong speedBytes = new AtomicLong(0L);
   public final AtomicLong startTimeMillis = new AtomicLong(System.currentTimeMillis());
   public Object lock = new Object();
   public RandomAccessFile accessFile;
   public FileChannel fileChannel;
   public boolean rangeSupported = false;
   public Logging config;
   public int retryCount = 0;
   /**
    * Range requests by part index, where a single-request download uses index 0, so a new request
    * for the same part replaces the old entry.
    */
   public Map<Integer, Payload> taskMap = new HashMap<>();
   public volatile boolean cancelled = false;
   public File cacheFile;
   public ItemHolder callback = null;

   public ResumableDownloader(Logging config) {
      System.currentTimeMillis();
      this.config = config;
   }

   /**
    * Reports a failure to the holder's item: it counts the error, sends status 1 with the message
    * and retry count (message "x" with retryCount 2 gives "x, retryCount=2"), and marks the item
    * as not running. The URL is removed from DownloadTracker even when no holder is set.
    */
   public final void handleError(String url, Exception error) {
      DownloadTracker.Holder.INSTANCE.remove(url);
      ItemHolder callback = this.callback;
      if (callback != null) {
         String message = error.getMessage();
         error.getCause();
         int retryCount = this.retryCount;
         callback.item.errorCount.incrementAndGet();
         ProxyConfig item = callback.item;
         StringBuilder builder = (new StringBuilder()).append(message).append(", retryCount=");
         String status = builder.append(retryCount).toString();
         if (item.listener != null) {
            item.listener.onStatus(1, status, item.source.tag);
         }

         callback.item.running = false;
      }

   }

   public final void downloadRange(final String url, ItemHolder holder, long start, long end, final int part) {
      try {
         Logging config = this.config;
         OnRead2 onRead = new OnRead2(this, holder, url, start, end, part);
         ExecutorService executor = this.executor;
         Payload.Builder builder = config.newRequest(url, onRead, executor);
         // A non-positive end leaves the header open-ended: start 500 with end -1 gives
         // "bytes=500-", while start 0 with end 1000 gives "bytes=0-1000".
         StringBuilder range = (new StringBuilder()).append("bytes=").append(start).append("-");
         String endText;
         if (end > 0L) {
            endText = String.valueOf(end);
         } else {
            endText = "";
         }

         String rangeHeader = range.append(endText).toString();
         builder.addHeader("Range", rangeHeader);
         Payload payload = builder.build();
         Map<Integer, Payload> tasks = this.taskMap;
         Integer key = part;
         tasks.put(key, payload);
         payload.start();
      } catch (Exception e) {
         this.handleError(url, e);
      }

   }

   public final void downloadInParts(String url, ItemHolder holder, int partCount) {
      try {
         // Integer division leaves the remainder to the last part, which ends at contentLength.
         // With 12582912 bytes and 5 parts, partSize is 2516582, so part 0 covers 0-2516582, part
         // 1 covers 2516583-5033164 and part 4 covers 10066329-12582912.
         long partSize = this.contentLength / (long)partCount;

         for (int part = 0; part < partCount; part++) {
            long start = part == 0 ? 0L : part * partSize + 1L;
            long end = part == partCount - 1 ? this.contentLength : (part + 1) * partSize;
            this.downloadRange(url, holder, start, end, part);
         }

      } catch (Exception e) {
         this.handleError(url, e);
      }
   }

   /**
    * Without range support, or below 2097152 bytes, one open-ended request continues from the
    * bytes already in the file. Above 10485760 bytes the body is split into 5 parts, and otherwise
    * into 3.
    */
   public final void resume(String url, ItemHolder holder) {
      try {
         if (!this.rangeSupported) {
            long existingLength = this.accessFile.length();
            // Seeds downloadedBytes with the bytes already on disk, matching the range start used
            // below.
            this.downloadedBytes.set(existingLength);
            this.downloadRange(url, holder, existingLength, -1L, 0);
            return;
         }

         long length = this.contentLength;
         long singlePartLimit = (long)2097152;
         if (length < singlePartLimit) {
            long existingLength = this.accessFile.length();
            this.downloadedBytes.set(existingLength);
            this.downloadRange(url, holder, existingLength, -1L, 0);
            return;
         }

         if (length > (long)10485760) {
            this.downloadInParts(url, holder, 5);
         } else {
            this.downloadInParts(url, holder, 3);
         }
      } catch (Exception e) {
         this.handleError(url, e);
      }

   }

   public final void startDownload(String url, ItemHolder holder) {
      try {
         // The total length is looked up under the URL's key plus "_tl". A negative value means no
         // length is stored, so a HEAD request is sent and LengthRetryTask handles its outcome. If
         // building or starting that request throws, retry() is called directly.
         String hash = AppContext.urlToKey(url);
         StringBuilder keyBuilder = (new StringBuilder()).append(hash).append("_tl");
         String lengthKey = keyBuilder.toString();
         MMKV cache = MMKV.m("v_cache");
         Long cachedLength = cache.d(lengthKey, -1L);
         this.contentLength = cachedLength;
         if (cachedLength < 0L) {
            LengthRetryTask retryTask = new LengthRetryTask(this, lengthKey, url, holder);

            try {
               HttpRequestBuilder request = (HttpRequestBuilder)this.config.newRequest(url, new HeadRequestCallback(retryTask), this.executor);
               Objects.requireNonNull(request);
               request.method = "HEAD";
               request.headOnly = true;
               request.build().start();
               return;
            } catch (Exception e) {
               retryTask.retry();
            }
         } else {
            this.resume(url, holder);
            return;
         }
      } catch (Exception e) {
         this.handleError(url, e);
         return;
      }

   }

   /**
    * Cancels and removes every non-null range request, then calls shutdownNow, which interrupts
    * running tasks. Exceptions are ignored, so the file is still closed and the item is still
    * marked not running.
    */
   public void cancel() {
      try {
         Iterator<Map.Entry<Integer, Payload>> iterator = this.taskMap.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<Integer, Payload> entry = iterator.next();
            Payload payload = entry.getValue();
            if (payload != null) {
               payload.cancel();
               iterator.remove();
            }
         }

         this.executor.shutdownNow();
      } catch (Exception e) {
      }

      this.closeFile();

      ItemHolder holder = this.callback;
      if (holder != null) {
         holder.item.running = false;
      }

   }

   private void closeFile() {
      try {
         // Closing the file also closes its channel.
         if (this.accessFile != null) {
            this.accessFile.close();
         }
      } catch (Exception e) {
      }
   }

   /**
    * Closes any file left from an earlier call, then opens the target in "rw" mode, which creates
    * a missing file and keeps existing bytes for resume to continue from.
    */
   public void start(String url, String directory, String fileName, ItemHolder holder, boolean rangeSupported) {
      try {
         this.closeFile();
         this.retryCount = 0;
         this.callback = holder;
         this.rangeSupported = rangeSupported;
         File file = new File(directory, fileName);
         this.cacheFile = file;
         RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
         this.accessFile = randomAccessFile;
         FileChannel channel = randomAccessFile.getChannel();
         this.fileChannel = channel;
         this.startDownload(url, holder);
      } catch (Exception e) {
         this.handleError(url, e);
      }

   }

   public interface DownloadListener {
   }
}
