package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmap checks and decoding for the template engine. */
public class BitmapUtils {

    /** Whether the bitmap can still be drawn: present and not recycled. */
    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /** Decodes a drawable resource, sampled down to fit within maxWidth x maxHeight. */
    public static Bitmap decodeResource(int resId, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(AppContext.getApp().getResources(), resId, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(AppContext.getApp().getResources(), resId, options);
    }

    /** Decodes a photo no larger than the canvas of the given ratio type needs (MathUtils.canvasSize). */
    public static Bitmap decode(String path, int ratioType) {
        android.util.Size size = MathUtils.canvasSize(ratioType);
        return VibeUtils.decodeScaledBitmap(path, size.getWidth(), size.getHeight());
    }
}
