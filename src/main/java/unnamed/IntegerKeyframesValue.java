/*
 * Keeps a list of integer keyframes and, when the base class asks for an animator, returns an
 * integer keyframe animator built over that list.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframesValue extends BaseAnimation<Integer, Integer> {

    public IntegerKeyframesValue(List<AnimationKeyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public ValueAnimation<Integer, Integer> createKeyframeAnimator() {
        return new IntegerKeyframeAnimation2(keyframes);
    }
}
