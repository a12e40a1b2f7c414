/*
 * Feeds a tab strip: getCount sizes it from the titles list, getTitleView builds one view per
 * index whose tap switches the held ViewPager, and getIndicator makes the underline. The list is
 * held by reference, so later edits to it change what the strip reports.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.widget.indicator.ColorFlipPagerTitleView;
import com.calnonex.video.maker.widget.indicator.LinePagerIndicator;

import java.util.List;

/**
 * Tab titles of the beautify screen's pager, one per title, with a short line under the selected
 * one. Tapping a title shows its page.
 */
public class TabNavigatorAdapter extends IndicatorAdapter {
    public final Context context;
    public final List<String> titles;
    public final ViewPager pager;

    public TabNavigatorAdapter(Context context, List<String> titles, ViewPager pager) {
        this.context = context;
        this.titles = titles;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        // A null list gives an empty strip, but getTitleView reads titles directly, so it must
        // only be asked for indexes below this count.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public PagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        titleView.setText(titles.get(index));
        titleView.setNormalColor(context.getResources().getColor(R.color.beautify_tab_normal));
        titleView.setSelectedColor(context.getResources().getColor(R.color.white));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured for each view, so tapping the title at index 2 shows page 2.
                pager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The values pass through DensityUtils.dp2px, so the bar is 3 by 12 with a radius of 1.5,
        // half its height, which rounds its ends fully.
        indicator.setLineHeight(DensityUtils.dp2px(3.0F));
        indicator.setLineWidth(DensityUtils.dp2px(12.0F));
        indicator.setRoundRadius(DensityUtils.dp2px(1.5F));
        return indicator;
    }
}
