/*
 * Animator update listener that passes each animated float to the ProgressDrawable for one
 * animation state. It calls updateState, then updateAnimation with false, then invalidateSelf so
 * the drawable redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressDrawable progressDrawable;
    public final ProgressDrawable.AnimationState state;

    public ProgressAnimatorListener(ProgressDrawable progressDrawable, ProgressDrawable.AnimationState state) {
        this.progressDrawable = progressDrawable;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float animatorValue = (Float) animation.getAnimatedValue();
        progressDrawable.updateState(animatorValue, state);
        progressDrawable.updateAnimation(animatorValue, state, false);
        progressDrawable.invalidateSelf();
    }
}
