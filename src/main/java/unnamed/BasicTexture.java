/*
 * Base class for textures backed by an Android Bitmap, with a static cache of one-pixel-thick
 * strip bitmaps keyed by orientation, config and length. The size is measured lazily: while width
 * is -1, getWidth and getHeight call ensureBitmap, which takes the bitmap from the BitmapTexture
 * subclass and records its size plus any border. load runs the subclass's render step and succeeds
 * only if the texture is both loaded and ready. release lets the parent release its state first
 * and then drops the bitmap reference.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

public abstract class BasicTexture extends GlTexture {
    public static HashMap<Key, Bitmap> cache = new HashMap<>();
    /**
     * Reused as the lookup key so that a cache hit allocates nothing; each getOrCreateBitmap call
     * overwrites its fields.
     */
    public static Key sharedKey = new Key();
    public Bitmap bitmap;
    public int border;
    public boolean opaque = true;
    /**
     * Both flags start true; load reports success only while ready is true.
     */
    public boolean ready = true;

    public BasicTexture(boolean hasBorder) {
        super(null, 0, 0);
        if (hasBorder) {
            // Without a border this stays 0; otherwise one pixel is added on every side, so width
            // and height each grow by 2 * border.
            this.border = 1;
        }
    }

    public static Bitmap getOrCreateBitmap(boolean vertical, Bitmap.Config config, int size) {
        Key key = sharedKey;
        key.vertical = vertical;
        key.config = config;
        key.size = size;
        Bitmap bitmap = cache.get(key);
        if (bitmap == null) {
            // A vertical strip is 1 pixel wide and size pixels tall; a horizontal strip is size
            // pixels wide and 1 pixel tall.
            bitmap = vertical ? Bitmap.createBitmap(1, size, config) : Bitmap.createBitmap(size, 1, config);
            // A copy is stored because the next call mutates sharedKey, and storing that instance
            // would change the key of an entry already in the map. Example: vertical with size 8
            // creates a 1 x 8 bitmap, and later calls with the same config and size return that
            // same bitmap.
            cache.put(key.copy(), bitmap);
        }
        return bitmap;
    }

    @Override
    public boolean isOpaque() {
        return this.opaque;
    }

    @Override
    public int getHeight() {
        // A width of -1 means the size is not measured yet; one ensureBitmap call fills both width
        // and height.
        if (width == -1) {
            ensureBitmap();
        }
        return height;
    }

    @Override
    public int getWidth() {
        if (width == -1) {
            ensureBitmap();
        }
        return width;
    }

    @Override
    public boolean load(DrawContext drawContext) {
        render(drawContext);
        return isLoaded() && this.ready;
    }

    @Override
    public void release() {
        super.release();
        // The parent's release runs before the bitmap reference is dropped.
        if (this.bitmap != null) {
            recycle();
        }
    }

    public void recycle() {
        // This only clears the field and never calls Bitmap.recycle, so the next ensureBitmap
        // fetches bitmap2 again.
        if (bitmap != null) {
            bitmap = null;
        }
    }

    public final Bitmap ensureBitmap() {
        if (bitmap == null) {
            // The cast requires this to be a BitmapTexture, otherwise it throws
            // ClassCastException. Example: a 100 x 50 source with a border gives 102 x 52.
            int bitmapWidth = (bitmap = ((BitmapTexture) this).bitmap2).getWidth() + (border * 2);
            int bitmapHeight = bitmap.getHeight() + (border * 2);
            // The size is recorded only on the first measurement, and minFilter and magFilter
            // receive the same width and height.
            if (width == -1) {
                width = bitmapWidth;
                height = bitmapHeight;
                minFilter = bitmapWidth;
                magFilter = bitmapHeight;
                // An oversized texture is only logged, with a new Exception attached to capture
                // the call stack; its size is still kept.
                if (bitmapWidth > 4096 || bitmapHeight > 4096) {
                    EngineLog.d("BasicTexture", String.format("texture is too large: %d x %d", bitmapWidth, magFilter), new Exception());
                }
            }
        }
        return bitmap;
    }

    @Override
    public int getType() {
        return 3553;
    }

    public abstract void render(DrawContext drawContext);

    public static class Key implements Cloneable {
        public Bitmap.Config config;
        public int size;
        public boolean vertical;

        public Key() {
        }

        public Key copy() {
            try {
                return (Key) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public Object clone() {
            try {
                return (Key) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key key = (Key) obj;
            // config is compared by reference, which matches Bitmap.Config because it is an enum.
            return this.vertical == key.vertical && this.config == key.config && this.size == key.size;
        }

        @Override
        public int hashCode() {
            Bitmap.Config config = this.config;
            // A horizontal key negates the hash, so the same config and size in each orientation
            // usually fall in different buckets; a vertical hash h becomes -h when horizontal.
            int hashCode = config.hashCode() ^ this.size;
            return !this.vertical ? -hashCode : hashCode;
        }
    }
}
