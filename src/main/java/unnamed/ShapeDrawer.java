/*
 * Abstract base for drawing a progress shape from a spec of type S. Subclasses report width and
 * height and draw the indicator, segments and outer shape. The constructor sets only the spec and
 * leaves shapeTracker unset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class ShapeDrawer<S extends ProgressSpec> {

    public ShapeTracker shapeTracker;
    public S shapeSpec;

    public abstract void drawIndicator(Canvas canvas, Paint paint);

    public ShapeDrawer(S spec) {
        this.shapeSpec = spec;
    }

    public abstract void drawSegment(Canvas canvas, Paint paint, float startRadius, float endRadius, int strokeColor);

    public abstract void drawOuterShape(Canvas canvas, float alpha);

    public abstract int getHeight();

    public abstract int getWidth();
}
