/*
 * Groups bitmap layers and draws its children through one ShapeBuffer. It reports two frames and
 * resizes the buffer to the layer bounds on each layout pass.
 */
package unnamed;

import android.graphics.RectF;

public class ShapeLayer2 extends BitmapLayerGroup {
    public ShapeBuffer shapeBuffer = new ShapeBuffer();

    @Override
    public int getFrameCount() {
        return 2;
    }

    public ShapeLayer2(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void drawContent(DrawContext drawContext, float f, boolean z) {
        drawChildren(drawContext, this.shapeBuffer, collectChildren(), new float[]{f});
    }

    @Override
    public boolean updateLayout() {
        if (!this.bounds.isEmpty()) {
            // Skipped for empty bounds; otherwise the buffer is prepared before its integer bounds
            // are set.
            this.shapeBuffer.prepare();
            ShapeBuffer shapeBuffer2 = this.shapeBuffer;
            RectF rectF = this.bounds;
            shapeBuffer2.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        // Returns true whether or not the bounds were empty.
        return true;
    }
}
