/*
 * Builds a point animation from two separate float animations. setProgress moves both axes, stores
 * their values and notifies the listeners. getPointValue lets an x or y value callback replace
 * that axis, using the axis's current keyframe, and otherwise uses the stored value.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

/**
 * x y 两个坐标控制的动画
 */
public class SplitPointAnimation extends AnimatableValue {
    public final AnimatableValue<Float, Float> xAnimation;
    public final AnimatableValue<Float, Float> yAnimation;

    public ValueCallback2<Float> xCallback;
    public ValueCallback2<Float> yCallback;

    public final PointF point = new PointF();
    /**
     * Each getPointValue call refills and returns this same PointF, so callers that keep a result
     * must copy it.
     */
    public final PointF pointResult = new PointF();

    public SplitPointAnimation(AnimatableValue<Float, Float> xAnimation, AnimatableValue<Float, Float> yAnimation) {
        // The keyframe list is empty because values come from the two axis animations, not from
        // this object's own keyframes.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // The inherited progress is applied once so the stored point matches both axes from the
        // start.
        setProgress(progress);
    }

    @Override
    public Object getValue() {
        // Without a keyframe, the value callbacks receive a progress of 0.
        return getPointValue(0f);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getPointValue(keyframeProgress);
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        point.set(xAnimation.getValue(), yAnimation.getValue());

        for (int i = 0; i < listeners.size(); i++) {
            ((AnimatableValue.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    public PointF getPointValue(float progress) {
        Float x = null;
        // A callback is used only when the axis has a current keyframe. A missing end frame falls
        // back to the start frame.
        if (xCallback != null) {
            Keyframe<Float> keyframe = xAnimation.getCurrentKeyframe();
            if (keyframe != null) {
                float progress1 = xAnimation.getKeyframeProgress();
                Float endFrame = keyframe.endFrame;

                x = xCallback.computeValue(keyframe.startFrame,
                        endFrame == null ? keyframe.startFrame : endFrame,
                        keyframe.startValue,
                        keyframe.endValue,
                        progress,
                        progress,
                        progress1
                );
            }
        }

        Float y = null;
        if (yCallback != null) {
            Keyframe<Float> keyframe = yAnimation.getCurrentKeyframe();
            if (keyframe != null) {
                float progress1 = yAnimation.getKeyframeProgress();
                Float endFrame = keyframe.endFrame;

                y = yCallback.computeValue(keyframe.startFrame,
                        endFrame == null ? keyframe.startFrame : endFrame,
                        keyframe.startValue,
                        keyframe.endValue,
                        progress,
                        progress,
                        progress1
                );
            }
        }

        // An axis with no callback result keeps the stored value. For example, with a stored point
        // of (10,20), an x callback returning 5 and no y callback, the result is (5,20).
        if (x == null) {
            pointResult.set(point.x, 0f);
        } else {
            pointResult.set(x, 0f);
        }

        if (y == null) {
            pointResult.set(pointResult.x, point.y);
        } else {
            pointResult.set(pointResult.x, y);
        }

        return pointResult;
    }
}
