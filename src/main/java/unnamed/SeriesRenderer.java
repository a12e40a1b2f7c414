/*
 * Draws a staged transition over a group's children, driven by one progress value. The constructor
 * builds six filters (a start filter, four BlackBorderBlurFilter2 with alternating flags, an end
 * filter) and six segments splitting 0 to 1 into consecutive ranges. drawContent finds the segment
 * holding the progress and collects that segment's one or two children plus the snapshot. It then
 * applies the filter with the same index between bind and unbind on the render target.
 * updateLayout passes the current bounds to each filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SeriesRenderer extends BitmapLayerGroup {

    public List<GlFilter> renderers = new ArrayList<GlFilter>();
    public KeyframeSet ranges = new KeyframeSet();

    public SeriesRenderer(int radius) {
        // Uses fixed start and end color values and texture id 0.
        this(radius, 4, 14, 0);
    }

    public SeriesRenderer(int radius, int startColor, int endColor, int textureId) {
        super(radius, textureId);

        renderers.add(new StartFilter());

        boolean alternate = false;
        // Filters sit at indices 0 to 5, matching the segment indices; e.g. segment 2 uses the
        // second blur filter, which is built with alternate true.
        for (int i = 0; i < 4; i++) {
            renderers.add(new BlackBorderBlurFilter2(alternate, ColorUtils.valueOf(startColor), ColorUtils.valueOf(endColor)));
            alternate = !alternate;
        }

        renderers.add(new EndFilter());

        Segment segment0 = new Segment(0, 0.0f, 0.13636364f);
        ranges.segments.put(segment0.index, segment0);
        Segment segment1 = new Segment(1, 0.13636364f, 0.3181818f);
        ranges.segments.put(segment1.index, segment1);
        Segment segment2 = new Segment(2, 0.3181818f, 0.5f);
        ranges.segments.put(segment2.index, segment2);
        Segment segment3 = new Segment(3, 0.5f, 0.72727275f);
        ranges.segments.put(segment3.index, segment3);
        Segment segment4 = new Segment(4, 0.72727275f, 0.90909094f);
        ranges.segments.put(segment4.index, segment4);
        Segment segment5 = new Segment(5, 0.90909094f, 1.0f);
        ranges.segments.put(segment5.index, segment5);
    }

    @Override
    public boolean updateLayout() {
        // Filters are prepared and sized only when bounds is non-empty, with edges truncated to
        // int; true is returned either way.
        if (!bounds.isEmpty()) {
            if (renderers != null && renderers.size() > 0) {
                for (GlFilter r : renderers) {
                    r.prepare();
                    r.setBounds((int) bounds.left, (int) bounds.top, (int) (bounds.right), (int) (bounds.bottom));
                }
            }
        }
        return true;
    }

    @Override
    public void drawContent(DrawContext drawBundle, float whole, boolean a) {

        List<AspectFitCalculator> bs = collectChildren();
        // Children 0 through 4 are read below, so with four or fewer children nothing is drawn.
        if (bs == null || bs.size() <= 4) {
            return;
        }
        // E.g. a progress of 0.4 lies in segment 2's range 0.3181818 to 0.5, so children 1 and 2
        // are drawn; the first and last segments draw only child 0 or child 4.
        Segment segment = ranges.segmentAt(whole);
        float p = segment.progress(whole);
        List<AspectFitCalculator> drawList = null;
        if (segment.index == 0) {
            drawList = new ArrayList<AspectFitCalculator>();
            drawList.add(bs.get(0));
            if (snapshot != null) {
                drawList.add(snapshot);
            }

        } else if (segment.index == 1) {
            drawList = new ArrayList<AspectFitCalculator>();
            drawList.add(bs.get(0));
            drawList.add(bs.get(1));
            if (snapshot != null) {
                drawList.add(snapshot);
            }
        } else if (segment.index == 2) {
            drawList = new ArrayList<AspectFitCalculator>();
            drawList.add(bs.get(1));
            drawList.add(bs.get(2));
            if (snapshot != null) {
                drawList.add(snapshot);
            }
        } else if (segment.index == 3) {
            drawList = new ArrayList<AspectFitCalculator>();
            drawList.add(bs.get(2));
            drawList.add(bs.get(3));
            if (snapshot != null) {
                drawList.add(snapshot);
            }
        } else if (segment.index == 4) {
            drawList = new ArrayList<AspectFitCalculator>();
            drawList.add(bs.get(3));
            drawList.add(bs.get(4));
            if (snapshot != null) {
                drawList.add(snapshot);
            }
        } else {
            drawList = new ArrayList<AspectFitCalculator>();
            drawList.add(bs.get(4));
            if (snapshot != null) {
                drawList.add(snapshot);
            }
        }

        if (!canDraw(drawBundle, drawList)) {
            return;
        }

        // drawBundle must be a RenderTarget here; any other DrawContext throws ClassCastException.
        RenderTarget sec = (RenderTarget) drawBundle;
        sec.bind();
        renderers.get(segment.index).apply(drawList, p);
        sec.unbind();
    }

    @Override
    public int getFrameCount() {
        return 5;
    }

    @Override
    public boolean hasTransition() {
        return false;
    }
}
