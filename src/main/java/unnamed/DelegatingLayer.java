/*
 * Layer that draws the current frame's texture through a MirrorScaleProgram, binding the canvas as
 * a render target around each draw and passing the layer bounds to the program on layout.
 */
package unnamed;

/**
 *  Delegate layer
 *  A @BitmapAnimationLayer
 */
public class DelegatingLayer extends BitmapAnimationLayer {
    public MirrorScaleProgram animator;

    public DelegatingLayer(int id, int type, int t1, int t2) {
        // Short form: layer type 0 and mode 1, so the program's first argument is true.
        this(id, 0, 1, type, t1, t2);
    }
    public DelegatingLayer(int id, int layerType, int mode, int type, int t1, int t2) {
        super(id, layerType);
        animator = new MirrorScaleProgram(mode == 1,
                new ConstantFloatValue(),
                new PowerCurve(type),
                ColorUtils.valueOf(t1),
                ColorUtils.valueOf(t2));
    }


    @Override
    public void drawContent(DrawContext canvas, float progress, boolean grid) {
        // The canvas must be a RenderTarget; any other DrawContext throws ClassCastException.
        RenderTarget buffer = (RenderTarget) canvas;
        buffer.bind();
        animator.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect, bounds, progress);
        buffer.unbind();
    }


    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            animator.prepare();
            animator.setBounds(
                    (int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
