package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change callback of a carousel: tells it the shown page, and that auto play should hold
 * while the user drags a page.
 */
public class AutoPlayHelper extends ViewPager2.OnPageChangeCallback {
    public final Callback callback;

    public AutoPlayHelper(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onPageShown(int position);

        void onDragging(boolean dragging);
    }

    @Override
    public void onPageSelected(int position) {
        callback.onPageShown(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        callback.onDragging(state == ViewPager2.SCROLL_STATE_DRAGGING);
    }
}
