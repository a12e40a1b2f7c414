/*
 * Decodes bitmaps from input streams. The source goes into a pooled-buffer stream, then into an
 * ExceptionCatcher, and both go to the Downsampler. StreamCallbacks lets the Downsampler rethrow a
 * read error the catcher recorded and reset the buffered stream. The catcher comes from a shared
 * queue and is released after decoding. The buffered stream is released only if this decoder
 * created it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Queue;

/**
 * A {@link ResourceDecoder} for {@link Bitmap}s from {@link InputStream}s that delegates to the
 * {@link Downsampler}.
 */
public class StreamBitmapDecoder implements ResourceDecoder {
  public final Downsampler downsampler;
  public final KeyValueCache byteArrayPool;

  public StreamBitmapDecoder(
      Downsampler downsampler, KeyValueCache byteArrayPool) {
    this.downsampler = downsampler;
    this.byteArrayPool = byteArrayPool;
  }

  @Override
  public Resource decode(Object data, int width, int height, LoadOptions options)
      throws IOException {
    InputStream source = (InputStream) data;
    final RecyclableBufferedInputStream bufferedStream;
    final boolean ownsStream;
    // A stream that is already a RecyclableBufferedInputStream is used as is and stays owned by
    // the caller.
    if (source instanceof RecyclableBufferedInputStream) {
      bufferedStream = (RecyclableBufferedInputStream) source;
      ownsStream = false;
    } else {
      bufferedStream = new RecyclableBufferedInputStream(source, byteArrayPool);
      ownsStream = true;
    }

    // Reuse a pooled exception catcher if one is available
    Queue<ExceptionCatcher> queue = ExceptionCatcher.QUEUE;
    ExceptionCatcher exceptionCatcher;
    // The queue is shared across decodes, so polling is done under its lock; an empty queue yields
    // null and a fresh catcher.
    synchronized (queue) {
      exceptionCatcher = queue.poll();
    }
    if (exceptionCatcher == null) {
      exceptionCatcher = new ExceptionCatcher();
    }
    exceptionCatcher.wrapped = bufferedStream;

    try {
      return downsampler.decode(new unnamed.StreamSource(exceptionCatcher), width, height, options,
          new unnamed.StreamBitmapDecoder.StreamCallbacks(bufferedStream, exceptionCatcher));
    } finally {
      // Runs whether decode returns or throws; d is called only on a stream made here, leaving a
      // caller's stream to its owner.
      exceptionCatcher.release();
      if (ownsStream) {
        bufferedStream.d();
      }
    }
  }

  @Override
  public boolean handles(Object data, LoadOptions options) {
    // Accepts every InputStream; any other data fails the cast with ClassCastException, and a null
    // downsampler throws NullPointerException.
    InputStream source = (InputStream) data;
    Objects.requireNonNull(downsampler);
    return true;
  }

  /**
   * Callbacks that rethrow an exception caught while reading the stream and adjust the buffered
   * stream when asked by the {@link Downsampler}.
   */
  public static class StreamCallbacks implements Downsampler.Callbacks {
    public final RecyclableBufferedInputStream stream;
    public final ExceptionCatcher exceptionCatcher;

    public StreamCallbacks(RecyclableBufferedInputStream stream,
        ExceptionCatcher exceptionCatcher) {
      this.stream = stream;
      this.exceptionCatcher = exceptionCatcher;
    }

    @Override
    public void onResourceDecoded(BitmapPool bitmapPool, Bitmap downsampled) {
      // A recorded read error wins over a decoded bitmap: the bitmap goes back to the pool so it
      // is not lost, then the IOException is thrown unchecked.
      IOException streamException = exceptionCatcher.exception;
      if (streamException != null) {
        if (downsampled != null) {
          bitmapPool.put(downsampled);
        }
        throw StreamCallbacks.<RuntimeException>sneakyThrow(streamException);
      }
    }

    @Override
    public void onResetStream() {
      RecyclableBufferedInputStream bufferedStream = stream;
      synchronized (bufferedStream) {
        // Sets the stream's e field to the length of its c array, under the stream's own lock.
        bufferedStream.e = bufferedStream.c.length;
      }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      // The cast is erased, so the original checked throwable propagates unchanged; callers write
      // throw only to satisfy flow analysis, since this always throws.
      throw (T) throwable;
    }
  }
}
