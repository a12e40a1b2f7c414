/*
 * Keyframe value whose createAnimation returns a new VectorKeyframeAnimation2 over the same
 * keyframes on each call.
 */
package unnamed;

import java.util.List;

public class ShapeAnimator extends BaseAnimation<ScalePair, ScalePair>{
    public ShapeAnimator(List<Keyframe<ScalePair>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue<ScalePair, ScalePair> createAnimation() {
        return new VectorKeyframeAnimation2(keyframes);
    }
}
