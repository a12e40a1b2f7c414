/*
 * Scales the source by whichever axis ratio fills the target, centers it, and draws it into a
 * pooled bitmap. All instances are equal and share one cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.security.MessageDigest;

/** A {@link BitmapTransformation} which scales the image so that it fills the target dimensions and trims off the edges that do not fit, keeping the center of the image.
 */
public class CenterCropTransformation extends BitmapTransformation
{
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
        messageDigest.update(CENTER_CROP_ID);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
    {
        // A source already at the target size is returned untouched, and no pooled bitmap is
        // taken.
        if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight)
        {
            Matrix matrix = new Matrix();
            // Comparing width*outHeight with height*outWidth compares aspect ratios without
            // dividing. For example, 200x100 into 100x100 gives 20000 > 10000, so the source is
            // wider: scale = 100/100 = 1.0 and dx = (100 - 200) * 0.5 = -50, which shifts the
            // image left to keep its center.
            int scaledSourceWidth = toTransform.getWidth() * outHeight;
            int scaledSourceHeight = toTransform.getHeight() * outWidth;
            float dx = 0.0F;
            float scale;
            float dy;
            if (scaledSourceWidth > scaledSourceHeight)
            {
                scale = (float) outHeight / toTransform.getHeight();
                dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            }
            else
            {
                scale = (float) outWidth / toTransform.getWidth();
                dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            // The offsets are snapped to whole pixels after scaling.
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            Bitmap result = pool.d(outWidth, outHeight, TransformationUtils.d(toTransform));
            // the pooled bitmap takes over the alpha setting of the source
            result.setHasAlpha(toTransform.hasAlpha());
            TransformationUtils.applyMatrix(toTransform, result, matrix);
            toTransform = result;
        }
        return toTransform;
    }

    /**
     * Any two instances are equal, which matches the constant hash code and the fixed disk cache
     * key bytes.
     */
    @Override
    public boolean equals(Object object)
    {
        return object instanceof CenterCropTransformation;
    }

    @Override
    public int hashCode()
    {
        return -599754482;
    }

    public static final byte[] CENTER_CROP_ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);
}
