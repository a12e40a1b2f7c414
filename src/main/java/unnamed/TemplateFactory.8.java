package unnamed;

import android.graphics.PointF;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds a TemplatePlayer for a numeric preset id. Each preset is either delegated to a
 * buildPreset* method or assembled inline from a list of renderers.
 */
public class TemplateFactory {
    /**
     * The paths list goes unchanged to every builder and to every inline TemplatePlayer. Any id
     * without a case falls through to buildDefaultPreset, so player is always assigned before the
     * return.
     */
    public static TemplatePlayer createPreset(List<String> paths, long presetId) {
        TemplatePlayer player;
        // The cast keeps only the low 32 bits of the long. For example, 4294967297L becomes 1 and
        // selects preset 1, while 4294967296L becomes 0, which has no case and goes to the
        // default.
        int id = (int) presetId;
        switch (id) {
            case 1:
                player = buildPreset1(paths);
                break;
            case 2:
                player = buildPreset2(paths);
                break;
            case 3:
                player = buildPreset3(paths);
                break;
            case 4:
                player = buildPreset4(paths);
                break;
            case 5:
                player = buildPreset5(paths);
                break;
            case 6:
                player = buildPreset6(paths);
                break;
            case 7:
                player = buildPreset7(paths);
                break;
            case 8:
                player = buildPreset8(paths);
                break;
            case 9:
                player = buildPreset9(paths);
                break;
            case 10:
                player = buildPreset10(paths);
                break;
            case 10001:
                player = buildPreset10001(paths);
                break;
            case 10002:
                player = buildPreset10002(paths);
                break;
            case 10003:
                player = buildPreset10003(paths);
                break;
            case 10004:
                player = buildPreset10004(paths);
                break;
            case 10005:
                player = buildPreset10005(paths);
                break;
            case 10006:
                player = buildPreset10006(paths);
                break;
            case 10007:
                player = buildPreset10007(paths);
                break;
            case 10008:
                player = buildPreset10008(paths);
                break;
            case 10009:
                player = buildPreset10009(paths);
                break;
            case 10010:
                player = buildPreset10010(paths);
                break;
            case -1:
                player = buildPresetMinus1(paths);
                break;
            case -2:
                player = buildPresetMinus2(paths);
                break;
            // The capacity of 7 only pre-sizes the list. No renderer is added, so this player gets
            // an empty renderer list, exactly like -6 and -7.
            case -3: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>(7);
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            // Same construction as -3 apart from the initial capacity: empty renderers and the
            // arguments 3, 3.
            case -6: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>();
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            case -7: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>();
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            case -8:
                player = buildPresetMinus8(paths);
                break;
            case -9:
                player = buildPresetMinus9(paths);
                break;
            case -10:
                player = buildPresetMinus10(paths);
                break;
            case -11:
                player = buildPresetMinus11(paths);
                break;
            case -12:
                player = buildPresetMinus12(paths);
                break;
            case -13:
                player = buildPresetMinus13(paths);
                break;
            case -14:
                player = buildPresetMinus14(paths);
                break;
            case -15:
                player = buildPresetMinus15(paths);
                break;
            case -16:
                player = buildPresetMinus16(paths);
                break;
            case -17:
                player = buildPresetMinus17(paths);
                break;
            case -18:
                player = buildPresetMinus18(paths);
                break;
            case -19:
                player = buildPresetMinus19(paths);
                break;
            case -20:
                player = buildPresetMinus20(paths);
                break;
            case -21:
                player = buildPresetMinus21(paths);
                break;
            case -22:
                player = buildPresetMinus22(paths);
                break;
            case -23:
                player = buildPresetMinus23(paths);
                break;
            case -24:
                player = buildPresetMinus24(paths);
                break;
            case -25:
                player = buildPresetMinus25(paths);
                break;
            case -26:
                player = buildPresetMinus26(paths);
                break;
            case -27: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // The video path is the storage path, then a separator, the "vibe_video" folder,
                // another separator and the file name. Changing the folder or file name here
                // changes which file VideoRenderer is given.
                StringUtil.appendStoragePath(builder);
                String separator = File.separator;
                String filepath = StringUtil.appendAll(builder, separator, "vibe_video", separator,
                        "video112306.mp4");
                // The video renderer is added before the OpenGL renderer, so it sits at index 0 of
                // the list handed to TemplatePlayer. Reordering these two adds changes that list
                // order.
                renderers.add(new VideoRenderer(6500L, 1, filepath));
                renderers.add(new OpenGLRenderer(3600, 1));
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            case -28:
                player = buildPresetMinus28(paths);
                break;
            case -29:
                player = buildPresetMinus29(paths);
                break;
            case -30:
                player = buildPresetMinus30(paths);
                break;
            case -31:
                player = buildPresetMinus31(paths);
                break;
            case -32:
                player = buildPresetMinus32(paths);
                break;
            case -34:
                player = buildPresetMinus34(paths);
                break;
            case -37:
                player = buildPresetMinus37(paths);
                break;
            case -38:
                player = buildPresetMinus38(paths);
                break;
            case -40:
                player = buildPresetMinus40(paths);
                break;
            // The -42 preset stacks one curve sample renderer, two nine-set bundles, several curve
            // views and a fade renderer. They are added in this order and passed to TemplatePlayer
            // with 3, 3.
            case -42: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>();

                // Curve sample renderer built from three two-segment sets.
                KeyframeSet firstSet = new KeyframeSet();
                // Each set below has segment 0 for the entry and segment 1 for the settle. The end
                // time of segment 0 is repeated as the start of segment 1, so the two numbers must
                // be edited together.
                ArrayList<Keyframe2> firstInList = new ArrayList<>();
                Keyframe2 firstInKey = new Keyframe2(2);
                PointF[] firstInPoints = new PointF[3];
                float firstFrom = MathUtils.scale(-360.0F);
                // The first two points share the same value and only the last point moves to the
                // target. The curve stays at scale(-360) until x = 0.78571427 and then heads for
                // scale(360).
                firstInPoints[0] = new PointF(0.0F, firstFrom);
                firstInPoints[1] = new PointF(0.78571427F, firstFrom);
                float firstTo = MathUtils.scale(360.0F);
                firstInPoints[2] = new PointF(1.0F, firstTo);
                firstInKey.interpolator = new BezierInterpolator2(firstInPoints);
                firstInList.add(firstInKey);
                // Every keyframe in the list is marked fixed. Each list here holds one keyframe,
                // so the loop touches exactly one.
                for (Keyframe2 keyframe : firstInList) {
                    keyframe.fixed = true;
                }
                // The boundary 0.62695926 appears again as the start of firstSettleSegment below.
                Segment firstInSegment = new Segment(0, 0.0F, 0.62695926F, firstInList);
                firstInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                ArrayList<Keyframe2> firstSettleList = new ArrayList<>();
                Keyframe2 firstSettleKey = new Keyframe2(2);
                firstSettleKey.interpolator = new SpringInterpolator(6.9F, 3, 5, 0.82F, 0.0F);
                firstSettleList.add(firstSettleKey);
                // This settle segment runs to 1.52, past 1.0. The third set's settle likewise runs
                // to 1.61.
                Segment firstSettleSegment = new Segment(1, 0.62695926F, 1.52F, firstSettleList);
                firstSettleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : firstSettleList) {
                    keyframe.fixed = true;
                }
                // The segments map is keyed by segment id. A second put with the same id replaces
                // the first segment, so ids within one set must stay distinct, here 0 and 1.
                firstSet.segments.put(firstInSegment.id, firstInSegment);
                firstSet.segments.put(firstSettleSegment.id, firstSettleSegment);

                KeyframeSet secondSet = new KeyframeSet();
                ArrayList<Keyframe2> secondInList = new ArrayList<>();
                Keyframe2 secondInKey = new Keyframe2(2);
                // Unlike the first and third sets, the entry of the second set is a plain range
                // from scale(103) to scale(360). It spans only up to 0.10434393, and the spring
                // covers the rest to 1.0.
                secondInKey.setRange(MathUtils.scale(103.0F), MathUtils.scale(360.0F));
                secondInList.add(secondInKey);
                for (Keyframe2 keyframe : secondInList) {
                    keyframe.fixed = true;
                }
                Segment secondInSegment = new Segment(0, 0.0F, 0.10434393F, secondInList);
                secondInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                ArrayList<Keyframe2> secondSettleList = new ArrayList<>();
                Keyframe2 secondSettleKey = new Keyframe2(2);
                secondSettleKey.interpolator = new SpringInterpolator(3.0F, 3, 5, 1.0F, 0.0F);
                secondSettleList.add(secondSettleKey);
                Segment secondSettleSegment = new Segment(1, 0.10434393F, 1.0F, secondSettleList);
                secondSettleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : secondSettleList) {
                    keyframe.fixed = true;
                }
                secondSet.segments.put(secondInSegment.id, secondInSegment);
                secondSet.segments.put(secondSettleSegment.id, secondSettleSegment);

                KeyframeSet thirdSet = new KeyframeSet();
                ArrayList<Keyframe2> thirdInList = new ArrayList<>();
                Keyframe2 thirdInKey = new Keyframe2(2);
                PointF[] thirdInPoints = new PointF[3];
                float thirdFrom = MathUtils.scale(-360.0F);
                thirdInPoints[0] = new PointF(0.0F, thirdFrom);
                // Same shape as the first set, but it holds until x = 0.8125 and hands over at
                // 0.71652484 instead of 0.62695926.
                thirdInPoints[1] = new PointF(0.8125F, thirdFrom);
                float thirdTo = MathUtils.scale(360.0F);
                thirdInPoints[2] = new PointF(1.0F, thirdTo);
                thirdInKey.interpolator = new BezierInterpolator2(thirdInPoints);
                thirdInList.add(thirdInKey);
                for (Keyframe2 keyframe : thirdInList) {
                    keyframe.fixed = true;
                }
                Segment thirdInSegment = new Segment(0, 0.0F, 0.71652484F, thirdInList);
                thirdInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                ArrayList<Keyframe2> thirdSettleList = new ArrayList<>();
                Keyframe2 thirdSettleKey = new Keyframe2(2);
                thirdSettleKey.interpolator = new SpringInterpolator(6.9F, 3, 5, 0.62F, 0.0F);
                thirdSettleList.add(thirdSettleKey);
                Segment thirdSettleSegment = new Segment(1, 0.71652484F, 1.61F, thirdSettleList);
                thirdSettleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : thirdSettleList) {
                    keyframe.fixed = true;
                }
                thirdSet.segments.put(thirdInSegment.id, thirdInSegment);
                thirdSet.segments.put(thirdSettleSegment.id, thirdSettleSegment);
                // The three sets are passed in first, second, third order. Swapping the arguments
                // swaps which set CurveSampleRenderer receives in each position.
                renderers.add(new CurveSampleRenderer(2233, 0, 0, firstSet, secondSet, thirdSet));

                // Bundle whose nine sets ease from zero to an indexed offset.
                int[] riseOrder = {8, 4, 0, 2, 3, 5, 6, 7, 1};
                // Sets 0 to 8 are built as a chain. The segment of set N and the map of set N go
                // to putSegmentToNewList, and the list it returns holds the keyframe for set N+1.
                // Reordering these blocks breaks that hand-off.
                ArrayList<Keyframe2> riseList0 = new ArrayList<>();
                Keyframe2 riseKey0 = new Keyframe2(2);
                PointF[] risePoints0 = new PointF[3];
                risePoints0[0] = new PointF(0.0F, 0.0F);
                risePoints0[1] = new PointF(0.4175F, 0.0F);
                // The index passed to scaleIndexed matches the set number. For example, set 4
                // calls scaleIndexed(359, 4, false), so a new set must use its own index.
                float riseOffset0 = MathUtils.scaleIndexed(267.0F, 0, false);
                risePoints0[2] = new PointF(1.0F, riseOffset0);
                riseKey0.interpolator = new BezierInterpolator2(risePoints0);
                // Each rise curve starts at 0, keeps a flat control point at x = 0.4175 and ends
                // at that set's offset.
                KeyframeSet riseSet0 = StringUtil.addKeyframeToNewSet(riseList0, riseKey0);
                Segment riseSegment0 = new Segment(0, 0.0F, 1.0F, riseList0);
                riseSegment0.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments0 = riseSet0.segments;
                ArrayList riseList1 = StringUtil.putSegmentToNewList(riseSegment0.id, riseSegments0, riseSegment0);
                Keyframe2 riseKey1 = new Keyframe2(2);
                PointF[] risePoints1 = new PointF[3];
                risePoints1[0] = new PointF(0.0F, 0.0F);
                risePoints1[1] = new PointF(0.4175F, 0.0F);
                float riseOffset1 = MathUtils.scaleIndexed(172.0F, 1, false);
                risePoints1[2] = new PointF(1.0F, riseOffset1);
                riseKey1.interpolator = new BezierInterpolator2(risePoints1);
                KeyframeSet riseSet1 = StringUtil.addKeyframeToNewSet(riseList1, riseKey1);
                Segment riseSegment1 = new Segment(0, 0.0F, 1.0F, riseList1);
                riseSegment1.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments1 = riseSet1.segments;
                ArrayList riseList2 = StringUtil.putSegmentToNewList(riseSegment1.id, riseSegments1, riseSegment1);
                Keyframe2 riseKey2 = new Keyframe2(2);
                PointF[] risePoints2 = new PointF[3];
                risePoints2[0] = new PointF(0.0F, 0.0F);
                risePoints2[1] = new PointF(0.4175F, 0.0F);
                float riseOffset2 = MathUtils.scaleIndexed(226.0F, 2, false);
                risePoints2[2] = new PointF(1.0F, riseOffset2);
                riseKey2.interpolator = new BezierInterpolator2(risePoints2);
                KeyframeSet riseSet2 = StringUtil.addKeyframeToNewSet(riseList2, riseKey2);
                Segment riseSegment2 = new Segment(0, 0.0F, 1.0F, riseList2);
                riseSegment2.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments2 = riseSet2.segments;
                ArrayList riseList3 = StringUtil.putSegmentToNewList(riseSegment2.id, riseSegments2, riseSegment2);
                Keyframe2 riseKey3 = new Keyframe2(2);
                // Set 3 breaks the pattern. Its keyframe is a constant 0 with no curve and no
                // scaleIndexed call, and its set is created directly rather than through
                // addKeyframeToNewSet.
                riseKey3.setValue(0.0F);
                riseList3.add(riseKey3);
                KeyframeSet riseSet3 = new KeyframeSet();
                Segment riseSegment3 = new Segment(0, 0.0F, 1.0F, riseList3);
                riseSegment3.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments3 = riseSet3.segments;
                // The chain resumes from set 3, so set 4 still receives its list from the set
                // before it.
                ArrayList riseList4 = StringUtil.putSegmentToNewList(riseSegment3.id, riseSegments3, riseSegment3);
                Keyframe2 riseKey4 = new Keyframe2(2);
                PointF[] risePoints4 = new PointF[3];
                risePoints4[0] = new PointF(0.0F, 0.0F);
                risePoints4[1] = new PointF(0.4175F, 0.0F);
                float riseOffset4 = MathUtils.scaleIndexed(359.0F, 4, false);
                risePoints4[2] = new PointF(1.0F, riseOffset4);
                riseKey4.interpolator = new BezierInterpolator2(risePoints4);
                KeyframeSet riseSet4 = StringUtil.addKeyframeToNewSet(riseList4, riseKey4);
                Segment riseSegment4 = new Segment(0, 0.0F, 1.0F, riseList4);
                riseSegment4.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments4 = riseSet4.segments;
                ArrayList riseList5 = StringUtil.putSegmentToNewList(riseSegment4.id, riseSegments4, riseSegment4);
                Keyframe2 riseKey5 = new Keyframe2(2);
                PointF[] risePoints5 = new PointF[3];
                risePoints5[0] = new PointF(0.0F, 0.0F);
                risePoints5[1] = new PointF(0.4175F, 0.0F);
                float riseOffset5 = MathUtils.scaleIndexed(414.0F, 5, false);
                risePoints5[2] = new PointF(1.0F, riseOffset5);
                riseKey5.interpolator = new BezierInterpolator2(risePoints5);
                KeyframeSet riseSet5 = StringUtil.addKeyframeToNewSet(riseList5, riseKey5);
                Segment riseSegment5 = new Segment(0, 0.0F, 1.0F, riseList5);
                riseSegment5.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments5 = riseSet5.segments;
                ArrayList riseList6 = StringUtil.putSegmentToNewList(riseSegment5.id, riseSegments5, riseSegment5);
                Keyframe2 riseKey6 = new Keyframe2(2);
                PointF[] risePoints6 = new PointF[3];
                risePoints6[0] = new PointF(0.0F, 0.0F);
                risePoints6[1] = new PointF(0.4175F, 0.0F);
                float riseOffset6 = MathUtils.scaleIndexed(447.0F, 6, false);
                risePoints6[2] = new PointF(1.0F, riseOffset6);
                riseKey6.interpolator = new BezierInterpolator2(risePoints6);
                KeyframeSet riseSet6 = StringUtil.addKeyframeToNewSet(riseList6, riseKey6);
                Segment riseSegment6 = new Segment(0, 0.0F, 1.0F, riseList6);
                riseSegment6.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments6 = riseSet6.segments;
                ArrayList riseList7 = StringUtil.putSegmentToNewList(riseSegment6.id, riseSegments6, riseSegment6);
                Keyframe2 riseKey7 = new Keyframe2(2);
                PointF[] risePoints7 = new PointF[3];
                risePoints7[0] = new PointF(0.0F, 0.0F);
                risePoints7[1] = new PointF(0.4175F, 0.0F);
                float riseOffset7 = MathUtils.scaleIndexed(506.0F, 7, false);
                risePoints7[2] = new PointF(1.0F, riseOffset7);
                riseKey7.interpolator = new BezierInterpolator2(risePoints7);
                KeyframeSet riseSet7 = StringUtil.addKeyframeToNewSet(riseList7, riseKey7);
                Segment riseSegment7 = new Segment(0, 0.0F, 1.0F, riseList7);
                riseSegment7.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments7 = riseSet7.segments;
                ArrayList riseList8 = StringUtil.putSegmentToNewList(riseSegment7.id, riseSegments7, riseSegment7);
                Keyframe2 riseKey8 = new Keyframe2(2);
                PointF[] risePoints8 = new PointF[3];
                risePoints8[0] = new PointF(0.0F, 0.0F);
                risePoints8[1] = new PointF(0.4175F, 0.0F);
                float riseOffset8 = MathUtils.scaleIndexed(532.0F, 8, false);
                risePoints8[2] = new PointF(1.0F, riseOffset8);
                riseKey8.interpolator = new BezierInterpolator2(risePoints8);
                KeyframeSet riseSet8 = StringUtil.addKeyframeToNewSet(riseList8, riseKey8);
                Segment riseSegment8 = new Segment(0, 0.0F, 1.0F, riseList8);
                riseSegment8.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                // Set 8 has no successor list to produce, so its segment goes straight into its
                // map instead of through putSegmentToNewList.
                riseSet8.segments.put(riseSegment8.id, riseSegment8);
                // The order array has nine entries, one per set 0 to 8, and uses each index once.
                // The same array is given to the fall bundle below, so both must change together.
                // The call passes nine sets followed by null.
                renderers.add(new BundleRenderer(400, 1, 0, riseOrder, riseSet0, riseSet1, riseSet2, riseSet3,
                        riseSet4, riseSet5, riseSet6, riseSet7, riseSet8, null));

                // Bundle whose nine sets ease from an indexed offset back to zero.
                int[] fallOrder = {8, 4, 0, 2, 3, 5, 6, 7, 1};
                ArrayList<Keyframe2> fallList0 = new ArrayList<>();
                Keyframe2 fallKey0 = new Keyframe2(2);
                PointF[] fallPoints0 = new PointF[3];
                // The fall offsets repeat the rise offsets index for index: 267, 172, 226, 359,
                // 414, 447, 506 and 532, with set 3 again a constant 0. An offset changed in one
                // bundle needs the same change in the other.
                float fallOffset0 = MathUtils.scaleIndexed(267.0F, 0, false);
                fallPoints0[0] = new PointF(0.0F, fallOffset0);
                // Each fall curve is the reverse of a rise. It starts at the set's offset, drops
                // to a control point at 0 at x = 0.38833332 and ends at 0.
                fallPoints0[1] = new PointF(0.38833332F, 0.0F);
                fallPoints0[2] = new PointF(1.0F, 0.0F);
                fallKey0.interpolator = new BezierInterpolator2(fallPoints0);
                KeyframeSet fallSet0 = StringUtil.addKeyframeToNewSet(fallList0, fallKey0);
                Segment fallSegment0 = new Segment(0, 0.0F, 1.0F, fallList0);
                fallSegment0.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments0 = fallSet0.segments;
                ArrayList fallList1 = StringUtil.putSegmentToNewList(fallSegment0.id, fallSegments0, fallSegment0);
                Keyframe2 fallKey1 = new Keyframe2(2);
                PointF[] fallPoints1 = new PointF[3];
                float fallOffset1 = MathUtils.scaleIndexed(172.0F, 1, false);
                fallPoints1[0] = new PointF(0.0F, fallOffset1);
                fallPoints1[1] = new PointF(0.38833332F, 0.0F);
                fallPoints1[2] = new PointF(1.0F, 0.0F);
                fallKey1.interpolator = new BezierInterpolator2(fallPoints1);
                KeyframeSet fallSet1 = StringUtil.addKeyframeToNewSet(fallList1, fallKey1);
                Segment fallSegment1 = new Segment(0, 0.0F, 1.0F, fallList1);
                fallSegment1.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments1 = fallSet1.segments;
                ArrayList fallList2 = StringUtil.putSegmentToNewList(fallSegment1.id, fallSegments1, fallSegment1);
                Keyframe2 fallKey2 = new Keyframe2(2);
                PointF[] fallPoints2 = new PointF[3];
                float fallOffset2 = MathUtils.scaleIndexed(226.0F, 2, false);
                fallPoints2[0] = new PointF(0.0F, fallOffset2);
                fallPoints2[1] = new PointF(0.38833332F, 0.0F);
                fallPoints2[2] = new PointF(1.0F, 0.0F);
                fallKey2.interpolator = new BezierInterpolator2(fallPoints2);
                KeyframeSet fallSet2 = StringUtil.addKeyframeToNewSet(fallList2, fallKey2);
                Segment fallSegment2 = new Segment(0, 0.0F, 1.0F, fallList2);
                fallSegment2.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments2 = fallSet2.segments;
                ArrayList fallList3 = StringUtil.putSegmentToNewList(fallSegment2.id, fallSegments2, fallSegment2);
                Keyframe2 fallKey3 = new Keyframe2(2);
                fallKey3.setValue(0.0F);
                fallList3.add(fallKey3);
                KeyframeSet fallSet3 = new KeyframeSet();
                Segment fallSegment3 = new Segment(0, 0.0F, 1.0F, fallList3);
                fallSegment3.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments3 = fallSet3.segments;
                ArrayList fallList4 = StringUtil.putSegmentToNewList(fallSegment3.id, fallSegments3, fallSegment3);
                Keyframe2 fallKey4 = new Keyframe2(2);
                PointF[] fallPoints4 = new PointF[3];
                float fallOffset4 = MathUtils.scaleIndexed(359.0F, 4, false);
                fallPoints4[0] = new PointF(0.0F, fallOffset4);
                fallPoints4[1] = new PointF(0.38833332F, 0.0F);
                fallPoints4[2] = new PointF(1.0F, 0.0F);
                fallKey4.interpolator = new BezierInterpolator2(fallPoints4);
                KeyframeSet fallSet4 = StringUtil.addKeyframeToNewSet(fallList4, fallKey4);
                Segment fallSegment4 = new Segment(0, 0.0F, 1.0F, fallList4);
                fallSegment4.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments4 = fallSet4.segments;
                ArrayList fallList5 = StringUtil.putSegmentToNewList(fallSegment4.id, fallSegments4, fallSegment4);
                Keyframe2 fallKey5 = new Keyframe2(2);
                PointF[] fallPoints5 = new PointF[3];
                float fallOffset5 = MathUtils.scaleIndexed(414.0F, 5, false);
                fallPoints5[0] = new PointF(0.0F, fallOffset5);
                fallPoints5[1] = new PointF(0.38833332F, 0.0F);
                fallPoints5[2] = new PointF(1.0F, 0.0F);
                fallKey5.interpolator = new BezierInterpolator2(fallPoints5);
                KeyframeSet fallSet5 = StringUtil.addKeyframeToNewSet(fallList5, fallKey5);
                Segment fallSegment5 = new Segment(0, 0.0F, 1.0F, fallList5);
                fallSegment5.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments5 = fallSet5.segments;
                ArrayList fallList6 = StringUtil.putSegmentToNewList(fallSegment5.id, fallSegments5, fallSegment5);
                Keyframe2 fallKey6 = new Keyframe2(2);
                PointF[] fallPoints6 = new PointF[3];
                float fallOffset6 = MathUtils.scaleIndexed(447.0F, 6, false);
                fallPoints6[0] = new PointF(0.0F, fallOffset6);
                fallPoints6[1] = new PointF(0.38833332F, 0.0F);
                fallPoints6[2] = new PointF(1.0F, 0.0F);
                fallKey6.interpolator = new BezierInterpolator2(fallPoints6);
                KeyframeSet fallSet6 = StringUtil.addKeyframeToNewSet(fallList6, fallKey6);
                Segment fallSegment6 = new Segment(0, 0.0F, 1.0F, fallList6);
                fallSegment6.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments6 = fallSet6.segments;
                ArrayList fallList7 = StringUtil.putSegmentToNewList(fallSegment6.id, fallSegments6, fallSegment6);
                Keyframe2 fallKey7 = new Keyframe2(2);
                PointF[] fallPoints7 = new PointF[3];
                float fallOffset7 = MathUtils.scaleIndexed(506.0F, 7, false);
                fallPoints7[0] = new PointF(0.0F, fallOffset7);
                fallPoints7[1] = new PointF(0.38833332F, 0.0F);
                fallPoints7[2] = new PointF(1.0F, 0.0F);
                fallKey7.interpolator = new BezierInterpolator2(fallPoints7);
                KeyframeSet fallSet7 = StringUtil.addKeyframeToNewSet(fallList7, fallKey7);
                Segment fallSegment7 = new Segment(0, 0.0F, 1.0F, fallList7);
                fallSegment7.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments7 = fallSet7.segments;
                ArrayList fallList8 = StringUtil.putSegmentToNewList(fallSegment7.id, fallSegments7, fallSegment7);
                Keyframe2 fallKey8 = new Keyframe2(2);
                PointF[] fallPoints8 = new PointF[3];
                float fallOffset8 = MathUtils.scaleIndexed(532.0F, 8, false);
                fallPoints8[0] = new PointF(0.0F, fallOffset8);
                fallPoints8[1] = new PointF(0.38833332F, 0.0F);
                fallPoints8[2] = new PointF(1.0F, 0.0F);
                fallKey8.interpolator = new BezierInterpolator2(fallPoints8);
                KeyframeSet fallSet8 = StringUtil.addKeyframeToNewSet(fallList8, fallKey8);
                Segment fallSegment8 = new Segment(0, 0.0F, 1.0F, fallList8);
                fallSegment8.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                fallSet8.segments.put(fallSegment8.id, fallSegment8);
                // The fall bundle runs for 600 against the rise bundle's 400, and it uses 1 where
                // the rise passes 0 for its second argument.
                renderers.add(new BundleRenderer(600, 0, 0, fallOrder, fallSet0, fallSet1, fallSet2, fallSet3,
                        fallSet4, fallSet5, fallSet6, fallSet7, fallSet8, null));

                ArrayList<Keyframe2> turnList = new ArrayList<>();
                Keyframe2 turnKey = new Keyframe2(3);
                // A single linear range from 0 to -90 spans the whole segment from 0 to 1.
                turnKey.setRange(0.0F, -90.0F);
                turnList.add(turnKey);
                Segment turnSegment = new Segment(0, 0.0F, 1.0F, turnList);
                turnSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : turnList) {
                    keyframe.fixed = true;
                }
                KeyframeSet turnSet = new KeyframeSet();
                turnSet.segments.put(turnSegment.id, turnSegment);
                renderers.add(new PresetCurveView(233, 1, turnSet));

                ArrayList<Keyframe2> swingList = new ArrayList<>();
                Keyframe2 swingKey = new Keyframe2(3);
                // The swing eases from 90 down to 0 over segment 0. Segment 1 then continues from
                // 0 to -90 from 0.6319115 to 1.0, so both segment boundaries use 0.6319115.
                PointF[] swingPoints = {new PointF(0.0F, 90.0F), new PointF(0.5825F, 0.0F), new PointF(0.6319115F, 0.0F)};
                swingKey.interpolator = new BezierInterpolator2(swingPoints);
                swingList.add(swingKey);
                Segment swingSegment = new Segment(0, 0.0F, 0.6319115F, swingList);
                swingSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : swingList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> swingOutList = new ArrayList<>();
                Keyframe2 swingOutKey = new Keyframe2(4);
                swingOutKey.setRange(0.0F, -90.0F);
                swingOutList.add(swingOutKey);
                Segment swingOutSegment = new Segment(1, 0.6319115F, 1.0F, swingOutList);
                swingOutSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : swingOutList) {
                    keyframe.fixed = true;
                }
                KeyframeSet swingSet = new KeyframeSet();
                swingSet.segments.put(swingSegment.id, swingSegment);
                swingSet.segments.put(swingOutSegment.id, swingOutSegment);
                renderers.add(new PresetCurveView(633, 0, swingSet));

                ArrayList<Keyframe2> tiltList = new ArrayList<>();
                Keyframe2 tiltKey = new Keyframe2(4);
                tiltKey.setRange(90.0F, 0.0F);
                tiltList.add(tiltKey);
                // The tilt set has three back-to-back segments with ids 0, 1 and 2. Their
                // boundaries are 0.31595576 and 0.68404424, and each boundary is shared by the
                // segments on either side.
                Segment tiltSegment = new Segment(0, 0.0F, 0.31595576F, tiltList);
                tiltSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : tiltList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> holdList = new ArrayList<>();
                Keyframe2 holdKey = new Keyframe2(1);
                holdKey.setValue(0.0F);
                holdList.add(holdKey);
                // The hold sits centred on the timeline because 0.31595576 + 0.68404424 = 1.0. The
                // value stays at 0 for this span.
                Segment holdSegment = new Segment(1, 0.31595576F, 0.68404424F, holdList);
                holdSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : holdList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> shrinkList = new ArrayList<>();
                Keyframe2 shrinkKey = new Keyframe2(8);
                // The shrink ends at 0.53, which is where the grow set below starts. The two
                // numbers have to match for the growth to continue without a jump.
                shrinkKey.setRange(1.0F, 0.53F);
                shrinkList.add(shrinkKey);
                Segment shrinkSegment = new Segment(2, 0.68404424F, 1.0F, shrinkList);
                shrinkSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : shrinkList) {
                    keyframe.fixed = true;
                }
                KeyframeSet tiltSet = new KeyframeSet();
                tiltSet.segments.put(tiltSegment.id, tiltSegment);
                tiltSet.segments.put(holdSegment.id, holdSegment);
                tiltSet.segments.put(shrinkSegment.id, shrinkSegment);
                renderers.add(new PresetCurveView(633, 0, tiltSet));

                ArrayList<Keyframe2> growList = new ArrayList<>();
                Keyframe2 growKey = new Keyframe2(8);
                // The growth starts from 0.53, the value the tilt set's shrink ends on, and
                // returns to 1.0 by 0.36014405.
                growKey.setRange(0.53F, 1.0F);
                growList.add(growKey);
                Segment growSegment = new Segment(0, 0.0F, 0.36014405F, growList);
                growSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : growList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> bounceList = new ArrayList<>();
                Keyframe2 bounceKey = new Keyframe2(8);
                // The last spring argument, 1.0, equals the value the grow segment ends on. This
                // segment is the only one in the set that is given no color.
                bounceKey.interpolator = new SpringInterpolator(1.4F, 3, 5, 2.7F, 1.0F);
                bounceList.add(bounceKey);
                Segment bounceSegment = new Segment(1, 0.36014405F, 0.75990397F, bounceList);
                for (Keyframe2 keyframe : bounceList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> settleList = new ArrayList<>();
                Keyframe2 settleKey = new Keyframe2(8);
                // After the bounce, the scale eases from 1.0 to 0.70270264 over the final segment,
                // which runs from 0.75990397 to 1.0.
                settleKey.setRange(1.0F, 0.70270264F);
                settleList.add(settleKey);
                Segment settleSegment = new Segment(2, 0.75990397F, 1.0F, settleList);
                settleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : settleList) {
                    keyframe.fixed = true;
                }
                KeyframeSet growSet = new KeyframeSet();
                growSet.segments.put(growSegment.id, growSegment);
                growSet.segments.put(bounceSegment.id, bounceSegment);
                growSet.segments.put(settleSegment.id, settleSegment);
                renderers.add(new PresetCurveView(867, 0, growSet));

                // This array holds the same four numbers as the segment colors, but with 1.0 first
                // instead of last. It is not interchangeable with those arrays.
                float[] fadeColor = {1.0F, 0.5529412F, 0.15686275F, 0.18431373F};
                ArrayList<Keyframe2> fadeInList = new ArrayList<>();
                Keyframe2 fadeInKey = new Keyframe2(3);
                // The fade-in ends at 90 by 0.24009603, where the spring segment takes over.
                fadeInKey.setRange(0.0F, 90.0F);
                fadeInList.add(fadeInKey);
                Segment fadeInSegment = new Segment(0, 0.0F, 0.24009603F, fadeInList);
                fadeInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : fadeInList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> fadeSpringList = new ArrayList<>();
                Keyframe2 fadeSpringKey = new Keyframe2(3);
                // The last spring argument, 90, equals the value the fade-in segment ends on.
                fadeSpringKey.interpolator = new SpringInterpolator(442.0F, 3, 5, 0.6F, 90.0F);
                fadeSpringList.add(fadeSpringKey);
                // The spring segment runs from 0.24009603 to 1.7, past the 1.0 used by most other
                // segments.
                Segment fadeSpringSegment = new Segment(1, 0.24009603F, 1.7F, fadeSpringList);
                fadeSpringSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : fadeSpringList) {
                    keyframe.fixed = true;
                }
                KeyframeSet fadeSet = new KeyframeSet();
                fadeSet.segments.put(fadeInSegment.id, fadeInSegment);
                fadeSet.segments.put(fadeSpringSegment.id, fadeSpringSegment);
                renderers.add(new FadeRenderer(833, 1, fadeColor, fadeSet));

                ArrayList<Keyframe2> pulseList = new ArrayList<>();
                Keyframe2 pulseKey = new Keyframe2(8);
                // Unlike the other three-point curves, this curve has four points. It ends at
                // 0.8378378 at x = 1.0.
                PointF[] pulsePoints = {new PointF(0.0F, 0.7702702F), new PointF(0.3154574F, 0.6248648F),
                        new PointF(0.42113563F, 1.0F), new PointF(1.0F, 0.8378378F)};
                pulseKey.interpolator = new BezierInterpolator2(pulsePoints);
                pulseList.add(pulseKey);
                Segment pulseSegment = new Segment(0, 0.0F, 0.86376023F, pulseList);
                pulseSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : pulseList) {
                    keyframe.fixed = true;
                }
                ArrayList<Keyframe2> pulseEndList = new ArrayList<>();
                Keyframe2 pulseEndKey = StringUtil.appendPoint(5, 0.0F, 17.0F, pulseEndList, 8);
                // The end segment holds 0.8378378, the last value of the pulse curve, so nothing
                // jumps at 0.86376023. Change both together.
                pulseEndKey.setValue(0.8378378F);
                pulseEndList.add(pulseEndKey);
                Segment pulseEndSegment = new Segment(1, 0.86376023F, 1.0F, pulseEndList);
                pulseEndSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (Keyframe2 keyframe : pulseEndList) {
                    keyframe.fixed = true;
                }
                KeyframeSet pulseSet = new KeyframeSet();
                pulseSet.segments.put(pulseSegment.id, pulseSegment);
                pulseSet.segments.put(pulseEndSegment.id, pulseEndSegment);
                renderers.add(new PresetCurveView(733, 1, pulseSet));

                // These five sets come from PresetCurveView factories. Their durations are 767,
                // 733, 600, 533 and 1100, in the order they are added after the pulse view.
                KeyframeSet easeInOutSet = PresetCurveView.makeEaseInOutSet();
                renderers.add(new PresetCurveView(767, 0, easeInOutSet));
                KeyframeSet bounceSet = PresetCurveView.makeBounceSet();
                renderers.add(new PresetCurveView(733, 0, bounceSet));
                KeyframeSet fadeCurveSet = PresetCurveView.makeFadeSet();
                renderers.add(new PresetCurveView(600, 0, fadeCurveSet));
                KeyframeSet twoPhaseSet = PresetCurveView.makeTwoPhaseSet();
                renderers.add(new PresetCurveView(533, 0, twoPhaseSet));
                KeyframeSet flatSet = PresetCurveView.makeFlatSet();
                renderers.add(new PresetCurveView(1100, 0, flatSet));
                // The renderer list is handed over in the order built above, and it is followed by
                // the same 3, 3 arguments as the other inline presets.
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            default:
                // Every id not listed above lands here. That includes 0, 11 to 10000, above 10010,
                // and the gaps -4, -5, -33, -35, -36, -39 and -41.
                player = buildDefaultPreset(paths);
                break;
        }

        // Returns whatever the selected branch produced.
        return player;
    }

}
