/*
 * A layer group that draws through one AlphaBlendFilter, using a KeyframeSet chosen by style at
 * construction. Styles 2 to 6 each build one segment over 0 to 1. It holds a start keyframe at (0,
 * -1) and a keyframe whose ranges split 0 to 1, each carrying 1.0 or 0.6. Style 1 and any unknown
 * style use createDefaultCurves. drawContent passes the filter, the curves and the progress to
 * animate. updateLayout prepares the filter and sizes it when the bounds are non-empty.
 */
package unnamed;

import java.util.ArrayList;

public class PulseAnimation extends BitmapLayerGroup {
    /**
     * Created at declaration, so it exists before the constructor runs. It is shared by
     * drawContent and updateLayout.
     */
    public AlphaBlendFilter animator = new AlphaBlendFilter();
    public KeyframeSet curveSet;

    public PulseAnimation(int argb, int filter, int style) {
        super(argb, filter);

        switch (style) {
            case 1: {
                curveSet = createDefaultCurves();
                break;
            }

            case 2: {
                // Ranges 0 to 0.5 and 0.5 to 1 carry 1.0, then 0.6.
                ArrayList<SegmentKeyframe> segments = new ArrayList<>();
                SegmentKeyframe s0 = new SegmentKeyframe(2);
                s0.addPoint(0.0f, -1.0f);
                segments.add(s0);

                SegmentKeyframe n2 = new SegmentKeyframe(12);
                n2.value = new ConstantValue(
                        new ConstantValue.ValueSegment(0.0F, 0.5F, 1.0F), new ConstantValue.ValueSegment(0.5F, 1.0F, 0.6F));
                segments.add(n2);

                Segment s = new Segment(0, 0.0F, 1.0F, segments);
                curveSet = new KeyframeSet();
                // The map is keyed by the segment's index, which is 0, so the set holds one entry.
                curveSet.segments.put(s.index, s);
                break;
            }

            case 3: {
                // Thirds: 0.6 up to 0.33333334, then 1.0 to the end.
                ArrayList<SegmentKeyframe> segments = new ArrayList<>();
                SegmentKeyframe s0 = new SegmentKeyframe(2);
                s0.addPoint(0.0f, -1.0f);
                segments.add(s0);

                SegmentKeyframe n2 = new SegmentKeyframe(12);
                n2.value = new ConstantValue(
                        new ConstantValue.ValueSegment(0.0F, 0.33333334F, 0.6F), new ConstantValue.ValueSegment(0.33333334F, 1.0F, 1.0F));
                segments.add(n2);

                Segment s = new Segment(0, 0.0F, 1.0F, segments);
                curveSet = new KeyframeSet();
                curveSet.segments.put(s.index, s);
                break;
            }

            case 4:  {
                // 0.6 up to 0.5, then 1.0 up to 0.6666667, then 0.6 to the end.
                ArrayList<SegmentKeyframe> segments = new ArrayList<>();
                SegmentKeyframe s0 = new SegmentKeyframe(2);
                s0.addPoint(0.0f, -1.0f);
                segments.add(s0);

                SegmentKeyframe n2 = new SegmentKeyframe(12);
                n2.value = new ConstantValue(
                        new ConstantValue.ValueSegment(0.0f, 0.5f, 0.6f),
                        new ConstantValue.ValueSegment(0.5f, 0.6666667f, 1.0f),
                        new ConstantValue.ValueSegment(0.6666667f, 1.0f, 0.6f));
                segments.add(n2);

                Segment s = new Segment(0, 0.0f, 1.0f, segments);
                curveSet = new KeyframeSet();
                curveSet.segments.put(s.index, s);
                break;
            }

            case 5:  {
                // 1.0 up to 0.6666667, then 0.6 up to 0.8333333, then 1.0 to the end.
                ArrayList<SegmentKeyframe> segments = new ArrayList<>();
                SegmentKeyframe s0 = new SegmentKeyframe(2);
                s0.addPoint(0.0f, -1.0f);
                segments.add(s0);

                SegmentKeyframe n2 = new SegmentKeyframe(12);
                n2.value = new ConstantValue(
                        new ConstantValue.ValueSegment(0.0f, 0.6666667f, 1.0f),
                        new ConstantValue.ValueSegment(0.6666667f, 0.8333333f, 0.6f),
                        new ConstantValue.ValueSegment(0.8333333f, 1.0f, 1.0f));
                segments.add(n2);

                Segment s = new Segment(0, 0.0f, 1.0f, segments);
                curveSet = new KeyframeSet();
                curveSet.segments.put(s.index, s);
                break;
            }

            case 6: {
                // Ten ranges alternate. Each 0.6 range is about 0.0476 wide. The 1.0 ranges are
                // 0.1429 wide first and then 0.0952, until the last 1.0 range runs from 0.6666667
                // to 1.
                ArrayList<SegmentKeyframe> segments = new ArrayList<>();
                SegmentKeyframe s0 = new SegmentKeyframe(2);
                s0.addPoint(0.0f, -1.0f);
                segments.add(s0);

                SegmentKeyframe n2 = new SegmentKeyframe(12);
                n2.value = new ConstantValue(
                        new ConstantValue.ValueSegment(0.0f, 0.04761905f, 0.6f),
                        new ConstantValue.ValueSegment(0.04761905f, 0.1904762f, 1.0f),
                        new ConstantValue.ValueSegment(0.1904762f, 0.23809524f, 0.6f),
                        new ConstantValue.ValueSegment(0.23809524f, 0.33333334f, 1.0f),
                        new ConstantValue.ValueSegment(0.33333334f, 0.3809524f, 0.6f),
                        new ConstantValue.ValueSegment(0.3809524f, 0.47619048f, 1.0f),
                        new ConstantValue.ValueSegment(0.47619048f, 0.52380955f, 0.6f),
                        new ConstantValue.ValueSegment(0.52380955f, 0.61904764f, 1.0f),
                        new ConstantValue.ValueSegment(0.61904764f, 0.6666667f, 0.6f),
                        new ConstantValue.ValueSegment(0.6666667f, 1.0f, 1.0f));
                segments.add(n2);

                Segment s = new Segment(0, 0.0f, 1.0f, segments);
                curveSet = new KeyframeSet();
                curveSet.segments.put(s.index, s);
                break;
            }
            default:
                curveSet = createDefaultCurves();
                break;
        }
    }

    /**
     * Builds the fallback curves: a start keyframe at (0, -1) eased by a PowerInterpolator with
     * exponent 3, then a keyframe with a constant value of 1.0. Both sit in one segment over 0 to
     * 1 with index 0.
     */
    public static KeyframeSet createDefaultCurves() {
        ArrayList<SegmentKeyframe> segments = new ArrayList<>();
        SegmentKeyframe keyframe = StringUtil.createPoint(2, 0.0f, -1.0f);
        keyframe.easing = new PowerInterpolator(3.0F);
        SegmentKeyframe n2 = StringUtil.appendNode(segments, keyframe, 12);
        n2.value = new ConstantValue(1.0F);
        segments.add(n2);

        Segment s = new Segment(0, 0.0F, 1.0F, segments);
        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(s.index, s);

        return curveSet;
    }

    @Override
    public void drawContent(DrawContext canvas, float progress, boolean filter) {
        animate(canvas, animator, curveSet, progress);
    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            animator.prepare();
            animator.setBounds((int)bounds.left, (int)bounds.top,
                    (int)bounds.right, (int)bounds.bottom);
        }

        return true;
    }

    /**
     * Two frames are reported whatever the style.
     */
    @Override public int getFrameCount() {
        return 2;
    }

}
