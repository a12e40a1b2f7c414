package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.ui.MainActivity;

/**
 * Scroll listener of the home topic row: once the row can't scroll further right, the slide layout
 * may pull out its "more" drawer.
 */
public class MainScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.topicSlideLayout.setSlideEnd(!recyclerView.canScrollHorizontally(1));
    }
}
