/*
 * Layer group that draws its children through a scale-blur filter built from two color values,
 * passing the frame progress. On layout it sizes the filter to the layer bounds.
 */
package unnamed;

public class SingleShapeLayer
        extends BitmapLayerGroup {
    public ScaleBlurFilter shape;

    /**
     * The default uses -1 for both values and mode 0.
     */
    public SingleShapeLayer(int id) {
        super(id, 0);
        this.shape = new ScaleBlurFilter(ColorUtils.valueOf(-1), ColorUtils.valueOf(-1));
    }

    public SingleShapeLayer(int id, int scale, int blur, int mode) {
        super(id, mode);
        this.shape = new ScaleBlurFilter(ColorUtils.valueOf(scale), ColorUtils.valueOf(blur));
    }

    @Override
    public void drawContent(DrawContext context, float progress, boolean preview) {
        this.drawChildren(context, this.shape, this.collectChildren(), new float[]{progress});
    }

    @Override
    public boolean updateLayout() {
        // Skipped while the bounds are empty; layout still returns true.
        if(!this.bounds.isEmpty()) {
            this.shape.prepare();
            this.shape.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right), ((int) this.bounds.bottom));
        }

        return true;
    }
}
