/*
 * Wraps a Drawable as a resource that reports the wrapped object's runtime class and estimates its
 * size from intrinsic dimensions; c releases nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 包装Drawable的资源
 */
public final class ou extends nu<Drawable> {

    public ou(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> b() {
        return (Class<Drawable>) c.getClass();
    }

    /**
     * The size is at least 1: 100x50 gives 20000, and a zero or negative product, as when one
     * intrinsic side is -1, becomes 1.
     */
    @Override
    public int getSize() {
        // 4 bytes per pixel.
        return Math.max(1, c.getIntrinsicWidth() * c.getIntrinsicHeight() * 4);
    }

    /**
     * 释放资源
     */
    @Override
    public void c() {
        // Do nothing.
    }
}
