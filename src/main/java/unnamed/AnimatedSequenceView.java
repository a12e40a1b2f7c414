/*
 * Builds keyframe animation data for a bitmap layer and plays it each frame. A KeyframeSet holds
 * Segments that split normalized time from 0 to 1 into back-to-back ranges, and each Segment
 * carries a list of SegmentKeyframes with start and end values and optional easing curves. The
 * constructors either store a set the caller built or, from a preset number, build one inline or
 * through one of the public static builders, which can also be called directly. On every frame
 * drawContent passes the set, the shared GlTransformFilter and the time step to the inherited
 * animate method. updateLayout copies the current bounds into that same filter whenever the bounds
 * are not empty.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * The constructors and static builders only assemble data. The work done at run time is the two
 * overrides at the end, both of which rely on layoutHelper being set by whichever constructor ran.
 */
public class AnimatedSequenceView extends BitmapLayerGroup {
    /**
     * Receives the bounds in updateLayout and is passed to animate on every draw. Each constructor
     * creates a new instance, so two views never share one.
     */
    public GlTransformFilter layoutHelper;
    /**
     * Public and mutable, and drawContent reads it again on every call, so assigning a different
     * set here changes what the next frame plays.
     */
    public KeyframeSet sequence;

    /**
     * Stores the caller's set by reference and gives the base class mode 0. Changes the caller
     * later makes to that set therefore show up in playback.
     */
    public AnimatedSequenceView(int shape, KeyframeSet sequence) {
        super(shape, 0);
        layoutHelper = new GlTransformFilter();
        this.sequence = sequence;
    }

    /**
     * Same as the two-argument form, except that mode goes to the base class instead of 0. Here
     * mode is a base-class value, not a preset number as in the int,int constructor.
     */
    public AnimatedSequenceView(int shape, int mode, KeyframeSet sequence) {
        super(shape, mode);
        layoutHelper = new GlTransformFilter();
        this.sequence = sequence;
    }

    /**
     * 按预设编号构建动画序列的构造函数。
     *
     * @param shape 图形类型
     * @param mode  预设动画编号
     */
    public AnimatedSequenceView(int shape, int mode) {
        // The base class always gets 0 on this path. The mode argument only picks the preset in
        // the switch below and is not forwarded, so a preset number and the base-class mode of the
        // other constructor never mix.
        super(shape, 0);

        // A zero-length array fails buildDefaultSequence's length check, so that method falls back
        // to its own ScaleEffect and PowerInterpolator. As a result, preset 1 and the default
        // branch produce identical sets.
        Easing[] steps = new Easing[0];
        // Shared by presets 4, 9 and 11. In each of them it ends the first segment's type 1 range
        // and starts the second segment's, so the two ranges meet at the same value.
        float restAngle = MathUtils.toRadians(356.0f);
        // Computed once and used as the end value of ranges in presets 3, 4, 5, 7 and 8, so those
        // presets all finish on one identical float.
        float fullTurn = MathUtils.toRadians(360.0f);

        // Every case assigns sequence before the switch ends. Any value outside 1 to 31, including
        // 0 and negative numbers, falls to default, so sequence is never left null here.
        switch (mode) {
            case 1:
                sequence = buildDefaultSequence(steps);
                break;
            case 2: {
                // Same classes and the same 3.0 argument as buildDefaultSequence's fallback. Here,
                // though, enter is set on the forward segment as a whole, while leave goes only on
                // the first backward key.
                ScaleEffect enter = new ScaleEffect(3.0f);
                PowerInterpolator leave = new PowerInterpolator(3.0f);

                ArrayList<SegmentKeyframe> forwardKeys = new ArrayList<>();
                // appendPoint receives forwardKeys, and ka0 is then also added explicitly. In the
                // list, ka0 therefore comes after anything the helper call placed there.
                SegmentKeyframe ka0 = StringUtil.appendPoint(8, 1.23f, 0.8f, forwardKeys, 11);
                ka0.setRange(4.5f, 0.0f);
                forwardKeys.add(ka0);
                // Segment 0 covers 0 to 0.5 and segment 1 covers 0.5 to 1, so the two halves span
                // the whole run with no gap.
                Segment forward = new Segment(0, 0.0f, 0.5f, forwardKeys);
                // Both segments of this preset are reversed, and, unlike most other presets, no
                // loop here sets enabled on their keys.
                forward.reversed = true;
                forward.easing = enter;

                ArrayList<SegmentKeyframe> backwardKeys = new ArrayList<>();
                SegmentKeyframe kb0 = StringUtil.createPoint(2, 0.0f, -0.55f);
                kb0.easing = leave;
                backwardKeys.add(kb0);

                // Created directly rather than through a StringUtil helper, then given equal ends.
                SegmentKeyframe kb = new SegmentKeyframe(8);
                // With both ends at 0.8, type 8 stays constant across the backward half.
                kb.setRange(0.8f, 0.8f);
                backwardKeys.add(kb);

                SegmentKeyframe kb2 = new SegmentKeyframe(9);
                // Type 9 rises from 0 to 3 only in the second half. The forward segment has no
                // type 9 key.
                kb2.setRange(0f, 3f);
                backwardKeys.add(kb2);

                Segment backward = new Segment(1, 0.5f, 1f, backwardKeys);
                backward.reversed = true;

                sequence = new KeyframeSet();
                // Each segment is registered under its own index field, 0 and 1 here, matching the
                // numbers given to the Segment constructors.
                sequence.segments.put(forward.index, forward);
                sequence.segments.put(backward.index, backward);
                break;
            }
            case 3: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // Each of segments 0 to 4 in this preset begins the same way. A type 9 key is made
                // by createLayer with 3.0, marked enabled, and handed to appendPointPair.
                SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
                k0.enabled = true;
                // Type 5 goes from -6 to 6 here. Later segments continue from each end value: 6 to
                // -5, -5 to 3, 3 to -2, and finally -2 to 0.
                SegmentKeyframe k1 = StringUtil.appendPointPair(keys0, k0, 5, -6.0f, 6.0f);
                // Every eased key in segments 0 to 4 of this preset gets a new
                // CubicBezierInterpolator with these same four arguments, fifteen keys in all, so
                // each step of the chain shares one timing shape.
                k1.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k2 = StringUtil.appendNode(keys0, k1, 1);
                // Type 1 runs from 274 to 420 and then continues through later segments: 420 to
                // 318, 318 to 385, 385 to 343, and 343 to fullTurn. Each start equals the previous
                // segment's end.
                k2.setRange(MathUtils.toRadians(274.0f), MathUtils.toRadians(420.0f));
                k2.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k3 = StringUtil.appendNode(keys0, k2, 2);
                // Type 2 follows its own chain: 245 to 444 here, then 444 to 301, 301 to 394, 394
                // to 334, and 334 to fullTurn in segment 4.
                k3.setRange(MathUtils.toRadians(245.0f), MathUtils.toRadians(444.0f));
                k3.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k4 = StringUtil.appendNode(keys0, k3, 18);
                // A three-component color on a key. This differs from the four-component arrays
                // set on whole segments from preset 4 onward.
                k4.color = new float[]{1.0f, 1.0f, 1.0f};
                // Type 18 goes from 1.0 to 0.5 in segment 0 and from 0.5 to 0.0 in segment 1.
                // Segments 2 to 5 carry no type 18 key, so after segment 1 it is no longer driven.
                k4.setRange(1.0f, 0.5f);
                keys0.add(k4);
                // Segments 0 to 4 sit back to back and end at 0.18103448. The final segment then
                // covers the remaining 0.81896552, roughly 82% of the run.
                Segment seg0 = new Segment(0, 0.0f, 0.04310345f, keys0);
                seg0.reversed = false;
                // Segment mode is set to 0 explicitly. The slide, bounce, flow and arc builders
                // further down do the same.
                seg0.mode = 0;
                // This loop enables only the keys already in keys0 when it runs. A key built for
                // this segment but never placed in the list stays as SegmentKeyframe made it.
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k5 = StringUtil.createLayer(9, 3.0f);
                k5.enabled = true;
                SegmentKeyframe k6 = StringUtil.appendPointPair(keys1, k5, 5, 6.0f, -5.0f);
                k6.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k7 = StringUtil.appendNode(keys1, k6, 1);
                k7.setRange(MathUtils.toRadians(420.0f), MathUtils.toRadians(318.0f));
                k7.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k8 = StringUtil.appendNode(keys1, k7, 2);
                k8.setRange(MathUtils.toRadians(444.0f), MathUtils.toRadians(301.0f));
                k8.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k9 = StringUtil.appendNode(keys1, k8, 18);
                k9.color = new float[]{1.0f, 1.0f, 1.0f};
                k9.setRange(0.5f, 0.0f);
                keys1.add(k9);
                // Starts exactly at 0.04310345, where segment 0 ended, so no moment of the run
                // falls outside a segment.
                Segment seg1 = new Segment(1, 0.04310345f, 0.077586204f, keys1);
                seg1.reversed = false;
                seg1.mode = 0;
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                // ==================== Segment 2 ====================
                ArrayList<SegmentKeyframe> keys2 = new ArrayList<>();
                SegmentKeyframe k10 = StringUtil.createLayer(9, 3.0f);
                k10.enabled = true;
                SegmentKeyframe k11 = StringUtil.appendPointPair(keys2, k10, 5, -5.0f, 3.0f);
                k11.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k12 = StringUtil.appendNode(keys2, k11, 1);
                k12.setRange(MathUtils.toRadians(318.0f), MathUtils.toRadians(385.0f));
                k12.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k13 = StringUtil.appendNode(keys2, k12, 2);
                k13.setRange(MathUtils.toRadians(301.0f), MathUtils.toRadians(394.0f));
                k13.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                keys2.add(k13);
                // Runs from 0.077586204 to 0.10344828, about 0.026 of the run.
                Segment seg2 = new Segment(2, 0.077586204f, 0.10344828f, keys2);
                seg2.reversed = false;
                seg2.mode = 0;
                for (SegmentKeyframe key : keys2) {
                    key.enabled = true;
                }

                // ==================== Segment 3 ====================
                ArrayList<SegmentKeyframe> keys3 = new ArrayList<>();
                SegmentKeyframe k14 = StringUtil.createLayer(9, 3.0f);
                k14.enabled = true;
                // Continues type 5 from 3.0, the end value of segment 2's pair, down to -2.0.
                SegmentKeyframe k15 = StringUtil.appendPointPair(keys3, k14, 5, 3.0f, -2.0f);
                k15.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k16 = StringUtil.appendNode(keys3, k15, 1);
                k16.setRange(MathUtils.toRadians(385.0f), MathUtils.toRadians(343.0f));
                k16.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k17 = StringUtil.appendNode(keys3, k16, 2);
                k17.setRange(MathUtils.toRadians(394.0f), MathUtils.toRadians(334.0f));
                k17.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                keys3.add(k17);
                Segment seg3 = new Segment(3, 0.10344828f, 0.12068965f, keys3);
                seg3.reversed = false;
                seg3.mode = 0;
                for (SegmentKeyframe key : keys3) {
                    key.enabled = true;
                }

                // ==================== Segment 4 ====================
                ArrayList<SegmentKeyframe> keys4 = new ArrayList<>();
                SegmentKeyframe k18 = StringUtil.createLayer(9, 3.0f);
                k18.enabled = true;
                // Type 5 finishes here at 0.0, the value segment 5 then holds.
                SegmentKeyframe k19 = StringUtil.appendPointPair(keys4, k18, 5, -2.0f, 0.0f);
                k19.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k20 = StringUtil.appendNode(keys4, k19, 1);
                // This segment is the only one in the preset whose two angle ranges both end on
                // fullTurn.
                k20.setRange(MathUtils.toRadians(343.0f), fullTurn);
                k20.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                SegmentKeyframe k21 = StringUtil.appendNode(keys4, k20, 2);
                k21.setRange(MathUtils.toRadians(334.0f), fullTurn);
                k21.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                keys4.add(k21);
                // At 0.12068965 to 0.18103448, this is the longest of the first five segments,
                // about 0.060 of the run.
                Segment seg4 = new Segment(4, 0.12068965f, 0.18103448f, keys4);
                seg4.reversed = false;
                seg4.mode = 0;
                for (SegmentKeyframe key : keys4) {
                    key.enabled = true;
                }

                // ==================== Segment 5 ====================
                ArrayList<SegmentKeyframe> keys5 = new ArrayList<>();
                // Created directly, without a helper, as the only key of the last segment.
                SegmentKeyframe k22 = new SegmentKeyframe(5);
                // Holds type 5 at 0.0, the value segment 4's pair ended on, for the rest of the
                // run.
                k22.setValue(0.0f);
                keys5.add(k22);
                Segment seg5 = new Segment(5, 0.18103448f, 1.0f, keys5);
                seg5.reversed = false;
                seg5.mode = 0;
                for (SegmentKeyframe key : keys5) {
                    key.enabled = true;
                }

                // Six segments registered in index order 0 to 5. Together they cover 0 to 1
                // without gaps.
                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                sequence.segments.put(seg2.index, seg2);
                sequence.segments.put(seg3.index, seg3);
                sequence.segments.put(seg4.index, seg4);
                sequence.segments.put(seg5.index, seg5);
                break;
            }
            case 4: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // appendPoint is given keys0 with types 9 and 5. The key it returns then receives
                // the range -3 to 1.15, and segment 1 picks up from 1.15.
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 4.0f, 1.5f, keys0, 5);
                k0.setRange(-3.0f, 1.15f);
                keys0.add(k0);
                // k1 is created directly but not added itself. It goes to appendNode, and only the
                // returned k2 is added explicitly.
                SegmentKeyframe k1 = new SegmentKeyframe(1);
                // Starts at 813 and ends on restAngle, which segment 1's type 1 key starts from.
                k1.setRange(MathUtils.toRadians(813.0f), restAngle);
                k1.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.83f, 0.83f);
                SegmentKeyframe k2 = StringUtil.appendNode(keys0, k1, 2);
                // Type 2 goes from 352 to fullTurn within segment 0 only. Segment 1 has no type 2
                // key.
                k2.setRange(MathUtils.toRadians(352.0f), fullTurn);
                k2.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.83f, 0.83f);
                keys0.add(k2);
                // The split at 0.61538464 gives segment 0 about 62% of the run and segment 1 the
                // remaining 38%.
                Segment seg0 = new Segment(0, 0.0f, 0.61538464f, keys0);
                seg0.reversed = false;
                // Four-component white on the segment. Every segment of presets 4 to 14 and of
                // several builders below gets an equal array.
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k3 = StringUtil.appendPoint(9, 1.5f, 0.0f, keys1, 5);
                // Continues from 1.15, where segment 0's returned key ended, and goes up to 4.0.
                k3.setRange(1.15f, 4.0f);
                keys1.add(k3);
                SegmentKeyframe k4 = new SegmentKeyframe(1);
                // Starts from restAngle, so the type 1 value carries on from segment 0 without a
                // jump, then moves to 387 under a different curve.
                k4.setRange(restAngle, MathUtils.toRadians(387.0f));
                k4.easing = new CubicBezierInterpolator(0.39f, 0.0f, 0.72f, 0.32f);
                keys1.add(k4);
                Segment seg1 = new Segment(1, 0.61538464f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 5: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 4.0f, 0.0f, keys0, 5);
                // The returned key runs from 3 to -1. Segment 1's key continues from -1 to -3.
                k0.setRange(3.0f, -1.0f);
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(1);
                // A negative start angle, so segment 0's type 1 range goes from -153 up to 322.
                // midAngle then carries that end into segment 1.
                float startAngle = MathUtils.toRadians(-153.0f);
                float midAngle = MathUtils.toRadians(322.0f);
                k1.setRange(startAngle, midAngle);
                k1.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.0f);
                SegmentKeyframe k2 = StringUtil.appendNode(keys0, k1, 2);
                // Type 2 runs from 352 to fullTurn and appears only in segment 0.
                k2.setRange(MathUtils.toRadians(352.0f), fullTurn);
                k2.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.0f);
                keys0.add(k2);
                // Segment 0 ends at 0.7407407, leaving about 26% of the run for segment 1.
                Segment seg0 = new Segment(0, 0.0f, 0.7407407f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k3 = StringUtil.appendPoint(9, 0.0f, 2.0f, keys1, 5);
                k3.setRange(-1.0f, -3.0f);
                keys1.add(k3);
                SegmentKeyframe k4 = new SegmentKeyframe(1);
                // Starts at midAngle, where segment 0 stopped, and goes down to 59 under a softer
                // curve.
                k4.setRange(midAngle, MathUtils.toRadians(59.0f));
                k4.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 0.64f);
                keys1.add(k4);
                Segment seg1 = new Segment(1, 0.7407407f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 6: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // The ranges set on the keys returned in this preset chain across all three
                // segments: 0.8 to 1.0 here, then 0 to -5, then -5 back to 0.
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 4.0f, 0.0f, keys0, 8);
                k0.setRange(0.8f, 1.0f);
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(5);
                // Type 5 falls from 5 to 0 in segment 0. Segments 1 and 2 pass type 5 to
                // appendPoint rather than creating such a key directly.
                k1.setRange(5.0f, 0.0f);
                keys0.add(k1);
                // Splits are 0.30769232, 0.30769232 and 0.38461536 of the run, so the last segment
                // is slightly the longest.
                Segment seg0 = new Segment(0, 0.0f, 0.30769232f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                // Passes 1.0 and 0.65, and segment 2 passes them back as 0.65 and 1.0, so that
                // pair returns to its starting value by the end.
                SegmentKeyframe k2 = StringUtil.appendPoint(8, 1.0f, 0.65f, keys1, 5);
                k2.setRange(0.0f, -5.0f);
                keys1.add(k2);
                Segment seg1 = new Segment(1, 0.30769232f, 0.61538464f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                // ==================== Segment 2 ====================
                ArrayList<SegmentKeyframe> keys2 = new ArrayList<>();
                SegmentKeyframe k3 = StringUtil.appendPoint(8, 0.65f, 1.0f, keys2, 5);
                k3.setRange(-5.0f, 0.0f);
                keys2.add(k3);
                Segment seg2 = new Segment(2, 0.61538464f, 1.0f, keys2);
                seg2.reversed = false;
                seg2.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys2) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                sequence.segments.put(seg2.index, seg2);
                break;
            }
            case 7: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 4.0f, 0.0f, keys0, 8);
                // setValue gives one value instead of a range. That value, 0.7, is also where
                // segment 1's type 8 range starts.
                k0.setValue(0.7f);
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(1);
                // From 644 down to fullTurn. Preset 8's first key uses a curve with the same four
                // arguments.
                k1.setRange(MathUtils.toRadians(644.0f), fullTurn);
                k1.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.0f);
                keys0.add(k1);
                // Presets 7 and 8 both split at 0.53846157, and their segment 1 is built
                // identically: type 8 from 0.7 to 1.0.
                Segment seg0 = new Segment(0, 0.0f, 0.53846157f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k2 = new SegmentKeyframe(8);
                k2.setRange(0.7f, 1.0f);
                keys1.add(k2);
                Segment seg1 = new Segment(1, 0.53846157f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 8: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // appendLayer with types 8 and 1. The returned key is the only key of segment 0
                // and gets the range toRadians(-10) to fullTurn.
                SegmentKeyframe k0 = StringUtil.appendLayer(8, 0.7f, keys0, 1);
                k0.setRange(MathUtils.toRadians(-10.0f), fullTurn);
                k0.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.0f);
                keys0.add(k0);
                Segment seg0 = new Segment(0, 0.0f, 0.53846157f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k1 = new SegmentKeyframe(8);
                k1.setRange(0.7f, 1.0f);
                keys1.add(k1);
                Segment seg1 = new Segment(1, 0.53846157f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 9: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // Segment 0's returned key runs from -3 to 0.5. Segment 1 then passes 0.5 as the
                // first value to its own appendPoint call.
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 3.0f, 0.0f, keys0, 5);
                k0.setRange(-3.0f, 0.5f);
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(1);
                // From 602 down to restAngle, which segment 1's key then starts from.
                k1.setRange(MathUtils.toRadians(602.0f), restAngle);
                k1.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                keys0.add(k1);
                Segment seg0 = new Segment(0, 0.0f, 0.4375f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                // Here appendPoint leads with type 5 and ends with type 1, the opposite order from
                // segment 0's call with 9 and 5. The returned key continues from restAngle to 438.
                SegmentKeyframe k2 = StringUtil.appendPoint(5, 0.5f, 5.0f, keys1, 1);
                k2.setRange(restAngle, MathUtils.toRadians(438.0f));
                k2.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
                keys1.add(k2);
                Segment seg1 = new Segment(1, 0.4375f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 10: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 3.0f, 0.0f, keys0, 5);
                // The plain value is replaced by a BezierInterpolator2 built from three PointF
                // points. They run from y 3.0 at x 0 to y -0.5 at x 1, and segment 1's curve
                // begins at y -0.5.
                k0.value = new BezierInterpolator2(new PointF(0.0f, 3.0f), new PointF(0.5833333f, 3.0f), new PointF(1.0f, -0.5f));
                SegmentKeyframe k1 = StringUtil.appendNode(keys0, k0, 1);
                // Type 1 goes from 52 to 408. Segment 1's k3 starts at 408, so the angle carries
                // straight across the split.
                k1.setRange(MathUtils.toRadians(52.0f), MathUtils.toRadians(408.0f));
                k1.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.83f, 0.83f);
                keys0.add(k1);
                Segment seg0 = new Segment(0, 0.0f, 0.4814815f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k2 = new SegmentKeyframe(5);
                // A second curve from (0, -0.5) to (1, -3), starting where segment 0's curve
                // ended.
                k2.value = new BezierInterpolator2(new PointF(0.0f, -0.5f), new PointF(0.33333334f, -3.0f), new PointF(1.0f, -3.0f));
                SegmentKeyframe k3 = StringUtil.appendNode(keys1, k2, 1);
                // From 408 back down to 214, under an easing different from segment 0's.
                k3.setRange(MathUtils.toRadians(408.0f), MathUtils.toRadians(214.0f));
                k3.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.83f, 0.82f);
                keys1.add(k3);
                Segment seg1 = new Segment(1, 0.4814815f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 11: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 3.0f, 0.0f, keys0, 5);
                // The returned key runs from -1.4 to 1.0. Segment 1 passes 1.0 as the starting
                // value of its appendPoint pair.
                k0.setRange(-1.4f, 1.0f);
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(1);
                // From 486 down to restAngle. Segment 1's key continues from there to 454.
                k1.setRange(MathUtils.toRadians(486.0f), restAngle);
                k1.easing = new CubicBezierInterpolator(0.39f, 0.72f, 0.67f, 1.0f);
                keys0.add(k1);
                // Segment 0 takes the first 0.3846154 of the run, segment 1 the remaining
                // 0.6153846.
                Segment seg0 = new Segment(0, 0.0f, 0.3846154f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k2 = StringUtil.appendPoint(5, 1.0f, 5.0f, keys1, 1);
                k2.setRange(restAngle, MathUtils.toRadians(454.0f));
                k2.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.77f, 0.43f);
                keys1.add(k2);
                Segment seg1 = new Segment(1, 0.3846154f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 12: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // Created directly and given a BezierInterpolator2 that goes from y 3 at x 0 to y
                // 0 at x 0.5 and stays at y 0 at x 1.
                SegmentKeyframe k0 = new SegmentKeyframe(9);
                k0.value = new BezierInterpolator2(new PointF(0.0f, 3.0f), new PointF(0.5f, 0.0f), new PointF(1.0f, 0.0f));
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(5);
                // Type 5 from 3 to -3. Segment 1's appendLayer call passes type 5 with -3.0,
                // matching this end value.
                k1.setRange(3.0f, -3.0f);
                keys0.add(k1);
                SegmentKeyframe k2 = new SegmentKeyframe(1);
                // From 74 to 390 in segment 0. Segment 1's key continues from 390 down to 301.
                k2.setRange(MathUtils.toRadians(74.0f), MathUtils.toRadians(390.0f));
                k2.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.0f);
                keys0.add(k2);
                // Segment 0 covers two thirds of the run, 0 to 0.6666667.
                Segment seg0 = new Segment(0, 0.0f, 0.6666667f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k3 = StringUtil.appendLayer(5, -3.0f, keys1, 1);
                k3.setRange(MathUtils.toRadians(390.0f), MathUtils.toRadians(301.0f));
                k3.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.84f, 0.84f);
                keys1.add(k3);
                Segment seg1 = new Segment(1, 0.6666667f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 13: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                SegmentKeyframe k0 = new SegmentKeyframe(2);
                // The type 2 key's value is a BlurEffect with -0.4, 8 and 20. buildWaveSequence
                // uses the same three arguments.
                k0.value = new BlurEffect(-0.4f, 8, 20);
                keys0.add(k0);
                Segment seg0 = new Segment(0, 0.0f, 0.45901638f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k1 = new SegmentKeyframe(2);
                // Holds type 2 at 0 for the segment from 0.45901638 to 1.0, about 54% of the run.
                k1.setValue(0.0f);
                keys1.add(k1);
                Segment seg1 = new Segment(1, 0.45901638f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 14: {
                // ==================== Segment 0 ====================
                ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
                // The second value, -0.85, is the same value segment 1 passes first to its
                // appendPoint call.
                SegmentKeyframe k0 = StringUtil.appendPoint(9, 3.0f, -0.85f, keys0, 5);
                // This range goes from 3 down to 0 within segment 0 only.
                k0.setRange(3.0f, 0.0f);
                keys0.add(k0);
                SegmentKeyframe k1 = new SegmentKeyframe(1);
                float startAngle = MathUtils.toRadians(108.0f);
                float midAngle = MathUtils.toRadians(335.0f);
                // From 108 to midAngle (335). Segment 1's key starts from midAngle and goes to
                // 217.
                k1.setRange(startAngle, midAngle);
                k1.easing = new CubicBezierInterpolator(0.33f, 0.99f, 0.67f, 1.0f);
                keys0.add(k1);
                // Split at 0.4375, so segment 1 is the longer part at 0.5625.
                Segment seg0 = new Segment(0, 0.0f, 0.4375f, keys0);
                seg0.reversed = false;
                seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys0) {
                    key.enabled = true;
                }

                // ==================== Segment 1 ====================
                ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
                SegmentKeyframe k2 = StringUtil.appendPoint(5, -0.85f, -3.0f, keys1, 1);
                k2.setRange(midAngle, MathUtils.toRadians(217.0f));
                k2.easing = new CubicBezierInterpolator(0.3f, 0.0f, 0.72f, 0.54f);
                keys1.add(k2);
                Segment seg1 = new Segment(1, 0.4375f, 1.0f, keys1);
                seg1.reversed = false;
                seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
                for (SegmentKeyframe key : keys1) {
                    key.enabled = true;
                }

                sequence = new KeyframeSet();
                sequence.segments.put(seg0.index, seg0);
                sequence.segments.put(seg1.index, seg1);
                break;
            }
            case 15:
                // Cases 15 to 31 delegate to the static builders. Each builder creates new objects
                // on every call, so views built from the same preset never share segments or keys.
                sequence = buildTwoSegmentSpin();
                break;
            case 16:
                sequence = buildArrowSequence();
                break;
            case 17:
                sequence = buildSimpleFade();
                break;
            case 18:
                sequence = buildPulseTwoStage();
                break;
            case 19:
                sequence = buildWaveSequence();
                break;
            case 20:
                sequence = buildBounceSequence();
                break;
            case 21:
                sequence = buildRotateAndScale();
                break;
            case 22:
                sequence = buildSlideLeft();
                break;
            case 23:
                sequence = buildSlideRight();
                break;
            case 24:
                sequence = buildThreeStageSlide();
                break;
            case 25:
                sequence = buildThreeStageBounce();
                break;
            case 26:
                sequence = buildCrossfadeSequence();
                break;
            case 27:
                sequence = buildFourStageFlow();
                break;
            case 28:
                sequence = buildArcSequence();
                break;
            case 29:
                sequence = buildMirroredArcSequence();
                break;
            case 30:
                sequence = buildGradientSequence();
                break;
            case 31:
                sequence = buildQuadSequence();
                break;
            default:
                // Same call as preset 1. steps is still the empty array, so the default easings
                // apply.
                sequence = buildDefaultSequence(steps);
                break;
        }

        // Assigned after the switch on this path. Both drawContent and updateLayout dereference
        // this field, so it has to be set before either of them runs.
        layoutHelper = new GlTransformFilter();
    }

    /**
     * Static and callable without an instance. Segment 0 (0 to 0.22333333) drives two ranges from
     * one shared start down to 0. Segment 1 (0.22333333 to 1) carries two keys whose values are
     * GlowEffect objects built with identical arguments.
     */
    public static KeyframeSet buildSpinnerFrames() {
        // ========= Segment 0 =========
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.appendLayer(9, 4.0f, keys0, 1);
        // One value serves as the start of both the appendLayer key's range and the type 2 range,
        // so both fall from it to 0 together.
        float turns = MathUtils.toRadians(720.0f);
        k0.setRange(turns, 0.0f);
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(2);
        k1.setRange(turns, 0.0f);
        keys0.add(k1);
        Segment play = new Segment(0, 0.0f, 0.22333333f, keys0);
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ========= Segment 1 =========
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        // k2 is given a GlowEffect value and handed to appendNode, but it is not added directly.
        // Only k3 is added explicitly.
        SegmentKeyframe k2 = new SegmentKeyframe(1);
        k2.value = new GlowEffect(-0.23f, 8, 10.0f);
        SegmentKeyframe k3 = StringUtil.appendNode(keys1, k2, 2);
        k3.value = new GlowEffect(-0.23f, 8, 10.0f);
        keys1.add(k3);
        // Neither segment in this builder sets reversed, mode or color, so those keep whatever
        // Segment starts with.
        Segment hold = new Segment(1, 0.22333333f, 1.0f, keys1);
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(play.index, play);
        sequence.segments.put(hold.index, hold);
        return sequence;
    }

    /**
     * Varargs. A call with no arguments, a null array or a single Easing falls back to defaults
     * for both easings. With two or more, only the first two are used. Example:
     * buildDefaultSequence(a) has length 1, fails the check, and a is discarded in favour of the
     * defaults.
     */
    public static KeyframeSet buildDefaultSequence(Easing... steps) {
        Easing enter;
        Easing leave;
        if (steps != null && steps.length >= 2) {
            enter = steps[0];
            leave = steps[1];
        } else {
            // New instances on every call, so two default sequences never share easing objects.
            enter = new ScaleEffect(3f);
            leave = new PowerInterpolator(3f);
        }

        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // createPoint with type 1 and values 0.02 and 0.0, then appendPointPair with type 2 and
        // values -0.03 and 0.0. Both keys get enter, and only k1 is added directly.
        SegmentKeyframe k0 = StringUtil.createPoint(1, 0.02f, 0.0f);
        k0.easing = enter;
        SegmentKeyframe k1 = StringUtil.appendPointPair(keys0, k0, 2, -0.03f, 0.0f);
        k1.easing = enter;
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(8);
        // Type 8 goes from 1.23 to 0.9, and segment 1 continues it from 0.9 to 0.83.
        k2.setRange(1.23f, 0.9f);
        keys0.add(k2);
        // Type 11 goes from 4.5 to 0, the same numbers preset 2 gives its ka0 range.
        SegmentKeyframe k3 = new SegmentKeyframe(11);
        k3.setRange(4.5f, 0.0f);
        keys0.add(k3);
        Segment seg0 = new Segment(0, 0.0f, 0.6666667f, keys0);
        // Both segments here are reversed and have no enabling loop, so their keys keep whatever
        // enabled value SegmentKeyframe starts with.
        seg0.reversed = true;

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        // Segment 1 repeats segment 0's type 1 / type 2 key structure, but with leave as the
        // easing and values 0.0/0.46 and 0.0/0.1.
        SegmentKeyframe k4 = StringUtil.createPoint(1, 0.0f, 0.46f);
        k4.easing = leave;
        SegmentKeyframe k5 = StringUtil.appendPointPair(keys1, k4, 2, 0.0f, 0.1f);
        k5.easing = leave;
        keys1.add(k5);
        SegmentKeyframe k6 = new SegmentKeyframe(8);
        k6.setRange(0.9f, 0.83f);
        keys1.add(k6);
        // Type 9 rises from 0 to 3 only in this second segment. Segment 0 has no type 9 key.
        SegmentKeyframe k7 = new SegmentKeyframe(9);
        k7.setRange(0.0f, 3.0f);
        keys1.add(k7);
        // Covers the last third of the run, from 0.6666667 to 1.0, after segment 0's two thirds.
        Segment seg1 = new Segment(1, 0.6666667f, 1.0f, keys1);
        seg1.reversed = true;

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildGradientSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // appendLayer with 9, 4.0 and 5. The returned key gets the range -80 to 0, eased by a
        // CubicEasing rather than a CubicBezierInterpolator.
        SegmentKeyframe k0 = StringUtil.appendLayer(9, 4.0f, keys0, 5);
        k0.setRange(-80.0f, 0.0f);
        k0.easing = new CubicEasing(0.06f, 0.96f, 0.52f, 1.0f);
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(8);
        // Type 8 rises from 0.39999998 to 1.0 across segment 0, which lasts 0.7167382 of the run.
        k1.setRange(0.39999998f, 1.0f);
        keys0.add(k1);
        Segment shrink = new Segment(0, 0.0f, 0.7167382f, keys0);
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k2 = new SegmentKeyframe(9);
        // Holds type 9 at 4.0, the same number passed alongside type 9 to appendLayer in segment
        // 0.
        k2.setValue(4.0f);
        keys1.add(k2);
        // The hold covers the last 0.2832618 of the run.
        Segment hold = new Segment(1, 0.7167382f, 1.0f, keys1);
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(shrink.index, shrink);
        sequence.segments.put(hold.index, hold);
        return sequence;
    }

    public static KeyframeSet buildQuadSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // createLayer with 9 and 4.0, marked enabled, then added directly with no helper building
        // on it.
        SegmentKeyframe k0 = StringUtil.createLayer(9, 4.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(8);
        // Type 8 chains through all four segments: 1.22 to 0.7154, then 0.7154 to 0.39999998, then
        // 0.39999998 to 1.0, then a hold at 1.0.
        k1.setRange(1.22f, 0.7154f);
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(1);
        // Type 1 runs from toRadians(0) to toRadians(360) with no easing set on the key.
        k2.setRange(MathUtils.toRadians(0.0f), MathUtils.toRadians(360.0f));
        keys0.add(k2);
        Segment start = new Segment(0, 0.0f, 0.22879177f, keys0);
        start.reversed = false;
        // Of these two assignments the later one holds, so start ends up reversed. The other three
        // segments keep Segment's initial value.
        start.reversed = true;
        start.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = new SegmentKeyframe(8);
        k3.setRange(0.7154f, 0.39999998f);
        keys1.add(k3);
        Segment mid1 = new Segment(1, 0.22879177f, 0.37189373f, keys1);
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        // ==================== Segment 2 ====================
        ArrayList<SegmentKeyframe> keys2 = new ArrayList<>();
        SegmentKeyframe k4 = new SegmentKeyframe(8);
        k4.setRange(0.39999998f, 1.0f);
        keys2.add(k4);
        // This segment lasts only 0.40017137 - 0.37189373 = 0.02827764 of the run, under 3%. The
        // final hold takes about 60%.
        Segment mid2 = new Segment(2, 0.37189373f, 0.40017137f, keys2);
        for (SegmentKeyframe key : keys2) {
            key.enabled = true;
        }

        // ==================== Segment 3 ====================
        ArrayList<SegmentKeyframe> keys3 = new ArrayList<>();
        SegmentKeyframe k5 = new SegmentKeyframe(8);
        k5.setValue(1.0f);
        keys3.add(k5);
        // No loop follows this segment, so k5 keeps whatever enabled value SegmentKeyframe gives
        // it, unlike the keys of the other three segments.
        Segment end = new Segment(3, 0.40017137f, 1.0f, keys3);

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(start.index, start);
        sequence.segments.put(mid1.index, mid1);
        sequence.segments.put(mid2.index, mid2);
        sequence.segments.put(end.index, end);
        return sequence;
    }

    public static KeyframeSet buildTwoSegmentSpin() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // appendPoint with types 9 and 5. The returned key runs from 3 to -1, and segment 1 passes
        // -1 as its first value.
        SegmentKeyframe k0 = StringUtil.appendPoint(9, 3.0f, 0.0f, keys0, 5);
        k0.setRange(3.0f, -1.0f);
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(1);
        float startAngle = MathUtils.toRadians(19.0f);
        // midAngle ends segment 0's type 1 range and starts segment 1's.
        float midAngle = MathUtils.toRadians(364.0f);
        k1.setRange(startAngle, midAngle);
        k1.easing = new CubicBezierInterpolator(0.37f, 0.93f, 0.67f, 1.0f);
        keys0.add(k1);
        // Split at 0.68421054, so the spin-in part takes about 68% of the run.
        Segment seg0 = new Segment(0, 0.0f, 0.68421054f, keys0);
        seg0.reversed = false;
        seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k2 = StringUtil.appendPoint(5, -1.0f, -3.0f, keys1, 1);
        // From midAngle (364) back down to 236, under a curve whose second point has y 0.59.
        k2.setRange(midAngle, MathUtils.toRadians(236.0f));
        k2.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.73f, 0.59f);
        keys1.add(k2);
        Segment seg1 = new Segment(1, 0.68421054f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildArrowSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // appendPoint with types 8 and 1. The returned key's range goes from startAngle (360) down
        // to endAngle (287).
        SegmentKeyframe k0 = StringUtil.appendPoint(8, 0.8f, 1.0f, keys0, 1);
        float startAngle = MathUtils.toRadians(360.0f);
        float endAngle = MathUtils.toRadians(287.0f);
        k0.setRange(startAngle, endAngle);
        keys0.add(k0);
        // Segment 0 lasts 0.2857143 of the run, and segment 1 the remaining 0.7142857.
        Segment seg0 = new Segment(0, 0.0f, 0.2857143f, keys0);
        seg0.reversed = false;
        seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        // createPoint with type 5 and values 0.0 and -68.0, eased by its own curve. k1 goes to
        // appendNode and is not added directly.
        SegmentKeyframe k1 = StringUtil.createPoint(5, 0.0f, -68.0f);
        k1.easing = new CubicBezierInterpolator(0.48f, 0.0f, 0.98f, 0.57f);
        SegmentKeyframe k2 = StringUtil.appendNode(keys1, k1, 1);
        // The curve starts at y equal to endAngle, where segment 0's range stopped, and ends at y
        // 0. Its last two points both have y 0.
        k2.value = new BezierInterpolator2(new PointF(0f, endAngle), new PointF(0.5f, 0f), new PointF(1f, 0f));
        keys1.add(k2);
        Segment seg1 = new Segment(1, 0.2857143f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildSimpleFade() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // appendPoint with types 9 and 8. The returned key runs from 1.5 down to 1.0 over the
        // first 0.3243243 of the run.
        SegmentKeyframe k0 = StringUtil.appendPoint(9, 4.0f, 0.0f, keys0, 8);
        k0.setRange(1.5f, 1.0f);
        k0.easing = new CubicBezierInterpolator(0.22f, 0.71f, 0.44f, 1.0f);
        keys0.add(k0);
        Segment seg0 = new Segment(0, 0.0f, 0.3243243f, keys0);
        seg0.reversed = false;
        seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k1 = new SegmentKeyframe(8);
        // Holds the value 1.0 that segment 0's range ended on, for the remaining 0.6756757.
        k1.setValue(1.0f);
        keys1.add(k1);
        Segment seg1 = new Segment(1, 0.3243243f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildPulseTwoStage() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // createPoint with type 8 and values 0.4 and 1.0. Segment 1's createPoint begins from 1.0
        // and goes to 1.4.
        SegmentKeyframe k0 = StringUtil.createPoint(8, 0.4f, 1.0f);
        k0.easing = new CubicBezierInterpolator(0.22f, 0.0f, 0.64f, 1.0f);
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(9);
        // Type 9 falls from 3 to 0 here and rises back from 0 to 3 in segment 1, so it ends where
        // it began.
        k1.setRange(3.0f, 0.0f);
        keys0.add(k1);
        // Split at 0.6451613, so the second stage is the shorter one at about 35% of the run.
        Segment seg0 = new Segment(0, 0.0f, 0.6451613f, keys0);
        seg0.reversed = false;
        seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k2 = StringUtil.createPoint(8, 1.0f, 1.4f);
        // A different curve from segment 0's, with both x control values (0.60 and 0.93) larger
        // than segment 0's (0.22 and 0.64).
        k2.easing = new CubicBezierInterpolator(0.60f, 0.0f, 0.93f, 1.0f);
        keys1.add(k2);
        SegmentKeyframe k3 = new SegmentKeyframe(9);
        k3.setRange(0.0f, 3.0f);
        keys1.add(k3);
        Segment seg1 = new Segment(1, 0.6451613f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildWaveSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = new SegmentKeyframe(9);
        // Four control points whose y values alternate 4, 0, 4, 0. The last point sits at x
        // 0.7777778 rather than 1.
        k0.value = new BezierInterpolator2(new PointF(0f, 4f), new PointF(0.33333334f, 0f), new PointF(0.5555556f, 4f),
                new PointF(0.7777778f, 0f));
        SegmentKeyframe k1 = StringUtil.appendNode(keys0, k0, 2);
        // k0 is passed to appendNode with type 2. The returned key receives a BlurEffect equal in
        // arguments to preset 13's.
        k1.value = new BlurEffect(-0.4f, 8, 20);
        keys0.add(k1);
        Segment seg0 = new Segment(0, 0.0f, 0.5f, keys0);
        seg0.reversed = false;
        seg0.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        // After the first half, type 2 holds at 0 from 0.5 to 1.0.
        SegmentKeyframe k2 = new SegmentKeyframe(2);
        k2.setValue(0.0f);
        keys1.add(k2);
        Segment seg1 = new Segment(1, 0.5f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.color = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildBounceSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = new SegmentKeyframe(5);
        // A BlurEffect whose first argument, -4.0, is ten times the -0.4 used in preset 13. The
        // next key uses -0.3.
        k0.value = new BlurEffect(-4.0f, 8, 20);
        SegmentKeyframe k1 = StringUtil.appendNode(keys0, k0, 2);
        k1.value = new BlurEffect(-0.3f, 8, 20);
        keys0.add(k1);
        // Split at 0.33. Unlike neighbouring builders, no color is set on either segment here.
        Segment seg0 = new Segment(0, 0.0f, 0.33f, keys0);
        seg0.reversed = false;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k2 = new SegmentKeyframe(2);
        // Type 2 is held at 0 for the remaining 0.67 of the run.
        k2.setValue(0.0f);
        keys1.add(k2);
        Segment seg1 = new Segment(1, 0.33f, 1.0f, keys1);
        seg1.reversed = false;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildRotateAndScale() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // Both segments begin with createLayer(9, 3.0), marked enabled and added directly.
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(8);
        // Type 8 goes from 1.5 to 1.0. Segment 1's createPoint then continues it from 1.0 to 0.5.
        k1.setRange(1.5f, 1.0f);
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(5);
        // Type 5 falls from 24 to 0 within segment 0 only.
        k2.setRange(24.0f, 0.0f);
        keys0.add(k2);
        Segment seg0 = new Segment(0, 0.0f, 0.54545456f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 3.0f);
        k3.enabled = true;
        keys1.add(k3);
        SegmentKeyframe k4 = new SegmentKeyframe(9);
        // Type 9 rises from 0 to 3 during the last 0.45454544 of the run.
        k4.setRange(0.0f, 3.0f);
        keys1.add(k4);
        SegmentKeyframe k5 = StringUtil.createPoint(8, 1.0f, 0.5f);
        k5.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.83f, 0.88f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.54545456f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildSlideLeft() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(5);
        // Type 5 chains from 5 to -2 here and from -2 to -5 in segment 1.
        k1.setRange(5.0f, -2.0f);
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(1);
        // From 156 to 358. Segment 1 starts its type 1 range at 358 and ends at 308.
        k2.setRange(MathUtils.toRadians(156.0f), MathUtils.toRadians(358.0f));
        k2.easing = new CubicBezierInterpolator(0.37f, 0.93f, 0.67f, 1.0f);
        keys0.add(k2);
        // Split at 0.7, so the exit part takes the last 30% of the run.
        Segment seg0 = new Segment(0, 0.0f, 0.7f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 3.0f);
        k3.enabled = true;
        keys1.add(k3);
        SegmentKeyframe k4 = new SegmentKeyframe(5);
        k4.setRange(-2.0f, -5.0f);
        keys1.add(k4);
        SegmentKeyframe k5 = new SegmentKeyframe(1);
        k5.setRange(MathUtils.toRadians(358.0f), MathUtils.toRadians(308.0f));
        k5.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.83f, 0.83f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.7f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildSlideRight() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(5);
        // Uses the same type 5 magnitudes as buildSlideLeft with opposite signs: -5 to 2 here,
        // then 2 to 5.
        k1.setRange(-5.0f, 2.0f);
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(1);
        // From 560 down to 360. Segment 1 continues from 360 up to 452.
        k2.setRange(MathUtils.toRadians(560.0f), MathUtils.toRadians(360.0f));
        k2.easing = new CubicBezierInterpolator(0.37f, 0.93f, 0.67f, 1.0f);
        keys0.add(k2);
        Segment seg0 = new Segment(0, 0.0f, 0.7f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 3.0f);
        k3.enabled = true;
        keys1.add(k3);
        SegmentKeyframe k4 = new SegmentKeyframe(5);
        k4.setRange(2.0f, 5.0f);
        keys1.add(k4);
        SegmentKeyframe k5 = new SegmentKeyframe(1);
        k5.setRange(MathUtils.toRadians(360.0f), MathUtils.toRadians(452.0f));
        k5.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.83f, 0.83f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.7f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildThreeStageSlide() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // Segments 0 and 1 use the same keys and easings as buildSlideLeft but end at 0.5833333
        // and 0.8333333. This leaves a third segment for the last sixth of the run.
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(5);
        k1.setRange(5.0f, -2.0f);
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(1);
        k2.setRange(MathUtils.toRadians(156.0f), MathUtils.toRadians(358.0f));
        k2.easing = new CubicBezierInterpolator(0.37f, 0.93f, 0.67f, 1.0f);
        keys0.add(k2);
        Segment seg0 = new Segment(0, 0.0f, 0.5833333f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 3.0f);
        k3.enabled = true;
        keys1.add(k3);
        SegmentKeyframe k4 = new SegmentKeyframe(5);
        k4.setRange(-2.0f, -5.0f);
        keys1.add(k4);
        SegmentKeyframe k5 = new SegmentKeyframe(1);
        k5.setRange(MathUtils.toRadians(358.0f), MathUtils.toRadians(308.0f));
        k5.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.83f, 0.83f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.5833333f, 0.8333333f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        // ==================== Segment 2 ====================
        ArrayList<SegmentKeyframe> keys2 = new ArrayList<>();
        SegmentKeyframe k6 = StringUtil.createLayer(9, 3.0f);
        k6.enabled = true;
        // appendLayerPair with types 5 and 1 and the value -5.0, which is the type 5 value segment
        // 1 ended on.
        SegmentKeyframe k7 = StringUtil.appendLayerPair(keys2, k6, 5, -5.0f, 1);
        // Holds the value 308, which segment 1's type 1 range ended on, through the final segment.
        k7.setValue(MathUtils.toRadians(308.0f));
        keys2.add(k7);
        Segment seg2 = new Segment(2, 0.8333333f, 1.0f, keys2);
        seg2.reversed = false;
        seg2.mode = 0;
        for (SegmentKeyframe key : keys2) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        sequence.segments.put(seg2.index, seg2);
        return sequence;
    }

    public static KeyframeSet buildThreeStageBounce() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(5);
        // Type 5 chains through three segments: 8 to -6.29, -6.29 to 3, and 3 to 0.
        k1.setRange(8.0f, -6.29f);
        keys0.add(k1);
        SegmentKeyframe k2 = new SegmentKeyframe(1);
        // Type 1 runs 336 to 340 here, then 340 to 352, then 352 to 360. Every angle key in this
        // builder uses IdentityFloatMapper as its easing.
        k2.setRange(MathUtils.toRadians(336.0f), MathUtils.toRadians(340.0f));
        k2.easing = new IdentityFloatMapper();
        SegmentKeyframe k3 = StringUtil.appendNode(keys0, k2, 2);
        // Type 2 swings more widely: 756 to 309, then 309 to 376, then 376 back to 360. Both angle
        // chains therefore end on 360.
        k3.setRange(MathUtils.toRadians(756.0f), MathUtils.toRadians(309.0f));
        k3.easing = new IdentityFloatMapper();
        keys0.add(k3);
        // Splits of 0.27272728, 0.27272728 and 0.45454544, so the two bounces are equal and the
        // settle is the longest.
        Segment seg0 = new Segment(0, 0.0f, 0.27272728f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k4 = StringUtil.createLayer(9, 3.0f);
        k4.enabled = true;
        keys1.add(k4);
        SegmentKeyframe k5 = new SegmentKeyframe(5);
        k5.setRange(-6.29f, 3.0f);
        keys1.add(k5);
        SegmentKeyframe k6 = new SegmentKeyframe(1);
        k6.setRange(MathUtils.toRadians(340.0f), MathUtils.toRadians(352.0f));
        k6.easing = new IdentityFloatMapper();
        SegmentKeyframe k7 = StringUtil.appendNode(keys1, k6, 2);
        k7.setRange(MathUtils.toRadians(309.0f), MathUtils.toRadians(376.0f));
        k7.easing = new IdentityFloatMapper();
        keys1.add(k7);
        Segment seg1 = new Segment(1, 0.27272728f, 0.54545456f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        // ==================== Segment 2 ====================
        ArrayList<SegmentKeyframe> keys2 = new ArrayList<>();
        SegmentKeyframe k8 = StringUtil.createLayer(9, 3.0f);
        k8.enabled = true;
        keys2.add(k8);
        SegmentKeyframe k9 = new SegmentKeyframe(5);
        k9.setRange(3.0f, 0.0f);
        keys2.add(k9);
        SegmentKeyframe k10 = new SegmentKeyframe(1);
        k10.setRange(MathUtils.toRadians(352.0f), MathUtils.toRadians(360.0f));
        k10.easing = new IdentityFloatMapper();
        SegmentKeyframe k11 = StringUtil.appendNode(keys2, k10, 2);
        k11.setRange(MathUtils.toRadians(376.0f), MathUtils.toRadians(360.0f));
        k11.easing = new IdentityFloatMapper();
        keys2.add(k11);
        Segment seg2 = new Segment(2, 0.54545456f, 1.0f, keys2);
        seg2.reversed = false;
        seg2.mode = 0;
        for (SegmentKeyframe key : keys2) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        sequence.segments.put(seg2.index, seg2);
        return sequence;
    }

    public static KeyframeSet buildCrossfadeSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        SegmentKeyframe k1 = StringUtil.appendNode(keys0, k0, 1);
        // Type 1 runs from 467 to 333 here and from 333 to 442 in segment 1, with CubicEasing in
        // this segment and IdentityFloatMapper in the next.
        k1.setRange(MathUtils.toRadians(467.0f), MathUtils.toRadians(333.0f));
        k1.easing = new CubicEasing(0.40F, 0.70F, 0.83F, 0.83F);
        SegmentKeyframe k2 = StringUtil.appendNode(keys0, k1, 2);
        // The minus sign is applied to each toRadians result, giving a range from -362 to -364 in
        // converted units. Segment 1 continues from -364 to -365.
        k2.setRange(-MathUtils.toRadians(362.0f), -MathUtils.toRadians(364.0f));
        k2.easing = new CubicEasing(0.40F, 0.70F, 0.83F, 0.83F);
        keys0.add(k2);
        SegmentKeyframe k3 = new SegmentKeyframe(5);
        // Type 5 goes from -3 to 1.36. Segment 1's curve starts at y 1.36 and ends at y 3.
        k3.setRange(-3.0f, 1.36f);
        keys0.add(k3);
        // Segment 0 takes the first 0.23076923 of the run, and segment 1 the rest.
        Segment seg0 = new Segment(0, 0.0f, 0.23076923f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k4 = StringUtil.createLayer(9, 3.0f);
        k4.enabled = true;
        SegmentKeyframe k5 = StringUtil.appendNode(keys1, k4, 1);
        k5.setRange(MathUtils.toRadians(333.0f), MathUtils.toRadians(442.0f));
        k5.easing = new IdentityFloatMapper();
        SegmentKeyframe k6 = StringUtil.appendNode(keys1, k5, 2);
        k6.setRange(-MathUtils.toRadians(364.0f), -MathUtils.toRadians(365.0f));
        k6.easing = new IdentityFloatMapper();
        SegmentKeyframe k7 = StringUtil.appendNode(keys1, k6, 5);
        // A three-point curve from (0, 1.36) to (1, 3). Its middle point already has y 3 at x 0.8.
        k7.value = new BezierInterpolator2(new PointF(0f, 1.36f), new PointF(0.8f, 3f), new PointF(1f, 3f));
        keys1.add(k7);
        Segment seg1 = new Segment(1, 0.23076923f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildFourStageFlow() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.createLayer(9, 3.0f);
        k0.enabled = true;
        keys0.add(k0);
        SegmentKeyframe k1 = new SegmentKeyframe(11);
        // Type 11 falls from 6.4 to 4.262 here and from 4.262 to 0 in segment 1. Segments 2 and 3
        // have no type 11 key.
        k1.setRange(6.4f, 4.262f);
        keys0.add(k1);
        // appendPoint with types 8 and 5 and values 0.87 and 1.1600001. The returned key's range
        // goes from 0 to -5. Segment 1's call continues with 1.1600001 to 0.71000004 and -5 to
        // -2.14.
        SegmentKeyframe k2 = StringUtil.appendPoint(8, 0.87f, 1.1600001f, keys0, 5);
        k2.setRange(0.0f, -5.0f);
        keys0.add(k2);
        // Segment durations are 0.2, 0.4, 0.3 and 0.1 of the run.
        Segment seg0 = new Segment(0, 0.0f, 0.2f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 3.0f);
        k3.enabled = true;
        keys1.add(k3);
        SegmentKeyframe k4 = new SegmentKeyframe(11);
        k4.setRange(4.262f, 0.0f);
        keys1.add(k4);
        SegmentKeyframe k5 = StringUtil.appendPoint(8, 1.1600001f, 0.71000004f, keys1, 5);
        k5.setRange(-5.0f, -2.14f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.2f, 0.6f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        // ==================== Segment 2 ====================
        ArrayList<SegmentKeyframe> keys2 = new ArrayList<>();
        SegmentKeyframe k6 = StringUtil.createLayer(9, 3.0f);
        k6.enabled = true;
        keys2.add(k6);
        SegmentKeyframe k7 = new SegmentKeyframe(8);
        // Type 8 continues from 0.71000004, the second value of segment 1's appendPoint call, up
        // to 0.86.
        k7.setRange(0.71000004f, 0.86f);
        keys2.add(k7);
        SegmentKeyframe k8 = new SegmentKeyframe(5);
        // Type 5 returns from -2.14 to 0 here, closing the chain 0, -5, -2.14, 0 across segments 0
        // to 2.
        k8.setRange(-2.14f, 0.0f);
        keys2.add(k8);
        Segment seg2 = new Segment(2, 0.6f, 0.9f, keys2);
        seg2.reversed = false;
        seg2.mode = 0;
        for (SegmentKeyframe key : keys2) {
            key.enabled = true;
        }

        // ==================== Segment 3 ====================
        ArrayList<SegmentKeyframe> keys3 = new ArrayList<>();
        SegmentKeyframe k9 = StringUtil.createLayer(9, 3.0f);
        k9.enabled = true;
        keys3.add(k9);
        SegmentKeyframe k10 = new SegmentKeyframe(8);
        // With equal ends, type 8 stays at 0.86 for the last tenth of the run.
        k10.setRange(0.86f, 0.86f);
        keys3.add(k10);
        Segment seg3 = new Segment(3, 0.9f, 1.0f, keys3);
        seg3.reversed = false;
        seg3.mode = 0;
        for (SegmentKeyframe key : keys3) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        sequence.segments.put(seg2.index, seg2);
        sequence.segments.put(seg3.index, seg3);
        return sequence;
    }

    public static KeyframeSet buildArcSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        // This builder and buildMirroredArcSequence both pass 6.0 to createLayer, where the other
        // builders pass 3.0 or 4.0.
        SegmentKeyframe k0 = StringUtil.createLayer(9, 6.0f);
        k0.enabled = true;
        // Type 5 pair goes from -6 to 4 here and from 4 to -3 in segment 1.
        SegmentKeyframe k1 = StringUtil.appendPointPair(keys0, k0, 5, -6.0f, 4.0f);
        k1.easing = new CubicBezierInterpolator(0.05f, 0.93f, 0.67f, 1.0f);
        SegmentKeyframe k2 = StringUtil.appendNode(keys0, k1, 1);
        // From 87 up to 360. Segment 1 starts at 360 and falls to 179.
        k2.setRange(MathUtils.toRadians(87.0f), MathUtils.toRadians(360.0f));
        k2.easing = new CubicBezierInterpolator(0.02f, 0.7f, 0.39f, 1.0f);
        keys0.add(k2);
        // Both arc builders split at 0.7033333.
        Segment seg0 = new Segment(0, 0.0f, 0.7033333f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 6.0f);
        k3.enabled = true;
        SegmentKeyframe k4 = StringUtil.appendPointPair(keys1, k3, 5, 4.0f, -3.0f);
        k4.easing = new CubicBezierInterpolator(0.33f, 0.0f, 0.93f, 0.04f);
        SegmentKeyframe k5 = StringUtil.appendNode(keys1, k4, 1);
        k5.setRange(MathUtils.toRadians(360.0f), MathUtils.toRadians(179.0f));
        k5.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.83f, 0.83f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.7033333f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    public static KeyframeSet buildMirroredArcSequence() {
        // ==================== Segment 0 ====================
        ArrayList<SegmentKeyframe> keys0 = new ArrayList<>();
        SegmentKeyframe k0 = StringUtil.createLayer(9, 6.0f);
        k0.enabled = true;
        // The type 5 pairs are buildArcSequence's with opposite signs: 6 to -4, then -4 to 3.
        SegmentKeyframe k1 = StringUtil.appendPointPair(keys0, k0, 5, 6.0f, -4.0f);
        k1.easing = new CubicBezierInterpolator(0.02f, 0.7f, 0.39f, 1.0f);
        SegmentKeyframe k2 = StringUtil.appendNode(keys0, k1, 1);
        // From 638 down to 360. Segment 1 continues from 360 up to 535, so both arc builders pass
        // through 360 at the split.
        k2.setRange(MathUtils.toRadians(638.0f), MathUtils.toRadians(360.0f));
        k2.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.0f);
        keys0.add(k2);
        Segment seg0 = new Segment(0, 0.0f, 0.7033333f, keys0);
        seg0.reversed = false;
        seg0.mode = 0;
        for (SegmentKeyframe key : keys0) {
            key.enabled = true;
        }

        // ==================== Segment 1 ====================
        ArrayList<SegmentKeyframe> keys1 = new ArrayList<>();
        SegmentKeyframe k3 = StringUtil.createLayer(9, 6.0f);
        k3.enabled = true;
        SegmentKeyframe k4 = StringUtil.appendPointPair(keys1, k3, 5, -4.0f, 3.0f);
        k4.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.96f, 0.37f);
        SegmentKeyframe k5 = StringUtil.appendNode(keys1, k4, 1);
        k5.setRange(MathUtils.toRadians(360.0f), MathUtils.toRadians(535.0f));
        k5.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.83f, 0.83f);
        keys1.add(k5);
        Segment seg1 = new Segment(1, 0.7033333f, 1.0f, keys1);
        seg1.reversed = false;
        seg1.mode = 0;
        for (SegmentKeyframe key : keys1) {
            key.enabled = true;
        }

        KeyframeSet sequence = new KeyframeSet();
        sequence.segments.put(seg0.index, seg0);
        sequence.segments.put(seg1.index, seg1);
        return sequence;
    }

    @Override
    public void drawContent(DrawContext ctx, float deltaTime, boolean isFront) {
        // Hands the current layoutHelper, the current sequence and the frame's time step unchanged
        // to the inherited animate, so every frame picks up any change to either field.
        animate(ctx, layoutHelper, sequence, deltaTime);
    }

    @Override
    public boolean updateLayout() {
        // When bounds are empty the helper is left as it was, but the method still returns true,
        // so the return value does not reveal whether the helper changed.
        if (!bounds.isEmpty()) {
            // On each non-empty pass, prepare runs before setBounds.
            layoutHelper.prepare();
            // The casts truncate toward zero. For example, bounds of 10.7, 20.2, 110.9, 220.5
            // become 10, 20, 110, 220, and -3.7 becomes -3.
            layoutHelper.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
