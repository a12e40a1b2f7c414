/*
 * Forwards every ViewPager callback to the activity's magicIndicator so the tabs follow drags and
 * settles. On a selection, it also stores the page in currentIndex and then refreshes the title.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.ui.BeautifyActivity;

/**
 * Keeps the beautify screen's tab indicator, current tab and title in step with the pager.
 */
public class ViewPagerListener implements ViewPager.OnPageChangeListener {
    public final BeautifyActivity activity;

    public ViewPagerListener(BeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        activity.magicIndicator.onPageSelected(position);
        // Assigned before updateTitle(), so currentIndex already holds the new page when the title
        // is refreshed.
        activity.currentIndex = position;
        activity.updateTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.magicIndicator.onPageScrollStateChanged(state);
    }
}
