package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarHost owner;

    public AppBarOffsetListener(AppBarHost owner) {
        this.owner = owner;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarHost owner = this.owner;
        // The offset is 0 when fully expanded and negative while collapsing. With a scroll range
        // of 300, an offset of -300 counts as collapsed.
        boolean isExpanded = verticalOffset >= 0;

        boolean isCollapsed = appBarLayout.getTotalScrollRange() + verticalOffset <= 0;

        ((AppBarHostImpl)owner).isExpanded = isExpanded;
        ((AppBarHostImpl)owner).isCollapsed = isCollapsed;
    }
}
