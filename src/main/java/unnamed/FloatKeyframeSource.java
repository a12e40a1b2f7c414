/*
 * Holds float keyframes and builds a new FloatKeyframeAnimation over the same keyframe list on
 * each createAnimation call. The no-argument form passes 0 to the base instead.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeSource extends BaseAnimation<Float, Float> {
    public FloatKeyframeSource() {
        super(0f);
    }

    public FloatKeyframeSource(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
