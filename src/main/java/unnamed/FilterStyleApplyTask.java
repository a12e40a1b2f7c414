package unnamed;

import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;

/**
 * On the GL thread: applies a filter and a style to the magic-beauty engine, asks for the frames
 * that show them, then wakes the worker waiting on the renderer's frame lock.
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
        if (engine != null) {
            if (filterItem != null) {
                engine.setFilter(filterItem.getResource());
                engine.setFilterIntensity(filterItem.getDefaultIntensity());
            }
            if (styleItem != null) {
                StyleRepository.InstanceHolder.INSTANCE.applyBeautyParams(styleItem, engine);
            }
        }
        if (renderer.glView != null) {
            renderer.glView.requestRender();
        }
        synchronized (renderer.frameLock) {
            renderer.frameLock.notifyAll();
        }
    }
}
