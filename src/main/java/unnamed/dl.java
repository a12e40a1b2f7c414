/*
 * A Lottie layer with no visible footprint. Its bounds are always reported as empty, and its draw
 * method paints nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

public class dl extends al {
    public dl(th lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void a(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The superclass bounds computation still runs first. The result is then overwritten with
        // an empty rectangle.
        super.a(outBounds, parentMatrix, applyParents);
        outBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
    }

    // This layer has no content of its own to draw
    @Override
    public void l(Canvas canvas, Matrix parentMatrix, int alpha) {
    }
}
