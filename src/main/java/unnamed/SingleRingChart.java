/*
 * Ring chart layer that draws its children through a TripleShadowFilter created from the same j
 * passed to super.
 */
package unnamed;

import android.graphics.RectF;

public class SingleRingChart extends BitmapLayerGroup {

    public TripleShadowFilter renderer;

    @Override
    public void drawContent(DrawContext drawContext, float f, boolean z) {
        // z is not used; f goes to drawChildren as a one-element array.
        drawChildren(drawContext, this.renderer, collectChildren(), new float[]{f});
    }

    @Override
    public boolean updateLayout() {
        // Empty bounds skip preparation, yet true is still returned; the int casts truncate, so a
        // left of 10.7 becomes 10.
        if (!this.bounds.isEmpty()) {
            this.renderer.prepare();
            GlFilter chartRenderer = this.renderer;
            RectF rect = this.bounds;
            chartRenderer.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        }
        return true;
    }

    public SingleRingChart(int j) {
        super(j, 0);
        this.renderer = new TripleShadowFilter(j);
    }

    public SingleRingChart(int j, int i) {
        super(j, i);
        this.renderer = new TripleShadowFilter(j);
    }
}
