package unnamed;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.ui.MainActivity;

/**
 * Follows the home template pages: the category tabs follow the scroll and mark the shown page,
 * the shown page becomes the current fragment and the switch is reported.
 */
public class TemplatePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public TemplatePageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        activity.indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageSelected(int position) {
        activity.indicator.onPageSelected(position);
        if (VibeUtils.isValidIndex(position, activity.topicFragments)) {
            activity.topicFragment = activity.topicFragments.get(position);
            if (activity.topicFragment.channelInfo != null) {
                Bundle params = new Bundle();
                params.putString("title", activity.topicFragment.channelInfo.getTitle());
                Analytics.Holder.INSTANCE.logEvent("user_switch_home_category", params);
            }
        }
    }
}
