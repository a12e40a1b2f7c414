/*
 * Draws its children through one gradient filter built from the given mask layers, and resizes
 * that filter from the layer when layout updates.
 */
package unnamed;

import java.util.List;

public class GradientLayer extends BitmapLayerGroup {

    public GaussianBlurFilter6 gradient;

    public GradientLayer(int diameter, List<FilterLayer> masks) {
        // The single-size constructor passes 0 as the second size to the superclass.
        super(diameter, 0);
        gradient = new GaussianBlurFilter6(masks);
    }

    public GradientLayer(int width, int height, List<FilterLayer> masks) {
        super(width, height);
        gradient = new GaussianBlurFilter6(masks);
    }

    @Override
    public void drawContent(DrawContext context, float delta, boolean root) {
        drawChildren(context, gradient, collectChildren(), delta);
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            // Width and height are copied into the filter before prepare and setBounds run; the
            // method returns true even when empty bounds leave the filter untouched.
            gradient.width = getWidth();
            gradient.height = getHeight();
            gradient.prepare();
            gradient.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }

}
