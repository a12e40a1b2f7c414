/*
 * Draws its children through one spinner fill eased by a cubic Bézier curve with control points
 * (0.32, 0.94) and (0.6, 1).
 */
package unnamed;

public class SpinnerLayer extends BitmapLayerGroup {
    public SpinnerFill fill = new SpinnerFill(null, null, new CubicBezierInterpolator(0.32f, 0.94f, 0.6f, 1));

    public SpinnerLayer(int diameter) {
        // The diameter form passes 0 as the height.
        this(diameter, 0);
    }

    public SpinnerLayer(int width, int height) {
        super(width, height);
    }

    @Override
    public void drawContent(DrawContext context, float delta, boolean root) {
        drawChildren(context, fill, collectChildren(), delta);
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            fill.prepare();
            fill.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        // True is returned even when empty bounds leave the fill untouched.
        return true;
    }

}
