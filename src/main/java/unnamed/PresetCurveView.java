/*
 * Builds animation curve presets as KeyframeSet objects and draws them through a
 * MatrixEffectFilter. Each set maps Segment objects by their index. In every preset here the
 * segments meet end to start and run from 0 to 1, and each segment is filled with SegmentKeyframe
 * entries whose ranges, values and easings are set in place. The int constructors pick a preset by
 * number in one switch, and the other constructors take a ready set; all of them end in
 * resetRenderer, which derives the frame count and creates the renderer. updateLayout then sizes
 * that renderer, and drawContent hands renderer, set and time to animate.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * A BitmapLayerGroup whose content is a single KeyframeSet animated through a MatrixEffectFilter.
 * Its three fields are written by the constructors and resetRenderer and read by getFrameCount,
 * updateLayout and drawContent.
 */
public class PresetCurveView extends BitmapLayerGroup {
    /**
     * Starts at 1 and is changed in this class only by resetRenderer, which raises it to 2.
     * getFrameCount returns it unchanged. It is not the preset number passed to the constructors,
     * even though the parameter there has the same name.
     */
    public int mode = 1;
    /**
     * Replaced with a new instance on every resetRenderer call. Every constructor assigns it
     * before returning, so updateLayout and drawContent find it set.
     */
    public MatrixEffectFilter renderer;
    /**
     * Segments keyed by Segment.index, either built by the preset switch and static builders or
     * handed in by the caller. It is read by resetRenderer when choosing the mode and passed to
     * animate on every draw.
     */
    public KeyframeSet curveSet;

    /**
     * Same as the three-argument preset constructor, with height 0.
     */
    public PresetCurveView(int width, int mode){
        this(width,0,mode);
    }
    /**
     * The mode parameter hides the field of the same name, so the switch reads the preset number
     * while the field keeps its starting 1 until resetRenderer runs after the switch. Each case
     * builds a fresh KeyframeSet, so two views made with the same number never share segment
     * objects.
     */
    public PresetCurveView(int width, int height, int mode){
        super(width,height);
        switch(mode){
            case 1:{
                curveSet = makeFlatSet();
                break;
            }
            case 2:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    // One type-14 keyframe with range 0.5 to 0, placed in a single segment that
                    // spans the whole 0 to 1 time range.
                    SegmentKeyframe k = new SegmentKeyframe(14);
                    k.setRange(0.5f,0f);
                    mainFrames.add(k);
                }
                // Mode 0 is non-negative, so resetRenderer will raise the field mode to 2 and
                // getFrameCount will return 2 for this preset.
                Segment b = new Segment(0,0f,1f,mainFrames); b.mode = 0;

                curveSet = new KeyframeSet();
                // segments is keyed by index, so putting a second segment with the same index
                // would replace the first one. Each preset therefore numbers its segments 0, 1, 2
                // and so on without repeats.
                curveSet.segments.put(b.index,b);
                break;
            }
            case 3:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // appendPoint gets the type numbers 11 and 2, the values 4.5 and 0, and the
                    // list itself. The keyframe it returns is given range 1 to 0 here and is the
                    // one added on the next line.
                    SegmentKeyframe k = StringUtil.appendPoint(11,4.5f,0f, aFrames,2);
                    k.setRange(1f,0f);
                    aFrames.add(k);
                }
                // The four segments meet end to start: 0 to 1/7 (about 0.1429), 1/7 to 0.60714287,
                // 0.60714287 to 6/7 (about 0.8571), and 6/7 to 1. The f suffix makes each fraction
                // a float division; written as 1/7 it would be integer division and give 0.
                Segment a = new Segment(0,0f,1/7f,aFrames); a.mode = 0;

                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                // Segment b gets an empty list, so the stretch from 1/7 to 0.60714287 carries no
                // keyframes of its own.
                Segment b = new Segment(1,1/7f,0.60714287f,bFrames); b.mode = 0;
                ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(15);
                    // A type-15 keyframe with amount 1.8 and range 0 to 1. makeSpikeSet and
                    // makeStairSet build the same shape with amounts 1.67 and 1.56.
                    k.amount = 1.8f;
                    k.setRange(0f,1f);
                    cFrames.add(k);
                }
                // All four segments in this case get mode 0, which is what leads resetRenderer to
                // set the field mode to 2.
                Segment c = new Segment(2,0.60714287f,6/7f,cFrames); c.mode = 0;
                ArrayList<SegmentKeyframe> dFrames = new ArrayList<>();
                Segment d = new Segment(3,6/7f,1f,dFrames); d.mode = 0;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                curveSet.segments.put(d.index,d);
                break;
            }
            case 4:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Same type-14 keyframe as case 2 (0.5 to 0), but it only covers the first 3/7
                    // (about 0.4286) of the time, followed by an empty segment. No segment mode is
                    // set in this case, so whether resetRenderer picks 2 depends on the mode a new
                    // Segment starts with.
                    SegmentKeyframe k = new SegmentKeyframe(14);
                    k.setRange(0.5f,0f);
                    aFrames.add(k);
                }
                Segment a = new Segment(0,0f,3/7f,aFrames);

                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                Segment b = new Segment(1,3/7f,1f,bFrames);

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 5:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    // Two keyframes share one full-length segment. The first is returned by
                    // appendPoint(8, 1, 0.15, list, 5) and given range 0 to -90; the second is a
                    // type-14 keyframe going 0 to 0.15, the same 0.15 that appendPoint received.
                    SegmentKeyframe k = StringUtil.appendPoint(8,1f,0.15f, mainFrames,5);
                    k.setRange(0f,-90f);
                    mainFrames.add(k);

                    k = new SegmentKeyframe(14);
                    k.setRange(0f,0.15f);
                    mainFrames.add(k);
                }

                Segment a = new Segment(0,0f,1f,mainFrames);
                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                break;
            }
            case 6:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Segment a (0 to 0.29411766) gets the appendPoint(8, 0.15, 1, list, 14)
                    // keyframe with range 0.15 to 0. The middle segment up to 0.7647059 is empty,
                    // and the last segment adds appendPoint(8, 1, 3, list, 11) with range 0 to 4.
                    SegmentKeyframe k = StringUtil.appendPoint(8,0.15f,1f, aFrames,14);
                    k.setRange(0.15f,0f);
                    aFrames.add(k);
                }
                Segment a = new Segment(0,0f,0.29411766f,aFrames);
                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                Segment b = new Segment(1,0.29411766f,0.7647059f,bFrames);
                ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = StringUtil.appendPoint(8,1f,3f, cFrames,11);
                    k.setRange(0f,4f);
                    cFrames.add(k);
                }
                Segment c = new Segment(2,0.7647059f,1f,cFrames);
                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                break;
            }
            case 7:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Reverses the last segment of case 6: appendPoint gets 3 then 1 and the range
                    // is 4 to 0, where case 6 used 1, 3 and 0 to 4. This runs over the first half
                    // of the time, and an empty segment fills 0.5 to 1.
                    SegmentKeyframe k = StringUtil.appendPoint(8,3f,1f, aFrames,11);
                    k.setRange(4f,0f);
                    aFrames.add(k);
                }
                Segment a = new Segment(0,0f,0.5f,aFrames);
                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                Segment b = new Segment(1,0.5f,1f,bFrames);
                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 8:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Same first keyframe as case 3 (appendPoint(11, 4.5, 0, list, 2) with range 1
                    // to 0), but stretched over 0 to 2/7 (about 0.2857) instead of 0 to 1/7.
                    SegmentKeyframe k = StringUtil.appendPoint(11,4.5f,0f, aFrames,2);
                    k.setRange(1f,0f);
                    aFrames.add(k);
                }
                Segment a = new Segment(0,0f,2/7f,aFrames); a.mode = 0;
                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                Segment b = new Segment(1,2/7f,5/7f,bFrames); b.mode = 0;
                ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = StringUtil.appendPoint(8,1f,3f, cFrames,11);
                    // setValue takes a single 4.5 instead of a range; 4.5 is also the first value
                    // given to appendPoint in segment a.
                    k.setValue(4.5f);
                    cFrames.add(k);
                }
                Segment c = new Segment(2,5/7f,1f,cFrames); c.mode = 0;
                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                break;
            }
            case 9:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Like case 7, but with range 4.5 to 0 and a shorter first segment. 3/11 is
                    // about 0.2727 of the time, and the remaining 8/11 is an empty segment.
                    SegmentKeyframe k = StringUtil.appendPoint(8,3f,1f, aFrames,11);
                    k.setRange(4.5f,0f);
                    aFrames.add(k);
                }
                Segment a = new Segment(0,0f,3/11f,aFrames);
                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                Segment b = new Segment(1,3/11f,1f,bFrames);
                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 10:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Three segments split at 4/15 (about 0.2667) and 11/15 (about 0.7333). Each
                    // range starts where the previous one stopped: b goes 1 to 4.5 and c goes back
                    // 4.5 to 1, while the appendPoint values go 1 to 3 and then 3 to 1.
                    SegmentKeyframe k = new SegmentKeyframe(14);
                    k.setRange(0.5f,0f);
                    aFrames.add(k);
                }
                // Mode 0 on all three segments again leads resetRenderer to set the field mode to
                // 2.
                Segment a = new Segment(0,0f,4/15f,aFrames); a.mode = 0;
                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = StringUtil.appendPoint(8,1f,3f, bFrames,11);
                    k.setRange(1f,4.5f);
                    bFrames.add(k);
                }
                Segment b = new Segment(1,4/15f,11/15f,bFrames); b.mode = 0;
                ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = StringUtil.appendPoint(8,3f,1f, cFrames,11);
                    k.setRange(4.5f,1f);
                    cFrames.add(k);
                }
                Segment c = new Segment(2,11/15f,1f,cFrames); c.mode = 0;
                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                break;
            }
            case 11:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    // A single type-8 keyframe going 1.3 to 1 over the whole time, with no easing,
                    // no segment mode and no enabled flag set here.
                    SegmentKeyframe k = new SegmentKeyframe(8);
                    k.setRange(1.3f,1f);
                    mainFrames.add(k);
                }
                Segment b = new Segment(0,0f,1f,mainFrames);

                curveSet = new KeyframeSet();
                curveSet.segments.put(b.index,b);
                break;
            }
            case 12:{
                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    // createPoint gets type 8 and the values 2 and 1. The keyframe it returns is
                    // given its own CubicBezierInterpolator easing and covers the first half of
                    // the time.
                    SegmentKeyframe k = StringUtil.createPoint(8,2f,1f);
                    k.easing = new CubicBezierInterpolator(0.14f,0,0.67f,1);
                    mainFrames1.add(k);
                }
                // The variable b holds index 0 and a holds index 1. Time order comes from each
                // segment's start and end (b runs 0 to 0.5, a runs 0.5 to 1), not from the
                // variable names or the order of the put calls.
                Segment b = new Segment(0,0f,0.5f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                // Every keyframe in the list is marked enabled. Cases 2 to 11 never set enabled,
                // so their keyframes keep whatever SegmentKeyframe starts with.
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // Types 1 and 2 both start at normalizeLegacy(360); type 1 goes on to
                    // normalizeLegacy(490) and type 2 to normalizeLegacy(358). Type 5 goes 0 to
                    // -90 with its own easing.
                    k.setRange(MathUtils.normalizeLegacy(360),MathUtils.normalizeLegacy(490));
                    mainFrames.add(k);

                    k = new SegmentKeyframe(2);
                    k.setRange(MathUtils.normalizeLegacy(360),MathUtils.normalizeLegacy(358));
                    mainFrames.add(k);

                    k = new SegmentKeyframe(5);
                    k.setRange(0,-90f);
                    k.easing = new CubicBezierInterpolator(1,0,0.91f,0.56f);
                    mainFrames.add(k);

                }
                Segment a = new Segment(1,0.5f,1f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(a.index,a);
                break;
            }
            case 13:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();

                ArrayList<PathKeyframes.PathSegment> pathFrames = new ArrayList<>();
                {
                    // Two path pieces split at 25/33 (about 0.7576): a BezierInterpolator2 up to
                    // that point, then ConstantValue(1) to the end. The ColorKeyframes below split
                    // at the same fraction, so both lists change piece together.
                    pathFrames.add(new PathKeyframes.PathSegment(0,25f/33f,new BezierInterpolator2(2f,1f)));
                    pathFrames.add(new PathKeyframes.PathSegment(25f/33f,1f,new ConstantValue(1f)));
                }
                PathKeyframes p = new PathKeyframes(pathFrames);

                ArrayList<ColorKeyframes.ColorSegment> colorFrames = new ArrayList<>();
                {
                    colorFrames.add(new ColorKeyframes.ColorSegment(0,25f/33f,new CubicBezierInterpolator(0.32f,0,0.67f,1f)));
                    colorFrames.add(new ColorKeyframes.ColorSegment(25f/33f,1f,new ConstantFloatValue(new float[]{1f})));
                }
                ColorKeyframes c = new ColorKeyframes(colorFrames);

                // In this preset, value holds a PathKeyframes and easing holds a ColorKeyframes,
                // instead of a plain range and a single interpolator.
                SegmentKeyframe k1 = new SegmentKeyframe(8);
                k1.value = p;
                k1.easing = c;
                mainFrames.add(k1);

                // New lists are created rather than clearing the old ones. That way nothing added
                // from here on goes into the lists already handed to the first keyframe's
                // PathKeyframes and ColorKeyframes.
                pathFrames = new ArrayList<>();
                // This path's only piece starts at 5/11 (about 0.4545) and runs to 1, moving from
                // 0 to -60 through BezierInterpolator2.
                pathFrames.add(new PathKeyframes.PathSegment(5f/11f,1f,new BezierInterpolator2(0,-60f)));
                p = new PathKeyframes(pathFrames);

                colorFrames = new ArrayList<>();
                colorFrames.add(new ColorKeyframes.ColorSegment(5f/11f,1f,new CubicBezierInterpolator(0.71f,0,0.98f,0.68f)));
                c = new ColorKeyframes(colorFrames);

                // k1 is reassigned only after the previous keyframe was added, so each add stores
                // a different object in mainFrames.
                k1 = new SegmentKeyframe(5);
                k1.value = p;
                k1.easing = c;
                mainFrames.add(k1);

                pathFrames = new ArrayList<>();
                pathFrames.add(new PathKeyframes.PathSegment(5f/11f,1f,new BezierInterpolator2(MathUtils.normalizeLegacy(360),MathUtils.normalizeLegacy(518))));
                p = new PathKeyframes(pathFrames);

                // The type-1 keyframe gets a path from normalizeLegacy(360) to
                // normalizeLegacy(518) over 5/11 to 1, and is given no easing here.
                k1 = new SegmentKeyframe(1);
                k1.value = p;
                mainFrames.add(k1);

                Segment b = new Segment(0,0f,1f,mainFrames);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(b.index,b);
                break;
            }
            case 14:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                float middle;
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // The assignment inside the call stores normalizeLegacy(440) in middle while
                    // also passing it as the range end. Segment b then starts from exactly that
                    // value, so the two segments meet without a jump.
                    k.setRange(MathUtils.normalizeLegacy(184),middle = MathUtils.normalizeLegacy(440));
                    k.easing = new CubicBezierInterpolator(0.22f,1f,0.67f,1f);
                    mainFrames.add(k);
                }
                // Segments run 0 to 7/22 (about 0.3182), 7/22 to 0.5, and 0.5 to 1. The last one
                // is empty and only receives a color.
                Segment a = new Segment(0,0f,7/22f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    k.setRange(middle,MathUtils.normalizeLegacy(360));
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.83f,0.83f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,7/22f,0.5f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames2 = new ArrayList<>();
                Segment c = new Segment(2,0.5f,1f,mainFrames2);
                c.color = new float[]{1,1,1,1};

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                break;
            }
            case 15:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    // Over 0 to 8/13 (about 0.6154), type 8 goes 1.52 to 1 and type 11 goes 3 to
                    // 0; segment b then takes both back up.
                    SegmentKeyframe k = StringUtil.createPoint(8,1.52f,1f);
                    k.easing = new CubicBezierInterpolator(0.04f,0,0.34f,1f);
                    mainFrames.add(k);

                    k = new SegmentKeyframe(11);
                    k.setRange(3f,0f);
                    mainFrames.add(k);
                }
                Segment a = new Segment(0,0f,8/13f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    // 1 and, below, 0 pick up where segment a's SegmentKeyframe(8) and SegmentKeyframe(11)
                    // stopped.
                    SegmentKeyframe k = StringUtil.createPoint(8,1f,1.45f);
                    k.easing = new CubicBezierInterpolator(0.04f,0,0.34f,1f);
                    mainFrames1.add(k);

                    k = new SegmentKeyframe(11);
                    k.setRange(0f,3f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,8/13f,1f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 16:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    // The first keyframe gets BlurEffect(-8, 8, 20) and is handed to appendNode
                    // together with the list and 2. The keyframe returned gets BlurEffect(-0.28,
                    // 8, 20) and is the one added on the next line.
                    SegmentKeyframe k = new SegmentKeyframe(5);
                    k.value = new BlurEffect(-8f,8,20);
                    k = StringUtil.appendNode(mainFrames,k,2);
                    k.value = new BlurEffect(-0.28f,8,20);
                    mainFrames.add(k);
                }
                // The keyframes cover 0 to 0.29245284. The rest of the time is segment b, whose
                // enabling loop does nothing because its list is empty.
                Segment a = new Segment(0,0f,0.29245284f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                Segment b = new Segment(1,0.29245284f,1f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 17:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                float middle;
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // middle keeps normalizeLegacy(390) so segment b's type-1 range starts on the
                    // value where a's stops. Type 5 swings 3 to -3 in a, and b then holds it at
                    // -3.
                    k.setRange(MathUtils.normalizeLegacy(-8),middle = MathUtils.normalizeLegacy(390));
                    k.easing = new CubicBezierInterpolator(0.22f,0.78f,0.67f,1f);
                    mainFrames.add(k);

                    k = new SegmentKeyframe(5);
                    k.setRange(3f,-3f);
                    mainFrames.add(k);
                }
                // 46/70 is about 0.6571. Segment b runs from there to 1 with a slower easing on
                // type 1.
                Segment a = new Segment(0,0f,46/70f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    k.setRange(middle,MathUtils.normalizeLegacy(240));
                    k.easing = new CubicBezierInterpolator(0.64f,0,0.84f,0.9f);
                    mainFrames1.add(k);

                    k = new SegmentKeyframe(5);
                    k.setValue(-3f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,46/70f,1f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 18:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                float middle;
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // Same pattern as case 17, but type 1 starts at normalizeLegacy(512) and
                    // passes through middle = normalizeLegacy(310). Type 5 goes -3 to 3, and
                    // segment b holds 3.
                    k.setRange(MathUtils.normalizeLegacy(512),middle = MathUtils.normalizeLegacy(310));
                    k.easing = new CubicBezierInterpolator(0.22f,0.78f,0.67f,1f);
                    mainFrames.add(k);

                    k = new SegmentKeyframe(5);
                    k.setRange(-3f,3f);
                    mainFrames.add(k);
                }
                // 54/86 is about 0.6279 of the time.
                Segment a = new Segment(0,0f,54/86f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    k.setRange(middle,MathUtils.normalizeLegacy(514));
                    k.easing = new CubicBezierInterpolator(0.64f,0,0.84f,0.9f);
                    mainFrames1.add(k);

                    k = new SegmentKeyframe(5);
                    k.setValue(3f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,54/86f,1f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 19:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                float middle;
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // Same pattern as case 17 with other numbers: normalizeLegacy(-4) to middle =
                    // normalizeLegacy(407), a split at 56/74 (about 0.7568), and b holding type 5
                    // at -3.
                    k.setRange(MathUtils.normalizeLegacy(-4),middle = MathUtils.normalizeLegacy(407));
                    k.easing = new CubicBezierInterpolator(0.22f,0.92f,0.67f,1f);
                    mainFrames.add(k);

                    k = new SegmentKeyframe(5);
                    k.setRange(3f,-3f);
                    mainFrames.add(k);
                }
                Segment a = new Segment(0,0f,56/74f,mainFrames);
                a.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    k.setRange(middle,MathUtils.normalizeLegacy(241));
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.84f,0.93f);
                    mainFrames1.add(k);

                    k = new SegmentKeyframe(5);
                    k.setValue(-3f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,56/74f,1f,mainFrames1);
                b.color = new float[]{1,1,1,1};
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 20:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                float middle;
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // In each of the four moving segments, a type-1 keyframe is built and handed
                    // with the list to appendPointPair. The keyframe it returns gets anchor (0.5,
                    // 0.74) and the same easing before being added.
                    k.setRange(MathUtils.normalizeLegacy(242),middle = MathUtils.normalizeLegacy(438));
                    k.easing = new CubicBezierInterpolator(0.17f,0.17f,0.67f,1f);

                    // The pair values chain across segments, each starting where the last ended: 8
                    // to -5 here, then -5 to 3, 3 to -3, and -3 to 0.
                    k = StringUtil.appendPointPair(mainFrames,k,5,8f,-5f);
                    k.anchor = new PointF(0.5f,0.74f);
                    k.easing = new CubicBezierInterpolator(0.17f,0.17f,0.67f,1f);
                    mainFrames.add(k);
                }
                // The boundaries are 0, 10/56 (about 0.1786), 19/56 (about 0.3393), 29/56 (about
                // 0.5179), 41/56 (about 0.7321) and 1.
                Segment a = new Segment(0,0f,10/56f,mainFrames);
                for(SegmentKeyframe k : mainFrames)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    // Type 1 continues from middle (normalizeLegacy(438)) to normalizeLegacy(306).
                    // Segment c starts from a fresh normalizeLegacy(306) call, and d goes from 382
                    // to 360 through the same function.
                    k.setRange(middle,MathUtils.normalizeLegacy(306));
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.67f,1f);

                    k = StringUtil.appendPointPair(mainFrames1,k,5,-5f,3f);
                    k.anchor = new PointF(0.5f,0.74f);
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.67f,1f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,10/56f,19/56f,mainFrames1);
                for(SegmentKeyframe k : mainFrames1)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames2 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    k.setRange(MathUtils.normalizeLegacy(306),MathUtils.normalizeLegacy(382));
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.67f,1f);

                    k = StringUtil.appendPointPair(mainFrames2,k,5,3f,-3f);
                    k.anchor = new PointF(0.5f,0.74f);
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.67f,1f);
                    mainFrames2.add(k);
                }
                Segment c = new Segment(2,19/56f,29/56f,mainFrames2);
                for(SegmentKeyframe k : mainFrames2)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames3 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(1);
                    k.setRange(MathUtils.normalizeLegacy(382),MathUtils.normalizeLegacy(360));
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.83f,0.83f);

                    k = StringUtil.appendPointPair(mainFrames3,k,5,-3f,0f);
                    k.anchor = new PointF(0.5f,0.74f);
                    k.easing = new CubicBezierInterpolator(0.33f,0,0.83f,0.83f);
                    mainFrames3.add(k);
                }
                Segment d = new Segment(3,29/56f,41/56f,mainFrames3);
                for(SegmentKeyframe k : mainFrames3)k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames4 = new ArrayList<>();
                // The last segment, 41/56 to 1, has no keyframes; no segment in this case is given
                // a color.
                Segment e = new Segment(4,41/56f,1f,mainFrames4);

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                curveSet.segments.put(d.index,d);
                curveSet.segments.put(e.index,e);
                break;
            }
            case 21:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    // The keyframe from appendPoint(8, 1.1, 1.2, list, 18) gets tint {0, 0, 0} and
                    // a three-point curve from (0, 1) through (0.6666667, 0) to (1, 0) before
                    // being added.
                    SegmentKeyframe k = StringUtil.appendPoint(8,1.1f,1.2f, mainFrames,18);
                    k.tint = new float[]{0,0,0};
                    k.value = new BezierInterpolator2(new PointF(0f,1f),
                            new PointF(0.6666667f,0f),
                            new PointF(1f,0f));
                    mainFrames.add(k);
                }
                Segment a = new Segment(0,0f,0.41810346f,mainFrames);
                for(SegmentKeyframe k : mainFrames)
                    k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(8);
                    // Segment b continues type 8 from 1.2, the second appendPoint value in segment
                    // a, down to 1.
                    k.setRange(1.2f,1f);
                    mainFrames1.add(k);
                }
                Segment b = new Segment(1,0.41810346f,0.6163793f,mainFrames1);
                for(SegmentKeyframe k : mainFrames1)
                    k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames2 = new ArrayList<>();
                // Segment c, from 0.6163793 to 1, is left without keyframes.
                Segment c = new Segment(2,0.6163793f,1f,mainFrames2);

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                curveSet.segments.put(c.index,c);
                break;
            }
            case 22:{
                // Cases 22 to 35 delegate to the static builders below. Each call builds a new
                // KeyframeSet, so views made from the same case do not share segments.
                curveSet = makeSpikeSet();
                break;
            }
            case 23:{
                curveSet = makeStairSet();
                break;
            }
            case 24:{
                ArrayList<SegmentKeyframe> mainFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = new SegmentKeyframe(2);
                    // A type-2 keyframe whose value is BlurEffect(0.4, 10, 20), with no range set,
                    // covering 0 to 0.44433334. Segment b is empty.
                    k.value = new BlurEffect(0.4f,10,20);
                    mainFrames.add(k);
                }
                Segment a = new Segment(0,0f,0.44433334f,mainFrames);
                for(SegmentKeyframe k : mainFrames)
                    k.enabled = true;

                ArrayList<SegmentKeyframe> mainFrames1 = new ArrayList<>();
                Segment b = new Segment(1,0.44433334f,1f,mainFrames1);

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            case 25:{
                curveSet = makeRippleSet();
                break;
            }
            case 26:{
                curveSet = makeDampedSet();
                break;
            }
            case 27:{
                curveSet = makeSpringSet();
                break;
            }
            case 28:{
                curveSet = makeOvershootSet();
                break;
            }
            case 29:{
                curveSet = makeTwinkleSet();
                break;
            }
            case 30:{
                curveSet = makeBarcodeSet();
                break;
            }
            case 31:{
                curveSet = makeCascadeSet();
                break;
            }
            case 32:{
                curveSet = makeSwingSet();
                break;
            }
            case 33:{
                curveSet = makeWhiteFadeSet();
                break;
            }
            case 34:{
                curveSet = makeRampSet();
                break;
            }
            case 35:{
                curveSet = makeSparseSet();
                break;
            }
            case 44:{
                ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
                {
                    // Type 8 goes 1.51 to 1 in segment a and then 1 to 1.8 in b, so the two
                    // segments meet on the value 1 at time 0.4729951.
                    SegmentKeyframe k = StringUtil.createPoint(8,1.51f,1f);
                    k.easing = new CubicBezierInterpolator(0.04f,0.61f,0.49f,1f);
                    aFrames.add(k);
                }
                Segment a = new Segment(0,0f,0.4729951f,aFrames);
                for(SegmentKeyframe k : aFrames)
                    k.enabled = true;
                ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
                {
                    SegmentKeyframe k = StringUtil.createPoint(8,1f,1.8f);
                    k.easing = new CubicBezierInterpolator(0.69f,0,0.96f,0.55f);
                    // appendPointPair gets the type-8 keyframe, the list, type 5 and the values 0
                    // and -45. The keyframe it returns gets a second easing and is the one added.
                    k = StringUtil.appendPointPair(bFrames,k,5,0f,-45f);
                    k.easing = new CubicBezierInterpolator(0.99f,0,0.95f,0.2f);
                    bFrames.add(k);
                }
                Segment b = new Segment(1,0.4729951f,1f,bFrames);
                for(SegmentKeyframe k : bFrames)
                    k.enabled = true;

                curveSet = new KeyframeSet();
                curveSet.segments.put(a.index,a);
                curveSet.segments.put(b.index,b);
                break;
            }
            default:{
                // Any number without a case, including 0, negatives, 36 to 43 and anything above
                // 44, gets the same makeFlatSet curve as case 1.
                curveSet = makeFlatSet();
                break;
            }
        }
        // This runs after the switch so that resetRenderer scans the finished curveSet when it
        // picks the mode.
        resetRenderer();
    }

    /**
     * Uses the caller's set as is. A null set is accepted: resetRenderer then skips its scan, mode
     * stays 1, and a renderer is still created.
     */
    public PresetCurveView(int width,int height,KeyframeSet curveSet){
        super(width,height);

        this.curveSet = curveSet;
        resetRenderer();
    }
    /**
     * Width-only form of the constructor above, with height 0.
     */
    public PresetCurveView(int width,KeyframeSet curveSet){
        super(width,0);

        this.curveSet = curveSet;
        resetRenderer();
    }

    /**
     * Three segments, all colored {141/255, 40/255, 47/255, 1}, which is about {0.553, 0.157,
     * 0.184, 1}. Type 8 runs 0.8 to 0.8889 in a, follows a curve from 0.8889 to 0.8286 in b, and
     * goes 0.8286 back to 0.8 in c, so each segment starts where the previous stopped. Type 5 goes
     * -73 to 0, then follows a spring, then goes 0 to 16.
     */
    public static KeyframeSet makeSettleSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.appendPoint(8,0.8f,0.8889f, aFrames,5);
            k.setRange(-73,0);
            aFrames.add(k);
        }
        // The splits 0.17340288 and 0.91264665 divide the time into roughly 17%, 74% and 9%.
        Segment a = new Segment(0,0f,0.17340288f,aFrames);
        a.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.value = new BezierInterpolator2(new PointF(0,0.8889f),
                    new PointF(0.29453263f,1),
                    new PointF(1,0.8286f));
            // appendNode gets the type-8 keyframe, the list and 5. The keyframe it returns carries
            // SpringInterpolator(552.31, 3, 5, 1.8, 0) and is added.
            k = StringUtil.appendNode(bFrames,k,5);
            k.value = new SpringInterpolator(552.31f,3,5,1.8f,0f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.17340288f,0.91264665f,bFrames);
        b.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.appendPoint(8,0.8286f,0.8f, cFrames,5);
            k.setRange(0,16);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.91264665f,1f,cFrames);
        c.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * Type 8 is held at 0.8 through segments a and b and then goes 0.8 to 0.63 in c. Type 5 goes
     * -33 to 0 through appendPoint and then follows SpringInterpolator(332, 3, 5, 1.8, 0) in b.
     * The color matches makeSettleSet.
     */
    public static KeyframeSet makeBounceSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.appendPoint(5,-33,0, aFrames,8);
            k.setValue(0.8f);
            aFrames.add(k);
        }
        // 0.13642564 plus 0.8635743 comes to 0.99999994, almost exactly 1, so segments a and c
        // each last about 0.1364 of the time.
        Segment a = new Segment(0,0f,0.13642564f,aFrames);
        a.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            // Segment b's two keyframes are added in separate blocks to the same list, so b holds
            // both the spring and the held 0.8.
            SegmentKeyframe k = new SegmentKeyframe(5);
            k.value = new SpringInterpolator(332f,3,5,1.8f,0f);
            bFrames.add(k);
        }
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setValue(0.8f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.13642564f,0.8635743f,bFrames);
        b.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(0.8f,0.63f);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.8635743f,1f,cFrames);
        c.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * One segment over the whole time. Its type-8 curve passes through (0, 0.63), (0.5, 1),
     * (0.7783333, 0.63) and (1, 1); 0.63 is also the value makeBounceSet ends on.
     */
    public static KeyframeSet makeFadeSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.value = new BezierInterpolator2(new PointF(0,0.63f),
                    new PointF(0.5f,1),
                    new PointF(0.7783333f,0.63f),
                    new PointF(1,1));
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,1f,aFrames);
        a.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        return curveSet;
    }
    /**
     * Type 8 goes 1 to 0.75 over roughly the first half (up to 0.50093806), then 0.75 to 0.84
     * until 0.81238276, and then holds 0.84 while appendPoint(5, 0, 16, list, 8) moves type 5 in
     * c.
     */
    public static KeyframeSet makePulseSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(1,0.75f);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.50093806f,aFrames);
        a.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(0.75f,0.84f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.50093806f,0.81238276f,bFrames);
        b.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.appendPoint(5,0,16, cFrames,8);
            k.setValue(0.84f);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.81238276f,1f,cFrames);
        c.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * A short first segment of 1/11 (about 0.0909) takes type 8 from 0.84 to 0.79 and type 5 from
     * -34 to 0. The remaining 10/11 follow a curve from 0.79 back up to 0.84, plus
     * SpringInterpolator(339.75, 3, 5, 1, 0) added through appendNode.
     */
    public static KeyframeSet makeTwoPhaseSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.appendPoint(8,0.84f,0.79f, aFrames,5);
            k.setRange(-34,0);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,1f/11f,aFrames);
        a.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.value = new BezierInterpolator2(new PointF(0,0.79f),
                    new PointF(0.267f,0.84f),
                    new PointF(1f,0.84f));
            k = StringUtil.appendNode(bFrames,k,5);
            k.value = new SpringInterpolator(339.75f,3,5,1f,0f);
            bFrames.add(k);
        }

        Segment b = new Segment(1,1f/11f,1f,bFrames);
        b.color = new float[]{141/255f,40/255f,47/255f,1};
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }

    /**
     * Type 14 rises from 0 to 0.5 over 0 to 5/18 (about 0.2778) and holds 0.5 afterwards. Both
     * segments get mode 1, so resetRenderer sets the field mode to 2 and getFrameCount returns 2.
     * This is the set used by case 1 and the default.
     */
    public static KeyframeSet makeFlatSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(14);
            k.setRange(0,0.5f);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,5/18f,aFrames);
        a.mode = 1;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(14);
            k.setValue(0.5f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,5/18f,1f,bFrames);
        b.mode = 1;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }
    /**
     * Type 8 dips from 1 to 0.84 over 0 to 0.34602076, returns to 1 by 0.46136102, and holds 1
     * after that. Segments a and b get color {1, 1, 1, 1}; segment c gets no color here.
     */
    public static KeyframeSet makeWhiteFadeSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(1,0.84f);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.34602076f,aFrames);
        a.color = new float[]{1,1,1,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(0.84f,1);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.34602076f,0.46136102f,bFrames);
        b.color = new float[]{1,1,1,1};
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setValue(1);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.46136102f,1f,cFrames);
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * Type 8 climbs from 1 to 1.6 over the first 0.54288167 of the time, drops back to 1 in the
     * next 0.08576327 (0.62864494 minus 0.54288167), and then holds 1.
     */
    public static KeyframeSet makeRampSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(1,1.6f);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.54288167f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(1.6f,1);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.54288167f,0.62864494f,bFrames);
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setValue(1);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.62864494f,1f,cFrames);
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * Only segment a, from 0 to 0.14310198, has a keyframe: createPoint(5, -80, 0) with a
     * CubicEasing. Segment b's enabling loop does nothing because its list is empty.
     */
    public static KeyframeSet makeSparseSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(5,-80f,0f);
            k.easing = new CubicEasing(0.06f,0.96f,0.52f,1);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.14310198f,aFrames);
        a.color = new float[]{1,1,1,1};
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        Segment b = new Segment(1,0.14310198f,1f,bFrames);
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }
    /**
     * Seven segments. Within the first 0.13342857 of the time, type 5 goes -9 to 3.78 and then
     * 3.78 to 0, type 1 goes normalizeLegacy(315) to 394 and back to 360, and a type-18 keyframe
     * with tint {1, 1, 1} goes 1 to 0. Segments d and f then hold type-15 keyframes, with the
     * empty segments c, e and g around them.
     */
    public static KeyframeSet makeSpikeSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.appendPoint(8,1.39f,1.22f, aFrames,5);
            k.setRange(-9,3.78f);
            aFrames.add(k);

            k = new SegmentKeyframe(18);
            k.tint = new float[]{1,1,1};
            k.setRange(1,0);
            aFrames.add(k);

            k = new SegmentKeyframe(1);
            k.setRange(MathUtils.normalizeLegacy(315), MathUtils.normalizeLegacy(394));
            aFrames.add(k);
        }
        // 2/35 is about 0.0571, so segment a is short next to b, which runs on to 0.13342857.
        Segment a = new Segment(0,0f,2/35f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            // Type 5 resumes at 3.78, where segment a's range ended, and goes to 0.
            SegmentKeyframe k = StringUtil.appendPoint(8,1.2f,1, bFrames,5);
            k.setRange(3.78f,0);
            bFrames.add(k);

            k = new SegmentKeyframe(1);
            k.setRange(MathUtils.normalizeLegacy(394), MathUtils.normalizeLegacy(360));
            bFrames.add(k);
        }
        Segment b = new Segment(1,2/35f,0.13342857f,bFrames);
        for(SegmentKeyframe k : bFrames)k.enabled = true;

        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        Segment c = new Segment(2,0.13342857f,0.40971428f,cFrames);
        ArrayList<SegmentKeyframe> dFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(15);
            k.amount = 1.67f;
            // Segments d and f carry the same SegmentKeyframe(15) setup: amount 1.67 and values 0 and 1.
            k.setRange(0,1);
            dFrames.add(k);
        }
        Segment d = new Segment(3,0.40971428f,0.53342855f,dFrames);
        for(SegmentKeyframe k : dFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> eFrames = new ArrayList<>();
        Segment e = new Segment(4,0.53342855f,0.6857143f,eFrames);
        ArrayList<SegmentKeyframe> fFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(15);
            k.amount = 1.67f;
            k.setRange(0,1);
            fFrames.add(k);
        }
        Segment f = new Segment(5,0.6857143f,0.78085715f,fFrames);
        for(SegmentKeyframe k : fFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> gFrames = new ArrayList<>();
        Segment g = new Segment(6,0.78085715f,1f,gFrames);

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        curveSet.segments.put(d.index,d);
        curveSet.segments.put(e.index,e);
        curveSet.segments.put(f.index,f);
        curveSet.segments.put(g.index,g);
        return curveSet;
    }
    /**
     * Type 8 goes 1.38 to 0.9, then 0.9 to 1.1, then 1.1 to 1 over the first three segments, each
     * starting where the last ended. Segments d and f carry type-15 keyframes with amount 1.56 on
     * either side of the empty e, and g ends on a curve from 1 to 1.92.
     */
    public static KeyframeSet makeStairSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,1.38f,0.9f);
            k.easing = new CubicBezierInterpolator(0.14f,0,0.67f,1);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.13967742f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,0.9f,1.1f);
            k.easing = new CubicBezierInterpolator(0.33f,0,0.83f,0.83f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.13967742f,0.24709678f,bFrames);
        for(SegmentKeyframe k : bFrames)k.enabled = true;

        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            k.setRange(1.1f,1);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.24709678f,0.34387097f,cFrames);
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> dFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(15);
            k.amount = 1.56f;
            k.setRange(0,1);
            dFrames.add(k);
        }
        Segment d = new Segment(3,0.34387097f,0.4512903f,dFrames);
        for(SegmentKeyframe k : dFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> eFrames = new ArrayList<>();
        Segment e = new Segment(4,0.4512903f,0.5374194f,eFrames);
        ArrayList<SegmentKeyframe> fFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(15);
            k.amount = 1.56f;
            k.setRange(0,1);
            fFrames.add(k);
        }
        // 60/93 is about 0.6452; segment f ends and g starts at exactly this value.
        Segment f = new Segment(5,0.5374194f,60/93f,fFrames);
        for(SegmentKeyframe k : fFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> gFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(8);
            // The curve holds 1 until x 0.60636365, dips to 0.886 at 0.78818184, and ends at 1.92.
            k.value = new BezierInterpolator2(new PointF(0,1),
                    new PointF(0.60636365f,1),
                    new PointF(0.78818184f,0.886f),
                    new PointF(1,1.92f));
            gFrames.add(k);
        }
        Segment g = new Segment(6,60/93f,1f,gFrames);
        for(SegmentKeyframe k : gFrames)k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        curveSet.segments.put(d.index,d);
        curveSet.segments.put(e.index,e);
        curveSet.segments.put(f.index,f);
        curveSet.segments.put(g.index,g);
        return curveSet;
    }
    /**
     * Segment a starts with a type-1 keyframe whose curve goes from normalizeLegacy(478) to end.
     * appendNode with 2 returns a keyframe whose curve goes from -normalizeLegacy(222) to the same
     * end, and appendNode with 5 returns one going -10 to 0, which is added. A type-11 keyframe
     * adds 3 to 0. Segment b chains GlowEffect values -0.08, -0.05 and 3.5 through appendNode in
     * the same way.
     */
    public static KeyframeSet makeRippleSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            float end;
            // end keeps normalizeLegacy(360), so the second curve finishes on exactly the same
            // value as the first.
            k.value = new BezierInterpolator2(new PointF(0,MathUtils.normalizeLegacy(478)), new PointF(1,end = MathUtils.normalizeLegacy(360)));
            SegmentKeyframe k1 = StringUtil.appendNode(aFrames,k,2);
            k1.value = new BezierInterpolator2(new PointF(0,-MathUtils.normalizeLegacy(222)), new PointF(1,end));
            k1 = StringUtil.appendNode(aFrames,k1,5);
            k1.value = new BezierInterpolator2(new PointF(0,-10), new PointF(1,0));
            aFrames.add(k1);

            k1 = new SegmentKeyframe(11);
            k1.setRange(3,0);
            aFrames.add(k1);
        }
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        // Segment a ends at 0.09066121, and b covers the rest of the time.
        Segment a = new Segment(0,0f,0.09066121f,aFrames);
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            k.value = new GlowEffect(-0.08f,8,20);
            SegmentKeyframe k1 = StringUtil.appendNode(bFrames,k,2);
            k1.value = new GlowEffect(-0.05f,8,20);
            k1 = StringUtil.appendNode(bFrames,k1,5);
            k1.value = new GlowEffect(3.5f,8,20);
            bFrames.add(k1);
        }
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        Segment b = new Segment(1,0.09066121f,1f,bFrames);

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }
    /**
     * Same keyframes as makeRippleSet; only the split between a and b differs, at 133/1200 (about
     * 0.1108) instead of 0.09066121.
     */
    public static KeyframeSet makeDampedSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            float end;
            k.value = new BezierInterpolator2(new PointF(0,MathUtils.normalizeLegacy(478)), new PointF(1,end = MathUtils.normalizeLegacy(360)));
            SegmentKeyframe k1 = StringUtil.appendNode(aFrames,k,2);
            k1.value = new BezierInterpolator2(new PointF(0,-MathUtils.normalizeLegacy(222)), new PointF(1,end));
            k1 = StringUtil.appendNode(aFrames,k1,5);
            k1.value = new BezierInterpolator2(new PointF(0,-10), new PointF(1,0));
            aFrames.add(k1);

            k1 = new SegmentKeyframe(11);
            k1.setRange(3,0);
            aFrames.add(k1);
        }
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        Segment a = new Segment(0,0f,133/1200f,aFrames);
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            k.value = new GlowEffect(-0.08f,8,20);
            SegmentKeyframe k1 = StringUtil.appendNode(bFrames,k,2);
            k1.value = new GlowEffect(-0.05f,8,20);
            k1 = StringUtil.appendNode(bFrames,k1,5);
            k1.value = new GlowEffect(3.5f,8,20);
            bFrames.add(k1);
        }
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        Segment b = new Segment(1,133/1200f,1f,bFrames);

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }
    /**
     * Same keyframes as makeRippleSet again, this time split at 0.10786699.
     */
    public static KeyframeSet makeSpringSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            float end;
            k.value = new BezierInterpolator2(new PointF(0,MathUtils.normalizeLegacy(478)), new PointF(1,end = MathUtils.normalizeLegacy(360)));
            SegmentKeyframe k1 = StringUtil.appendNode(aFrames,k,2);
            k1.value = new BezierInterpolator2(new PointF(0,-MathUtils.normalizeLegacy(222)), new PointF(1,end));
            k1 = StringUtil.appendNode(aFrames,k1,5);
            k1.value = new BezierInterpolator2(new PointF(0,-10), new PointF(1,0));
            aFrames.add(k1);

            k1 = new SegmentKeyframe(11);
            k1.setRange(3,0);
            aFrames.add(k1);
        }
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        Segment a = new Segment(0,0f,0.10786699f,aFrames);
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            k.value = new GlowEffect(-0.08f,8,20);
            SegmentKeyframe k1 = StringUtil.appendNode(bFrames,k,2);
            k1.value = new GlowEffect(-0.05f,8,20);
            k1 = StringUtil.appendNode(bFrames,k1,5);
            k1.value = new GlowEffect(3.5f,8,20);
            bFrames.add(k1);
        }
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        Segment b = new Segment(1,0.10786699f,1f,bFrames);

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }
    /**
     * Same keyframes as makeRippleSet, split at 0.057008144. Here b stops at 0.6378261, and an
     * empty segment c fills the rest of the time.
     */
    public static KeyframeSet makeOvershootSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            float end;
            k.value = new BezierInterpolator2(new PointF(0,MathUtils.normalizeLegacy(478)), new PointF(1,end = MathUtils.normalizeLegacy(360)));
            SegmentKeyframe k1 = StringUtil.appendNode(aFrames,k,2);
            k1.value = new BezierInterpolator2(new PointF(0,-MathUtils.normalizeLegacy(222)), new PointF(1,end));
            k1 = StringUtil.appendNode(aFrames,k1,5);
            k1.value = new BezierInterpolator2(new PointF(0,-10), new PointF(1,0));
            aFrames.add(k1);

            k1 = new SegmentKeyframe(11);
            k1.setRange(3,0);
            aFrames.add(k1);
        }
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        Segment a = new Segment(0,0f,0.057008144f,aFrames);
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            k.value = new GlowEffect(-0.08f,8,20);
            SegmentKeyframe k1 = StringUtil.appendNode(bFrames,k,2);
            k1.value = new GlowEffect(-0.05f,8,20);
            k1 = StringUtil.appendNode(bFrames,k1,5);
            k1.value = new GlowEffect(3.5f,8,20);
            bFrames.add(k1);
        }
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        Segment b = new Segment(1,0.057008144f,0.6378261f,bFrames);
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        Segment c = new Segment(2,0.6378261f,1f,cFrames);

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * Type 8 drops from 1.83 to 1 in a, gets no keyframe in b, and rises from 1 to 1.79 in c. Type
     * 11 runs 4 to 0, 0 to 2 and 2 to 4, ending where it began. The splits at 0.46693388 and
     * 0.7334669 make b and c about equally long, roughly 0.2665 each.
     */
    public static KeyframeSet makeTwinkleSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,1.83f,1f);
            k.easing = new CubicEasing(0.12f,-0.71f,0.43f,1);
            aFrames.add(k);

            k = new SegmentKeyframe(11);
            // The second value, 0, is where segment b's SegmentKeyframe(11) starts.
            k.setRange(4, 0);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.46693388f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(11);
            k.setRange(0,2f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,0.46693388f,0.7334669f,bFrames);
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,1f,1.79f);
            k.easing = new CubicEasing(0.52f,0,0.88f,0.95f);
            cFrames.add(k);

            k = new SegmentKeyframe(11);
            k.setRange(2,4);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.7334669f,1f,cFrames);
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * A very short segment a (0 to 0.0077958894) takes a type-18 value with tint {1, 1, 1} from
     * 0.4 to 1. Segment b starts its type-18 curve at 1, where a ended, while type 8 goes 1.1 to 1
     * and type 5 falls from 6 to 0 by x 0.2. Segment c carries one long type-18 curve over the
     * rest of the time.
     */
    public static KeyframeSet makeBarcodeSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(18);
            k.tint = new float[]{1,1,1};
            k.setRange(0.4f,1);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,0.0077958894f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(18);
            k.tint = new float[]{1,1,1};
            k.value = new BezierInterpolator2(new PointF(0,1),
                            new PointF(0.066f,0),
                            new PointF(0.798f,0),
                            new PointF(0.8f,0.4f),
                            new PointF(0.866f,0.4f),
                            new PointF(0.868f,0),
                    new PointF(1,0));
            bFrames.add(k);

            SegmentKeyframe k1 = new SegmentKeyframe(8);
            k1.setRange(1.1f,1);
            bFrames.add(k1);

            k1 = new SegmentKeyframe(5);
            k1.value = new BezierInterpolator2(new PointF(0,6),
                    new PointF(0.2f,0),
                    new PointF(1,0));
            bFrames.add(k1);
        }
        Segment b = new Segment(1,0.0077958894f,0.12591542f,bFrames);
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(18);
            k.tint = new float[]{1,1,1};
            // The point list ends with a flat run at 0 from x 0.6848649 to 1.
            k.value = new BezierInterpolator2(new PointF(0f,0.4f),
                    new PointF(0.008918919f,0.4f),
                    new PointF(0.009189189f,0f),
                    new PointF(0.026756756f,0f),
                    new PointF(0.027027028f,0.4f),
                    new PointF(0.032972973f,0.4f),
                    new PointF(0.036216218f,0f),
                    new PointF(0.053783786f,0f),
                    new PointF(0.054054055f,0.4f),
                    new PointF(0.06f,0.4f),
                    new PointF(0.06324324f,0f),
                    new PointF(0.08081081f,0f),
                    new PointF(0.08108108f,0.4f),
                    new PointF(0.08702703f,0.4f),
                    new PointF(0.09027027f,0f),
                    new PointF(0.10783784f,0f),
                    new PointF(0.10810811f,0.4f),
                    new PointF(0.114054054f,0.4f),
                    new PointF(0.1172973f,0f),
                    new PointF(0.13486487f,0f),
                    new PointF(0.13513513f,0.4f),
                    new PointF(0.14108108f,0.4f),
                    new PointF(0.14432432f,0f),
                    new PointF(0.1618919f,0f),
                    new PointF(0.16216215f,0.4f),
                    new PointF(0.1681081f,0.4f),
                    new PointF(0.17135136f,0f),
                    new PointF(0.18891892f,0f),
                    new PointF(0.1891892f,0.4f),
                    new PointF(0.19513513f,0.4f),
                    new PointF(0.19837838f,0f),
                    new PointF(0.21594594f,0f),
                    new PointF(0.21621622f,0.4f),
                    new PointF(0.22216216f,0.4f),
                    new PointF(0.22540541f,0f),
                    new PointF(0.24297297f,0f),
                    new PointF(0.24324325f,0.4f),
                    new PointF(0.24918918f,0.4f),
                    new PointF(0.25243244f,0f),
                    new PointF(0.27f,0f),
                    new PointF(0.27027026f,0.4f),
                    new PointF(0.2762162f,0.4f),
                    new PointF(0.27945945f,0f),
                    new PointF(0.29702702f,0f),
                    new PointF(0.2972973f,0.4f),
                    new PointF(0.30324325f,0.4f),
                    new PointF(0.3064865f,0f),
                    new PointF(0.32405406f,0f),
                    new PointF(0.3243243f,0.4f),
                    new PointF(0.33027026f,0.4f),
                    new PointF(0.33351353f,0f),
                    new PointF(0.35108107f,0f),
                    new PointF(0.35135135f,0.4f),
                    new PointF(0.3572973f,0.4f),
                    new PointF(0.36054054f,0f),
                    new PointF(0.3781081f,0f),
                    new PointF(0.3783784f,0.4f),
                    new PointF(0.3843243f,0.4f),
                    new PointF(0.38756758f,0f),
                    new PointF(0.40513512f,0f),
                    new PointF(0.4054054f,0.4f),
                    new PointF(0.41135135f,0.4f),
                    new PointF(0.4145946f,0f),
                    new PointF(0.43216217f,0f),
                    new PointF(0.43243244f,0.4f),
                    new PointF(0.43837836f,0.4f),
                    new PointF(0.44162163f,0f),
                    new PointF(0.45918918f,0f),
                    new PointF(0.45945945f,0.4f),
                    new PointF(0.4654054f,0.4f),
                    new PointF(0.46864864f,0f),
                    new PointF(0.48621622f,0f),
                    new PointF(0.4864865f,0.4f),
                    new PointF(0.49243245f,0.4f),
                    new PointF(0.49567568f,0f),
                    new PointF(0.51324326f,0f),
                    new PointF(0.5135135f,0.4f),
                    new PointF(0.5194595f,0.4f),
                    new PointF(0.5227027f,0f),
                    new PointF(0.54027027f,0f),
                    new PointF(0.5405405f,0.4f),
                    new PointF(0.5464865f,0.4f),
                    new PointF(0.5497297f,0f),
                    new PointF(0.5672973f,0f),
                    new PointF(0.5675676f,0.4f),
                    new PointF(0.5735135f,0.4f),
                    new PointF(0.5767568f,0f),
                    new PointF(0.59432435f,0f),
                    new PointF(0.5945946f,0.4f),
                    new PointF(0.6005405f,0.4f),
                    new PointF(0.6037838f,0f),
                    new PointF(0.62135136f,0f),
                    new PointF(0.6216216f,0.4f),
                    new PointF(0.6275676f,0.4f),
                    new PointF(0.6308108f,0f),
                    new PointF(0.6483784f,0f),
                    new PointF(0.6486486f,0.4f),
                    new PointF(0.6545946f,0.4f),
                    new PointF(0.6578378f,0f),
                    new PointF(0.6754054f,0f),
                    new PointF(0.6756757f,0.4f),
                    new PointF(0.6816216f,0.4f),
                    new PointF(0.6848649f,0f),
                    new PointF(1f,0f));
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.12591542f,1f,cFrames);
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * Type 8 goes 1.56 to 1.1, then 1.1 to 1, then 1 to 2.06, across segments that meet at 64/192
     * (exactly 1/3) and 0.5738889. In segment a, appendPointPair also pairs type 5 from 45 to 0;
     * the keyframe it returns gets the second easing and is added.
     */
    public static KeyframeSet makeCascadeSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,1.56f,1.1f);
            k.easing = new CubicEasing(0.02f,-0.45f,0.67f,1);
            k = StringUtil.appendPointPair(aFrames,k, 5,45,0f);
            k.easing = new CubicEasing(0.14f,1,0.67f,1);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,64/192f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,1.1f,1f);
            k.easing = new CubicEasing(0.02f,-0.01f,0.83f,1.02f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,64/192f,0.5738889f,bFrames);
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;
        ArrayList<SegmentKeyframe> cFrames = new ArrayList<>();
        {
            SegmentKeyframe k = StringUtil.createPoint(8,1f,2.06f);
            k.easing = new CubicEasing(0.66f,0,0.99f,0.94f);
            cFrames.add(k);
        }
        Segment c = new Segment(2,0.5738889f,1f,cFrames);
        for(SegmentKeyframe k : cFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        curveSet.segments.put(c.index,c);
        return curveSet;
    }
    /**
     * Segment a, the first quarter (11/44), moves types 1 and 2 from normalizeLegacy(-56) and
     * normalizeLegacy(496) to a shared end value, and type 5 from -23 to 0. Segment b then chains
     * three SpringInterpolator values through appendNode for the remaining three quarters.
     */
    public static KeyframeSet makeSwingSet(){
        ArrayList<SegmentKeyframe> aFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            float y;
            // y stores normalizeLegacy(360), so the type-1 and type-2 ranges end on the same
            // value.
            k.setRange(MathUtils.normalizeLegacy(-56),y = MathUtils.normalizeLegacy(360));
            aFrames.add(k);

            k = new SegmentKeyframe(2);
            k.setRange(MathUtils.normalizeLegacy(496),y);
            aFrames.add(k);

            k = new SegmentKeyframe(5);
            k.setRange(-23,0);
            aFrames.add(k);
        }
        Segment a = new Segment(0,0f,11/44f,aFrames);
        for(SegmentKeyframe k : aFrames)
            k.enabled = true;

        ArrayList<SegmentKeyframe> bFrames = new ArrayList<>();
        {
            SegmentKeyframe k = new SegmentKeyframe(1);
            k.value = new SpringInterpolator(10f,3,5,3.3f,0f);
            k = StringUtil.appendNode(bFrames,k,2);
            k.value = new SpringInterpolator(-0.38f,3,5,3f,0f);
            k = StringUtil.appendNode(bFrames,k,5);
            k.value = new SpringInterpolator(220.9f,3,5,3.53f,0f);
            bFrames.add(k);
        }
        Segment b = new Segment(1,11/44f,1f,bFrames);
        for(SegmentKeyframe k : bFrames)
            k.enabled = true;

        KeyframeSet curveSet = new KeyframeSet();
        curveSet.segments.put(a.index,a);
        curveSet.segments.put(b.index,b);
        return curveSet;
    }

    /**
     * Returns the field mode as it stands. It starts at 1 and is raised to 2 by resetRenderer when
     * any segment has mode 0 or above; for makeFlatSet, whose segments both have mode 1, the
     * result is 2.
     */
    @Override
    public int getFrameCount() {
        return mode;
    }

    /**
     * With empty bounds nothing is done. Otherwise the renderer is prepared first and then given
     * the bounds, with each float edge cast to int, which truncates toward zero (10.7 becomes 10,
     * -0.5 becomes 0). Returns true either way.
     */
    @Override
    public boolean updateLayout() {
        if(!bounds.isEmpty()) {
            renderer.prepare();
            renderer.setBounds(
                    (int)bounds.left,
                    (int)bounds.top,
                    (int)bounds.right,
                    (int)bounds.bottom
            );
        }

        return true;
    }

    /**
     * Declared final, so a subclass cannot override it and the constructors' calls always run this
     * body. The scan stops at the first qualifying segment. mode is only ever raised here and
     * never set back to 1, so a later call on a set whose segments all have negative modes leaves
     * an earlier 2 in place.
     */
    public final void resetRenderer(){
        // any segment with a non-negative type switches to mode 2
        if(curveSet != null && curveSet.segments.values()!=null){
            for(Segment s : curveSet.segments.values()){
                if(s.mode >= 0){
                    mode = 2;
                    break;
                }
            }
        }

        // A new renderer is made on every call. updateLayout prepares it and sets its bounds once
        // the bounds are non-empty.
        renderer = new MatrixEffectFilter();
    }

    /**
     * Reads the renderer and curveSet fields on every draw, so a renderer replaced by
     * resetRenderer takes effect on the next call.
     */
    @Override
    public void drawContent(DrawContext dc,float virtual_time,boolean invalidated_flag) {
        animate(dc,renderer,curveSet,virtual_time);
    }
}
