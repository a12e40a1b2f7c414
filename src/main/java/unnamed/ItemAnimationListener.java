/*
 * Listener for the old-view half of an item change animation. When it ends, it detaches itself
 * from the property animator and resets the view's alpha and translation to resting values. It
 * then reports the holder finished, drops it from the animator's pending changes and lets the
 * animator check whether all work is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.Objects;

public class ItemAnimationListener extends AnimatorListenerAdapter {
    public final DefaultItemAnimator.ItemChangeInfo holder;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;
    public final DefaultItemAnimator itemAnimator;

    public ItemAnimationListener(DefaultItemAnimator defaultItemAnimator, DefaultItemAnimator.ItemChangeInfo changeInfo, ViewPropertyAnimator oldViewAnim, View newView) {
        this.itemAnimator = defaultItemAnimator;
        this.holder = changeInfo;
        this.viewAnimator = oldViewAnim;
        this.itemView = newView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Objects.requireNonNull(this.itemAnimator);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps a later animation on the same view from calling back
        // here.
        this.viewAnimator.setListener(null);
        this.itemView.setAlpha(1.0f);
        this.itemView.setTranslationX(0.0f);
        this.itemView.setTranslationY(0.0f);
        this.itemAnimator.dispatchAnimFinished(this.holder.viewHolder);
        this.itemAnimator.pendingChanges.remove(this.holder.viewHolder);
        this.itemAnimator.dispatchFinishedWhenDone();
    }
}
