/*
 * Pools nothing. Both get and getDirty allocate a new bitmap on every call, and put recycles the
 * bitmap at once, so a caller must not touch a bitmap after handing it to put.
 */
package unnamed;

import android.graphics.Bitmap;

public class SimpleBitmapPool implements BitmapPool {

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void clearMemory() {
        // Nothing to do.
    }

    @Override
    public void trimMemory(int level) {
        // Nothing to do.
    }
}
