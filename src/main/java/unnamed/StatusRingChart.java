/*
 * Ring chart layer that draws its children through a FloatFilter built from a float array and a
 * list of FilterLayer specs, whose keyframes are timed over a 0 to 1 span. The static build
 * methods are presets, each returning a fresh spec list of the type the constructors take. The
 * constructor counts distinct layer ids into ringCount, which getFrameCount reports. updateLayout
 * gives the renderer its size, prepared state and integer bounds when bounds are non-empty, and
 * drawContent passes f to drawChildren with that renderer.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class StatusRingChart extends BitmapLayerGroup {

    /**
     * Created once in the constructor; updateLayout sizes and prepares it, and drawContent draws
     * through it.
     */
    public FloatFilter renderer;
    /**
     * Stays 1 when the constructor gets a null or empty spec list; otherwise it is the number of
     * distinct layer ids.
     */
    public int ringCount = 1;

    /**
     * No float array, so FloatFilter receives null, and 0 becomes the second super argument.
     */
    public StatusRingChart(int j, List<FilterLayer> list) {
        this(j, (float[]) null, list);
    }

    /**
     * One-layer preset with keyframe boundaries at 0.466 and 0.734, so every keyframe starts or
     * ends on one of those points or on 0 or 1.
     */
    public static List<FilterLayer> buildPrimarySpecs() {
        ArrayList<FilterLayer> dest = new ArrayList<>();
        FilterLayer layer = new FilterLayer(0, 1);
        List<LayerKeyframe> left;
        ArrayList<LayerKeyframe> list1 = new ArrayList<>();
        // This segment runs from 0 to 0.466 with arguments 4.0 then 0.0; it is handed to
        // appendShape, and the returned shape1 covers 0.466 to 1.
        LayerKeyframe shape = StringUtil.createShape(11, 0.0f, 0.466F, 4.0f, 0.0f);
        LayerKeyframe shape1 = StringUtil.appendShape(list1, shape, 11, 0.466F, 1.0f);
        // The second segment runs 0.0 to 4.0, so the value ends where the first segment began.
        shape1.setRange(0.0f, 4.0f);
        list1.add(shape1);
        LayerKeyframe weight = StringUtil.createWeight(0f, 0.466F, 1.83f, 1.0f);
        // Cubic Bezier easing given as control points (x1, y1, x2, y2); it shapes only this
        // keyframe between 1.83 and 1.0.
        weight.easing = new CubicBezierInterpolator(0.12f, 0.71f, 0.43f, 1.0f);
        list1.add(weight);
        // Holding 1.0 bridges the end of the first weight (1.0 at 0.466) and the start of the
        // second (1.0 at 0.734), so the value does not jump at either boundary.
        HoldKeyframe hold = new HoldKeyframe(0.466F, 0.734F);
        hold.setValue(1.0f);
        list1.add(hold);
        LayerKeyframe weight2 = StringUtil.createWeight(0.734F, 1.0f, 1.0f, 1.8f);
        // This easing applies only to the closing weight, which rises from 1.0 to 1.8 over 0.734
        // to 1.
        weight2.easing = new CubicBezierInterpolator(0.52f, 0.0f, 0.88f, 0.95f);
        list1.add(weight2);
        left = list1;
        // The list holds this single layer.
        layer.keyframes = left;
        dest.add(layer);
        return dest;
    }

    /**
     * Multi-layer preset built as a chain: each appendLayerAt call receives the layer just filled
     * and returns the next one to fill. The final layer is never passed to appendLayerAt, so the
     * explicit add at the end is its only route into dest in the code here.
     */
    public static List<FilterLayer> buildTripleRingSpecs() {
        // Both easings are shared by many keyframes below, so changing one of them changes every
        // keyframe that uses it.
        CubicBezierInterpolator easing = new CubicBezierInterpolator(0.32f, 0.94f, 0.6f, 1.0f);
        CubicBezierInterpolator easing2 = new CubicBezierInterpolator(0.4f, 0.0f, 0.68f, 0.06f);
        ArrayList<FilterLayer> dest = new ArrayList<>();

        FilterLayer layer = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list1 = new ArrayList<>();
        // Holds 1.0 across the whole 0 to 1 span.
        HoldKeyframe hold = new HoldKeyframe(0.0f, 1.0f);
        hold.setValue(1.0f);
        list1.add(hold);
        layer.keyframes = list1;
        FilterLayer layer1 = StringUtil.appendLayerAt(dest, layer, 0, 3);
        ArrayList<LayerKeyframe> list = new ArrayList<>();
        // Color keyframe with a three-component zero color and value 0.4 over the whole span; the
        // arc, spin and deep presets repeat this same second layer.
        ColorKeyframe colorKeyframe = new ColorKeyframe(0.0f, 1.0f);
        colorKeyframe.color = new float[]{0.0f, 0.0f, 0.0f};
        colorKeyframe.setValue(0.4f);
        list.add(colorKeyframe);
        layer1.keyframes = list;
        FilterLayer layer4 = StringUtil.appendLayerAt(dest, layer1, 0, 3);
        ArrayList<LayerKeyframe> list2 = new ArrayList<>();
        // Type-1 keyframes form three parts: a constant up to 0.32236207, an eased move up to
        // 0.45111325, then a constant to 1. The same normalizeOffset call feeds each boundary, so
        // the value stays continuous where parts meet.
        LayerKeyframe keyframe3 = new LayerKeyframe(1, 0f, 0.32236207f);
        keyframe3.setValue(MathUtils.normalizeOffset(152.0f, 3));
        list2.add(keyframe3);
        LayerKeyframe keyframe4 = new LayerKeyframe(1, 0.32236207f, 0.45111325f);
        keyframe4.setRange(MathUtils.normalizeOffset(152.0f, 3), MathUtils.normalizeOffset(359.0f, 3));
        keyframe4.easing = easing2;
        // keyframe4 is handed to appendShape instead of being added here; the returned keyframe
        // covers 0.45111325 to 1 and holds the end offset of the move.
        LayerKeyframe appendShape2 = StringUtil.appendShape(list2, keyframe4, 1, 0.45111325f, 1.0f);
        appendShape2.setValue(MathUtils.normalizeOffset(359.0f, 3));
        list2.add(appendShape2);
        // Type-2 keyframes repeat the three-part pattern, with 1 instead of 3 as the second
        // normalizeOffset argument.
        LayerKeyframe keyframe5 = new LayerKeyframe(2, 0f, 0.32236207f);
        keyframe5.setValue(MathUtils.normalizeOffset(952.0f, 1));
        list2.add(keyframe5);
        LayerKeyframe keyframe6 = new LayerKeyframe(2, 0.32236207f, 0.45111325f);
        keyframe6.setRange(MathUtils.normalizeOffset(952.0f, 1), MathUtils.normalizeOffset(637.0f, 1));
        keyframe6.easing = easing2;
        LayerKeyframe appendShape3 = StringUtil.appendShape(list2, keyframe6, 2, 0.45111325f, 1.0f);
        appendShape3.setValue(MathUtils.normalizeOffset(637.0f, 1));
        list2.add(appendShape3);
        // Holds 0.25 over the whole span; the next three layers repeat this hold.
        HoldKeyframe hold2 = new HoldKeyframe(0.0f, 1.0f);
        hold2.setValue(0.25f);
        list2.add(hold2);
        // Vertex keyframe moving from 78 to 0 over the first part, eased by the shared easing.
        LayerKeyframe vertex = StringUtil.createVertex(0.0f, 0.32236207f, 78.0f, 0.0f);
        vertex.easing = easing;
        list2.add(vertex);
        layer4.keyframes = list2;
        // The four layers built from here on cover every pairing of type-1 start (152 or 566) with
        // type-2 start (952 or 322), and all of them converge on 359 and 637. The vertex offset is
        // +78 where the type-1 start is 152 and -78 where it is 566.
        FilterLayer layer5 = StringUtil.appendLayerAt(dest, layer4, 0, 3);
        ArrayList<LayerKeyframe> list3 = new ArrayList<>();
        LayerKeyframe keyframe6_2 = new LayerKeyframe(1, 0f, 0.32236207f);
        keyframe6_2.setValue(MathUtils.normalizeOffset(566.0f, 3));
        list3.add(keyframe6_2);
        LayerKeyframe keyframe7 = new LayerKeyframe(1, 0.32236207f, 0.45111325f);
        keyframe7.setRange(MathUtils.normalizeOffset(566.0f, 3), MathUtils.normalizeOffset(359.0f, 3));
        keyframe7.easing = easing2;
        LayerKeyframe appendShape4 = StringUtil.appendShape(list3, keyframe7, 1, 0.45111325f, 1.0f);
        appendShape4.setValue(MathUtils.normalizeOffset(359.0f, 3));
        list3.add(appendShape4);
        LayerKeyframe keyframe8 = new LayerKeyframe(2, 0f, 0.32236207f);
        keyframe8.setValue(MathUtils.normalizeOffset(322.0f, 1));
        list3.add(keyframe8);
        LayerKeyframe keyframe9 = new LayerKeyframe(2, 0.32236207f, 0.45111325f);
        keyframe9.setRange(MathUtils.normalizeOffset(322.0f, 1), MathUtils.normalizeOffset(637.0f, 1));
        keyframe9.easing = easing2;
        LayerKeyframe appendShape5 = StringUtil.appendShape(list3, keyframe9, 2, 0.45111325f, 1.0f);
        appendShape5.setValue(MathUtils.normalizeOffset(637.0f, 1));
        list3.add(appendShape5);
        HoldKeyframe hold3 = new HoldKeyframe(0.0f, 1.0f);
        hold3.setValue(0.25f);
        list3.add(hold3);
        // Negative offset, so this layer's vertex moves from the opposite side toward 0.
        LayerKeyframe vertex2 = StringUtil.createVertex(0.0f, 0.32236207f, -78.0f, 0.0f);
        vertex2.easing = easing;
        list3.add(vertex2);
        layer5.keyframes = list3;
        FilterLayer layer6 = StringUtil.appendLayerAt(dest, layer5, 0, 3);
        ArrayList<LayerKeyframe> list4 = new ArrayList<>();
        LayerKeyframe keyframe10 = new LayerKeyframe(1, 0f, 0.32236207f);
        keyframe10.setValue(MathUtils.normalizeOffset(566.0f, 3));
        list4.add(keyframe10);
        LayerKeyframe keyframe11 = new LayerKeyframe(1, 0.32236207f, 0.45111325f);
        keyframe11.setRange(MathUtils.normalizeOffset(566.0f, 3), MathUtils.normalizeOffset(359.0f, 3));
        keyframe11.easing = easing2;
        LayerKeyframe appendShape6 = StringUtil.appendShape(list4, keyframe11, 1, 0.45111325f, 1.0f);
        appendShape6.setValue(MathUtils.normalizeOffset(359.0f, 3));
        list4.add(appendShape6);
        LayerKeyframe keyframe12 = new LayerKeyframe(2, 0f, 0.32236207f);
        keyframe12.setValue(MathUtils.normalizeOffset(952.0f, 1));
        list4.add(keyframe12);
        LayerKeyframe keyframe13 = new LayerKeyframe(2, 0.32236207f, 0.45111325f);
        keyframe13.setRange(MathUtils.normalizeOffset(952.0f, 1), MathUtils.normalizeOffset(637.0f, 1));
        keyframe13.easing = easing2;
        LayerKeyframe appendShape7 = StringUtil.appendShape(list4, keyframe13, 2, 0.45111325f, 1.0f);
        appendShape7.setValue(MathUtils.normalizeOffset(637.0f, 1));
        list4.add(appendShape7);
        HoldKeyframe hold4 = new HoldKeyframe(0.0f, 1.0f);
        hold4.setValue(0.25f);
        list4.add(hold4);
        LayerKeyframe vertex3 = StringUtil.createVertex(0.0f, 0.32236207f, -78.0f, 0.0f);
        vertex3.easing = easing;
        list4.add(vertex3);
        layer6.keyframes = list4;
        FilterLayer layer7 = StringUtil.appendLayerAt(dest, layer6, 0, 3);
        ArrayList<LayerKeyframe> list5 = new ArrayList<>();
        LayerKeyframe keyframe14 = new LayerKeyframe(1, 0f, 0.32236207f);
        keyframe14.setValue(MathUtils.normalizeOffset(152.0f, 3));
        list5.add(keyframe14);
        LayerKeyframe keyframe15 = new LayerKeyframe(1, 0.32236207f, 0.45111325f);
        keyframe15.setRange(MathUtils.normalizeOffset(152.0f, 3), MathUtils.normalizeOffset(359.0f, 3));
        keyframe15.easing = easing2;
        LayerKeyframe appendShape8 = StringUtil.appendShape(list5, keyframe15, 1, 0.45111325f, 1.0f);
        appendShape8.setValue(MathUtils.normalizeOffset(359.0f, 3));
        list5.add(appendShape8);
        LayerKeyframe keyframe16 = new LayerKeyframe(2, 0f, 0.32236207f);
        keyframe16.setValue(MathUtils.normalizeOffset(322.0f, 1));
        list5.add(keyframe16);
        LayerKeyframe keyframe17 = new LayerKeyframe(2, 0.32236207f, 0.45111325f);
        keyframe17.setRange(MathUtils.normalizeOffset(322.0f, 1), MathUtils.normalizeOffset(637.0f, 1));
        keyframe17.easing = easing2;
        LayerKeyframe appendShape9 = StringUtil.appendShape(list5, keyframe17, 2, 0.45111325f, 1.0f);
        appendShape9.setValue(MathUtils.normalizeOffset(637.0f, 1));
        list5.add(appendShape9);
        HoldKeyframe hold5 = new HoldKeyframe(0.0f, 1.0f);
        hold5.setValue(0.25f);
        list5.add(hold5);
        LayerKeyframe vertex4 = StringUtil.createVertex(0.0f, 0.32236207f, 78.0f, 0.0f);
        vertex4.easing = easing;
        list5.add(vertex4);
        layer7.keyframes = list5;
        // Closing layer with its own boundaries: a type-3 shape from -90 to 0 up to 0.1287512, a
        // hold at 0.44 up to 0.3552759, an eased weight from 0.44 to 1.69 up to 0.74249756, then a
        // final segment to 1.
        FilterLayer layer8 = StringUtil.appendLayerAt(dest, layer7, 0, 3);
        ArrayList<LayerKeyframe> list6 = new ArrayList<>();
        list6.add(StringUtil.createShape(3, 0f, 0.1287512f, -90.0f, 0.0f));
        HoldKeyframe hold6 = new HoldKeyframe(0f, 0.3552759f);
        hold6.setValue(0.44f);
        list6.add(hold6);
        LayerKeyframe weight3 = StringUtil.createWeight(0.3552759f, 0.74249756f, 0.44f, 1.69f);
        weight3.easing = easing;
        list6.add(weight3);
        HoldKeyframe hold7 = new HoldKeyframe(0.74249756f, 1f);
        // Unlike the other holds, this one has a range from 1.69 to 1.17 and an easing, so its
        // value changes across its span.
        hold7.setRange(1.69f, 1.17f);
        hold7.easing = easing2;
        list6.add(hold7);
        layer8.keyframes = list6;
        dest.add(layer8);
        return dest;
    }

    /**
     * Three-layer preset whose first and third layers share a boundary at 0.68855536.
     */
    public static List<FilterLayer> buildArcSpecs() {
        CubicBezierInterpolator easing2 = new CubicBezierInterpolator(0.4f, 0.0f, 0.68f, 0.06f);
        ArrayList<FilterLayer> dest = new ArrayList<>();
        List<LayerKeyframe> left;
        FilterLayer layer = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list1 = new ArrayList<>();
        // Three hold keyframes in sequence: 1.16 up to 0.24953096, a range from 1.16 to 1.31 up to
        // 0.68855536, then 1.31 to 1, each matching its neighbour at the shared point.
        HoldKeyframe hold = new HoldKeyframe(0.0f, 0.24953096f);
        hold.setValue(1.16f);
        list1.add(hold);
        HoldKeyframe hold2 = new HoldKeyframe(0.24953096f, 0.68855536f);
        hold2.setRange(1.16f, 1.31f);
        list1.add(hold2);
        HoldKeyframe hold3 = new HoldKeyframe(0.68855536f, 1.0f);
        hold3.setValue(1.31f);
        list1.add(hold3);
        left = list1;
        layer.keyframes = left;
        // Here the last appendLayerAt argument is 1, where most calls in this file pass 3.
        FilterLayer layer3 = StringUtil.appendLayerAt(dest, layer, 0, 1);
        ArrayList<LayerKeyframe> list2 = new ArrayList<>();
        ColorKeyframe colorKeyframe2 = new ColorKeyframe(0.0f, 1.0f);
        colorKeyframe2.color = new float[]{0.0f, 0.0f, 0.0f};
        colorKeyframe2.setValue(0.4f);
        list2.add(colorKeyframe2);
        left = list2;
        layer3.keyframes = left;
        FilterLayer layer4 = StringUtil.appendLayerAt(dest, layer3, 0, 3);
        ArrayList<LayerKeyframe> list3 = new ArrayList<>();
        // Range from 1.8 down to 0.98 up to 0.68855536, then 0.98 is held to 1, so the value is
        // continuous at the boundary.
        HoldKeyframe hold4 = new HoldKeyframe(0.0f, 0.68855536f);
        hold4.setRange(1.8f, 0.98f);
        list3.add(hold4);
        HoldKeyframe hold5 = new HoldKeyframe(0.68855536f, 1.0f);
        hold5.setValue(0.98f);
        list3.add(hold5);
        // Type-4 shape from 0 to 90 over the last part; easing2 is set only on this keyframe.
        LayerKeyframe shape = StringUtil.createShape(4, 0.68855536f, 1.0f, 0.0f, 90.0f);
        shape.easing = easing2;
        list3.add(shape);
        left = list3;
        layer4.keyframes = left;
        dest.add(layer4);
        return dest;
    }

    /**
     * Three-layer preset: a vertex from 0 to -20 over 0.734 to 1, the shared color layer, and a
     * two-part type-4 shape.
     */
    public static List<FilterLayer> buildSpinSpecs() {
        CubicBezierInterpolator easing = new CubicBezierInterpolator(0.32f, 0.94f, 0.6f, 1.0f);
        CubicBezierInterpolator easing2 = new CubicBezierInterpolator(0.4f, 0.0f, 0.68f, 0.06f);
        ArrayList<FilterLayer> dest = new ArrayList<>();

        FilterLayer layer = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list = new ArrayList<>();
        LayerKeyframe vertex2 = StringUtil.createVertex(0.734F, 1.0f, 0.0f, -20.0f);
        vertex2.easing = easing;
        list.add(vertex2);
        layer.keyframes = list;
        FilterLayer layer2 = StringUtil.appendLayerAt(dest, layer, 0, 1);

        // A fresh list for each layer keeps keyframes from being shared; reusing the old list
        // would put one layer's keyframes into another.
        list = new ArrayList<>();
        ColorKeyframe colorKeyframe = new ColorKeyframe(0.0f, 1.0f);
        colorKeyframe.color = new float[]{0.0f, 0.0f, 0.0f};
        colorKeyframe.setValue(0.4f);
        list.add(colorKeyframe);
        layer2.keyframes = list;
        FilterLayer layer3 = StringUtil.appendLayerAt(dest, layer2, 0, 3);
        list = new ArrayList<>();
        // First part from -90 to 0 up to 0.68855536 with easing; the appended part continues from
        // 0 to 90 with easing2, so the angle passes through 0 at the boundary.
        LayerKeyframe keyframe = StringUtil.createShape(4, 0.0f, 0.68855536f, -90.0f, 0.0f);
        keyframe.easing = easing;
        LayerKeyframe appendShape5 = StringUtil.appendShape(list, keyframe, 4, 0.68855536f, 1.0f);
        appendShape5.setRange(0.0f, 90.0f);
        appendShape5.easing = easing2;
        list.add(appendShape5);

        layer3.keyframes = list;
        dest.add(layer3);
        return dest;
    }

    /**
     * Three-layer preset: a vertex from 70 to 0 up to 0.29666665, the shared color layer, and a
     * layer that mixes shape, hold and weight keyframes.
     */
    public static List<FilterLayer> buildDeepSpecs() {
        CubicBezierInterpolator easing = new CubicBezierInterpolator(0.4f, 0.8f, 0.74f, 1.0f);
        CubicBezierInterpolator easing2 = new CubicBezierInterpolator(0.32f, 0.94f, 0.6f, 1.0f);
        CubicBezierInterpolator easingReversed = new CubicBezierInterpolator(0.4f, 0.0f, 0.68f, 0.34f);
        ArrayList<FilterLayer> dest = new ArrayList<>();

        FilterLayer layer = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list = new ArrayList<>();
        LayerKeyframe vertex2 = StringUtil.createVertex(0.0f, 0.29666665f, 70.0f, 0.0f);
        vertex2.easing = easing;
        list.add(vertex2);
        layer.keyframes = list;
        FilterLayer layer2 = StringUtil.appendLayerAt(dest, layer, 0, 1);
        list = new ArrayList<>();
        ColorKeyframe colorKeyframe = new ColorKeyframe(0.0f, 1.0f);
        colorKeyframe.color = new float[]{0.0f, 0.0f, 0.0f};
        colorKeyframe.setValue(0.4f);
        list.add(colorKeyframe);
        layer2.keyframes = list;
        // This is the only appendLayerAt call in the file with 1 as its third argument.
        FilterLayer layer3 = StringUtil.appendLayerAt(dest, layer2, 1, 3);
        list = new ArrayList<>();
        // This shape ends at 0.22222222, before the hold beside it ends at 0.29666665, so
        // keyframes of different types overlap in time.
        LayerKeyframe keyframe2 = StringUtil.createShape(3, 0.0f, 0.22222222f, -90.0f, 0.0f);
        keyframe2.easing = easing2;
        list.add(keyframe2);
        HoldKeyframe holdKeyframe2 = new HoldKeyframe(0.0f, 0.29666665f);
        // Range from 0.66 to 0.7 matches the 0.7 start of the weight that follows, so the value
        // does not jump at 0.29666665.
        holdKeyframe2.setRange(0.66f, 0.7f);
        list.add(holdKeyframe2);
        LayerKeyframe weightKeyframe = StringUtil.createWeight(0.29666665f, 1.0f, 0.7f, 1.27f);
        weightKeyframe.easing = easingReversed;
        list.add(weightKeyframe);
        layer3.keyframes = list;
        dest.add(layer3);
        return dest;
    }

    /**
     * Two-layer preset with a boundary at 0.5833333.
     */
    public static List<FilterLayer> buildSplitSpecs() {
        CubicBezierInterpolator easing = new CubicBezierInterpolator(0.04f, 0.5f, 0.34f, 1.0f);
        CubicBezierInterpolator easingReversed = new CubicBezierInterpolator(0.65f, 0.0f, 0.95f, 0.44f);
        ArrayList<FilterLayer> dest = new ArrayList<>();
        FilterLayer layer = new FilterLayer(0, 1);
        ArrayList<LayerKeyframe> list = new ArrayList<>();
        // addStroke takes the target list as its last argument, while appendShape takes it as its
        // first.
        StringUtil.addStroke(11, 0.0f, 1.0f, 4.0f, list);
        layer.keyframes = list;
        FilterLayer layer2 = StringUtil.appendLayerAt(dest, layer, 0, 3);
        list = new ArrayList<>();
        // Inner shape from 4.0 to 0.0 up to 0.5833333 goes through appendShape; the returned
        // segment then runs 0.0 to 2.0 to the end.
        LayerKeyframe keyframe2_2 = StringUtil.appendShape(list, StringUtil.createShape(11, 0.0f, 0.5833333F, 4.0f, 0.0f), 11, 0.5833333F, 1.0f);
        keyframe2_2.setRange(0.0f, 2.0f);
        list.add(keyframe2_2);
        // Weight from 1.52 to 1.0 up to 0.5833333, then the hold's range picks up at 1.0 and rises
        // to 1.45 with easingReversed.
        LayerKeyframe weightKeyframe_2 = StringUtil.createWeight(0.0f, 0.5833333F, 1.52f, 1.0f);
        weightKeyframe_2.easing = easing;
        list.add(weightKeyframe_2);
        HoldKeyframe holdKeyframe_2 = new HoldKeyframe(0.5833333F, 1.0f);
        holdKeyframe_2.setRange(1.0f, 1.45f);
        holdKeyframe_2.easing = easingReversed;
        list.add(holdKeyframe_2);
        layer2.keyframes = list;
        dest.add(layer2);
        return dest;
    }

    @Override
    public void drawContent(DrawContext drawContext, float f, boolean z) {
        // z is not used; f goes to drawChildren as a one-element array.
        drawChildren(drawContext, this.renderer, collectChildren(), new float[]{f});
    }
    @Override
    public boolean updateLayout() {
        // Empty bounds skip all renderer setup, yet true is still returned.
        if (!this.bounds.isEmpty()) {
            GlFilter chartRenderer = this.renderer;
            int width = getWidth();
            int height = getHeight();
            // Width and height are written before prepare is called, so any use prepare makes of
            // them reflects the current size.
            chartRenderer.width = width;
            chartRenderer.height = height;
            this.renderer.prepare();
            RectF rect = this.bounds;
            // The int casts truncate toward zero: a rect of (12.9, 3.2, 100.7, 50.5) becomes
            // bounds (12, 3, 100, 50).
            this.renderer.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        }
        return true;
    }
    @Override
    public int getFrameCount() {
        return this.ringCount;
    }
    /**
     * 0 becomes the second super argument.
     */
    public StatusRingChart(int j, float[] fArr, List<FilterLayer> list) {
        this(j, 0, fArr, list);
    }
    public StatusRingChart(int j, int i, float[] fArr, List<FilterLayer> list) {
        super(j, i);
        // For layers with ids 0, 0 and 2, ringCount becomes 2; duplicate ids count once.
        if (list != null && list.size() > 0) {
            // one ring per distinct layer id
            HashSet<Integer> hashSet = new HashSet<>();
            for (FilterLayer layer : list) {
                hashSet.add(layer.id);
            }
            this.ringCount = hashSet.size();
        }
        // Built after counting; fArr and list reach FloatFilter as given, null included.
        this.renderer = new FloatFilter(fArr, list);
    }
}
