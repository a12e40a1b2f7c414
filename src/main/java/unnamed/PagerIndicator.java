package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under a CommonNavigator's selected tab: given the tabs' bounds, it follows the pager's
 * scroll.
 */
public interface PagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
