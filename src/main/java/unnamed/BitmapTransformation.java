/*
 * Template for bitmap transforms: a validates the target size and turns size-original requests
 * into the source bitmap's own dimensions. It then hands the bitmap and a pool from ko.c(context)
 * to the subclass's c.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Bitmap变换抽象类
 */
public abstract class BitmapTransformation implements mp<Bitmap> {
    @Override
    public final yq<Bitmap> a(Context context, yq<Bitmap> resource,
                              int outWidth, int outHeight) {
        //判断宽高是否合法
        if (!px.i(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }

        hr bitmapPool = ko.c(context).c;
        //获取资源对象
        Bitmap resourceBitmap = resource.get();
        // Integer.MIN_VALUE here means keep the source size, so a 640x480 bitmap with both values
        // MIN_VALUE is transformed at 640x480.
        if (outWidth == Integer.MIN_VALUE) {
            //资源的宽度
            outWidth = resourceBitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            //资源的高度
            outHeight = resourceBitmap.getHeight();
        }
        //对bitmap进行变换
        Bitmap transformed = c(bitmapPool, resourceBitmap, outWidth, outHeight);

        // If c returns the same bitmap, the input resource is handed back unchanged; otherwise
        // nt.d wraps the new bitmap with the pool.
        return resourceBitmap.equals(transformed)
                ? resource : nt.d(transformed, bitmapPool);
    }

    public abstract Bitmap c(hr pool, Bitmap toTransform,
                             int outWidth, int outHeight);
}
