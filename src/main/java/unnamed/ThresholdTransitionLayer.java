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
    public void draw(DrawContext canvas, float progress, boolean grid) {
        RenderTarget buffer= (RenderTarget) canvas;
        buffer.bind();
        if (progress<=threshold) {
            firstPart.render(source.texture.id, state.width, state.height,
                    bounds,progress/threshold);
        } else {
             secondPart.render(source.texture.id, state.width, state.height,
                     bounds,(progress-threshold)/secondRange);
        }
        buffer.unbind();
    }

    @Override
    public boolean updateLayout() {
        if(!bounds.isEmpty()) {
            firstPart.reset();
            firstPart.setBounds((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom);
            secondPart.reset();
            secondPart.setBounds((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom);
        }
        return true;
    }
}
