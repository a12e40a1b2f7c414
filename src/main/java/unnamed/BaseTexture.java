package unnamed;

/**
 * A segment that draws its photo through one program of its own (getProgram), at the segment's
 * progress, over its bounds.
 */
public abstract class BaseTexture extends BitmapAnimationLayer {
    public BaseTexture(int duration, int layerType) {
        super(duration, layerType);
    }

    public abstract SimpleTextureProgram getProgram();

    @Override
    public void drawContent(DrawContext context, float progress, boolean playing) {
        RenderTarget target = (RenderTarget) context;
        target.bind();
        getProgram().draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect, bounds, progress);
        target.unbind();
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            getProgram().prepare();
            getProgram().setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
