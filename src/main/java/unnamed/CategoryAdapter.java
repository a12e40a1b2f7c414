/*
 * Builds the home tab strip from MainActivity.topicFragments: the tab count and each title come
 * from that list. Clicking a title moves activity.templatePager to the same index. The list's
 * order must therefore match the pager's page order, or a tab opens another tab's page.
 */
package unnamed;

import android.content.Context;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.MainActivity;
import com.calnonex.video.maker.widget.indicator.ColorFlipPagerTitleView;
import com.calnonex.video.maker.widget.indicator.LinePagerIndicator;

/**
 * Category tabs of the home screen: one title per template page, a short line under the selected
 * one; tapping a title shows its page.
 */
public class CategoryAdapter extends IndicatorAdapter {
    public final MainActivity activity;

    public CategoryAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Read from the list on every call, so the count is whatever the list holds at that
        // moment.
        return activity.topicFragments.size();
    }

    @Override
    public PagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        // requireArguments throws if the fragment has no arguments; a missing title key gives a
        // null title.
        titleView.setText(activity.topicFragments.get(index).requireArguments().getString("key_from_channel_title"));
        titleView.setNormalColor(context.getResources().getColor(R.color.home_text_secondary));
        titleView.setSelectedColor(context.getResources().getColor(R.color.home_text));
        // The final index is captured, so each title opens its own page.
        titleView.setOnClickListener(v -> activity.templatePager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // Sizes in dp are turned into pixels: a 12 by 3 dp line whose 1.5 dp corner radius, half
        // its height, makes both ends fully round.
        indicator.setLineHeight(DensityUtils.dp2px(3.0F));
        indicator.setLineWidth(DensityUtils.dp2px(12.0F));
        indicator.setRoundRadius(DensityUtils.dp2px(1.5F));
        return indicator;
    }
}
