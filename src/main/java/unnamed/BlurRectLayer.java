/*
 * A bitmap layer group that draws all its collected children through one
 * GeometryTransitionRenderer. The renderer is built from three values passed through
 * ColorUtils.valueOf, and updateLayout hands it the layer bounds, truncated to ints.
 */
package unnamed;

public class BlurRectLayer extends BitmapLayerGroup {

    public GeometryTransitionRenderer renderer;

    public BlurRectLayer(int time) {
        this(time, 15, 0, 5, 0);
    }

    public BlurRectLayer(int time, int width, int height, int center, int angle) {
        super(time, angle);
        renderer = new GeometryTransitionRenderer(
                ColorUtils.valueOf(width), ColorUtils.valueOf(height), ColorUtils.valueOf(center));
    }

    @Override
    public boolean updateLayout() {
        // Empty bounds skip preparing the renderer, yet layout still reports success.
        if (!bounds.isEmpty()) {
            renderer.prepare();
            renderer.setBounds(
                    (int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }

    @Override
    public void drawContent(DrawContext canvas, float progress, boolean reverse) {
        drawChildren(canvas, renderer, collectChildren(), progress);
    }

}
