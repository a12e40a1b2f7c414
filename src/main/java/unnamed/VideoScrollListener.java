/*
 * When the list comes to rest, this listener tells a live preview activity to handle the current
 * page as selected, passing false.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

public class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final PreViewVideoActivity activity;

    public VideoScrollListener(PreViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            HomeSecondItemInfo currentItem = PreViewVideoActivity.channelItemInfo;
            // Skips the page handling once the activity is no longer alive, so nothing runs
            // against a finished screen.
            if (activity.isActivityAlive()) {
                PreViewVideoActivity.handlePageSelected(activity, false);
            }
        }
    }

}
