/*
 * Takes the loaded filter list and, on the activity's UI thread, rebuilds the tabs of the beautify
 * screen. A filter tab is added when filters exist and a style tab when the style repository has
 * styles. Each tab preselects the entry that matches the activity's saved effect record. The first
 * run creates the pager adapter and tab navigator, and later runs hand the rebuilt fragment list
 * to the existing adapter. Each run ends by refreshing the title and logging the time elapsed
 * since enterTime.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;
import com.calnonex.video.maker.ui.BeautifyActivity;
import com.calnonex.video.maker.widget.indicator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

public class FilterLoadCallback implements FilterRenderer.FilterCallback {
    public final BeautifyActivity activity;
    /**
     * Timestamp in milliseconds that the logged elapsed time is measured from.
     */
    public final long enterTime;

    public FilterLoadCallback(BeautifyActivity context, long enterTime) {
        this.activity = context;
        this.enterTime = enterTime;
    }

    @Override
    public void onFiltersLoaded(final List<FilterItem> filters) {
        System.currentTimeMillis();
        int defaultPosition = BeautifyActivity.DEFAULT_POSITION;
        // When the activity is no longer alive, all UI work is skipped and nothing is logged.
        if (this.activity.isActivityAlive()) {
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BeautifyActivity context1 = FilterLoadCallback.this.activity;
                    int defaultPostion = BeautifyActivity.DEFAULT_POSITION;
                    context1.setBusy(false);
                    // The titles and fragments are both rebuilt on every call.
                    context1.tabTitles = new ArrayList<>();
                    context1.items.clear();
                    // The filters tab is added only for a non-empty list. It goes in at index 0 so
                    // it stays ahead of the style tab.
                    if (VibeUtils.isListNotEmpty(filters)) {
                        context1.tabTitles.add(context1.getString(R.string.filters));
                        FilterFragmentItem filterFragment = new FilterFragmentItem();
                        // The activity receives filter selection events through this shared static
                        // listener.
                        FilterFragmentItem.currentListener = context1;
                        // Static field, so every FilterFragmentItem reads this same list.
                        FilterFragmentItem.filterItems = filters;
                        // Preselects the first filter whose resource equals the saved record's
                        // filter resource. With no match, selectedIndex keeps its default.
                        if (context1.effectRecord != null && context1.effectRecord.getFilterItem() != null) {
                            for (int index = 0; index < filters.size(); index++) {
                                if (TextUtils.equals(filters.get(index).getResource(),
                                        context1.effectRecord.getFilterItem().getResource())) {
                                    filterFragment.selectedIndex = index;
                                    break;
                                }
                            }
                        }
                        context1.items.add(0, filterFragment);
                    }
                    List<StyleItem> styleItems = StyleRepository.InstanceHolder.INSTANCE.getStyles();
                    if (VibeUtils.isListNotEmpty(styleItems)) {
                        context1.tabTitles.add(context1.getString(R.string.beautify));
                        StyleFragment styleFragment = new StyleFragment();
                        styleFragment.listener = context1;
                        StyleFragment.allStyles = styleItems;
                        // Styles are matched by style name rather than by resource, stopping at
                        // the first match.
                        if (context1.effectRecord != null && context1.effectRecord.getStyleItem() != null) {
                            for (int index = 0; index < styleItems.size(); index++) {
                                if (TextUtils.equals(styleItems.get(index).getStyleName(),
                                        context1.effectRecord.getStyleItem().getStyleName())) {
                                    styleFragment.selectedIndex = index;
                                    break;
                                }
                            }
                        }
                        context1.items.add(styleFragment);
                    }
                    BeautyPagerAdapter adapter = context1.pagerAdapter;
                    // The adapter and tab navigator are created only once. Later calls hand the
                    // current fragments to the existing adapter and refresh it.
                    if (adapter == null) {
                        BeautyPagerAdapter newAdapter = context1.pagerAdapter =
                                new BeautyPagerAdapter(context1.getSupportFragmentManager(), context1.items);
                        context1.viewPager.setAdapter(newAdapter);
                        ViewPager pager = context1.viewPager;
                        List<String> titles = context1.tabTitles;
                        // The navigator is built only when the pager exists and there is at least
                        // one title. If the first run has no titles, the adapter is still set but
                        // no navigator is created. Because the adapter is then non-null, later
                        // runs take the else branch and never build one.
                        if (pager != null && VibeUtils.isListNotEmpty(titles)) {
                            CommonNavigator navigator = new CommonNavigator(context1);
                            navigator.setScrollPivotX(0.65F);
                            navigator.setAdapter(new TabNavigatorAdapter(context1, titles, pager));
                            context1.magicIndicator.setNavigator(navigator);
                        }
                    } else {
                        // Reassigning keeps the existing adapter pointed at the activity's current
                        // fragment list before it is told to refresh.
                        adapter.fragments = context1.items;
                        adapter.notifyDataSetChanged();
                    }
                    context1.updateTitle();
                    Bundle bundle = new Bundle();
                    // Elapsed milliseconds from enterTime to now, logged as a string. For example,
                    // an enterTime 1500 ms in the past logs "1500".
                    bundle.putString("time", String.valueOf(System.currentTimeMillis() - enterTime));
                    Analytics.InstanceHolder.INSTANCE.logEvent("filter_capture_finished", bundle);
                }
            });
        }
    }
}
