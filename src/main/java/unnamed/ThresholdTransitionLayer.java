/*
 * Two-stage layer: progress up to threshold drives an EaseLayerPart and later progress a
 * LinearLayerPart, each given progress rescaled to its own stage and drawn into the bound render
 * target.
 */
package unnamed;

public class ThresholdTransitionLayer extends BitmapAnimationLayer {
    public EaseLayerPart  firstPart;
    public LinearLayerPart secondPart;
    public final float secondRange;
    public final float threshold;

    public ThresholdTransitionLayer(int id,float p, float startX, float startY,
                                    int c, float s2, int lType2, int size) {
        super(id,size);
        threshold=p;
        firstPart = new EaseLayerPart(startX, startY, ColorUtils.valueOf(c));
        secondRange=s2;
        secondPart=new LinearLayerPart(ColorUtils.valueOf(lType2));
    }

    @Override
    public void drawContent(DrawContext canvas, float progress, boolean grid) {
        RenderTarget buffer= (RenderTarget) canvas;
        buffer.bind();
        // At exactly threshold the first part draws at 1. Example: threshold 0.4, secondRange 0.6
        // and progress 0.7 give the second part (0.7 - 0.4) / 0.6 = 0.5; a zero threshold or
        // secondRange gives a non-finite value.
        if (progress<=threshold) {
            firstPart.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect,
                    bounds,progress/threshold);
        } else {
             secondPart.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect,
                     bounds,(progress-threshold)/secondRange);
        }
        buffer.unbind();
    }

    @Override
    public boolean updateLayout() {
        if(!bounds.isEmpty()) {
            firstPart.prepare();
            firstPart.setBounds((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom);
            secondPart.prepare();
            secondPart.setBounds((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom);
        }
        return true;
    }
}
