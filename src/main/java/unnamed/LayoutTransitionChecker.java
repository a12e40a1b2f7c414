package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Checks whether a view hierarchy still has a layout transition running.
 */
public final class LayoutTransitionChecker {

    /** Static constants. */
    public static final ViewGroup.MarginLayoutParams DEFAULT_MARGINS =
            new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
    static {
        DEFAULT_MARGINS.setMargins(0, 0, 0, 0);
    }

    /** Layout manager field. */
    public LinearLayoutManager layoutManager;

    public LayoutTransitionChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /** Returns true if the view or any of its descendants is changing layout. */
    public static boolean isLayoutChanging(View view) {
        // Only a ViewGroup can hold a LayoutTransition, so any other view, and null, reports
        // false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            LayoutTransition transition = viewGroup.getLayoutTransition();
            if (transition != null
                    && transition.isChangingLayout()) {
                // This item view is still finishing an animation.
                return true;
            }
            // Check all the children to ensure they're done animating.
            int count = viewGroup.getChildCount();
            // Depth-first search that stops at the first changing descendant, so the whole tree is
            // walked only when nothing is animating.
            for (int i = 0; i < count; ++i) {
                if (isLayoutChanging(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

}
