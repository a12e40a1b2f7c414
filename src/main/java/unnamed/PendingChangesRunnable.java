/*
 * Starts the change animations for one batch of queued item changes in a DefaultItemAnimator. The
 * batch is then emptied and detached from the animator's pending list.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PendingChangesRunnable implements Runnable {
    public final DefaultItemAnimator animator;
    public final ArrayList changes;

    public PendingChangesRunnable(DefaultItemAnimator animator, ArrayList changes) {
        this.animator = animator;
        this.changes = changes;
    }

    @Override
    public void run() {
        for (DefaultItemAnimator.ItemChangeInfo itemChangeInfo : (ArrayList<DefaultItemAnimator.ItemChangeInfo>) this.changes) {
            DefaultItemAnimator defaultItemAnimator = this.animator;
            RecyclerView.ViewHolder oldHolder = itemChangeInfo.oldHolder;
            View newView = null;
            View oldView;
            if (oldHolder == null) {
                oldView = null;
            } else {
                oldView = oldHolder.itemView;
            }
            RecyclerView.ViewHolder newHolder = itemChangeInfo.newHolder;
            if (newHolder != null) {
                newView = newHolder.itemView;
            }
            // The old view fades to alpha 0 while moving by the difference between target and
            // start. For example, fromX 100 and toX 40 give translationX -60. Its holder is
            // recorded in changeAnimations so ChangeAnimatorListener can handle the end of the
            // animation.
            if (oldView != null) {
                ViewPropertyAnimator oldViewAnimation = oldView.animate().setDuration(defaultItemAnimator.changeDuration);
                defaultItemAnimator.changeAnimations.add(itemChangeInfo.oldHolder);
                oldViewAnimation.translationX(itemChangeInfo.toX - itemChangeInfo.fromX);
                oldViewAnimation.translationY(itemChangeInfo.toY - itemChangeInfo.fromY);
                oldViewAnimation.alpha(0.0F).setListener(new ChangeAnimatorListener(defaultItemAnimator, itemChangeInfo, oldViewAnimation, oldView)).start();
            }
            // The new view animates from its current translation back to 0 and fades to alpha 1,
            // using the same change duration. Its holder is also tracked in changeAnimations.
            if (newView != null) {
                ViewPropertyAnimator newViewAnimation = newView.animate();
                defaultItemAnimator.changeAnimations.add(itemChangeInfo.newHolder);
                newViewAnimation.translationX(0.0F).translationY(0.0F).setDuration(defaultItemAnimator.changeDuration).alpha(1.0F)
                        .setListener(new ItemAnimationListener(defaultItemAnimator, itemChangeInfo, newViewAnimation, newView)).start();
            }
        }
        // Clearing after the loop lets every entry in the batch start before the list is emptied
        // and removed from changesList.
        this.changes.clear();
        this.animator.changesList.remove(this.changes);
    }
}
