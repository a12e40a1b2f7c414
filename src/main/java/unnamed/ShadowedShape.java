/*
 * Layer group that draws its children through a shadow filter. The filter's values come from
 * constructor ints converted by ColorUtils, and its bounds follow the group's bounds on each
 * layout update.
 */
package unnamed;

public class ShadowedShape extends BitmapLayerGroup {
    public ShadowFilter shadowEffect;

    public ShadowedShape(int width) {
    // Passes 13, -1 and 0 to the filter and a blur of 0 to the superclass.
    this(width, 13, -1, 0, 0);
    }

    @Override
    public void drawContent(DrawContext context, float frameTime, boolean withEffects) {
        drawChildren(context, shadowEffect, collectChildren(), new float[]{frameTime});
    }

    @Override
    public boolean updateLayout() {
        // Empty bounds skip filter setup, but layout still reports true.
        if (!bounds.isEmpty()) {
            shadowEffect.prepare();
            shadowEffect.setBounds((int) bounds.left, (int) bounds.top,
                    (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }

    public ShadowedShape(int width, int shadowOpacity, int shadowAngle,
                         int shadowDistance, int shadowBlur) {
        // Blur goes to the superclass, not to the filter.
        super(width, shadowBlur);
        shadowEffect = new ShadowFilter(ColorUtils.valueOf(shadowOpacity),
                ColorUtils.valueOf(shadowAngle),
                ColorUtils.valueOf(shadowDistance));
    }
}
