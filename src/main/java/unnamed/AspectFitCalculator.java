/*
 * Computes a centred crop of sourceRect whose aspect ratio matches the given bounds and stores it
 * in targetRect. config is carried along so callers can read the texture it names.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

public class AspectFitCalculator {
    public Rect sourceRect;
    public RectF targetRect;
    public BitmapTexture config;

    public AspectFitCalculator() {
        this.sourceRect = new Rect();
        this.targetRect = new RectF();
    }

    public void fitInto(RectF bounds) {
        if (bounds != null && bounds.width() > 0.0F && bounds.height() > 0.0F) {
            int width = sourceRect.width();
            int height = sourceRect.height();
            float boundsWidth = bounds.width();
            float boundsHeight = bounds.height();
            Rect rect = new Rect();
            float boundsRatio = boundsWidth / boundsHeight;
            float sourceRatio = (float) width / (float) height;
            // Example: a 200x100 source in 100x100 bounds has ratios 2 and 1, so it is too wide.
            // The scale is 100/100 = 1 and the inset is (200 - 100) / 1 / 2 = 50, which gives the
            // rect 50,0,150,100.
            if (Math.abs(boundsRatio - sourceRatio) < 0.01) {
                // ratios match closely enough, keep the whole source
                rect.set(0, 0, width, height);
            } else if (sourceRatio > boundsRatio) {
                // source is wider than the bounds: crop left and right evenly
                float scale = boundsHeight / height;
                int inset = (int) ((width * scale - boundsWidth) / scale / 2.0F);
                rect.set(inset, 0, width - inset, height);
            } else {
                // source is taller than the bounds: crop top and bottom evenly
                float scale = boundsWidth / width;
                int inset = (int) ((height * scale - boundsHeight) / scale / 2.0F);
                rect.set(0, inset, width, height - inset);
            }
            targetRect.set(rect);
        } else {
            // Null bounds, or bounds with zero width or height, fall back to the whole source.
            targetRect.set(sourceRect);
        }
    }
}
