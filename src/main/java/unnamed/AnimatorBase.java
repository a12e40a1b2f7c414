/*
 * Handles a change between two item holders. When both are the same object, it passes the old and
 * target coordinates to animateChangeInPlace. Otherwise it stages a cross-fade: the old holder
 * keeps its current offset and alpha, the new holder is shifted back to the old position at alpha
 * 0, and both are queued in pendingChanges.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimatorBase extends RecyclerView.j {

    public boolean supportsChanges = true;

    @Override
    public boolean a(RecyclerView.b0 oldHolder, RecyclerView.b0 newHolder, RecyclerView.j.c preInfo, RecyclerView.j.c postInfo) {
        // Target position comes from preInfo or postInfo depending on the new holder's state
        int left, top;
        if (newHolder.u()) {
            left = preInfo.a;
            top = preInfo.b;
        } else {
            left = postInfo.a;
            top = postInfo.b;
        }
        // The cast means any subclass other than DefaultItemAnimator fails here with a
        // ClassCastException.
        DefaultItemAnimator animator = (DefaultItemAnimator) this;
        if (oldHolder == newHolder) {
            // Same holder, just animate in place
            return animator.animateChangeInPlace(oldHolder, preInfo.a, preInfo.b, left, top);
        }
        // Different holders: animate old out, new in
        float oldTranslationX = oldHolder.a.getTranslationX();
        float oldTranslationY = oldHolder.a.getTranslationY();
        float oldAlpha = oldHolder.a.getAlpha();
        animator.n(oldHolder);
        oldHolder.a.setTranslationX(oldTranslationX);
        oldHolder.a.setTranslationY(oldTranslationY);
        oldHolder.a.setAlpha(oldAlpha);
        animator.n(newHolder);
        // Example: preInfo.a 100, left 160 and old translation X 10 give -(int)(60 - 10) = -50.
        // The new holder then starts at 110, the same spot where the old one is drawn.
        newHolder.a.setTranslationX(-(int) ((left - preInfo.a) - oldTranslationX));
        newHolder.a.setTranslationY(-(int) ((top - preInfo.b) - oldTranslationY));
        newHolder.a.setAlpha(0.0f);
        animator.pendingChanges.add(new DefaultItemAnimator.a(oldHolder, newHolder, preInfo.a, preInfo.b, left, top));
        return true;
    }

    public abstract boolean animateChangeInPlace(RecyclerView.b0 holder, int oldLeft, int oldTop, int newLeft, int newTop);
}
