/*
 * Layer that draws all its collected children in one pass through a FourSepBlurFilter, with the
 * frame time as the only parameter. updateLayout resizes and prepares that filter for the current
 * bounds; it returns true even when the bounds are empty, so drawing goes ahead without
 * reconfiguring the filter.
 */
package unnamed;

public class TransformedLayer extends BitmapLayerGroup {
    public FourSepBlurFilter drawState = new FourSepBlurFilter();

    /**
     * Uses layer type 0.
     */
    public TransformedLayer(int duration) {
        super(duration, 0);
    }

    @Override
    public void drawContent(DrawContext drawContext, float time, boolean looping) {
        FourSepBlurFilter filter = drawState;
        float[] params = {time};
        drawChildren(drawContext, filter, collectChildren(), params);
    }

    // Configures the filter with the layer size, then initializes it and applies the bounds
    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            drawState.width = getWidth();
            drawState.height = getHeight();
            drawState.prepare();
            FourSepBlurFilter blurFilter = drawState;
            blurFilter.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }

    public TransformedLayer(int duration, int layerType) {
        super(duration, layerType);
    }
}
