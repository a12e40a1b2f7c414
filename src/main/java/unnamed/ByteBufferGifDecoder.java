/*
 * Decodes GIF data held in a ByteBuffer into a GifDrawableResource. handles accepts a buffer only
 * when animation is not disabled and the header parsers report GIF. decode borrows a
 * GifHeaderParser from a shared pool, points it at a read-only view of the buffer, runs decodeGif,
 * and hands the parser back in a finally block. decodeGif parses the header, chooses a bitmap
 * config and a power-of-two downsample factor, builds a StandardGifDecoder, and decodes the first
 * frame. It returns null when the header has no frames, reports a nonzero status, or the first
 * frame cannot be decoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

/** A class for decoding GIFs from byte buffers. */
public class ByteBufferGifDecoder implements ResourceDecoder {

  public final Context appContext;
  public final List<ImageHeaderParser> parsers;
  public final GifDecoderFactory decoderFactory;
  public final GifBitmapProvider provider;

  /**
   * Static, so every instance built by the constructor shares this one factory.
   */
  public static final GifDecoderFactory DEFAULT_DECODER_FACTORY = new GifDecoderFactory();

  /**
   * Static, so parsers pooled here are shared by every decoder instance; this is why access to it
   * is synchronized.
   */
  public static final GifHeaderPool DEFAULT_HEADER_POOL = new GifHeaderPool();

  public ByteBufferGifDecoder(
          Context context,
          List<ImageHeaderParser> parsers,
          BitmapPool bitmapPool,
          ArrayPool arrayPool) {
    // The constructor never takes a pool or factory from the caller; it always uses the static
    // defaults.
    GifHeaderPool headerPool = DEFAULT_HEADER_POOL;
    GifDecoderFactory factory = DEFAULT_DECODER_FACTORY;
    this.appContext = context.getApplicationContext();
    this.parsers = parsers;
    this.decoderFactory = factory;
    this.provider = new GifBitmapProvider(bitmapPool, arrayPool);
    this.bufferPool = headerPool;
  }

  @Override
  public boolean handles(Object source, LoadOptions options) throws IOException {
    ByteBuffer byteBuffer = (ByteBuffer) source;
    // With DISABLE_ANIMATION set, the method returns false without reading any header bytes. A
    // null buffer is typed UNKNOWN and is also refused.
    if (!options.get(GifOptions.DISABLE_ANIMATION).booleanValue()) {
      ImageHeaderParser.ImageType type = byteBuffer == null
              ? ImageHeaderParser.ImageType.UNKNOWN
              : AppContext.getType(parsers, new ByteBufferReader(byteBuffer));
      if (type == ImageHeaderParser.ImageType.GIF) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Resource decode(Object source, final int width, final int height,
                         final LoadOptions options) {
    ByteBuffer byteBuffer = (ByteBuffer) source;
    GifHeaderPool pool = this.bufferPool;
    GifHeaderParser parser;
    // Locks the same monitor as the synchronized release, so a poll here and an offer there never
    // interleave on the deque.
    synchronized (pool) {
      GifHeaderParser pooled = pool.headerQueue.poll();
      parser = pooled == null ? new GifHeaderParser() : pooled;
      // reset the parser for the new data
      parser.rawData = null;
      // Clears block bytes and header state left over from whichever decode used this pooled
      // parser last.
      Arrays.fill(parser.block, (byte) 0);
      parser.header = new GifHeader();
      parser.blockSize = 0;
      // A read-only view gives the parser its own position, so parsing leaves the caller's buffer
      // position unchanged; GIF stores multi-byte fields little-endian.
      parser.rawData = byteBuffer.asReadOnlyBuffer();
      ((Buffer) parser.rawData).position(0);
      parser.rawData.order(ByteOrder.LITTLE_ENDIAN);
    }
    try {
      return decodeGif(byteBuffer, width, height, parser, options);
    } finally {
      // Runs even when decodeGif throws, so the parser always returns to the pool with its data
      // and header references dropped.
      bufferPool.release(parser);
    }
  }

  public final GifDrawableResource decodeGif(ByteBuffer byteBuffer, int width, int height,
                                             GifHeaderParser parser, LoadOptions options) {
    int scale = ElapsedTimer.SCALE;
    long startNanos = SystemClock.elapsedRealtimeNanos();
    try {
      final GifHeader header = parser.parseHeader();
      // Zero frames or a nonzero parse status yields null rather than a resource.
      if (header.frameCount <= 0 || header.status != 0) {
        return null;
      }
      final Bitmap.Config config;
      if (options.get(GifOptions.DECODE_FORMAT) == DecodeFormat.PREFER_RGB_565) {
        config = Bitmap.Config.RGB_565;
      } else {
        config = Bitmap.Config.ARGB_8888;
      }
      // Header 400x300 with a 100x100 target gives min(3, 4) = 3 and highestOneBit(3) = 2, so
      // frames are sampled at half size. A target larger than the GIF gives a ratio of 0, and
      // max(1, 0) keeps the factor at 1.
      int minRatio = Math.min(header.height / height, header.width / width);
      int downsampleFactor = Math.max(1, minRatio == 0 ? 0 : Integer.highestOneBit(minRatio));
      GifDecoderFactory factory = this.decoderFactory;
      GifBitmapProvider bitmapProvider = this.provider;
      Objects.requireNonNull(factory);
      final StandardGifDecoder gifDecoder =
              new StandardGifDecoder(bitmapProvider, header, byteBuffer, downsampleFactor);
      gifDecoder.setDefaultBitmapConfig(config);
      // move to the first frame
      gifDecoder.framePointer = (gifDecoder.framePointer + 1) % gifDecoder.header.frameCount;
      final Bitmap firstFrame = gifDecoder.getNextFrame();
      if (firstFrame == null) {
        return null;
      }
      final UnitTransformation transformation = (UnitTransformation) UnitTransformation.INSTANCE;
      // The first decoded frame is handed to the drawable along with the decoder, which then keeps
      // producing the later frames.
      final GifDrawable drawable = new GifDrawable(appContext, gifDecoder, transformation, width, height,
              firstFrame);
      return new GifDrawableResource(drawable);
    } finally {
      // Elapsed time is only measured when verbose logging is enabled for this tag.
      if (Log.isLoggable("BufferGifDecoder", Log.VERBOSE)) {
        ElapsedTimer.elapsedMillis(startNanos);
      }
    }
  }

  public final GifHeaderPool bufferPool;

  public static class GifDecoderFactory {}

  public static class GifHeaderPool {

    /**
     * Starts empty; the ArrayDeque grows as parsers are released, and the pool sets no upper
     * bound.
     */
    public final Queue<GifHeaderParser> headerQueue;

    public GifHeaderPool() {
      char[] chars = Util.CHARS;
      headerQueue = new ArrayDeque<>(0);
    }

    /**
     * Drops the buffer and header references before queueing, so a pooled parser holds no decoded
     * data while it sits idle.
     */
    public synchronized void release(GifHeaderParser parser) {
      parser.rawData = null;
      parser.header = null;
      headerQueue.offer(parser);
    }
  }
}
