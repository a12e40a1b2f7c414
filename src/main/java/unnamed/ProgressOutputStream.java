/*
 * Wraps an output stream and counts written bytes at two levels. One level is the ProgressReporter
 * that onStateChanged selects for the request being written; the other is the whole RequestBatch,
 * whose OnProgressCallback listeners receive the running total. onStateChanged must be called
 * before a request's bytes are written, or those bytes reach only the batch total. close() sends a
 * final update for every reporter and for the batch.
 */
package unnamed;

import android.os.Handler;

import com.facebook.LoggingBehavior;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class ProgressOutputStream extends FilterOutputStream implements StateListener3 {
   public final Map<InstallationState, ProgressReporter> requestProgressMap;
   public final RequestBatch progressSink;
   public ProgressReporter currentRequest;
   /**
    * Holds the maxProgress passed in; when bytesWritten reaches it, a batch notification is
    * forced.
    */
   public long notifyThreshold;
   public long lastNotifiedBytes;
   public long bytesWritten;
   public final long notifyStep;

   public ProgressOutputStream(OutputStream stream, RequestBatch batch, Map<InstallationState, ProgressReporter> progressMap, long maxProgress) {
      super(stream);
      this.progressSink = batch;
      this.requestProgressMap = progressMap;
      this.notifyThreshold = maxProgress;
      HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
      SdkUtils.ensureInitialized();
      this.notifyStep = SdkSettings.progressThreshold.get();
   }

   @Override
   public void onStateChanged(InstallationState state) {
      this.currentRequest = state != null ? this.requestProgressMap.get(state) : null;
   }

   @Override
   public void close() throws IOException {
      super.close();
      Iterator iterator = this.requestProgressMap.values().iterator();

      while(iterator.hasNext()) {
         ProgressReporter reporter = (ProgressReporter)iterator.next();
         reporter.notifyProgress();
      }

      this.notifyListeners();
   }

   public final void addBytes(long count) {
      ProgressReporter reporter = this.currentRequest;
      if (reporter != null) {
         reporter.bytesSoFar += count;
         if (reporter.bytesSoFar >= reporter.lastNotifiedBytes + reporter.notifyThreshold || reporter.bytesSoFar >= reporter.totalBytes) {
            reporter.notifyProgress();
         }
      }

      this.bytesWritten += count;
      // A notification fires once at least notifyStep new bytes have built up since the last one,
      // or once the total is reached. With notifyStep 8192 and a total of 20000, writes notify at
      // 8192, 16384 and 20000.
      if (this.bytesWritten >= this.lastNotifiedBytes + this.notifyStep || this.bytesWritten >= this.notifyThreshold) {
         this.notifyListeners();
      }

   }

   public final void notifyListeners() {
      // Skips when nothing has been written since the last notification, so close() after a final
      // threshold crossing sends no duplicate. With a handler, the posted Runnable reads
      // bytesWritten when it runs, so it can report a later count than the one at posting time.
      if (this.bytesWritten > this.lastNotifiedBytes) {
         Iterator iterator = this.progressSink.callbacks.iterator();

         while(iterator.hasNext()) {
            RequestBatch.Callback callback = (RequestBatch.Callback)iterator.next();
            if (callback instanceof RequestBatch.OnProgressCallback) {
               RequestBatch batch = this.progressSink;
               Handler handler = batch.callbackHandler;
               final RequestBatch.OnProgressCallback progressCallback = (RequestBatch.OnProgressCallback)callback;
               if (handler == null) {
                  progressCallback.onBatchProgress(batch, this.bytesWritten, this.notifyThreshold);
               } else {
                  handler.post(new Runnable() {
                     @Override
                     public void run() {
                        progressCallback.onBatchProgress(ProgressOutputStream.this.progressSink, ProgressOutputStream.this.bytesWritten, ProgressOutputStream.this.notifyThreshold);
                     }
                  });
               }
            }
         }

         this.lastNotifiedBytes = this.bytesWritten;
      }

   }

   @Override
   public void write(byte[] buffer) throws IOException {
      this.out.write(buffer);
      this.addBytes((long)buffer.length);
   }

   @Override
   public void write(byte[] buffer, int offset, int length) throws IOException {
      this.out.write(buffer, offset, length);
      this.addBytes((long)length);
   }

   @Override
   public void write(int value) throws IOException {
      this.out.write(value);
      this.addBytes(1L);
   }
}
