/*
 * Animates integer values between a keyframe's start and end. A value callback, if set and
 * returning non-null, decides the value; otherwise the ints are interpolated at clamped progress.
 * The untyped getValue forwards here and boxes the result.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeInterpolator extends BaseKeyframeAnimation {
    public IntegerKeyframeInterpolator(List keyframes)
    {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return getIntValue(keyframe,progress);
    }

    public int getIntValue(Keyframe<Integer> keyframe, float progress) {
        // Both ends are needed; a missing one throws here rather than failing when null is unboxed
        // below.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        int start = keyframe.startValue;
        int end = keyframe.endValue;

        ValueCallback2<Integer> callback = valueCallback;
        // The callback gets the frames, both ends, the raw and eased progress and the overall
        // progress. A null result falls through to plain interpolation.
        if (callback != null) {
            Integer value =
                    callback.resolveValue(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            start,
                            end,
                            progress,
                            getInterpolatedCurrentKeyframeProgress(),
                            overallProgress);
            if (value != null) {
                return value;
            }
        }

        // Progress is clamped to 0..1 first, so an overshooting 1.3 is treated as 1 and gives the
        // end value.
        return MiscUtils.lerp(MathUtils2.clamp(progress, 0f, 1f), start, end);
    }
}
