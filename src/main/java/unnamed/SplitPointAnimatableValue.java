/*
 * Builds a point animation from two separate float sources, one per axis. It has no keyframes of
 * its own, so getKeyframes always throws, and it counts as static only when both axes are static.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class SplitPointAnimatableValue implements Animatable<PointF, PointF> {
    public final FloatKeyframeSource xDimension;
    public final FloatKeyframeSource yDimension;

    public SplitPointAnimatableValue(FloatKeyframeSource xDimension, FloatKeyframeSource yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override
    public AnimatableValue<PointF, PointF> getKeyframeAnimation() {
        return new SplitPointAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
