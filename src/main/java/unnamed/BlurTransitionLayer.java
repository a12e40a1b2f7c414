/*
 * A bitmap animation layer that draws its current frame through a blur effect into a render
 * target. updateLayout must give the blur the layer's bounds first; drawContent then binds the
 * target, draws the current frame's texture with its source and target rects at progress p, and
 * unbinds the target.
 */
package unnamed;

/**
 * 虚化效果绘制图层类
 */
public class BlurTransitionLayer extends BitmapAnimationLayer {

    public BlurTransitionLayer(int layerId) {
        super(layerId, 0);
        blurEffect = new BlurParams(0.05f, 5.0f, 5.0f);
    }

    public BlurTransitionLayer(int w, int h) {
        super(w, h);
        blurEffect = new BlurParams(0.05f, 5.0f, 5.0f);
    }

    public BlurTransitionLayer(int w, int h, float sampleSize, float hRate, float vRate) {
        super(w, h);
        blurEffect = new BlurParams(sampleSize, hRate, vRate);
    }

    public BlurParams blurEffect;

    @Override
    public void drawContent(DrawContext cv, float p, boolean calChildMatric) {
        // The draw context must be a RenderTarget; any other type throws ClassCastException here.
        RenderTarget blur = (RenderTarget) cv;

        blur.bind();
        if (canDraw(blur, currentFrame)) {
            blurEffect.draw(
                    currentFrame.config.textureId, currentFrame.sourceRect, currentFrame.targetRect, bounds, p);
        }
        blur.unbind();
    }

    @Override
    public boolean updateLayout() {
        // Empty bounds skip both calls, so the blur keeps its earlier setup until a layout with a
        // nonzero size arrives.
        if (!bounds.isEmpty()) {
            blurEffect.prepare();
            // The int casts truncate the float bounds toward zero, so 10.9 becomes 10.
            blurEffect.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
