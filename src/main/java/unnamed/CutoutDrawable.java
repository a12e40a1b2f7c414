/*
 * Drawable that paints its shape through the superclass and then erases a rectangle from it. The
 * erasing paint is white with DST_OUT, so the pixels under bounds become transparent. DST_OUT
 * needs an offscreen target: a View callback is given a hardware layer, and otherwise draw opens a
 * canvas layer and restores it afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CutoutDrawable extends ShapeDrawable2 {
    public int layerId;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edges of the cut-out rectangle.
     */
    public final Paint paint = new Paint(1);
    public final RectF bounds;

    public CutoutDrawable() {
        this(null);
    }

    public void setRectBounds(float left, float top, float right, float bottom) {
        RectF rectF = this.bounds;
        // Invalidates only on a real change, so repeated identical bounds trigger no redraw.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            // A hardware layer lets the DST_OUT paint cut through what was drawn
            View view = (View) callback;
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else {
            // The layer id is kept so that restoreToCount below drops exactly this layer.
            this.layerId = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        canvas.drawRect(this.bounds, this.paint);
        // The callback is checked again so the restore runs only on the path that opened a layer.
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.layerId);
        }
    }

    public CutoutDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        // A null model is replaced by a default ShapeAppearanceModel.
        super(shapeAppearanceModel == null ? new ShapeAppearanceModel() : shapeAppearanceModel);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setColor(-1);
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.bounds = new RectF();
    }
}
