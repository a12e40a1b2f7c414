/*
 * Groups bitmap layers and draws its children through one BlurTransitionProgram built from three
 * ColorUtils values. updateLayout must run with non-empty bounds before drawing so the program is
 * prepared and sized to the layer.
 */
package unnamed;

import android.graphics.RectF;

public class ShadowLayer extends BitmapLayerGroup {
    public BlurTransitionProgram shadowConfig;

    public ShadowLayer(int i) {
        // Uses defaults of 13, 3 and 3 for the program values and 0 for the second superclass
        // argument.
        this(i, 13, 3, 3, 0);
    }

    public ShadowLayer(int i, int i2, int i3, int i4, int i5) {
        super(i, i5);
        this.shadowConfig = new BlurTransitionProgram(ColorUtils.valueOf(i2), ColorUtils.valueOf(i3), ColorUtils.valueOf(i4));
    }

    @Override
    public void drawContent(DrawContext drawContext, float f, boolean z) {
        drawChildren(drawContext, this.shadowConfig, collectChildren(), new float[]{f});
    }

    @Override
    public boolean updateLayout() {
        if (!this.bounds.isEmpty()) {
            this.shadowConfig.prepare();
            BlurTransitionProgram darkTransitionProgram = this.shadowConfig;
            RectF rectF = this.bounds;
            // The float bounds are cast to int, which truncates, so a left edge of 10.7 becomes
            // 10.
            darkTransitionProgram.setBounds((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
        return true;
    }
}
