/*
 * A layer that draws its children twice per frame: first through the fill filter, then through the
 * stroke filter. The stroke pass is driven by a KeyframeSet of two segments, built once in the
 * constructor. updateLayout sizes both filters to the layer bounds and reports whether layout
 * happened.
 */
package unnamed;

import java.util.ArrayList;

public class LayerWithStops extends BitmapLayerGroup {
    public KeyframeSet stops;
    public SimpleFilter fill = new SimpleFilter(true);
    public StrokeFilter stroke = new StrokeFilter();

    public LayerWithStops(int pressTransitionType) {
        this(pressTransitionType, 0);
    }

    public LayerWithStops(int pressTransitionType, int type) {
        super(pressTransitionType, type);
        ArrayList<SegmentKeyframe> keyframes = new ArrayList<>();
        SegmentKeyframe k = StringUtil.appendPoint(8, 1.0f, 1.83f, keyframes, 12);
        k.setRange(0.45f, 0f);
        keyframes.add(k);

        // The two segments meet at 0.3752345, so together they cover the whole progress range from
        // 0 to 1; only the first segment has a keyframe.
        Segment seg1 = new Segment(0, 0f, 0.3752345f, keyframes);

        ArrayList<SegmentKeyframe> keyframes2 = new ArrayList<>();
        Segment seg2 = new Segment(1, 0.3752345f, 1f, keyframes2);

        KeyframeSet set = new KeyframeSet();
        // Segments are keyed by their own index, 0 and 1, so a second put with the same index
        // would replace the first.
        set.segments.put(seg1.index, seg1);
        set.segments.put(seg2.index, seg2);
        stops = set;
    }

    @Override
    public void drawContent(DrawContext canvas, float state, boolean pressedBeforeProgress) {
        // The fill pass runs before the stroke pass, each over its own call to collectChildren.
        drawChildren(canvas, fill, collectChildren(), state);
        applyAnimation(canvas, stroke, collectChildren(), stops, state);
    }

    @Override
    public boolean updateLayout() {
        // With empty bounds both filters stay unprepared and false is returned.
        if (!this.bounds.isEmpty()) {
            stroke.prepare();
            stroke.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            fill.prepare();
            fill.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
            return true;
        }
        return false;
    }
}
