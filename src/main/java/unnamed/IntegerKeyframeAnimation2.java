/*
 * Interpolates integer keyframe values linearly by progress. A value callback may override the
 * result, and the boxed start and end values are copied into int fields on the keyframe for later
 * calls.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeAnimation {

    public IntegerKeyframeAnimation2(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends are required, whether or not a callback is set.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A non-null callback result wins. A null result falls through to the linear
        // interpolation.
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), progress);

            if (value != null) {
                return value;
            }
        }
        // 784923401 marks a cached value that has not been filled in yet
        if (keyframe.startValueInt == 784923401) {
            keyframe.startValueInt = keyframe.startValue;
        }
        if (keyframe.endValueInt == 784923401) {
            keyframe.endValueInt = keyframe.endValue;
        }

        PointF point = GeometryUtils.point;
        // For example, start 10, end 20 and progress 0.25 give 12.5, which the int cast truncates
        // to 12.
        return (int) (keyframeProgress * (keyframe.endValueInt - keyframe.startValueInt) + keyframe.startValueInt);
    }

}
