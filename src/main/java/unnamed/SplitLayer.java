/*
 * A two-phase layer transition driven by progress s. Before splitPoint, firstPhase moves all
 * children, with progress rescaled to 0 through 1. From splitPoint on, secondPhase wipes only the
 * second child, with the remaining progress rescaled the same way. Drawing is bracketed by bind
 * and unbind on the canvas, which is cast to RenderTarget. The frame count is the layerType
 * constructor argument, kept apart from the type passed to the superclass.
 */
package unnamed;

import java.util.List;

public class SplitLayer extends BitmapLayerGroup {
    public float splitPoint = 0.5f;
    public LatticeMoveRenderer firstPhase;//第一阶段
    public MaskWipeProgram secondPhase;//第二阶段
    /**
     * Holds the layerType constructor argument, which getFrameCount returns; the constructor's
     * last argument, also named type, goes only to the superclass.
     */
    public int type = 1;

    public SplitLayer(int pressTransitionType, float splitPoint, int layerType, int firstPhaseMode, boolean firstPhaseOption1, boolean firstPhaseOption2, Easing firstPhaseInterpolator, float secondPhaseStart, float secondPhaseEnd, float[] secondPhaseValues, boolean secondPhaseOption, Easing secondPhaseInterpolator, int type) {
        super(pressTransitionType, type);
        this.type = layerType;
        this.splitPoint = splitPoint;
        firstPhase = new LatticeMoveRenderer(firstPhaseMode, firstPhaseOption1, firstPhaseOption2, firstPhaseInterpolator);
        secondPhase = new MaskWipeProgram(secondPhaseStart, secondPhaseEnd, secondPhaseValues, secondPhaseOption, secondPhaseInterpolator);

    }

    @Override
    public int getFrameCount() {
        return type;
    }

    @Override
    public void drawContent(DrawContext canvas, float s, boolean isRefresh) {
        List<AspectFitCalculator> animations = collectChildren();
        // Nothing is bound or drawn when canDraw rejects the canvas or children.
        if (canDraw(canvas, animations)) {
            RenderTarget c = (RenderTarget) canvas;
            c.bind();
            // Before the split point all children animate; afterwards only the second child
            if (s < splitPoint) {
                // With splitPoint 0.5, s 0.25 becomes local progress 0.5.
                firstPhase.apply(animations, s / splitPoint);
            } else {
                // With splitPoint 0.5, s 0.75 becomes (0.75 - 0.5) / 0.5 = 0.5; subList(1, 2)
                // needs at least two children, or it throws IndexOutOfBoundsException.
                secondPhase.apply(animations.subList(1, 2), (s - splitPoint) / (1 - splitPoint));
            }

            // Unbinding runs after either phase, so each bind is matched.
            c.unbind();
        }

    }

    @Override
    public boolean updateLayout() {
        if (!this.bounds.isEmpty()) {
            firstPhase.prepare();
            firstPhase.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            secondPhase.prepare();
            secondPhase.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }


        // True is returned even when empty bounds left both phases unprepared.
        return true;
    }
}
