/*
 * Builds a layer whose drawing is driven by a KeyframeSet pose and a GlTransformFilter renderer.
 * The id constructor picks one of a fixed set of two-segment poses from a switch, and
 * createDefaultPose supplies the pose for any other id. The remaining constructors take a pose the
 * caller has already built. On each draw, drawContent hands the renderer, the pose and the float
 * argument to the inherited animate. updateLayout pushes the current bounds into the renderer
 * whenever those bounds are non-empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * ShapeAnimationDrawable: layer animated by a keyframe pose.
 */
public class ShapeAnimationDrawable extends BitmapLayerGroup {

    /**
     * Created once per instance in every constructor and reused for each draw; updateLayout
     * prepares it and gives it integer bounds.
     */
    public GlTransformFilter renderer;
    /**
     * Read on every drawContent call. The constructors keep the caller's object as given, so later
     * edits to it by the caller show up in drawing.
     */
    public KeyframeSet pose;

    /**
     * Predefined poses; unknown ids fall back to the default pose.
     */
    public ShapeAnimationDrawable(int i, int resId) {
        // The second super argument is fixed at 0 here, unlike the three-argument constructor,
        // which passes its own value.
        super(i, 0);
        KeyframeSet keyframeSet;
        // An empty array reaches createDefaultPose only through the default branch. Its length 0
        // is below 2, so the fallback ScaleEffect(3) and PowerInterpolator(3) easings are used.
        Easing[] interpolator2Array = new Easing[]{};
        // Every branch, including default, produces a KeyframeSet holding two Segment objects, and
        // each is put into segments under its own index field.
        switch (resId) {
            case 2: {
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                // appendPoint receives the list and returns a keyframe. That keyframe is then
                // given a range and added explicitly on the following lines.
                SegmentKeyframe keyframe0 = StringUtil.appendPoint(5, -0.7853982f, 0f, keyframeArray, 10);
                keyframe0.setRange(1f, 0f);
                keyframeArray.add(keyframe0);
                SegmentKeyframe keyframe1 = new SegmentKeyframe(8);
                keyframe1.setValue(0.83f);
                keyframeArray.add(keyframe1);
                // Both Segment constructors read this one local f2, as the first segment's third
                // argument and the second segment's second argument, so a change here moves both.
                float f = 0f, f2 = 0.5f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                // hold is set to true for both segments in every case except 8, where it is false.
                segment.hold = true;
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe3 = StringUtil.appendPoint(8, 0.83f, 1.23f, keyframeArray2, 2);
                keyframe3.setRange(0f, 0.1f);
                keyframeArray2.add(keyframe3);
                SegmentKeyframe keyframe4 = new SegmentKeyframe(9);
                keyframe4.setRange(0f, 6f);
                keyframeArray2.add(keyframe4);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                keyframeSet = new KeyframeSet();
                // segments is keyed by index, so two segments sharing an index would leave only
                // the later one.
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Identical to case 2 except for the second range value of keyframe3, which is 0.2f
            // here and 0.1f there.
            case 4: {
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = StringUtil.appendPoint(5, -0.7853982f, 0f, keyframeArray, 10);
                keyframe0.setRange(1f, 0f);
                keyframeArray.add(keyframe0);
                SegmentKeyframe keyframe1 = new SegmentKeyframe(8);
                keyframe1.setValue(0.83f);
                keyframeArray.add(keyframe1);
                float f = 0f, f2 = 0.5f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe3 = StringUtil.appendPoint(8, 0.83f, 1.23f, keyframeArray2, 2);
                keyframe3.setRange(0f, 0.2f);
                keyframeArray2.add(keyframe3);
                SegmentKeyframe keyframe4 = new SegmentKeyframe(9);
                keyframe4.setRange(0f, 6f);
                keyframeArray2.add(keyframe4);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Matches createDefaultPose with its fallback easings except for two values: the first
            // createPoint value is 0.17f instead of 0.1f, and the split f2 is 0.5f instead of 2/3.
            case 3: {
                // One easing instance is built per segment, ScaleEffect for the first and
                // PowerInterpolator for the second. Each is attached to the first keyframe of its
                // segment only.
                ScaleEffect interpolator = new ScaleEffect(3f);
                PowerInterpolator interpolator2 = new PowerInterpolator(3f);
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = StringUtil.createPoint(1, 0.17f, 0f);
                keyframe0.easing = interpolator;
                keyframeArray.add(keyframe0);
                SegmentKeyframe keyframe1 = new SegmentKeyframe(8);
                keyframe1.setRange(1.23f, 0.9f);
                keyframeArray.add(keyframe1);
                SegmentKeyframe keyframe3 = new SegmentKeyframe(9);
                keyframe3.setRange(6f, 0f);
                keyframeArray.add(keyframe3);
                float f = 0f, f2 = 0.5f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe4 = StringUtil.createPoint(1, 0f, 0.1f);
                keyframe4.easing = interpolator2;
                keyframeArray2.add(keyframe4);
                SegmentKeyframe keyframeL = new SegmentKeyframe(8);
                keyframeL.setRange(0.9f, 0.83f);
                keyframeArray2.add(keyframeL);
                SegmentKeyframe keyframe5 = StringUtil.appendPoint(5, 0f, 0.7853982f, keyframeArray2, 10);
                keyframe5.setRange(0f, 1f);
                keyframeArray2.add(keyframe5);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // The first segment holds only the appendPoint keyframe, while all three easing-free
            // range settings of the second segment sit on types 8 and 9.
            case 6: {
                ScaleEffect interpolator = new ScaleEffect(3f);
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = StringUtil.appendPoint(5, 0.7853982f, 0f, keyframeArray, 10);
                keyframe0.setRange(1f, 0f);
                keyframeArray.add(keyframe0);
                float f = 0f, f2 = 0.5f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                // The ScaleEffect easing is attached here to the second segment's first keyframe,
                // the reverse of cases 3 and 5, which put it in the first segment.
                SegmentKeyframe keyframeL = StringUtil.createPoint(8, 1f, 0.3f);
                keyframeL.easing = interpolator;
                keyframeArray2.add(keyframeL);
                SegmentKeyframe keyframe1 = new SegmentKeyframe(9);
                keyframe1.setRange(0f, 5f);
                keyframeArray2.add(keyframe1);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Cases 5 and 7 differ only in the first createPoint value, 0.17f here against -0.1f
            // in case 7.
            case 5: {
                ScaleEffect interpolator = new ScaleEffect(3f);
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = StringUtil.createPoint(1, 0.17f, 0f);
                keyframe0.easing = interpolator;
                keyframeArray.add(keyframe0);
                SegmentKeyframe keyframe1 = new SegmentKeyframe(9);
                keyframe1.setRange(6f, 0f);
                keyframeArray.add(keyframe1);
                float f = 0f, f2 = 0.5f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                // The second segment reuses the appendPoint pattern with a negative end value, 0f
                // to -0.7853982f, mirroring the positive value used in case 3.
                SegmentKeyframe keyframe0_ = StringUtil.appendPoint(5, 0f, -0.7853982f, keyframeArray2, 10);
                keyframe0_.setRange(0f, 1f);
                keyframeArray2.add(keyframe0_);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Same structure as case 5; only the starting createPoint value changes.
            case 7: {
                ScaleEffect interpolator = new ScaleEffect(3f);
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = StringUtil.createPoint(1, -0.1f, 0f);
                keyframe0.easing = interpolator;
                keyframeArray.add(keyframe0);
                SegmentKeyframe keyframe1 = new SegmentKeyframe(9);
                keyframe1.setRange(6f, 0f);
                keyframeArray.add(keyframe1);
                float f = 0f, f2 = 0.5f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe0_ = StringUtil.appendPoint(5, 0f, -0.7853982f, keyframeArray2, 10);
                keyframe0_.setRange(0f, 1f);
                keyframeArray2.add(keyframe0_);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // The only case with hold false, explicit factors and a bezier easing. Its locals are
            // named segment2 and segment3, but the constructors give them indexes 0 and 1 like
            // every other case.
            case 8: {
                float f = 0f, f2 = 0.6666667f;
                Segment segment2;
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframeL = new SegmentKeyframe(5);
                // Unlike the other cases, this range is built with MathUtils.toRadians rather than
                // written as a literal.
                keyframeL.setRange(MathUtils.toRadians(90f), 0f);
                keyframeArray.add(keyframeL);
                SegmentKeyframe keyframe0 = new SegmentKeyframe(10);
                keyframe0.setRange(1f, 0f);
                keyframeArray.add(keyframe0);
                segment2 = new Segment(0, f, f2, keyframeArray);
                segment2.hold = false;
                // Each segment gets its own new array of four ones, so changing one segment's
                // factors leaves the other's untouched.
                segment2.factors = new float[]{1f, 1f, 1f, 1f};
                // The flag is set after the list is filled, so every keyframe already added, here
                // two, is marked cumulative.
                for (SegmentKeyframe keyframe : keyframeArray) {
                    keyframe.cumulative = true;
                }
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe3 = StringUtil.createPoint(8, 1f, 0.5f);
                // The four arguments are passed straight to CubicBezierInterpolator; only this
                // keyframe of the second segment is eased.
                keyframe3.easing = new CubicBezierInterpolator(0.4f, 0f, 0.72f, 0.88f);
                keyframeArray2.add(keyframe3);
                Segment segment3 = new Segment(1, f2, 1f, keyframeArray2);
                segment3.hold = false;
                segment3.factors = new float[]{1f, 1f, 1f, 1f};
                // The second segment's list is marked cumulative as well, so both segments of case
                // 8 behave alike.
                for (SegmentKeyframe keyframe : keyframeArray2) {
                    keyframe.cumulative = true;
                }
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment2.index, segment2);
                keyframeSet.segments.put(segment3.index, segment3);
                break;
            }
            // Cases 40 through 43 share one shape. Each segment has a type-5 keyframe plus a
            // keyframe returned by appendNode, the easings are ScaleEffect 1.8 then 6 in the first
            // segment and PowerInterpolator 1.8 then 6 in the second, and every keyframe is
            // cumulative. The cases differ only in the angles and in the split value.
            case 40: {
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = new SegmentKeyframe(5);
                keyframe0.setRange(MathUtils.toRadians(4f), 0f);
                keyframe0.easing = new ScaleEffect(1.8f);
                // appendNode receives the list and keyframe0 and returns keyframe1, which is then
                // configured and added. keyframe0 is never added to the list directly here.
                SegmentKeyframe keyframe1 = StringUtil.appendNode(keyframeArray, keyframe0, 1);
                // Both ends go through MathUtils.normalizeDegrees, unlike keyframe0, whose range
                // is converted with toRadians.
                keyframe1.setRange(MathUtils.normalizeDegrees(40f), MathUtils.normalizeDegrees(360f));
                keyframe1.easing = new ScaleEffect(6f);
                keyframeArray.add(keyframe1);
                // The split differs per id: 0.44671348f here, 0.5069708f for 41, 0.5209125f for 42
                // and 0.4589277f for 43.
                float f = 0f, f2 = 0.44671348f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                // Marking runs after the list is filled, so it also reaches keyframe1; it covers
                // whatever the list holds at this point.
                for (SegmentKeyframe keyframe : keyframeArray) {
                    keyframe.cumulative = true;
                }
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe2 = new SegmentKeyframe(5);
                // Case 40 starts the first segment from toRadians(4f) but ends this range at
                // toRadians(-4f). Cases 41 to 43 instead reuse a single degree variable in both
                // segments.
                keyframe2.setRange(0f, MathUtils.toRadians(-4f));
                keyframe2.easing = new PowerInterpolator(1.8f);
                SegmentKeyframe keyframe3 = StringUtil.appendNode(keyframeArray2, keyframe2, 1);
                // The second segment's normalized range runs from 360 to 95, against 40 and 360 in
                // the first segment.
                keyframe3.setRange(MathUtils.normalizeDegrees(360f), MathUtils.normalizeDegrees(95f));
                keyframe3.easing = new PowerInterpolator(6f);
                keyframeArray2.add(keyframe3);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray2) {
                    keyframe.cumulative = true;
                }
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Same pattern as 40, with the outer angles 662 and 620 and the split 0.5069708f.
            case 41: {
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = new SegmentKeyframe(5);
                // One value feeds both segments: the start of keyframe0's range here, and the
                // third createPoint argument in the second segment.
                float degree = MathUtils.toRadians(-4f);
                keyframe0.setRange(degree, 0f);
                keyframe0.easing = new ScaleEffect(1.8f);
                SegmentKeyframe keyframe1 = StringUtil.appendNode(keyframeArray, keyframe0, 1);
                keyframe1.setRange(MathUtils.normalizeDegrees(662f), MathUtils.normalizeDegrees(360f));
                keyframe1.easing = new ScaleEffect(6f);
                keyframeArray.add(keyframe1);
                float f = 0f, f2 = 0.5069708f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray) {
                    keyframe.cumulative = true;
                }
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                // createPoint is used where case 40 built the keyframe with new and setRange, but
                // it is still handed to appendNode the same way.
                SegmentKeyframe keyframe2 = StringUtil.createPoint(5, 0f, degree);
                keyframe2.easing = new PowerInterpolator(1.8f);
                SegmentKeyframe keyframe3 = StringUtil.appendNode(keyframeArray2, keyframe2, 1);
                keyframe3.setRange(MathUtils.normalizeDegrees(360f), MathUtils.normalizeDegrees(620f));
                keyframe3.easing = new PowerInterpolator(6f);
                keyframeArray2.add(keyframe3);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray2) {
                    keyframe.cumulative = true;
                }
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Here degree is positive, and the outer angle is 159 in both segments.
            case 42: {
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = new SegmentKeyframe(5);
                // A positive degree shared by both segments, the opposite sign from cases 41 and
                // 43.
                float degree = MathUtils.toRadians(4f);
                keyframe0.setRange(degree, 0f);
                keyframe0.easing = new ScaleEffect(1.8f);
                SegmentKeyframe keyframe1 = StringUtil.appendNode(keyframeArray, keyframe0, 1);
                keyframe1.setRange(MathUtils.normalizeDegrees(159f), MathUtils.normalizeDegrees(360f));
                keyframe1.easing = new ScaleEffect(6f);
                keyframeArray.add(keyframe1);
                float f = 0f, f2 = 0.5209125f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray) {
                    keyframe.cumulative = true;
                }
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe2 = StringUtil.createPoint(5, 0f, degree);
                keyframe2.easing = new PowerInterpolator(1.8f);
                SegmentKeyframe keyframe3 = StringUtil.appendNode(keyframeArray2, keyframe2, 1);
                keyframe3.setRange(MathUtils.normalizeDegrees(360f), MathUtils.normalizeDegrees(159f));
                keyframe3.easing = new PowerInterpolator(6f);
                keyframeArray2.add(keyframe3);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray2) {
                    keyframe.cumulative = true;
                }
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Same pattern as 41 with outer angles 552 and 482 and the split 0.4589277f.
            case 43: {
                ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
                SegmentKeyframe keyframe0 = new SegmentKeyframe(5);
                float degree = MathUtils.toRadians(-4f);
                keyframe0.setRange(degree, 0f);
                keyframe0.easing = new ScaleEffect(1.8f);
                SegmentKeyframe keyframe1 = StringUtil.appendNode(keyframeArray, keyframe0, 1);
                keyframe1.setRange(MathUtils.normalizeDegrees(552f), MathUtils.normalizeDegrees(360f));
                keyframe1.easing = new ScaleEffect(6f);
                keyframeArray.add(keyframe1);
                float f = 0f, f2 = 0.4589277f;
                Segment segment = new Segment(0, f, f2, keyframeArray);
                segment.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray) {
                    keyframe.cumulative = true;
                }
                ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
                SegmentKeyframe keyframe2 = StringUtil.createPoint(5, 0f, degree);
                keyframe2.easing = new PowerInterpolator(1.8f);
                SegmentKeyframe keyframe3 = StringUtil.appendNode(keyframeArray2, keyframe2, 1);
                keyframe3.setRange(MathUtils.normalizeDegrees(360f), MathUtils.normalizeDegrees(482f));
                keyframe3.easing = new PowerInterpolator(6f);
                keyframeArray2.add(keyframe3);
                Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
                segment2.hold = true;
                for (SegmentKeyframe keyframe : keyframeArray2) {
                    keyframe.cumulative = true;
                }
                keyframeSet = new KeyframeSet();
                keyframeSet.segments.put(segment.index, segment);
                keyframeSet.segments.put(segment2.index, segment2);
                break;
            }
            // Any resId not listed above, including 0 and 1, takes the default pose built with the
            // fallback easings.
            default: {
                keyframeSet = createDefaultPose(interpolator2Array);
            }
        }
        // Java's definite-assignment rule forces every branch to set keyframeSet, so a new case
        // that forgets it will not compile.
        this.pose = keyframeSet;
        this.renderer = new GlTransformFilter();
    }

    /**
     * Uses the caller's KeyframeSet and second super argument as given. No default pose is built,
     * and a null pose is stored unchanged.
     */
    public ShapeAnimationDrawable(int i, int i2, KeyframeSet keyframeSet) {
        super(i, i2);
        this.renderer = new GlTransformFilter();
        this.pose = keyframeSet;
    }

    /**
     * Like the three-argument form, but the second super argument is fixed at 0.
     */
    public ShapeAnimationDrawable(int i, KeyframeSet keyframeSet) {
        super(i, 0);
        this.renderer = new GlTransformFilter();
        this.pose = keyframeSet;
    }

    /**
     * Builds the fallback pose from two easings. For example, a call with no arguments gets a
     * length-0 array, so ScaleEffect(3f) and PowerInterpolator(3f) are created. A call with three
     * easings uses the first two and ignores the third.
     */
    public static KeyframeSet createDefaultPose(Easing... interpolator2Array) {
        Easing interpolator;
        Easing interpolator2;
        // A null array or one with fewer than two elements selects the fallback pair, so a single
        // easing passed alone is discarded.
        if (interpolator2Array == null || interpolator2Array.length < 2) {
            interpolator = new ScaleEffect(3f);
            interpolator2 = new PowerInterpolator(3f);
        } else {
            interpolator = interpolator2Array[0];
            interpolator2 = interpolator2Array[1];
        }
        ArrayList<SegmentKeyframe> keyframeArray = new ArrayList<>();
        SegmentKeyframe keyframe0 = StringUtil.createPoint(1, 0.1f, 0f);
        // The first easing goes only on the first segment's createPoint keyframe; the type 8 and
        // type 9 keyframes after it get none.
        keyframe0.easing = interpolator;
        keyframeArray.add(keyframe0);
        SegmentKeyframe keyframeL = new SegmentKeyframe(8);
        keyframeL.setRange(1.23f, 0.9f);
        keyframeArray.add(keyframeL);
        SegmentKeyframe keyframe1 = new SegmentKeyframe(9);
        keyframe1.setRange(6f, 0f);
        keyframeArray.add(keyframe1);
        // The split is exactly two thirds, computed rather than written as a rounded literal like
        // the 0.6666667f in case 8.
        float f = 0f, f2 = (2.0f / 3.0f);
        Segment segment = new Segment(0, f, f2, keyframeArray);
        segment.hold = true;
        ArrayList<SegmentKeyframe> keyframeArray2 = new ArrayList<>();
        SegmentKeyframe keyframe3 = StringUtil.createPoint(1, 0f, 0.1f);
        // The second easing is attached to the first keyframe of the second segment, mirroring how
        // the first easing is used.
        keyframe3.easing = interpolator2;
        keyframeArray2.add(keyframe3);
        SegmentKeyframe keyframeL2 = new SegmentKeyframe(8);
        keyframeL2.setRange(0.9f, 0.83f);
        keyframeArray2.add(keyframeL2);
        // Same appendPoint call and range as the end of case 3's second segment.
        SegmentKeyframe keyframe5 = StringUtil.appendPoint(5, 0f, 0.7853982f, keyframeArray2, 10);
        keyframe5.setRange(0f, 1f);
        keyframeArray2.add(keyframe5);
        Segment segment2 = new Segment(1, f2, 1f, keyframeArray2);
        segment2.hold = true;
        // A new set is returned on every call, so callers never share a pose object through this
        // method.
        KeyframeSet keyframeSet = new KeyframeSet();
        keyframeSet.segments.put(segment.index, segment);
        keyframeSet.segments.put(segment2.index, segment2);
        return keyframeSet;
    }

    /**
     * Drawing is fully delegated: the inherited animate receives this layer's renderer, its
     * current pose and the float argument.
     */
    @Override
    public void drawContent(DrawContext drawContext, float f, boolean z) {
        animate(drawContext, this.renderer, this.pose, f);
    }

    @Override
    public boolean updateLayout() {
        // Skipping empty bounds leaves the renderer unprepared and with its previous bounds until
        // a non-empty layout arrives.
        if (!this.bounds.isEmpty()) {
            // prepare runs before setBounds, so the renderer is set up before it receives the new
            // rectangle.
            this.renderer.prepare();
            // Each edge is cast to int, which truncates toward zero, e.g. a left of 10.7 becomes
            // 10 and a top of -0.5 becomes 0.
            this.renderer.setBounds((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);
        }
        // Reports true whether or not the bounds were applied.
        return true;
    }
}
