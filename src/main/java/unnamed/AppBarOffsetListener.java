/*
 * Maps each app bar offset change onto the owning MainActivity's isExpanded and isCollapsed flags,
 * so the activity can read the bar's state later.
 */
package unnamed;

import com.calnonex.video.maker.ui.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainActivity owner;

    public AppBarOffsetListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        MainActivity owner = this.owner;
        boolean isExpanded = verticalOffset >= 0;

        // With a scroll range of 300, an offset of -300 sums to 0 and counts as collapsed; an
        // offset of 0 counts as expanded.
        boolean isCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;

        owner.isExpanded = isExpanded;
        owner.isCollapsed = isCollapsed;
    }
}
