/*
 * Point value built from a keyframe list, which hands out either a path-based animation or a
 * single-keyframe animation depending on its first keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue implements Animatable<PointF, PointF> {
    public final List<Keyframe<PointF>> keyframes;

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public Animation2<PointF, PointF> getKeyframeAnimation() {
        // Only the first keyframe decides; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (!this.keyframes.get(0).isStatic()) {
            return new PathKeyframeInterpolator(this.keyframes);
        } else {
            return new SingleKeyframePointAnimation(this.keyframes);
        }
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        // Needs exactly one static keyframe, so two static keyframes count as not static here yet
        // still get SingleKeyframePointAnimation above.
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }
}
