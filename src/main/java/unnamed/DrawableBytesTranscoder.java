package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A {@link Transcoder} that converts {@link Drawable}s to byte arrays by obtaining the underlying
 * {@link Bitmap} of a {@link BitmapDrawable}, or by delegating a {@link ByteBufferSource} to its own
 * {@link Transcoder}.
 */
public final class DrawableBytesTranscoder implements Transcoder<Drawable, byte[]> {
  public final BitmapPool bitmapPool;
  public final Transcoder<Bitmap, byte[]> bitmapTranscoder;
  public final Transcoder<ByteBufferSource, byte[]> gifTranscoder;

  public DrawableBytesTranscoder(BitmapPool bitmapPool,
      Transcoder<Bitmap, byte[]> bitmapTranscoder,
      Transcoder<ByteBufferSource, byte[]> gifTranscoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapTranscoder = bitmapTranscoder;
    this.gifTranscoder = gifTranscoder;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Resource<byte[]> transcode(Resource<Drawable> toTranscode, LoadOptions options) {
    Drawable drawable = toTranscode.get();
    if (drawable instanceof BitmapDrawable) {
      // The drawable's bitmap is wrapped in a pooled resource for the bitmap transcoder.
      Resource<Bitmap> bitmapResource =
          BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool);
      return bitmapTranscoder.transcode(bitmapResource, options);
    } else if (drawable instanceof ByteBufferSource) {
      // The raw double cast reuses the same resource unchanged. It is valid only because the
      // drawable passed the instanceof check.
      return gifTranscoder.transcode((Resource<ByteBufferSource>) (Resource) toTranscode, options);
    }
    // We can't convert other Drawable types.
    return null;
  }
}
