/*
 * Two-phase layer that draws the frame texture with a LinearLayerPart before threshold and a
 * FourCellRotateFilter from threshold on, each fed progress rescaled to its own phase.
 */
package unnamed;

/**
 * Two phase effector
 *
 * @see BitmapAnimationLayer
 */
public class TwoPhaseLayer extends BitmapAnimationLayer {
    public LinearLayerPart firstSegment;

    public FourCellRotateFilter secondSegment;

    public float threshold;
    public float secondRange;

    public TwoPhaseLayer(int id, float threshold, int colorType1, float phase2In, int colorType2, int size) {
        super(id, size);
        this.threshold = threshold;
        firstSegment = new LinearLayerPart(ColorUtils.valueOf(colorType1));
        this.secondRange = phase2In;
        secondSegment = new FourCellRotateFilter(ColorUtils.valueOf(colorType2));
    }


    @Override
    public void drawContent(DrawContext canvas, float progress, boolean grid) {
        RenderTarget buffer = (RenderTarget) canvas;
        buffer.bind();
        // Strict comparison: at progress equal to threshold the second phase starts at 0, unlike
        // ThresholdTransitionLayer. With threshold 0.5 and secondRange 0.5, progress 0.25 gives
        // the first phase 0.5 and progress 1 gives the second phase 1.
        if (progress < threshold) {
            firstSegment.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect,
                    bounds, progress / this.threshold);
        } else {
            secondSegment.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect,
                    bounds, (progress - this.threshold) / secondRange);
        }
        buffer.unbind();
    }


    @Override
    public boolean updateLayout() {
        // Both filters are prepared and sized only when bounds are non-empty; float bounds are
        // truncated to int.
        if (!bounds.isEmpty()) {
            firstSegment.prepare();
            firstSegment.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            secondSegment.prepare();
            secondSegment.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }

}
