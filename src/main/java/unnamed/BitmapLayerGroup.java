/*
 * Holds a layer's bitmaps as a list of fitted frames and draws them through GL filters onto a
 * render target. prepareFrame fills the children from the player's bitmap cache, the extra images
 * and the cartoon paths, and sets contentReady only when every bitmap was valid. draw then reruns
 * updateLayout whenever setBounds has invalidated the layout, and hands off to the subclass's
 * drawContent. When hasTransition or mergesWithPrevious holds, the parent's current frame or
 * snapshot is placed ahead of the children, so index 0 of the drawn list is that extra item.
 * Filters run between bind and unbind on the draw context, which must be a RenderTarget.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BitmapLayerGroup extends BaseRenderer {
    /**
     * Copy-on-write list, so the for-each loops here iterate a snapshot, and a concurrent add or
     * clear does not throw ConcurrentModificationException.
     */
    public volatile List<AspectFitCalculator> children = new CopyOnWriteArrayList<>();

    public BitmapLayerGroup(long duration, int layerType) {
        this.duration = duration;
        this.layerType = layerType;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        // Each child recomputes its fit against the new bounds; null children are skipped.
        if (children != null && !children.isEmpty()) {
            for (AspectFitCalculator child : children) {
                if (child != null) {
                    child.fitInto(bounds);
                }
            }
        }
        // Forces the next draw to call updateLayout again, so subclass filters pick up the new
        // bounds.
        layoutValid = false;
    }

    /**
     * Uses collectChildren, so in transition or merge mode the parent's frame is the first item
     * passed to the filter.
     */
    public void animate(DrawContext drawContext, GlFilter filter, KeyframeSet keyframeSet, float... params) {
        applyAnimation(drawContext, filter, collectChildren(), keyframeSet, params);
    }

    // Samples the keyframe set at params[0], configures the filter from the segment and draws the items;
    // the segment index is appended to the arguments passed to the filter.
    public void applyAnimation(DrawContext drawContext, GlFilter filter, List<AspectFitCalculator> items, KeyframeSet keyframeSet, float... params) {
        // Missing keyframes or time leave the target untouched; nothing is bound before these
        // early returns, so bind and unbind stay paired.
        if (keyframeSet == null || params == null || params.length < 1) {
            return;
        }
        float timeProgress = params[0];
        Segment segment = keyframeSet.segmentAt(timeProgress);
        if (segment == null) {
            return;
        }

        float scaledProgress = segment.progress(timeProgress);
        int itemIndex = segment.index;

        // Writes the segment-local progress back into the caller's own array, then copies it with
        // the segment index appended; e.g. params {0.6}, with a segment that maps that time to 0.2
        // and has index 2, gives args {0.2, 2.0}.
        params[0] = scaledProgress;
        float[] args = new float[params.length + 1];
        System.arraycopy(params, 0, args, 0, params.length);
        args[params.length] = itemIndex;

        List<SegmentKeyframe> fillLayers = segment.keyframes;
        if (fillLayers == null
                || items == null
                || items.size() <= 0
                || !canDraw(drawContext, items)) {
            return;
        }

        // Throws ClassCastException if the context is not a RenderTarget.
        RenderTarget target = (RenderTarget) drawContext;
        target.bind();

        // Cached on the segment: whether any type-9 layer is not inverted
        boolean hasNonInvertedFill;
        // A null Boolean means the value is not yet computed; the scan runs once per segment and
        // its result is stored back on the segment.
        if (segment.hasNonInvertedFill != null) {
            hasNonInvertedFill = segment.hasNonInvertedFill;
        } else {
            List<SegmentKeyframe> layers = segment.keyframes;
            // Set to false first, so a segment without matching type-9 layers caches false instead
            // of staying null.
            segment.hasNonInvertedFill = false;
            if (layers != null && layers.size() > 0) {
                for (SegmentKeyframe layer : segment.keyframes) {
                    if (layer.type == 9 && !layer.inverted) {
                        segment.hasNonInvertedFill = Boolean.TRUE;
                        break;
                    }
                }
            }
            hasNonInvertedFill = segment.hasNonInvertedFill;
        }
        filter.hasNonInvertedFill = hasNonInvertedFill;

        // Cached on the segment: whether any type-9 layer is inverted
        boolean hasInvertedFill;
        if (segment.hasInvertedFill != null) {
            hasInvertedFill = segment.hasInvertedFill;
        } else {
            List<SegmentKeyframe> layers = segment.keyframes;
            segment.hasInvertedFill = false;
            if (layers != null && layers.size() > 0) {
                for (SegmentKeyframe layer : segment.keyframes) {
                    if (layer.type == 9 && layer.inverted) {
                        segment.hasInvertedFill = Boolean.TRUE;
                        break;
                    }
                }
            }
            hasInvertedFill = segment.hasInvertedFill;
        }
        filter.hasInvertedFill = hasInvertedFill;

        filter.mirror = segment.reversed;
        filter.mirrorHorizontalOnly = segment.hold;
        filter.topItemIndex = segment.mode;
        filter.roundRectRadius = segment.startOffset;
        filter.keyframes = fillLayers;

        float[] matrixValues = segment.rect;
        // Only a four-element rect replaces the filter's matrix values; otherwise the filter keeps
        // whatever it held from an earlier draw.
        if (matrixValues != null && matrixValues.length == 4) {
            filter.matrixValues = matrixValues;
        }

        filter.apply(items, args);
        target.unbind();
    }

    /**
     * Uses the same bind, apply and unbind sequence as applyAnimation but without keyframes; an
     * empty or undrawable item list skips the bind entirely.
     */
    public void drawChildren(DrawContext drawContext, GlFilter filter, List<AspectFitCalculator> items, float... params) {
        if (items != null && items.size() > 0 && canDraw(drawContext, items)) {
            RenderTarget target = (RenderTarget) drawContext;
            target.bind();
            filter.apply(items, params);
            target.unbind();
        }
    }

    // Index 0 refers to the parent's extra item when a leading or trailing child is configured
    public AspectFitCalculator getChild(int i) {
        // hasTransition is checked first, so it wins when both modes hold; getChild(1) then
        // returns children.get(0).
        if (hasTransition()) {
            if (i == 0) {
                return parent == null ? null : parent.getCurrentFrame();
            }
            return children.get(i - 1);
        }
        if (mergesWithPrevious()) {
            AspectFitCalculator trailingChild = parent == null ? null : parent.snapshot;
            if (i == 0) {
                return trailingChild;
            }
            return children.get(i - 1);
        }
        return children.get(i);
    }

    /**
     * In the plain case this returns the live children list itself, so changes made by callers
     * change the children; the other two modes build a new list whose first entry is null when
     * there is no parent.
     */
    public List<AspectFitCalculator> collectChildren() {
        if (hasTransition()) {
            ArrayList<AspectFitCalculator> items = new ArrayList<>(getExtraCount());
            items.add(parent == null ? null : parent.getCurrentFrame());
            items.addAll(children);
            return items;
        }
        if (mergesWithPrevious()) {
            ArrayList<AspectFitCalculator> items = new ArrayList<>(getExtraCount());
            items.add(parent == null ? null : parent.snapshot);
            items.addAll(children);
            return items;
        }
        return children;
    }

    /**
     * Releases each child's config and the snapshot's config before dropping them, then empties
     * the list; prepareFrame calls this before it adds reloaded frames.
     */
    public final void clearChildren() {
        if (children != null && !children.isEmpty()) {
            for (AspectFitCalculator child : children) {
                if (child != null && child.config != null) {
                    child.config.release();
                }
            }
        }
        if (snapshot != null) {
            if (snapshot.config != null) {
                snapshot.config.release();
            }
            snapshot = null;
        }
        children.clear();
    }

    @Override
    public void draw(DrawContext drawContext, float time, boolean looping) {
        // Nothing draws until prepareFrame has loaded every bitmap validly; a false result from
        // updateLayout leaves layoutValid false, so the next draw retries it.
        if (!contentReady) {
            return;
        }
        if (!layoutValid) {
            layoutValid = updateLayout();
        }
        if (!layoutValid || children == null || children.size() == 0) {
            return;
        }
        drawContent(drawContext, time, looping);
    }

    @Override
    public void release() {
        // Also clears prepared, so isReady reports false until prepareFrame runs again.
        clearChildren();
        prepared = false;
    }

    @Override
    public boolean hasFrame() {
        // An empty list counts as having no frame; otherwise every child must be non-null and
        // carry a config.
        if (children == null || children.size() == 0) {
            return false;
        }

        for (AspectFitCalculator child : children) {
            boolean loaded = false;
            if (child != null && child.config != null) {
                loaded = true;
            }
            if (!loaded) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void prepareFrame() {
        // prepared is set before loading, so isReady is true even when loading reports failure
        // through onLoadFinished(false).
        prepared = true;
        System.currentTimeMillis();

        // Cache frames are whatever remains after the images and cartoons; e.g. a frame count of 5
        // with 1 image and 1 cartoon reads 3 cache bitmaps.
        int effectiveCount = getFrameCount() - getImageCount() - getCartoonCount();
        BitmapLoader loader = player.bitmapCache;

        if (effectiveCount > 0) {
            int start = frameIndex;
            if (loader.paths.isEmpty()) {
                onLoadFinished(false);
                return;
            }
            // A frameIndex of -1 starts at the last cached path, so with 4 paths the requested
            // indices are 3, 4 and 5.
            if (start == -1) {
                start = loader.paths.size() - 1;
            }

            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0; i < effectiveCount; i++) {
                bitmaps.add(loader.getBitmap(start + i));
            }

            if (bitmaps.size() != 0) {
                // Old children are released only once new bitmaps are in hand; cache frames come
                // first, then extra images, then cartoons, which is the order getCurrentFrame
                // relies on.
                clearChildren();

                bitmaps.addAll(loader.loadAllRaw(extImages));
                bitmaps.addAll(loader.loadAll(cartoonPaths));

                boolean allLoaded = true;
                // Invalid bitmaps are skipped rather than added, but they clear contentReady,
                // which keeps draw from running; the load still reports success.
                for (Bitmap bitmap : bitmaps) {
                    if (BitmapUtils.isValid(bitmap)) {
                        AspectFitCalculator item = createFrame(bitmap, true);
                        children.add(item);
                        continue;
                    }
                    allLoaded = false;
                }

                contentReady = allLoaded;
                onLoadFinished(true);
            } else {
                onLoadFinished(false);
            }

        } else if (getImageCount() > 0 || getCartoonCount() > 0) {
            // With no cache frames, only images and cartoons are loaded, and only the kinds whose
            // count is positive.
            clearChildren();

            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            if (getImageCount() > 0) {
                bitmaps.addAll(loader.loadAllRaw(extImages));
            }
            if (getCartoonCount() > 0) {
                bitmaps.addAll(loader.loadAll(cartoonPaths));
            }

            boolean allLoaded = true;
            for (Bitmap bitmap : bitmaps) {
                if (BitmapUtils.isValid(bitmap)) {
                    AspectFitCalculator item = createFrame(bitmap, true);
                    children.add(item);
                    continue;
                }
                allLoaded = false;
            }

            contentReady = allLoaded;
            onLoadFinished(true);
        } else {
            // Nothing to load is reported as a failed load.
            onLoadFinished(false);
        }
    }

    @Override
    public boolean isReady() {
        return prepared;
    }

    @Override
    public AspectFitCalculator getCurrentFrame() {
        try {
            // Points at the last cache-loaded frame; e.g. counts of 5, 1 and 1 give index 2. A
            // negative index, an out-of-range lookup or any other exception yields null.
            int index = getFrameCount() - getImageCount() - getCartoonCount() - 1;
            if (index < 0 || index > children.size()) {
                return null;
            }
            return children.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    public BitmapLayerGroup(int layerType) {
        // Leaves duration at its default.
        this.layerType = layerType;
    }
}
