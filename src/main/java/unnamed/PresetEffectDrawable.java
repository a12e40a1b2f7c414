/*
 * Code-built preset effect: the constructor picks one of eight keyframe layouts by type and stores
 * it in styleMap, and each draw hands that set, the progress and the shared BulgeDistortionFilter
 * to the inherited animate method. Each layout is a chain of segments whose second and third
 * Segment arguments run end to end from 0 to 1, stored by segment index. updateLayout sizes the
 * filter once bounds are known, and the frame count is fixed at 2.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 预设的素材，使用代码实现
 *
 * @see BaseDrawable
 */
public class PresetEffectDrawable extends BitmapLayerGroup {

    /**
     * Keyframe segments of the chosen preset, keyed by segment index; always set by the
     * constructor, since every type value, unknown ones included, reaches an assignment.
     */
    public KeyframeSet styleMap;

    /**
     * One filter per drawable, reused for every frame; drawContent and updateLayout both act on
     * this instance.
     */
    public BulgeDistortionFilter renderer = new BulgeDistortionFilter();

    /**
     * 创建一个预设
     *
     * @param width  宽
     * @param height 高
     * @param type   类型
     */
    public PresetEffectDrawable(int width, int height, int type) {
        super(width, height);
        // Type 1 and any value outside 2 to 8 both use createDefaultStyle; types 2 to 8 build
        // their layouts inline.
        switch (type) {
            case 1:
                styleMap = createDefaultStyle();
                break;
            // Same second segment as createDefaultStyle, with the same two gradient stops, but the
            // first segment is a single appended point whose range is set to 1 and 0.
            case 2: {
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe keyframe = StringUtil.appendPoint(1, 0.4f, 0f, list, 2);
                keyframe.setRange(1f, 0f);
                list.add(keyframe);
                // Segment 0 spans 0 to 1/3 and segment 1 continues from 1/3 to 1.
                Segment firstSegment = new Segment(0, 0f, 1 / 3f, list);

                // A new ArrayList is made instead of clearing the old one, so the list passed to
                // firstSegment is left unchanged by the adds that follow.
                list = new ArrayList<>();
                GradientParams params = new GradientParams(1f, true);
                params.stops = new GradientParams.Stop[]{
                        new GradientParams.Stop(0f, 0.5f, 0.1f),
                        new GradientParams.Stop(0.5f, 1f, 0.06666667f)
                };
                SegmentKeyframe scaled = new SegmentKeyframe(2);
                scaled.value = params;
                list.add(scaled);
                Segment secondSegment = new Segment(1, 1 / 3f, 1F, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
            }
            break;
            // Three segments: 0 to 1/6, 1/6 to 2/3 and 2/3 to 1; the first two keyframes share a
            // ScaleEffect(3f) easing, and the gradient amounts run 0.02, then 0.1 with a first
            // constructor argument of 2.5, then 0.033333335.
            case 3: {
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe point = StringUtil.createPoint(8, 0f, 0.65f);
                // The easing is set before appendNode receives the point.
                point.easing = new ScaleEffect(3f);
                SegmentKeyframe keyframe = StringUtil.appendNode(list, point, 2);
                GradientParams params = new GradientParams(1f, true);
                params.amount = 0.02f;
                keyframe.value = params;
                keyframe.linear = true;
                list.add(keyframe);
                Segment firstSegment = new Segment(0, 0, 1 / 6f, list);

                list = new ArrayList<>();
                SegmentKeyframe second = StringUtil.appendPoint(8, 0.65f, 1f, list, 1);
                GradientParams secondParams = new GradientParams(2.5f, true);
                secondParams.amount = 0.1f;
                second.value = secondParams;
                second.easing = new ScaleEffect(3f);
                list.add(second);
                Segment secondSegment = new Segment(1, 1f / 6, 2 / 3f, list);

                list = new ArrayList<>();
                SegmentKeyframe third = new SegmentKeyframe(1);
                GradientParams thirdParams = new GradientParams(1.5f, true);
                thirdParams.amount = 0.033333335f;
                third.value = thirdParams;
                list.add(third);
                Segment thirdSegment = new Segment(2, 2 / 3f, 1, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
                styleMap.segments.put(thirdSegment.index, thirdSegment);
            }
            break;
            // Two halves split at 0.5; like case 2 it opens with an appended point whose range is
            // set to 1 and 0, but with -0.4 instead of 0.4, then adds a linear keyframe with
            // gradient amount 0.02.
            case 4: {
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe keyframe = StringUtil.appendPoint(1, -0.4f, 0f, list, 2);
                keyframe.setRange(1f, 0f);
                list.add(keyframe);

                SegmentKeyframe shadow = new SegmentKeyframe(1);
                GradientParams params = new GradientParams(1f, true);
                params.amount = 0.02f;
                shadow.value = params;
                shadow.linear = true;
                list.add(shadow);
                Segment firstSegment = new Segment(0, 0, 0.5f, list);
                list = new ArrayList<>();
                SegmentKeyframe second = new SegmentKeyframe(2);
                GradientParams secondParams = new GradientParams(0.5f, true);
                secondParams.amount = 0.05f;
                second.value = secondParams;
                SegmentKeyframe last = StringUtil.appendNode(list, second, 1);
                GradientParams lastParams = new GradientParams(1f, true);
                lastParams.amount = 0.02f;
                last.value = lastParams;
                last.linear = true;
                list.add(last);

                Segment secondSegment = new Segment(1, 0.5f, 1f, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
            }
            break;
            // Follows the layout of case 4 with the split at 0.6 instead of 0.5, a positive 0.4
            // appendPoint argument, and different keyframe types, gradient values and appendNode
            // count.
            case 5: {
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe keyframe = StringUtil.appendPoint(1, 0.4f, 0f, list, 2);
                keyframe.setRange(1f, 0f);
                list.add(keyframe);

                SegmentKeyframe shadow = new SegmentKeyframe(2);
                GradientParams params = new GradientParams(0.5f, true);
                params.amount = 0.02f;
                shadow.value = params;
                shadow.linear = true;
                list.add(shadow);
                Segment firstSegment = new Segment(0, 0, 0.6f, list);
                list = new ArrayList<>();
                SegmentKeyframe second = new SegmentKeyframe(2);
                GradientParams secondParams = new GradientParams(0.5f, true);
                secondParams.amount = 0.1f;
                second.value = secondParams;
                SegmentKeyframe last = StringUtil.appendNode(list, second, 2);
                GradientParams lastParams = new GradientParams(0.5f, true);
                lastParams.amount = 0.02f;
                last.value = lastParams;
                last.linear = true;
                list.add(last);

                Segment secondSegment = new Segment(1, 0.6f, 1f, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
            }
            break;
            // Split at 2/3; the opening point uses -1 and a final argument of 8 with range 0.9 to
            // 1, and the middle keyframe is the only gradient in this drawable built with false as
            // its second argument.
            case 6: {
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe keyframe = StringUtil.appendPoint(1, -1f, 0f, list, 8);
                keyframe.setRange(0.9f, 1f);
                list.add(keyframe);
                SegmentKeyframe shadow = new SegmentKeyframe(2);
                GradientParams params = new GradientParams(0.5f, true);
                params.amount = 0.02f;
                shadow.value = params;
                shadow.linear = true;
                list.add(shadow);
                Segment firstSegment = new Segment(0, 0, 2 / 3f, list);
                list = new ArrayList<>();
                SegmentKeyframe second = new SegmentKeyframe(1);
                GradientParams secondParams = new GradientParams(0.5f, false);
                secondParams.amount = 0.1f;
                second.value = secondParams;
                SegmentKeyframe last = StringUtil.appendNode(list, second, 2);
                GradientParams lastParams = new GradientParams(1f, true);
                lastParams.amount = 0.02f;
                last.value = lastParams;
                last.linear = true;
                list.add(last);
                Segment secondSegment = new Segment(1, 2 / 3f, 1f, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
            }
            break;
            // Like case 6 but with +1 in place of -1 as the appendPoint argument, the split at
            // 0.5, an appendNode count of 1 and every gradient built with true.
            case 7: {
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe keyframe = StringUtil.appendPoint(1, 1f, 0f, list, 8);
                keyframe.setRange(0.9f, 1f);
                list.add(keyframe);
                SegmentKeyframe shadow = new SegmentKeyframe(1);
                GradientParams params = new GradientParams(0.5f, true);
                params.amount = 0.02f;
                shadow.value = params;
                shadow.linear = true;
                list.add(shadow);
                Segment firstSegment = new Segment(0, 0, 0.5f, list);
                list = new ArrayList<>();
                SegmentKeyframe second = new SegmentKeyframe(1);
                GradientParams secondParams = new GradientParams(0.5f, true);
                secondParams.amount = 0.1f;
                second.value = secondParams;
                SegmentKeyframe last = StringUtil.appendNode(list, second, 1);
                GradientParams lastParams = new GradientParams(1f, true);
                lastParams.amount = 0.02f;
                last.value = lastParams;
                last.linear = true;
                list.add(last);
                Segment secondSegment = new Segment(1, 0.5f, 1f, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
            }
            break;
            // No braces here, so list, keyframe, params and the other locals belong to the whole
            // switch block; a case added after this one cannot reuse these names, and the default
            // branch works only because it declares none.
            case 8:
                ArrayList<SegmentKeyframe> list = new ArrayList<>();
                SegmentKeyframe keyframe = StringUtil.appendPoint(8, 0f, 0.7f, list, 1);
                GradientParams params = new GradientParams(0.5f, true);
                params.amount = 0.02f;
                keyframe.value = params;
                keyframe.linear = true;
                list.add(keyframe);
                Segment firstSegment = new Segment(0, 0, 0.5f, list);
                list = new ArrayList<>();
                // The constant 0.7 matches the third appendPoint argument used for the first
                // segment.
                SegmentKeyframe constant = new SegmentKeyframe(8);
                constant.value = new ConstantValue(0.7f);
                SegmentKeyframe last = StringUtil.appendNode(list, constant, 1);
                GradientParams lastParams = new GradientParams(1f, true);
                lastParams.amount = 0.02f;
                last.value = lastParams;
                last.linear = true;
                list.add(last);

                Segment secondSegment = new Segment(1, 0.5f, 1f, list);
                styleMap = new KeyframeSet();
                styleMap.segments.put(firstSegment.index, firstSegment);
                styleMap.segments.put(secondSegment.index, secondSegment);
                break;
            default:
                styleMap = createDefaultStyle();
                break;
        }
    }

    /**
     * Builds a new KeyframeSet on each call: segment 0, from 0 to 1/3, holds a linear point plus
     * type-1 and type-2 keyframes with ranges -0.4 to 0 and 1 to 0, and segment 1, from 1/3 to 1,
     * holds one keyframe carrying two gradient stops.
     */
    public static KeyframeSet createDefaultStyle() {
        ArrayList<SegmentKeyframe> list = new ArrayList<>();
        SegmentKeyframe point = StringUtil.createPoint(13, 0.06f, 0f);
        point.linear = true;
        list.add(point);
        SegmentKeyframe first = new SegmentKeyframe(1);
        first.setRange(-0.4f, 0f);
        list.add(first);
        SegmentKeyframe second = new SegmentKeyframe(2);
        second.setRange(1F, 0f);
        list.add(second);
        Segment firstSegment = new Segment(0, 0F, 1 / 3f, list);
        list = new ArrayList<>();
        GradientParams params = new GradientParams(1f, true);
        // The stops chain 0 to 0.5 and 0.5 to 1 in their first two arguments.
        params.stops = new GradientParams.Stop[]{
                new GradientParams.Stop(0f, 0.5f, 0.1f),
                new GradientParams.Stop(0.5f, 1f, 0.06666667f)
        };
        SegmentKeyframe scaled = new SegmentKeyframe(2);
        scaled.value = params;
        list.add(scaled);
        Segment secondSegment = new Segment(1, 1 / 3f, 1F, list);
        KeyframeSet set = new KeyframeSet();
        set.segments.put(firstSegment.index, firstSegment);
        set.segments.put(secondSegment.index, secondSegment);
        return set;
    }

    /**
     * Fixed at 2 frames whatever the type.
     */
    @Override
    public int getFrameCount() {
        return 2;
    }

    @Override
    public void drawContent(DrawContext canvas, float progress, boolean grid) {
        // All drawing goes through the inherited animate with this drawable's renderer and
        // styleMap; no other state is touched here.
        animate(canvas, renderer, styleMap, progress);
    }

    @Override
    public boolean updateLayout() {
        // The filter is prepared and sized only when bounds are non-empty, with float bounds
        // truncated to int; the method always returns true.
        if (!bounds.isEmpty()) {
            renderer.prepare();
            renderer.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
        }
        return true;
    }
}
