/*
 * Keeps the activity's tab indicator in step with its ViewPager and tracks which template page is
 * current. Selecting a page updates currentTemplate and sets isLoading, and the next idle scroll
 * state refreshes the visible items of that page's list; selecting page 1 also logs a favourites
 * tab event.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.ui.UserActivity;
import com.calnonex.video.maker.widget.CategoryRecyclerView;
import com.calnonex.video.maker.widget.indicator.CommonNavigator;
import com.calnonex.video.maker.widget.indicator.MagicIndicator;

public class UserPageChangeListener implements ViewPager.OnPageChangeListener {
    public final UserActivity activity;

    public UserPageChangeListener(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        MagicIndicator indicator = activity.indicatorView;
        if (indicator != null) {
            // Scroll progress goes only to the navigator, not to the indicator itself.
            Navigator navigator = indicator.navigator;
            if (navigator != null) {
                ((CommonNavigator)navigator).onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        if (activity.indicatorView != null) {
            activity.indicatorView.onPageScrollStateChanged(position);
        }
        // isLoading is set by onPageSelected and consumed here only when the argument is 0, so the refresh
        // runs at most once per selection.
        if (activity.isLoading && position == 0) {
            // The flag is cleared before the alive check, so a dead activity also uses up the
            // refresh. 0 is ViewPager.SCROLL_STATE_IDLE, meaning the page has settled.
            activity.isLoading = false;
            if (AppContext.isActivityAlive(activity)) {
                // Only these two fragment types are refreshed; any other current template is left
                // alone.
                if (activity.currentTemplate instanceof UserVideoFragment) {
                    UserVideoFragment fragment = (UserVideoFragment) activity.currentTemplate;
                    CategoryRecyclerView recyclerView = fragment.recyclerView;
                    // Skipped when the list is not created yet or the fragment is detached.
                    if (recyclerView != null && !fragment.isDetached()) {
                        recyclerView.refreshVisibleItems();
                    }
                } else if (activity.currentTemplate instanceof VideoListFragment) {
                    VideoListFragment fragment = (VideoListFragment) activity.currentTemplate;
                    CategoryRecyclerView recyclerView = fragment.recyclerView;
                    if (recyclerView != null && !fragment.isDetached()) {
                        recyclerView.refreshVisibleItems();
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // An index outside templates leaves currentTemplate and isLoading unchanged and the
        // indicator unnotified.
        if (VibeUtils.isValidIndex(position,activity.templates)) {
            activity.currentTemplate = activity.templates.get(position);
            activity.isLoading = true;
            if (activity.indicatorView != null) {
                Navigator navigator = activity.indicatorView.navigator;
                if (navigator != null) {
                    ((CommonNavigator)navigator).onPageSelected(position);
                }
            }
        }
        // Checked apart from the index test, so page 1 is logged even if it is not a valid
        // template index.
        if (position == 1) {
            Analytics.Holder.INSTANCE.logEvent("user_click_favourite_tab");
        }
    }
}
