/*
 * Layer group that draws its children through a three-stage transition renderer built from three
 * color values, passing the frame progress. On layout it sizes the renderer to the layer bounds.
 */
package unnamed;

public class MultiShapeLayer
        extends BitmapLayerGroup {
    public ThreeStageTransitionRenderer shape;

    public MultiShapeLayer(int id) {
        // Defaults are stage values 10, 0 and -1 with mode 0.
        this(id, 10, 0, -1, 0);
    }

    public MultiShapeLayer(int id, int firstStage, int secondStage, int thirdStage, int mode) {
        super(id, mode);
        this.shape = new ThreeStageTransitionRenderer(ColorUtils.valueOf(firstStage), ColorUtils.valueOf(secondStage),
                ColorUtils.valueOf(thirdStage));
    }

    @Override
    public void drawContent(DrawContext context, float progress, boolean preview) {
        this.drawChildren(context, this.shape, this.collectChildren(), new float[]{progress});
    }

    @Override
    public boolean updateLayout() {
        // Skipped while the bounds are empty; layout still reports true.
        if(!this.bounds.isEmpty()) {
            this.shape.prepare();
            this.shape.setBounds(((int) this.bounds.left), ((int) this.bounds.top), ((int) this.bounds.right), ((int) this.bounds.bottom));
        }

        return true;
    }
}
