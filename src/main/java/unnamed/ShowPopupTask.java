/*
 * Shows the owner's popup window at its contextView, then fades the view in from transparent if
 * owner.shouldAnimate() is true; otherwise it makes the view opaque and visible at once. While the
 * fade runs, the animator is kept in owner.fadeAnimation, and the field is cleared when the fade
 * ends.
 */
package unnamed;

import android.view.View;

public class ShowPopupTask implements Runnable {
    public final PopupHost owner;

    public ShowPopupTask(PopupHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.popupWindow.showAtLocation(this.owner.contextView, 55, 0, 0);
        this.owner.prepareView();
        if (this.owner.shouldAnimate()) {
            this.owner.contextView.setAlpha(0.0F);
            PopupHost popup = this.owner;
            PropertyAnimation animator = ViewAnimations.animate(popup.contextView);
            animator.alpha(1.0F);
            // onAnimationEnd reads the animator back from owner.fadeAnimation to detach its
            // listener, so this field must still hold it when the fade ends.
            popup.fadeAnimation = animator;
            PropertyAnimation current = this.owner.fadeAnimation;
            AnimationCallback listener = new AnimationCallback() {
                @Override
                public void onAnimationEnd(View view) {
                    ShowPopupTask.this.owner.contextView.setAlpha(1.0F);
                    ShowPopupTask.this.owner.fadeAnimation.setListener(null);
                    ShowPopupTask.this.owner.fadeAnimation = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    ShowPopupTask.this.owner.contextView.setVisibility(0);
                }
            };
            // The listener is attached only if the animator's view reference still returns a view.
            // If it returns null, no start or end callbacks are set.
            View view = current.viewRef.get();
            if (view != null) {
                current.applyListener(view, listener);
            }
        } else {
            this.owner.contextView.setAlpha(1.0F);
            this.owner.contextView.setVisibility(0);
        }
    }
}
