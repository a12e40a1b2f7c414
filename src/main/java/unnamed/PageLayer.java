/*
 * Page-style layer that draws a sequence of five children as six time segments over progress 0 to
 * 1. The constructor builds six renderers in segment order (a start filter, four blur filters with
 * alternating flip and an end filter) next to a table of six segments, so a renderer's index
 * equals its segment's index. drawContent finds the segment for the current progress, gathers the
 * one child or pair of adjacent children that the segment shows plus the optional snapshot, and
 * applies that segment's renderer between the render target's bind and unbind. updateLayout gives
 * every renderer the layer's bounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PageLayer extends BitmapLayerGroup {
    public List<GlFilter> renderers;
    public KeyframeSet pageTable;
    public Easing startCurve;
    public Easing endCurve;

    public PageLayer(int id) {
        this(id, 4, 14, 0);
    }

    public PageLayer(int id, int startFactor, int endFactor, int flags) {
        super(id, flags);
        this.renderers = new ArrayList();
        this.pageTable = new KeyframeSet();
        this.startCurve = ColorUtils.valueOf(startFactor);
        this.endCurve = ColorUtils.valueOf(endFactor);
        this.renderers.add(new StartFilter());
        boolean flip = false;
        // Four blur filters, with flip set to false, true, false and true, fill renderer slots 1
        // to 4, matching segments 1 to 4.
        for (int j = 0; j < 4; ++j) {
            this.renderers.add(new BlackBorderBlurFilter2(flip, this.startCurve, this.endCurve));
            flip = !flip;
        }
        this.renderers.add(new EndFilter());
        KeyframeSet table = this.pageTable;
        // Six adjacent segments cover progress 0 to 1, each starting where the previous one ends;
        // segment 0 is the shortest at about 0.09.
        Segment segment = new Segment(0, 0.0f, 0.09090909f);
        table.segments.put(segment.index, segment);
        KeyframeSet table2 = this.pageTable;
        Segment segment2 = new Segment(1, 0.09090909f, 0.27272728f);
        table2.segments.put(segment2.index, segment2);
        KeyframeSet table3 = this.pageTable;
        Segment segment3 = new Segment(2, 0.27272728f, 0.5f);
        table3.segments.put(segment3.index, segment3);
        KeyframeSet table4 = this.pageTable;
        Segment segment4 = new Segment(3, 0.5f, 0.6818182f);
        table4.segments.put(segment4.index, segment4);
        KeyframeSet table5 = this.pageTable;
        Segment segment5 = new Segment(4, 0.6818182f, 0.8636364f);
        table5.segments.put(segment5.index, segment5);
        KeyframeSet table6 = this.pageTable;
        Segment segment6 = new Segment(5, 0.8636364f, 1.0f);
        table6.segments.put(segment6.index, segment6);
    }

    @Override
    public boolean hasTransition() {
        return false;
    }

    @Override
    public int getFrameCount() {
        return 5;
    }

    @Override
    public void drawContent(DrawContext context, float f, boolean force) {
        ArrayList region;
        List draws = this.collectChildren();
        // With fewer than five children nothing is drawn, because the branches below index up to
        // child 4.
        if (draws == null || draws.size() < 5) {
            return;
        }
        // Example: progress 0.6 falls in segment 3 (0.5 to 0.682), so children 2 and 3 are drawn
        // with renderer 3. f is replaced by the segment's own progress value before it reaches the
        // renderer.
        Segment segment = this.pageTable.segmentAt(f);
        f = segment.progress(f);
        // Segment 0 shows child 0 alone, segments 1 to 4 each show the pair of children at that
        // index and the one before it, and the snapshot, if set, is always appended last.
        if (segment.index == 0) {
            region = new ArrayList<>();
            region.add(draws.get(0));
            AspectFitCalculator aspectFit = this.snapshot;
            if (aspectFit != null) {
                region.add(aspectFit);
            }
        } else if (segment.index == 1) {
            region = new ArrayList<>();
            region.add(draws.get(0));
            region.add(draws.get(1));
            AspectFitCalculator aspectFit = this.snapshot;
            if (aspectFit != null) {
                region.add(aspectFit);
            }
        } else if (segment.index == 2) {
            region = new ArrayList<>();
            region.add(draws.get(1));
            region.add(draws.get(2));
            AspectFitCalculator aspectFit = this.snapshot;
            if (aspectFit != null) {
                region.add(aspectFit);
            }
        } else if (segment.index == 3) {
            region = new ArrayList<>();
            region.add(draws.get(2));
            region.add(draws.get(3));
            AspectFitCalculator aspectFit = this.snapshot;
            if (aspectFit != null) {
                region.add(aspectFit);
            }
        } else if (segment.index == 4) {
            region = new ArrayList<>();
            region.add(draws.get(3));
            region.add(draws.get(4));
            AspectFitCalculator aspectFit = this.snapshot;
            if (aspectFit != null) {
                region.add(aspectFit);
            }
        } else {
            region = new ArrayList<>();
            region.add(draws.get(4));
            AspectFitCalculator aspectFit = this.snapshot;
            if (aspectFit != null) {
                region.add(aspectFit);
            }
        }
        // The cast assumes that any context canDraw accepts is a RenderTarget.
        if (canDraw(context, region)) {
            RenderTarget renderTarget = (RenderTarget) context;
            renderTarget.bind();
            GlFilter renderer = this.renderers.get(segment.index);
            renderer.apply(region, f);
            renderTarget.unbind();
        }
    }

    @Override
    public boolean updateLayout() {
        // Skipped when the bounds are empty or no renderer exists; true is returned either way.
        if (!this.bounds.isEmpty() && this.renderers != null && this.renderers.size() > 0) {
            for (GlFilter filter : this.renderers) {
                filter.prepare();
                // For each filter, prepare runs before setBounds, and each edge is cast to int.
                filter.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            }
        }
        return true;
    }
}
