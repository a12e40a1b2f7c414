package unnamed;

import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;

/**
 * Runs on the magic beauty renderer's GL thread: puts a filter and a style (either may be null)
 * on the current photo, restarts the redraw count and wakes the worker.
 */
public class FilterStyleApplyTask implements Runnable {
    public final MagicBeautyRenderer renderer;
    public final FilterItem filterItem;
    public final StyleItem styleItem;

    public FilterStyleApplyTask(MagicBeautyRenderer renderer, FilterItem filterItem, StyleItem styleItem) {
        this.renderer = renderer;
        this.filterItem = filterItem;
        this.styleItem = styleItem;
    }

    @Override
    public void run() {
        BeautyEffectsSetter engine = renderer.glHelper;
        engine.setFilter(filterItem == null ? "" : filterItem.getResource());
        if (filterItem != null) {
            engine.setFilterIntensity(filterItem.getDefaultIntensity());
        }
        engine.setComposeNodes(styleItem == null ? new String[0] : styleItem.getComposeNodes());
        StyleRepository.InstanceHolder.INSTANCE.applyBeautyParams(styleItem, engine);
        renderer.frameCount = 0;
        if (renderer.glView != null) {
            renderer.glView.requestRender();
        }
        synchronized (renderer.frameLock) {
            renderer.frameLock.notifyAll();
        }
    }
}
