package unnamed;

import android.view.View;

import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.ui.BeautifyActivity;

/**
 * Selects a filter row and puts its filter, at its start intensity, on the photo.
 */
public class FilterItemClickListener implements View.OnClickListener {
    public final FilterFragmentItem.FilterAdapter adapter;
    public final int position;
    public final FilterItem item;

    public FilterItemClickListener(FilterFragmentItem.FilterAdapter adapter, int position, FilterItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // The listener is the beautify screen.
        final BeautifyActivity activity = (BeautifyActivity) FilterFragmentItem.currentListener;
        if (activity == null) {
            return;
        }
        activity.updateTitle();
        if (activity.glSurfaceView != null) {
            // Engine state may only change on the GL thread.
            activity.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    activity.beautyEngine.setFilter(item.getResource());
                    activity.beautyEngine.setFilterIntensity(item.getDefaultIntensity());
                    if (activity.glSurfaceView != null) {
                        activity.glSurfaceView.requestRender();
                    }
                }
            });
        }
    }
}
