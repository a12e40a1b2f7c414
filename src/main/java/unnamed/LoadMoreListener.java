package unnamed;

import com.calnonex.video.maker.ui.CategoryActivity;

import java.util.List;

/**
 * List listener of the category screen: at the end of the list the next page loads while there is
 * one, and the items in the screen's centre band play their previews.
 */
public class LoadMoreListener implements com.calnonex.video.maker.widget.CategoryRecyclerView.LoadMoreListener {
    public final CategoryActivity activity;

    public LoadMoreListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (activity.hasMoreData()) {
            activity.recyclerView.setIsLoading(true);
            activity.adapter.setLayoutMode(1);
            activity.loadVideos();
        } else {
            activity.adapter.setLayoutMode(0);
        }
    }

    @Override
    public void onVisibleItemsChanged(List<Integer> visibleItems) {
        if (activity.adapter != null) {
            activity.adapter.updatePreVideoPositions(visibleItems);
        }
    }
}
