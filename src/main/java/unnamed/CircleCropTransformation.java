/*
 * Crops a bitmap to a circle of diameter min(outWidth, outHeight). The source is scaled to cover
 * the square and centred on it. The circle is drawn with one paint and the bitmap over it with
 * another, both under a shared drawing lock. The cache identity comes from fixed ID bytes: every
 * instance is equal and has the same hash.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

/**
 * A transformation that crops images into a circle.
 */
public class CircleCropTransformation extends BitmapTransformation {
  private static final String ID =
      "com.bumptech.glide.load.resource.bitmap.CircleCrop.1";
  public static final byte[] ID_BYTES = ID.getBytes(CacheKey.CHARSET);

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }

  @Override
  public Bitmap transformBitmap(
      final BitmapPool pool,
      final Bitmap toTransform,
      final int outWidth,
      final int outHeight) {
    Paint defaultPaint = BitmapUtils.DEFAULT_PAINT;
    int destMinEdge = Math.min(outWidth, outHeight);
    float radius = destMinEdge / 2.0f;
    int srcWidth = toTransform.getWidth();
    int srcHeight = toTransform.getHeight();
    // Covers the square rather than fitting inside it. For a 200x100 source and an 80x120 output,
    // the edge is 80 and the scale is max(0.4, 0.8) = 0.8, giving 160x80. With left = -40 and top
    // = 0, the rect is (-40, 0, 120, 80), and the sides outside the circle are cut off.
    float maxScale = Math.max((float) destMinEdge / srcWidth, (float) destMinEdge / srcHeight);
    float scaledWidth = srcWidth * maxScale;
    float scaledHeight = maxScale * srcHeight;
    float left = (destMinEdge - scaledWidth) / 2.0f;
    float top = (destMinEdge - scaledHeight) / 2.0f;
    RectF destRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);

    // Draw into a bitmap with a safe config first if the source config differs
    Bitmap.Config safeConfig = BitmapUtils.getSafeConfig(toTransform);
    Bitmap toDraw;
    // When the config already matches, the source is drawn directly; otherwise it is copied into a
    // pooled bitmap of the safe config first.
    if (safeConfig.equals(toTransform.getConfig())) {
      toDraw = toTransform;
    } else {
      toDraw = pool.get(toTransform.getWidth(), toTransform.getHeight(), safeConfig);
      new Canvas(toDraw).drawBitmap(toTransform, 0.0f, 0.0f, null);
    }

    // The result is always square and takes the same safe config.
    Bitmap result = pool.get(destMinEdge, destMinEdge, BitmapUtils.getSafeConfig(toTransform));
    result.setHasAlpha(true);

    // The shared lock serializes drawing with other users of these bitmap utilities.
    Lock lock = BitmapUtils.BITMAP_DRAWABLE_LOCK;
    lock.lock();
    try {
      Canvas canvas = new Canvas(result);
      canvas.drawCircle(radius, radius, radius, BitmapUtils.CIRCLE_SHAPE_PAINT);
      canvas.drawBitmap(toDraw, null, destRect, BitmapUtils.CIRCLE_BITMAP_PAINT);
      // Detaches the result from the canvas before the lock is released.
      canvas.setBitmap(null);
    } finally {
      lock.unlock();
    }

    // Only the temporary copy goes back to the pool. The caller's bitmap and the result are never
    // pooled here.
    if (!toDraw.equals(toTransform)) {
      pool.put(toDraw);
    }
    return result;
  }

  @Override
  public boolean equals(final Object o) {
    // Any two instances compare equal because the transformation has no parameters; the constant
    // hashCode stays consistent with this.
    return o instanceof CircleCropTransformation;
  }

  @Override
  public int hashCode() {
    return 1101716364;
  }
}
