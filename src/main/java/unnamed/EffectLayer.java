/*
 * Bitmap layer group whose children are drawn through a three-color GradientEffect, with the
 * effect's bounds copied from the group bounds whenever the layout updates.
 */
package unnamed;

import android.graphics.RectF;

public class EffectLayer extends BitmapLayerGroup {
    public GradientEffect effect;

    public EffectLayer(int id, int color1, int color2, int color3, int groupId) {
        super(id, groupId);
        this.effect = new GradientEffect(ColorUtils.valueOf(color1), ColorUtils.valueOf(color2), ColorUtils.valueOf(color3));
    }

    public EffectLayer(int id) {
        this(id, 13, -1, 0, 0);
    }

    @Override
    public void drawContent(DrawContext drawContext, float progress, boolean flag) {
        // The single progress value is wrapped in a one-element array for drawChildren.
        drawChildren(drawContext, this.effect, this.collectChildren(), new float[]{progress});
    }

    @Override
    public boolean updateLayout() {
        // With empty bounds the effect is neither prepared nor resized, yet the method still
        // reports true.
        if (!this.bounds.isEmpty()) {
            this.effect.prepare();
            RectF bounds = this.bounds;
            this.effect.setBounds((int)bounds.left, (int)bounds.top, (int)bounds.right, (int)bounds.bottom);
        }

        return true;
    }
}
