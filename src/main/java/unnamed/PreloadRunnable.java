package unnamed;

import com.calnonex.video.maker.ui.CategoryActivity;

/**
 * Posted once the category list has its first videos: picks the items in the centre band, whose
 * previews then start.
 */
public class PreloadRunnable implements Runnable {
    public final CategoryActivity activity;

    public PreloadRunnable(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppContext.isActivityAlive(activity) && activity.recyclerView != null) {
            activity.recyclerView.refreshVisibleItems();
        }
    }
}
