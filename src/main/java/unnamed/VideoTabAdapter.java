/*
 * Supplies the tab strip for UserActivity's template pager: one title view per entry in
 * activity.templateTitles, plus a rounded line indicator. Tapping a title moves templatePager to
 * that position. Both the count and the titles read the activity's list at call time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.UserActivity;
import com.calnonex.video.maker.widget.indicator.ColorFlipPagerTitleView;
import com.calnonex.video.maker.widget.indicator.LinePagerIndicator;

public class VideoTabAdapter extends IndicatorAdapter {
    public final UserActivity activity;

    public VideoTabAdapter(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.templateTitles.size();
    }

    @Override
    public PagerIndicator getIndicator(Context context) {
        LinePagerIndicator titleView = new LinePagerIndicator(context);
        titleView.setMode(2);
        // Line height 4, width 8 and corner radius 2, all scaled through DensityUtils.dp2px; start
        // and end movement use accelerating and decelerating curves.
        titleView.setLineHeight(DensityUtils.dp2px(4.0F));
        titleView.setLineWidth(DensityUtils.dp2px(8.0F));
        titleView.setRoundRadius(DensityUtils.dp2px(2.0F));
        titleView.setStartInterpolator(new AccelerateInterpolator());
        titleView.setEndInterpolator(new DecelerateInterpolator(2.0F));
        return titleView;
    }

    @Override
    public PagerTitleView getTitleView(Context context, final int position) {
        ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
        // position must be below templateTitles.size(), the same size getCount reports.
        titleView.setText(activity.templateTitles.get(position));
        titleView.setNormalColor(activity.getResources().getColor(R.color.color_666C92));
        titleView.setSelectedColor(activity.getResources().getColor(R.color.white));
        // Titles grow from 14 to 18 and change from color_666C92 to white when selected.
        titleView.setNormalSize(14);
        titleView.setSelectedSize(18);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title captures its own position, so tapping it always selects its own page.
                activity.templatePager.setCurrentItem(position);
            }
        });
        return titleView;
    }
}
