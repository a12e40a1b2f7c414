/*
 * Bitmap layer group that draws its children through a ColorGradient whose bounds follow the
 * group's own bounds.
 */
package unnamed;

public class GradientShape extends BitmapLayerGroup {
    public ColorGradient paint;
    public int layer;

    public GradientShape(int width, int height, float[] colors, int layer) {
        super(width, height);
        this.layer = layer;
        paint = new ColorGradient(colors, layer);
    }

    /**
     * Builds a zero-height group using fixed gradient stops 1.0, 0.85, 0.78 and 1.0.
     */
    public GradientShape(int renderWidth, int layer) {
        super(renderWidth, 0);
        this.layer = layer;
        paint = new ColorGradient(new float[]{1.0f, 0.85f, 0.78f, 1.0f}, layer);
    }

    /**
     * Reports the layer value given at construction as the frame count.
     */
    @Override
    public int getFrameCount() {
        return layer;
    }

    /**
     * With empty bounds the gradient is neither prepared nor resized; true is returned either way.
     */
    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            paint.prepare();
            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;
            paint.setBounds((int) left, (int) top, (int) right, (int) bottom);
        }
        return true;
    }

    @Override
    public void drawContent(DrawContext context, float alpha, boolean invert) {
        drawChildren(context, paint, collectChildren(), new float[]{alpha});
    }

}
