/*
 * Keeps a ghost view in a view group's overlay in step with a transition: it is removed when the
 * transition pauses or ends and added back on resume. On end, the listener also clears the
 * target's saved-overlay tag and unregisters itself. If on resume the ghost already has a parent,
 * the owning transition set is cancelled instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.calnonex.video.maker.R;

import java.util.ArrayList;

public class OverlayTransitionListener extends TransitionListenerAdapter {
  public final TransitionSet transition;
  public final ViewGroup overlayHost;
  public final View ghostView;
  public final View targetView;

  public OverlayTransitionListener(
      TransitionSet transitionSet, ViewGroup overlayHost, View ghostView, View targetView) {
    this.transition = transitionSet;
    this.overlayHost = overlayHost;
    this.ghostView = ghostView;
    this.targetView = targetView;
  }

  @Override
  public void onTransitionEnd(Transition t) {
    targetView.setTag(R.id.save_overlay_view, null);
    overlayHost.getOverlay().remove(ghostView);
    // Unregistering makes the end cleanup run once for this transition.
    t.removeListener(this);
  }

  @Override
  public void onTransitionPause(Transition transition) {
    overlayHost.getOverlay().remove(ghostView);
  }

  @Override
  public void onTransitionResume(Transition transition) {
    // Only a ghost without a parent is put back into the overlay.
    if (ghostView.getParent() == null) {
      overlayHost.getOverlay().add(ghostView);
    } else {
      // Cancel the owning transition: its running animators, then notify its listeners.
      Transition owner = this.transition;
      int size = owner.currentAnimators.size();
      // Running animators are cancelled from last to first.
      while (--size >= 0) {
        owner.currentAnimators.get(size).cancel();
      }
      ArrayList<Transition.TransitionListener> listeners = owner.listeners;
      if (listeners != null && listeners.size() > 0) {
        // Listeners are notified from a copy, so one that removes itself during onTransitionCancel
        // does not disturb the loop.
        ArrayList copy = (ArrayList) owner.listeners.clone();
        int count = copy.size();
        for (int i = 0; i < count; i++) {
          ((Transition.TransitionListener) copy.get(i)).onTransitionCancel(owner);
        }
      }
    }
  }
}
