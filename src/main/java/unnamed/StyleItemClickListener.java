package unnamed;

import android.view.View;

import com.calnonex.video.maker.effects.model.StyleItem;
import com.calnonex.video.maker.ui.BeautifyActivity;

/**
 * Selects a style row and puts the style's compose nodes and strengths on the photo.
 */
public class StyleItemClickListener implements View.OnClickListener {
    public final StyleAdapter adapter;
    public final int position;
    public final StyleItem item;

    public StyleItemClickListener(StyleAdapter adapter, int position, StyleItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        // The adapter's listener is the style tab, whose listener is the beautify screen.
        final BeautifyActivity activity = (BeautifyActivity) ((StyleFragment) adapter.itemClickListener).listener;
        activity.updateTitle();
        if (activity.glSurfaceView != null) {
            activity.glSurfaceView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    activity.beautyEngine.setComposeNodes(item.getComposeNodes());
                    StyleRepository.InstanceHolder.INSTANCE.applyBeautyParams(item, activity.beautyEngine);
                    if (activity.glSurfaceView != null) {
                        activity.glSurfaceView.requestRender();
                    }
                }
            });
        }
    }
}
