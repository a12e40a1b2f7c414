package unnamed;

/**
 *  Delegate layer
 *  A @BitmapAnimationLayer
 */
public class DelegatingLayer extends BitmapAnimationLayer {
    public CompositeLayerPart animator;

    public DelegatingLayer(int id, int type, int t1, int t2) {
        this(id, 0, 1, type, t1, t2);
    }
    public DelegatingLayer(int id, int layerType, int mode, int type, int t1, int t2) {
        super(id, layerType);
        animator = new CompositeLayerPart(mode == 1,
                new ConstantValue(),
                new BezierInterpolator2(type),
                ColorUtils.valueOf(t1),
                ColorUtils.valueOf(t2));
    }


    @Override
    public void draw(DrawContext canvas, float progress, boolean grid) {
        RenderTarget buffer = (RenderTarget) canvas;
        buffer.bind();
        animator.render(source.texture.id, state.width, state.height, bounds, progress);
        buffer.unbind();
    }


    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            animator.reset();
            animator.setBounds(
                    (int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
