/*
 * A layer that draws all of its children through a single GradientProgram, using either fixed
 * parameters 0.7, 0.3, 0.4 and 3.0 or the four values the caller supplies. It reports two frames.
 * updateLayout sizes the gradient to non-empty bounds.
 */
package unnamed;

import java.util.List;

public class ShapeLayer3 extends BitmapLayerGroup {
    public GradientProgram gradient;

    public ShapeLayer3(int pressTransitionType, int type) {
        super(pressTransitionType, type);
        gradient = new GradientProgram(0.7F, 0.3F, 0.4F, 3.0F);
    }

    public ShapeLayer3(int i, int type, float r, float r1, float r2, float r3) {
        super(i, type);
        gradient = new GradientProgram(r, r1, r2, r3);
    }

    @Override
    public int getFrameCount() {
        return 2;
    }

    @Override
    public void drawContent(DrawContext canvas, float progress, boolean isRefresh) {
        GradientProgram w = gradient;
        List<AspectFitCalculator> animations = collectChildren();
        // Progress is wrapped in a one-element array for drawChildren.
        drawChildren(canvas, w, animations, new float[]{progress});
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            gradient.prepare();
            gradient.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }

        // True is returned even when bounds are empty and the gradient was not prepared.
        return true;
    }


}
