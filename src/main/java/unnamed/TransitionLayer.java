/*
 * Layer that draws the current frame's texture through a PhotoWallFilter in two timed phases,
 * passing the phase progress and a phase flag of 0 or 1. updateLayout prepares the filter and
 * applies the bounds, and returns true in every case.
 */
package unnamed;

public class TransitionLayer extends BitmapAnimationLayer {
    public float fadeDuration;
    public float holdDuration;
    public PhotoWallFilter renderer;

    public TransitionLayer(int duration, float holdDuration, int cols, float fadeDuration, int rows, int layerType) {
        super(duration, layerType);
        this.holdDuration = holdDuration;
        this.fadeDuration = fadeDuration;
        this.renderer = new PhotoWallFilter(ColorUtils.valueOf(cols), ColorUtils.valueOf(rows));
    }

    // First phase runs over holdDuration, second phase over fadeDuration
    @Override
    public void drawContent(DrawContext drawContext, float time, boolean looping) {
        RenderTarget render = (RenderTarget) drawContext;
        render.bind();
        // E.g. with holdDuration 2 and fadeDuration 1, time 1 draws progress 0.5 in phase 0, and
        // time 2.5 draws progress 0.5 in phase 1.
        if (time < holdDuration) {
            renderer.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect, bounds, time / holdDuration, 0.0f);
        } else {
            renderer.draw(currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect, bounds, (time - holdDuration) / fadeDuration, 1.0f);
        }
        render.unbind();
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            renderer.prepare();
            PhotoWallFilter photoWallFilter = renderer;
            photoWallFilter.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
