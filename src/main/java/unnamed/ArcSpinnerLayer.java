/*
 * Animates a two-ring spinner. The constructor fills a two-segment scale track and a three-segment
 * rotation track with keyframes, and each drawContent call reads them with delta as the position
 * from 0 to 1. The outer ring is drawn only while the scale track's type-9 keyframe gives a
 * positive value, and the set values allow that only in the first half. The inner ring is drawn on
 * every call. updateLayout prepares both filters and hands them the layer bounds.
 */
package unnamed;

import java.util.ArrayList;

public class ArcSpinnerLayer extends BitmapLayerGroup {

    public KeyframeSet scaleTrack = new KeyframeSet();
    public KeyframeSet rotationTrack = new KeyframeSet();
    public GaussianBlurFilter4 outerRing = new GaussianBlurFilter4();
    public SimpleFilter innerRing;

    public ArcSpinnerLayer(int diameter) {
        super(diameter, 0);

        // Outer ring: shown during the first half, hidden during the second
        ArrayList<SegmentKeyframe> shownFrames = new ArrayList<>();
        // drawContent looks for this type-9 keyframe, and its value of 2 is what lets the outer
        // ring draw in the first half.
        SegmentKeyframe shownFrame = new SegmentKeyframe(9);
        shownFrame.setValue(2f);
        shownFrames.add(shownFrame);
        Segment shown = new Segment(0, 0f, 0.5f, shownFrames);
        ArrayList<SegmentKeyframe> hiddenFrames = new ArrayList<>();
        SegmentKeyframe hiddenFrame = new SegmentKeyframe(9);
        hiddenFrame.setValue(0f);
        hiddenFrames.add(hiddenFrame);
        // The hidden segment starts where the shown one ends, so the two cover 0 to 1 with no gap.
        Segment hidden = new Segment(1, 0.5f, 1f, hiddenFrames);
        scaleTrack.segments.put(shown.index, shown);
        scaleTrack.segments.put(hidden.index, hidden);

        innerRing = new SimpleFilter(false);

        // Inner ring: three consecutive segments
        ArrayList<SegmentKeyframe> firstFrames = new ArrayList<>();
        // The first two inner segments split the first half at 0.30583334, with ranges of -60..0
        // and then 0..60; the third covers 0.5 to 1 with a fixed value of 2.
        SegmentKeyframe firstFrame = StringUtil.appendPoint(8, 2f, 3f, firstFrames, 4);
        firstFrame.setRange(-60f, 0f);
        firstFrames.add(firstFrame);
        // The loop sets holdBefore on every keyframe the list holds at this point, not only on the
        // one just created.
        for (SegmentKeyframe keyframe : firstFrames) {
            keyframe.holdBefore = true;
        }
        Segment first = new Segment(0, 0f, 0.30583334f, firstFrames);

        ArrayList<SegmentKeyframe> secondFrames = new ArrayList<>();
        SegmentKeyframe secondFrame = StringUtil.appendLayer(8, 3f, secondFrames, 4);
        secondFrame.setRange(0f, 60f);
        secondFrames.add(secondFrame);
        for (SegmentKeyframe keyframe : secondFrames) {
            keyframe.holdBefore = true;
        }
        Segment second = new Segment(1, 0.30583334f, 0.5f, secondFrames);

        ArrayList<SegmentKeyframe> thirdFrames = new ArrayList<>();
        SegmentKeyframe thirdFrame = new SegmentKeyframe(8);
        thirdFrame.setValue(2f);
        thirdFrames.add(thirdFrame);
        for (SegmentKeyframe keyframe : thirdFrames) {
            keyframe.holdBefore = true;
        }
        Segment third = new Segment(2, 0.5f, 1f, thirdFrames);

        rotationTrack.segments.put(first.index, first);
        rotationTrack.segments.put(second.index, second);
        rotationTrack.segments.put(third.index, third);
    }

    @Override
    public void drawContent(DrawContext context, float delta, boolean root) {
        Segment outer = scaleTrack.segmentAt(delta);
        float alpha = 0;
        // Only the first type-9 keyframe counts, and with none alpha stays 0 and the outer ring is
        // skipped. For delta 0.25 the segment spanning it is the 0 to 0.5 one, set to 2; for 0.75
        // it is the one set to 0.
        for (SegmentKeyframe keyframe : outer.keyframes) {
            if (keyframe.type == 9) {
                // The keyframe is evaluated at the position within the segment, not at the raw
                // delta.
                float local = outer.progress(delta);
                alpha = keyframe.valueAt(local);
                break;
            }
        }

        if (alpha > 0) {
            applyAnimation(context, outerRing, collectChildren(), scaleTrack, delta);
        }
        // The inner ring does not depend on alpha and is applied after the outer ring on every
        // call.
        applyAnimation(context, innerRing, collectChildren(), rotationTrack, delta);

    }

    @Override
    public boolean updateLayout() {
        if (!bounds.isEmpty()) {
            outerRing.prepare();
            // The float bounds are truncated toward zero, so a left edge of 10.7 becomes 10.
            outerRing.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);

            innerRing.prepare();
            innerRing.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);

            return true;
        }
        // With empty bounds neither filter is prepared, and false is returned.
        return false;
    }
}
