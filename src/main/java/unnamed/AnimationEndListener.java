/*
 * When an animation ends, applies the owner's pending checked state to its checkable view, and
 * only then starts the owner's next animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimationEndListener extends AnimatorListenerAdapter {
    public final CheckedAnimationController owner;

    public AnimationEndListener(CheckedAnimationController controller) {
        this.owner = controller;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.checkableView.setChecked(this.owner.pendingChecked);
        this.owner.nextAnimator.start();
    }
}
