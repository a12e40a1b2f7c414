/*
 * Supplies integer animators: each createAnimator call wraps the constructor's keyframe list in a
 * new IntegerKeyframeInterpolator.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeProvider extends BaseAnimation<Integer, Integer> {
    public IntegerKeyframeProvider(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation2<Integer, Integer> createAnimator() {
        return new IntegerKeyframeInterpolator(keyframes);
    }
}
