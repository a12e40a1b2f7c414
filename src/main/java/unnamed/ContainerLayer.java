/*
 * Wraps a layer's shapes in one ContentGroup built from a shape group named "__container". Bounds,
 * drawing and key-path resolution all pass straight to that group. The group starts with empty
 * content lists.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

// Layer that draws its shapes through a single content group.
public class ContainerLayer extends LayerHost {
    public final ContentGroup contentGroup;

    public ContainerLayer( LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);

        ShapeGroup shapeGroup = new ShapeGroup("__container", layer.a, false);
        contentGroup = new ContentGroup(lottieDrawable, this, shapeGroup);
        contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void updateBounds( RectF parentBounds,  Matrix matrix,  boolean applyParent) {
        super.updateBounds(parentBounds, matrix, applyParent);
        // Must run after super.updateBounds, which prepares boundsMatrix for this layer before the
        // group measures with it.
        contentGroup.getBounds(parentBounds, boundsMatrix, applyParent);
    }

    @Override
    public void drawLayer( Canvas canvas,  Matrix parentMatrix,  int alpha) {
        contentGroup.draw(canvas, parentMatrix, alpha);
    }

    @Override
    public void resolveKeyPath( KeyPath keyPath,  int depth,  List<KeyPath> list,  KeyPath keyPath2) {
        contentGroup.resolveKeyPath(keyPath, depth, list, keyPath2);
    }
}
