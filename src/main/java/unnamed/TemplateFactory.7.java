package unnamed;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

/**
 * Static factory for one fixed scene. It keeps no state, and every keyframe list built inline is
 * created anew on each call to buildScene.
 */
public class TemplateFactory {

    /**
     * Builds the scene: a sequence of timed tracks, each made of keyframed layers.
     */
    public static TemplatePlayer buildScene(List<String> queries) {
        // Renderers go into this list in the order they are added, and TemplatePlayer receives
        // that order, so moving a block moves its track in the sequence. Both BarTrack and
        // StatusRingChart instances are added here, so both must remain BaseRenderer subtypes.
        ArrayList<BaseRenderer> layerQueues = new ArrayList<>();
        // Interpolators are created per track, even where the control points repeat in later
        // tracks. No instance is shared between tracks, so changing one track's curve leaves the
        // others alone.
        CubicBezierInterpolator cubicBezierInterpolator = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator2 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<Layer2> layerQueue = new ArrayList<>();
        // Every Layer2 in this method is constructed with (0, 3). Keyframe times are fractions
        // from 0 to 1, and the paired segments of a layer meet at one split fraction, here
        // 0.49925038.
        Layer2 keyframeTrack = new Layer2(0, 3);
        ArrayList<Keyframe3> list20 = new ArrayList<>();
        // Most tracks open their first layer with a ColorKeyframe over the whole 0 to 1 range,
        // with color {0, 0, 0} and value 0.4. Their second layer opens with a HoldKeyframe at 0.7.
        ColorKeyframe animationKeyframe = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe.setValue(0.400000f);
        list20.add(animationKeyframe);
        AnchorKeyframe animationKeyframe2 = new AnchorKeyframe(0.000000f, 0.49925038f);
        animationKeyframe2.anchor = new PointF(0.500000f, 0.000000f);
        // Anchor values stay continuous across the split. This segment ends at -17 and the next
        // one starts at -17, so the value does not jump at 0.49925038.
        animationKeyframe2.setValues(17.000000f, -17.000000f);
        animationKeyframe2.interpolator = cubicBezierInterpolator;
        // Each StringUtil chain helper takes the keyframe built just before it. This method never
        // adds those keyframes to the list itself, and every chain ends with an explicit list.add
        // of its last keyframe.
        AnchorKeyframe animationKeyframe3 = StringUtil.addAndCreateAnchor(list20, animationKeyframe2, 0.49925038f, 1.000000f);
        animationKeyframe3.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe3.setValues(-17.000000f, 17.000000f);
        animationKeyframe3.interpolator = cubicBezierInterpolator2;
        // The 1 here matches the first argument of new Keyframe3(1, start, end). In this method,
        // type-1 values always go through MathUtils.scale(v, 3) and type-2 values through
        // MathUtils.scale(v, 1), so keep that pairing when adding values.
        Keyframe3 animationKeyframe4 = StringUtil.addAnchorAndCreateKeyframe(list20, animationKeyframe3, 1, 0.000000f, 0.49925038f);
        // This segment runs 289 to 251, and the next runs 251 to 351, so the second starts where
        // the first ends.
        animationKeyframe4.setValues(MathUtils.scale(289.000000f, 3), MathUtils.scale(251.000000f, 3));
        animationKeyframe4.interpolator = cubicBezierInterpolator;
        Keyframe3 animationKeyframe5 = StringUtil.addAndCreateKeyframe(list20, animationKeyframe4, 1, 0.49925038f, 1.000000f);
        animationKeyframe5.setValues(MathUtils.scale(251.000000f, 3), MathUtils.scale(351.000000f, 3));
        animationKeyframe5.interpolator = cubicBezierInterpolator2;
        // A single type-2 segment over 0 to 1 with one value holds scale(640, 1) for the whole
        // track.
        Keyframe3 animationKeyframe6 = StringUtil.addAndCreateKeyframe(list20, animationKeyframe5, 2, 0.000000f, 1.000000f);
        animationKeyframe6.setValue(MathUtils.scale(640.000000f, 1));
        list20.add(animationKeyframe6);
        keyframeTrack.keyframes = list20;
        // Layers follow the same chain pattern. keyframeTrack is handed over, and the returned
        // layer is the one filled next. The last layer of each track is added explicitly.
        Layer2 keyframeTrack2 = StringUtil.addAndCreateLayer(layerQueue, keyframeTrack, 0, 3);
        ArrayList<Keyframe3> list21 = new ArrayList<>();
        Keyframe3 animationKeyframe7 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe7.setValue(0.700000f);
        list21.add(animationKeyframe7);
        // createAnchor takes (start, end, from, to). This segment goes from -18 to 17, and the
        // next one continues from 17.
        AnchorKeyframe animationKeyframe8 = StringUtil.createAnchor(0.000000f, 0.49925038f, -18.000000f, 17.000000f);
        animationKeyframe8.interpolator = cubicBezierInterpolator;
        AnchorKeyframe animationKeyframe9 = StringUtil.addAndCreateAnchor(list21, animationKeyframe8, 0.49925038f, 1.000000f);
        animationKeyframe9.setValues(17.000000f, -17.000000f);
        animationKeyframe9.interpolator = cubicBezierInterpolator2;
        Keyframe3 animationKeyframe10 = StringUtil.addAnchorAndCreateKeyframe(list21, animationKeyframe9, 1, 0.000000f, 0.49925038f);
        animationKeyframe10.setValues(MathUtils.scale(682.000000f, 3), MathUtils.scale(110.000000f, 3));
        animationKeyframe10.interpolator = cubicBezierInterpolator;
        Keyframe3 animationKeyframe11 = StringUtil.addAndCreateKeyframe(list21, animationKeyframe10, 1, 0.49925038f, 1.000000f);
        animationKeyframe11.setValues(MathUtils.scale(110.000000f, 3), MathUtils.scale(748.000000f, 3));
        animationKeyframe11.interpolator = cubicBezierInterpolator2;
        Keyframe3 animationKeyframe12 = StringUtil.addAndCreateKeyframe(list21, animationKeyframe11, 2, 0.000000f, 0.49925038f);
        animationKeyframe12.setValue(MathUtils.scale(638.000000f, 1));
        list21.add(animationKeyframe12);
        // This is the last type-2 segment of the layer and ends at 642. The next track's second
        // layer holds its type-2 value at that same 642.
        Keyframe3 animationKeyframe13 = new Keyframe3(2, 0.49925038f, 1.000000f);
        animationKeyframe13.setValues(MathUtils.scale(638.000000f, 1), MathUtils.scale(642.000000f, 1));
        animationKeyframe13.interpolator = cubicBezierInterpolator2;
        list21.add(animationKeyframe13);
        keyframeTrack2.keyframes = list21;
        layerQueue.add(keyframeTrack2);
        // Every split fraction in this method is a whole number divided by its track's first
        // constructor argument: here 333 / 667 = 0.49925038. Changing 667 alone changes that
        // ratio.
        BarTrack barTrack = new BarTrack(667, layerQueue);
        layerQueues.add(barTrack);
        CubicBezierInterpolator cubicBezierInterpolator3 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue2 = new ArrayList<>();
        Layer2 keyframeTrack3 = new Layer2(0, 3);
        ArrayList<Keyframe3> list22 = new ArrayList<>();
        ColorKeyframe animationKeyframe14 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe14.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe14.setValue(0.400000f);
        list22.add(animationKeyframe14);
        AnchorKeyframe animationKeyframe15 = new AnchorKeyframe(0.000000f, 0.53810626f);
        animationKeyframe15.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe15.setValues(17.000000f, 0.000000f);
        list22.add(animationKeyframe15);
        AnchorKeyframe animationKeyframe16 = new AnchorKeyframe(0.53810626f, 1.000000f);
        animationKeyframe16.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe16.setValues(0.000000f, -17.000000f);
        list22.add(animationKeyframe16);
        Keyframe3 animationKeyframe17 = new Keyframe3(1, 0.000000f, 0.53810626f);
        // This starts at 351, the value the previous track's first layer ended on, so this value
        // does not jump between the two tracks.
        animationKeyframe17.setValues(MathUtils.scale(351.000000f, 3), MathUtils.scale(360.000000f, 3));
        list22.add(animationKeyframe17);
        Keyframe3 animationKeyframe18 = new Keyframe3(1, 0.53810626f, 1.000000f);
        animationKeyframe18.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(184.000000f, 3));
        list22.add(animationKeyframe18);
        Keyframe3 animationKeyframe19 = new Keyframe3(2, 0.000000f, 1.000000f);
        animationKeyframe19.setValue(MathUtils.scale(640.000000f, 1));
        list22.add(animationKeyframe19);
        keyframeTrack3.keyframes = list22;
        Layer2 keyframeTrack4 = StringUtil.addAndCreateLayer(layerQueue2, keyframeTrack3, 0, 3);
        ArrayList<Keyframe3> list23 = new ArrayList<>();
        Keyframe3 animationKeyframe20 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe20.setValue(0.700000f);
        list23.add(animationKeyframe20);
        // The -17 start equals where the previous track's second-layer anchor ended. The split is
        // 0.53810626 = 233 / 433, which matches BarTrack(433) below.
        AnchorKeyframe animationKeyframe21 = StringUtil.createAnchor(0.000000f, 0.53810626f, -17.000000f, 0.000000f);
        animationKeyframe21.interpolator = cubicBezierInterpolator3;
        Keyframe3 animationKeyframe22 = StringUtil.addAndCreateAnchor(list23, animationKeyframe21, 0.53810626f, 1.000000f);
        animationKeyframe22.setValues(0.000000f, 17.000000f);
        list23.add(animationKeyframe22);
        Keyframe3 animationKeyframe23 = new Keyframe3(1, 0.000000f, 0.53810626f);
        // 748 continues from the previous track's second layer, which ended at scale(748, 3).
        animationKeyframe23.setValues(MathUtils.scale(748.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe23.interpolator = cubicBezierInterpolator3;
        Keyframe3 animationKeyframe24 = StringUtil.addAndCreateKeyframe(list23, animationKeyframe23, 1, 0.53810626f, 1.000000f);
        animationKeyframe24.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(438.000000f, 3));
        list23.add(animationKeyframe24);
        Keyframe3 animationKeyframe25 = new Keyframe3(2, 0.000000f, 1.000000f);
        animationKeyframe25.setValue(MathUtils.scale(642.000000f, 1));
        list23.add(animationKeyframe25);
        keyframeTrack4.keyframes = list23;
        layerQueue2.add(keyframeTrack4);
        BarTrack barTrack2 = new BarTrack(433, layerQueue2);
        layerQueues.add(barTrack2);
        CubicBezierInterpolator cubicBezierInterpolator4 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator5 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<Layer2> layerQueue3 = new ArrayList<>();
        Layer2 keyframeTrack5 = new Layer2(0, 3);
        ArrayList<Keyframe3> list24 = new ArrayList<>();
        ColorKeyframe animationKeyframe26 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe26.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe26.setValue(0.400000f);
        list24.add(animationKeyframe26);
        // 0.6116667 × 600 = 367.0, which matches BarTrack(600) below. The anchor passes through 0
        // at the split.
        AnchorKeyframe animationKeyframe27 = StringUtil.createAnchor(0.000000f, 0.6116667f, -27.000000f, 0.000000f);
        animationKeyframe27.interpolator = cubicBezierInterpolator4;
        AnchorKeyframe animationKeyframe28 = StringUtil.addAndCreateAnchor(list24, animationKeyframe27, 0.6116667f, 1.000000f);
        animationKeyframe28.setValues(0.000000f, 26.000000f);
        animationKeyframe28.interpolator = cubicBezierInterpolator5;
        Keyframe3 animationKeyframe29 = StringUtil.addAnchorAndCreateKeyframe(list24, animationKeyframe28, 1, 0.000000f, 0.6116667f);
        // The first type-1 segment gets one value, and the next segment starts from the same
        // scale(360, 3). In most later tracks, the type-1 value at the split is 360.
        animationKeyframe29.setValue(MathUtils.scale(360.000000f, 3));
        list24.add(animationKeyframe29);
        Keyframe3 animationKeyframe30 = new Keyframe3(1, 0.6116667f, 1.000000f);
        animationKeyframe30.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(948.000000f, 3));
        animationKeyframe30.interpolator = cubicBezierInterpolator5;
        Keyframe3 animationKeyframe31 = StringUtil.addAndCreateKeyframe(list24, animationKeyframe30, 2, 0.000000f, 0.6116667f);
        animationKeyframe31.setValues(MathUtils.scale(1190.000000f, 1), MathUtils.scale(680.000000f, 1));
        animationKeyframe31.interpolator = cubicBezierInterpolator4;
        Keyframe3 animationKeyframe32 = StringUtil.addAndCreateKeyframe(list24, animationKeyframe31, 2, 0.6116667f, 1.000000f);
        animationKeyframe32.setValues(MathUtils.scale(680.000000f, 1), MathUtils.scale(588.000000f, 1));
        animationKeyframe32.interpolator = cubicBezierInterpolator5;
        list24.add(animationKeyframe32);
        keyframeTrack5.keyframes = list24;
        Layer2 keyframeTrack6 = StringUtil.addAndCreateLayer(layerQueue3, keyframeTrack5, 0, 3);
        ArrayList<Keyframe3> list25 = new ArrayList<>();
        Keyframe3 animationKeyframe33 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe33.setValue(0.700000f);
        list25.add(animationKeyframe33);
        AnchorKeyframe animationKeyframe34 = StringUtil.createAnchor(0.000000f, 0.6116667f, 22.000000f, 0.000000f);
        animationKeyframe34.interpolator = cubicBezierInterpolator4;
        AnchorKeyframe animationKeyframe35 = StringUtil.addAndCreateAnchor(list25, animationKeyframe34, 0.6116667f, 1.000000f);
        animationKeyframe35.setValues(0.000000f, -21.000000f);
        animationKeyframe35.interpolator = cubicBezierInterpolator5;
        Keyframe3 animationKeyframe36 = StringUtil.addAnchorAndCreateKeyframe(list25, animationKeyframe35, 1, 0.000000f, 0.6116667f);
        animationKeyframe36.setValue(MathUtils.scale(360.000000f, 3));
        list25.add(animationKeyframe36);
        Keyframe3 animationKeyframe37 = new Keyframe3(1, 0.6116667f, 1.000000f);
        animationKeyframe37.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(-144.000000f, 3));
        animationKeyframe37.interpolator = cubicBezierInterpolator5;
        Keyframe3 animationKeyframe38 = StringUtil.addAndCreateKeyframe(list25, animationKeyframe37, 2, 0.000000f, 0.6116667f);
        animationKeyframe38.setValues(MathUtils.scale(1164.000000f, 1), MathUtils.scale(640.000000f, 1));
        animationKeyframe38.interpolator = cubicBezierInterpolator4;
        Keyframe3 animationKeyframe39 = StringUtil.addAndCreateKeyframe(list25, animationKeyframe38, 2, 0.6116667f, 1.000000f);
        animationKeyframe39.setValues(MathUtils.scale(640.000000f, 1), MathUtils.scale(502.000000f, 1));
        animationKeyframe39.interpolator = cubicBezierInterpolator5;
        list25.add(animationKeyframe39);
        keyframeTrack6.keyframes = list25;
        layerQueue3.add(keyframeTrack6);
        BarTrack barTrack3 = new BarTrack(600, layerQueue3);
        layerQueues.add(barTrack3);
        // For each preset, the number in the factory name matches the constructor argument:
        // layersFor633 with 633, layersFor1033 with 1033, and so on down the list. Keep each pair
        // in step.
        List<Layer2> layerQueue4 = BarTrack.layersFor633();
        BarTrack barTrack4 = new BarTrack(633, layerQueue4);
        layerQueues.add(barTrack4);
        List<Layer2> layerQueue5 = StatusRingChart.layersFor1033();
        StatusRingChart statusRingChart = new StatusRingChart(1033, layerQueue5);
        layerQueues.add(statusRingChart);
        CubicBezierInterpolator cubicBezierInterpolator6 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator7 = new CubicBezierInterpolator(0.320000f, 0.000000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue6 = new ArrayList<>();
        Layer2 keyframeTrack7 = new Layer2(0, 3);
        ArrayList<Keyframe3> list26 = new ArrayList<>();
        // This track has only one layer, with no ColorKeyframe or HoldKeyframe. Its split is
        // 0.7690531 × 433 = 333.0.
        AnchorKeyframe animationKeyframe40 = new AnchorKeyframe(0.000000f, 0.7690531f);
        animationKeyframe40.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe40.setValues(12.000000f, 0.000000f);
        animationKeyframe40.interpolator = cubicBezierInterpolator6;
        AnchorKeyframe animationKeyframe41 = StringUtil.addAndCreateAnchor(list26, animationKeyframe40, 0.7690531f, 1.000000f);
        animationKeyframe41.setValues(0.000000f, -12.000000f);
        animationKeyframe41.interpolator = cubicBezierInterpolator7;
        Keyframe3 animationKeyframe42 = StringUtil.addAnchorAndCreateKeyframe(list26, animationKeyframe41, 1, 0.000000f, 0.7690531f);
        animationKeyframe42.setValues(MathUtils.scale(120.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe42.interpolator = cubicBezierInterpolator6;
        Keyframe3 animationKeyframe43 = StringUtil.addAndCreateKeyframe(list26, animationKeyframe42, 1, 0.7690531f, 1.000000f);
        animationKeyframe43.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(296.000000f, 3));
        animationKeyframe43.interpolator = cubicBezierInterpolator7;
        list26.add(animationKeyframe43);
        keyframeTrack7.keyframes = list26;
        layerQueue6.add(keyframeTrack7);
        BarTrack barTrack5 = new BarTrack(433, layerQueue6);
        layerQueues.add(barTrack5);
        CubicBezierInterpolator cubicBezierInterpolator8 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue7 = new ArrayList<>();
        Layer2 keyframeTrack8 = new Layer2(0, 3);
        ArrayList<Keyframe3> list27 = new ArrayList<>();
        // 0.6423983 × 467 = 300.0. The anchor goes -12, 0, 12 and the type-1 value goes 520, 360,
        // 520, so both end where they started.
        AnchorKeyframe animationKeyframe44 = new AnchorKeyframe(0.000000f, 0.6423983f);
        animationKeyframe44.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe44.setValues(-12.000000f, 0.000000f);
        animationKeyframe44.interpolator = cubicBezierInterpolator8;
        Keyframe3 animationKeyframe45 = StringUtil.addAndCreateAnchor(list27, animationKeyframe44, 0.6423983f, 1.000000f);
        animationKeyframe45.setValues(0.000000f, 12.000000f);
        list27.add(animationKeyframe45);
        Keyframe3 animationKeyframe46 = new Keyframe3(1, 0.000000f, 0.6423983f);
        animationKeyframe46.setValues(MathUtils.scale(520.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe46.interpolator = cubicBezierInterpolator8;
        Keyframe3 animationKeyframe47 = StringUtil.addAndCreateKeyframe(list27, animationKeyframe46, 1, 0.6423983f, 1.000000f);
        animationKeyframe47.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(520.000000f, 3));
        list27.add(animationKeyframe47);
        keyframeTrack8.keyframes = list27;
        layerQueue7.add(keyframeTrack8);
        BarTrack barTrack6 = new BarTrack(467, layerQueue7);
        layerQueues.add(barTrack6);
        CubicBezierInterpolator cubicBezierInterpolator9 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue8 = new ArrayList<>();
        Layer2 keyframeTrack9 = new Layer2(0, 3);
        ArrayList<Keyframe3> list28 = new ArrayList<>();
        // 0.5449591 × 367 = 200.0, which matches BarTrack(367) below.
        AnchorKeyframe animationKeyframe48 = new AnchorKeyframe(0.000000f, 0.5449591f);
        animationKeyframe48.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe48.setValues(7.000000f, 0.000000f);
        animationKeyframe48.interpolator = cubicBezierInterpolator9;
        Keyframe3 animationKeyframe49 = StringUtil.addAndCreateAnchor(list28, animationKeyframe48, 0.5449591f, 1.000000f);
        animationKeyframe49.setValues(0.000000f, -8.000000f);
        list28.add(animationKeyframe49);
        Keyframe3 animationKeyframe50 = new Keyframe3(1, 0.000000f, 0.5449591f);
        animationKeyframe50.setValues(MathUtils.scale(138.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe50.interpolator = cubicBezierInterpolator9;
        Keyframe3 animationKeyframe51 = StringUtil.addAndCreateKeyframe(list28, animationKeyframe50, 1, 0.5449591f, 1.000000f);
        animationKeyframe51.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(294.000000f, 3));
        list28.add(animationKeyframe51);
        keyframeTrack9.keyframes = list28;
        layerQueue8.add(keyframeTrack9);
        BarTrack barTrack7 = new BarTrack(367, layerQueue8);
        layerQueues.add(barTrack7);
        ArrayList<Layer2> layerQueue9 = new ArrayList<>();
        Layer2 keyframeTrack10 = new Layer2(0, 3);
        ArrayList<Keyframe3> list29 = new ArrayList<>();
        // The split is 0.5717345 = 267 / 467. The value rises from 0 to 0.48 and then holds at
        // 0.48.
        ColorKeyframe animationKeyframe52 = new ColorKeyframe(0.000000f, 0.5717345f);
        animationKeyframe52.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe52.setValues(0.000000f, 0.480000f);
        list29.add(animationKeyframe52);
        ColorKeyframe animationKeyframe53 = new ColorKeyframe(0.5717345f, 1.000000f);
        animationKeyframe53.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe53.setValue(0.480000f);
        list29.add(animationKeyframe53);
        Keyframe3 animationKeyframe54 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe54.setValue(1.060000f);
        list29.add(animationKeyframe54);
        keyframeTrack10.keyframes = list29;
        Layer2 keyframeTrack11 = StringUtil.addAndCreateLayer(layerQueue9, keyframeTrack10, 0, 3);
        ArrayList<Keyframe3> list30 = new ArrayList<>();
        // These holds run from 1.0 to 0.5 before the split and stay at 0.5 after it, so the two
        // ranges join at 0.5.
        Keyframe3 animationKeyframe55 = new HoldKeyframe(0.000000f, 0.5717345f);
        animationKeyframe55.setValues(1.000000f, 0.500000f);
        list30.add(animationKeyframe55);
        Keyframe3 animationKeyframe57 = new HoldKeyframe(0.5717345f, 1.000000f);
        animationKeyframe57.setValue(0.500000f);
        list30.add(animationKeyframe57);
        Keyframe3 animationKeyframe59 = new Keyframe3(1, 0.000000f, 0.5717345f);
        animationKeyframe59.setValue(MathUtils.scale(368.000000f, 3));
        list30.add(animationKeyframe59);
        Keyframe3 animationKeyframe61 = new Keyframe3(1, 0.5717345f, 1.000000f);
        animationKeyframe61.setValues(MathUtils.scale(368.000000f, 3), MathUtils.scale(524.000000f, 3));
        list30.add(animationKeyframe61);
        Keyframe3 animationKeyframe63 = new Keyframe3(2, 0.000000f, 0.5717345f);
        animationKeyframe63.setValue(MathUtils.scale(662.000000f, 1));
        list30.add(animationKeyframe63);
        Keyframe3 animationKeyframe65 = new Keyframe3(2, 0.5717345f, 1.000000f);
        animationKeyframe65.setValues(MathUtils.scale(662.000000f, 1), MathUtils.scale(1080.000000f, 1));
        list30.add(animationKeyframe65);
        keyframeTrack11.keyframes = list30;
        Layer2 keyframeTrack12 = StringUtil.addAndCreateLayer(layerQueue9, keyframeTrack11, 0, 3);
        ArrayList<Keyframe3> list31 = new ArrayList<>();
        Keyframe3 animationKeyframe67 = new HoldKeyframe(0.000000f, 0.5717345f);
        animationKeyframe67.setValues(1.000000f, 0.500000f);
        list31.add(animationKeyframe67);
        Keyframe3 animationKeyframe69 = new HoldKeyframe(0.5717345f, 1.000000f);
        animationKeyframe69.setValue(0.500000f);
        list31.add(animationKeyframe69);
        Keyframe3 animationKeyframe71 = new AnchorKeyframe(0.000000f, 0.5717345f);
        animationKeyframe71.setValues(0.000000f, 3.000000f);
        list31.add(animationKeyframe71);
        Keyframe3 animationKeyframe73 = new AnchorKeyframe(0.5717345f, 1.000000f);
        animationKeyframe73.setValues(3.000000f, -5.000000f);
        list31.add(animationKeyframe73);
        Keyframe3 animationKeyframe75 = new Keyframe3(1, 0.000000f, 0.5717345f);
        animationKeyframe75.setValue(MathUtils.scale(360.000000f, 3));
        list31.add(animationKeyframe75);
        Keyframe3 animationKeyframe77 = new Keyframe3(1, 0.5717345f, 1.000000f);
        animationKeyframe77.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(198.000000f, 3));
        list31.add(animationKeyframe77);
        Keyframe3 animationKeyframe79 = new Keyframe3(2, 0.000000f, 0.5717345f);
        animationKeyframe79.setValue(MathUtils.scale(590.000000f, 1));
        list31.add(animationKeyframe79);
        Keyframe3 animationKeyframe81 = new Keyframe3(2, 0.5717345f, 1.000000f);
        animationKeyframe81.setValues(MathUtils.scale(590.000000f, 1), MathUtils.scale(170.000000f, 1));
        list31.add(animationKeyframe81);
        keyframeTrack12.keyframes = list31;
        layerQueue9.add(keyframeTrack12);
        BarTrack barTrack8 = new BarTrack(467, layerQueue9);
        layerQueues.add(barTrack8);
        CubicBezierInterpolator cubicBezierInterpolator10 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator11 = new CubicBezierInterpolator(0.320000f, 0.660000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue10 = new ArrayList<>();
        Layer2 keyframeTrack13 = new Layer2(0, 3);
        ArrayList<Keyframe3> list32 = new ArrayList<>();
        ColorKeyframe animationKeyframe83 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe83.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe83.setValue(0.400000f);
        list32.add(animationKeyframe83);
        keyframeTrack13.keyframes = list32;
        Layer2 keyframeTrack14 = StringUtil.addAndCreateLayer(layerQueue10, keyframeTrack13, 0, 3);
        ArrayList<Keyframe3> list33 = new ArrayList<>();
        // The split sits at exactly 0.5, which is 300 of the 600 passed to BarTrack below.
        Keyframe3 animationKeyframe84 = new HoldKeyframe(0.000000f, 0.500000f);
        animationKeyframe84.setValue(0.500000f);
        list33.add(animationKeyframe84);
        // This continues the 0.5 hold, moving from 0.5 to 1.59 over the second half.
        Keyframe3 animationKeyframe86 = StringUtil.createKeyframe(0.500000f, 1.000000f, 0.500000f, 1.590000f);
        animationKeyframe86.interpolator = cubicBezierInterpolator11;
        list33.add(animationKeyframe86);
        Keyframe3 animationKeyframe87 = new Keyframe3(1, 0.000000f, 0.500000f);
        animationKeyframe87.setValues(MathUtils.scale(482.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe87.interpolator = cubicBezierInterpolator10;
        Keyframe3 animationKeyframe89 = StringUtil.addAndCreateKeyframe(list33, animationKeyframe87, 1, 0.500000f, 1.000000f);
        animationKeyframe89.setValue(MathUtils.scale(360.000000f, 3));
        list33.add(animationKeyframe89);
        Keyframe3 animationKeyframe91 = new Keyframe3(2, 0.000000f, 0.500000f);
        animationKeyframe91.setValues(MathUtils.scale(230.000000f, 1), MathUtils.scale(640.000000f, 1));
        animationKeyframe91.interpolator = cubicBezierInterpolator10;
        Keyframe3 animationKeyframe92 = StringUtil.addAndCreateKeyframe(list33, animationKeyframe91, 2, 0.500000f, 1.000000f);
        // The 640 and 1 match the scale(640, 1) that animationKeyframe91 ends on, so the type-2
        // value after the split starts where the first half left it.
        Keyframe3 animationKeyframe94 = StringUtil.setValueAddAndCreateAnchor(640.000000f, 1, animationKeyframe92, list33, animationKeyframe92, 0.000000f, 0.500000f);
        animationKeyframe94.setValues(6.000000f, -16.000000f);
        animationKeyframe94.interpolator = cubicBezierInterpolator10;
        list33.add(animationKeyframe94);
        Keyframe3 animationKeyframe96 = new AnchorKeyframe(0.500000f, 1.000000f);
        animationKeyframe96.setValue(-16.000000f);
        list33.add(animationKeyframe96);
        keyframeTrack14.keyframes = list33;
        Layer2 keyframeTrack15 = StringUtil.addAndCreateLayer(layerQueue10, keyframeTrack14, 0, 3);
        ArrayList<Keyframe3> list34 = new ArrayList<>();
        Keyframe3 animationKeyframe98 = new HoldKeyframe(0.000000f, 0.500000f);
        animationKeyframe98.setValue(0.500000f);
        list34.add(animationKeyframe98);
        Keyframe3 animationKeyframe100 = StringUtil.createKeyframe(0.500000f, 1.000000f, 0.500000f, 1.590000f);
        animationKeyframe100.interpolator = cubicBezierInterpolator11;
        list34.add(animationKeyframe100);
        Keyframe3 animationKeyframe101 = new Keyframe3(1, 0.000000f, 0.500000f);
        animationKeyframe101.setValues(MathUtils.scale(226.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe101.interpolator = cubicBezierInterpolator10;
        Keyframe3 animationKeyframe103 = StringUtil.addAndCreateKeyframe(list34, animationKeyframe101, 1, 0.500000f, 1.000000f);
        animationKeyframe103.setValue(MathUtils.scale(360.000000f, 3));
        list34.add(animationKeyframe103);
        Keyframe3 animationKeyframe105 = new Keyframe3(2, 0.000000f, 0.500000f);
        animationKeyframe105.setValues(MathUtils.scale(1056.000000f, 1), MathUtils.scale(684.000000f, 1));
        animationKeyframe105.interpolator = cubicBezierInterpolator10;
        Keyframe3 animationKeyframe106 = StringUtil.addAndCreateKeyframe(list34, animationKeyframe105, 2, 0.500000f, 1.000000f);
        // This follows the same pattern with 684, the end value of animationKeyframe105.
        Keyframe3 animationKeyframe108 = StringUtil.setValueAddAndCreateAnchor(684.000000f, 1, animationKeyframe106, list34, animationKeyframe106, 0.000000f, 0.500000f);
        animationKeyframe108.setValues(6.000000f, -9.000000f);
        animationKeyframe108.interpolator = cubicBezierInterpolator10;
        list34.add(animationKeyframe108);
        Keyframe3 animationKeyframe110 = new AnchorKeyframe(0.500000f, 1.000000f);
        animationKeyframe110.setValue(-9.000000f);
        list34.add(animationKeyframe110);
        keyframeTrack15.keyframes = list34;
        layerQueue10.add(keyframeTrack15);
        BarTrack barTrack9 = new BarTrack(600, layerQueue10);
        layerQueues.add(barTrack9);
        CubicBezierInterpolator cubicBezierInterpolator12 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue11 = new ArrayList<>();
        Layer2 keyframeTrack16 = new Layer2(0, 3);
        ArrayList<Keyframe3> list35 = new ArrayList<>();
        Keyframe3 animationKeyframe112 = new Keyframe3(1, 0.000000f, 0.62476546f);
        // Both segments use the shared midValue, so they meet at the same scale(360, 3). The split
        // is 0.62476546 × 533 = 333.0.
        float startValue = MathUtils.scale(128.000000f, 3);
        float midValue = MathUtils.scale(360.000000f, 3);
        animationKeyframe112.setValues(startValue, midValue);
        animationKeyframe112.interpolator = cubicBezierInterpolator12;
        Keyframe3 animationKeyframe114 = StringUtil.addAndCreateKeyframe(list35, animationKeyframe112, 1, 0.62476546f, 1.000000f);
        animationKeyframe114.setValues(midValue, MathUtils.scale(270.000000f, 3));
        list35.add(animationKeyframe114);
        // No setValue call follows this keyframe. Its only value inputs are the 640 and 1 passed
        // to the helper below.
        Keyframe3 animationKeyframe116 = new Keyframe3(2, 1.000000f, 1.000000f);
        Keyframe3 animationKeyframe117 = StringUtil.setValueAddAndCreateAnchor(640.000000f, 1, animationKeyframe116, list35, animationKeyframe116, 0.000000f, 0.62476546f);
        animationKeyframe117.setValues(8.000000f, 0.000000f);
        animationKeyframe117.interpolator = cubicBezierInterpolator12;
        // This cast throws ClassCastException if setValueAddAndCreateAnchor ever returns something
        // that is not an AnchorKeyframe.
        Keyframe3 animationKeyframe119 = StringUtil.addAndCreateAnchor(list35, (AnchorKeyframe) animationKeyframe117, 0.62476546f, 1.000000f);
        animationKeyframe119.setValues(0.000000f, -9.000000f);
        list35.add(animationKeyframe119);
        keyframeTrack16.keyframes = list35;
        layerQueue11.add(keyframeTrack16);
        BarTrack barTrack10 = new BarTrack(533, layerQueue11);
        layerQueues.add(barTrack10);
        CubicBezierInterpolator cubicBezierInterpolator13 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<Layer2> layerQueue12 = new ArrayList<>();
        Layer2 keyframeTrack17 = new Layer2(0, 3);
        ArrayList<Keyframe3> list36 = new ArrayList<>();
        Keyframe3 animationKeyframe121 = new Keyframe3(1, 0.000000f, 0.6472663f);
        // 0.6472663 × 567 = 367.0, which matches BarTrack(567) below.
        float startValue2 = MathUtils.scale(518.000000f, 3);
        float midValue2 = MathUtils.scale(360.000000f, 3);
        animationKeyframe121.setValues(startValue2, midValue2);
        animationKeyframe121.interpolator = cubicBezierInterpolator13;
        Keyframe3 animationKeyframe123 = StringUtil.addAndCreateKeyframe(list36, animationKeyframe121, 1, 0.6472663f, 1.000000f);
        animationKeyframe123.setValues(midValue2, MathUtils.scale(544.000000f, 3));
        list36.add(animationKeyframe123);
        Keyframe3 animationKeyframe125 = new Keyframe3(2, 1.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe126 = StringUtil.setValueAddAndCreateAnchor(640.000000f, 1, animationKeyframe125, list36, animationKeyframe125, 0.000000f, 0.6472663f);
        animationKeyframe126.setValues(-8.000000f, 0.000000f);
        animationKeyframe126.interpolator = cubicBezierInterpolator13;
        Keyframe3 animationKeyframe128 = StringUtil.addAndCreateAnchor(list36, animationKeyframe126, 0.6472663f, 1.000000f);
        animationKeyframe128.setValues(0.000000f, 9.000000f);
        list36.add(animationKeyframe128);
        keyframeTrack17.keyframes = list36;
        layerQueue12.add(keyframeTrack17);
        BarTrack barTrack11 = new BarTrack(567, layerQueue12);
        layerQueues.add(barTrack11);
        CubicBezierInterpolator cubicBezierInterpolator14 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator15 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<Layer2> layerQueue13 = new ArrayList<>();
        Layer2 keyframeTrack18 = new Layer2(0, 3);
        ArrayList<Keyframe3> list37 = new ArrayList<>();
        Keyframe3 animationKeyframe130 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe130.setValue(1.000000f);
        list37.add(animationKeyframe130);
        keyframeTrack18.keyframes = list37;
        Layer2 keyframeTrack19 = StringUtil.addAndCreateLayer(layerQueue13, keyframeTrack18, 0, 3);
        ArrayList<Keyframe3> list38 = new ArrayList<>();
        ColorKeyframe animationKeyframe131 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe131.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe131.setValue(0.400000f);
        list38.add(animationKeyframe131);
        keyframeTrack19.keyframes = list38;
        Layer2 keyframeTrack20 = StringUtil.addAndCreateLayer(layerQueue13, keyframeTrack19, 0, 3);
        // This layer still receives its keyframe list and stays in layerQueue13. Only this flag
        // sets it apart.
        keyframeTrack20.enabled = false;
        ArrayList<Keyframe3> list39 = new ArrayList<>();
        // This starts at 0.12570356 = 67 / 533 rather than at 0, so nothing in this list covers
        // the range before it.
        Keyframe3 animationKeyframe133 = StringUtil.createTypedKeyframe(4, 0.12570356f, 0.62476546f, -38.000000f, 0.000000f);
        animationKeyframe133.interpolator = cubicBezierInterpolator14;
        Keyframe3 animationKeyframe134 = StringUtil.addAndCreateKeyframe(list39, animationKeyframe133, 3, 0.62476546f, 1.000000f);
        animationKeyframe134.setValues(0.000000f, 30.000000f);
        animationKeyframe134.interpolator = cubicBezierInterpolator15;
        list39.add(animationKeyframe134);
        keyframeTrack20.keyframes = list39;
        layerQueue13.add(keyframeTrack20);
        // Unlike the preset-based StatusRingChart entries, this one is built inline from
        // layerQueue13.
        StatusRingChart statusRingChart6 = new StatusRingChart(533, layerQueue13);
        layerQueues.add(statusRingChart6);
        CubicBezierInterpolator cubicBezierInterpolator16 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator17 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<Layer2> layerQueue14 = new ArrayList<>();
        Layer2 keyframeTrack21 = new Layer2(0, 3);
        ArrayList<Keyframe3> list40 = new ArrayList<>();
        ColorKeyframe animationKeyframe136 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe136.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe136.setValue(0.400000f);
        list40.add(animationKeyframe136);
        // The split is 0.555 × 600 = 333.0.
        Keyframe3 animationKeyframe138 = new Keyframe3(1, 0.000000f, 0.555000f);
        animationKeyframe138.setValues(MathUtils.scale(216.000000f, 3), MathUtils.scale(366.000000f, 3));
        animationKeyframe138.interpolator = cubicBezierInterpolator16;
        Keyframe3 animationKeyframe140 = StringUtil.addAndCreateKeyframe(list40, animationKeyframe138, 1, 0.555000f, 1.000000f);
        animationKeyframe140.setValues(MathUtils.scale(366.000000f, 3), MathUtils.scale(258.000000f, 3));
        animationKeyframe140.interpolator = cubicBezierInterpolator17;
        Keyframe3 animationKeyframe142 = StringUtil.addAndCreateKeyframe(list40, animationKeyframe140, 2, 0.000000f, 0.555000f);
        animationKeyframe142.setValues(MathUtils.scale(640.000000f, 1), MathUtils.scale(638.000000f, 1));
        animationKeyframe142.interpolator = cubicBezierInterpolator16;
        Keyframe3 animationKeyframe143 = StringUtil.addAndCreateKeyframe(list40, animationKeyframe142, 2, 0.555000f, 1.000000f);
        // The 638 matches the scale(638, 1) that animationKeyframe142 ends on.
        AnchorKeyframe animationKeyframe145 = StringUtil.setValueAddAndCreateAnchor(638.000000f, 1, animationKeyframe143, list40, animationKeyframe143, 0.000000f, 0.555000f);
        animationKeyframe145.setValues(11.000000f, -16.000000f);
        animationKeyframe145.interpolator = cubicBezierInterpolator16;
        Keyframe3 animationKeyframe147 = StringUtil.addAndCreateAnchor(list40, animationKeyframe145, 0.555000f, 1.000000f);
        animationKeyframe147.setValues(-16.000000f, 4.000000f);
        animationKeyframe147.interpolator = cubicBezierInterpolator17;
        list40.add(animationKeyframe147);
        keyframeTrack21.keyframes = list40;
        Layer2 keyframeTrack22 = StringUtil.addAndCreateLayer(layerQueue14, keyframeTrack21, 0, 3);
        ArrayList<Keyframe3> list41 = new ArrayList<>();
        Keyframe3 animationKeyframe149 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe149.setValue(0.700000f);
        list41.add(animationKeyframe149);
        Keyframe3 animationKeyframe151 = new Keyframe3(1, 0.000000f, 0.555000f);
        animationKeyframe151.setValues(MathUtils.scale(572.000000f, 3), MathUtils.scale(126.000000f, 3));
        animationKeyframe151.interpolator = cubicBezierInterpolator16;
        Keyframe3 animationKeyframe153 = StringUtil.addAndCreateKeyframe(list41, animationKeyframe151, 1, 0.555000f, 1.000000f);
        animationKeyframe153.setValues(MathUtils.scale(126.000000f, 3), MathUtils.scale(698.000000f, 3));
        animationKeyframe153.interpolator = cubicBezierInterpolator17;
        Keyframe3 animationKeyframe155 = StringUtil.addAndCreateKeyframe(list41, animationKeyframe153, 2, 0.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe157 = StringUtil.setValueAddAndCreateAnchor(638.000000f, 1, animationKeyframe155, list41, animationKeyframe155, 0.000000f, 0.555000f);
        animationKeyframe157.setValues(-11.000000f, 17.000000f);
        animationKeyframe157.interpolator = cubicBezierInterpolator16;
        Keyframe3 animationKeyframe159 = StringUtil.addAndCreateAnchor(list41, animationKeyframe157, 0.555000f, 1.000000f);
        animationKeyframe159.setValues(17.000000f, -6.000000f);
        animationKeyframe159.interpolator = cubicBezierInterpolator17;
        list41.add(animationKeyframe159);
        keyframeTrack22.keyframes = list41;
        layerQueue14.add(keyframeTrack22);
        BarTrack barTrack12 = new BarTrack(600, layerQueue14);
        layerQueues.add(barTrack12);
        CubicBezierInterpolator cubicBezierInterpolator18 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator19 = new CubicBezierInterpolator(0.320000f, 0.000000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator20 = new CubicBezierInterpolator(0.320000f, 0.250000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator21 = new CubicBezierInterpolator(0.320000f, 0.000000f, 0.830000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator22 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<Layer2> layerQueue15 = new ArrayList<>();
        Layer2 keyframeTrack23 = new Layer2(0, 3);
        ArrayList<Keyframe3> list42 = new ArrayList<>();
        ColorKeyframe animationKeyframe161 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe161.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe161.setValue(0.400000f);
        list42.add(animationKeyframe161);
        // The split is 0.534 × 500 = 267.0.
        Keyframe3 animationKeyframe163 = new Keyframe3(1, 0.000000f, 0.534000f);
        animationKeyframe163.setValues(MathUtils.scale(258.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe163.interpolator = cubicBezierInterpolator18;
        Keyframe3 animationKeyframe165 = StringUtil.addAndCreateKeyframe(list42, animationKeyframe163, 1, 0.534000f, 1.000000f);
        animationKeyframe165.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(286.000000f, 3));
        animationKeyframe165.interpolator = cubicBezierInterpolator19;
        Keyframe3 animationKeyframe167 = StringUtil.addAndCreateKeyframe(list42, animationKeyframe165, 2, 0.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe169 = StringUtil.setValueAddAndCreateAnchor(638.000000f, 1, animationKeyframe167, list42, animationKeyframe167, 0.000000f, 0.534000f);
        animationKeyframe169.setValues(15.000000f, 0.000000f);
        animationKeyframe169.interpolator = cubicBezierInterpolator20;
        Keyframe3 animationKeyframe171 = StringUtil.addAndCreateAnchor(list42, animationKeyframe169, 0.534000f, 1.000000f);
        animationKeyframe171.setValues(0.000000f, -17.000000f);
        animationKeyframe171.interpolator = cubicBezierInterpolator21;
        list42.add(animationKeyframe171);
        keyframeTrack23.keyframes = list42;
        Layer2 keyframeTrack24 = StringUtil.addAndCreateLayer(layerQueue15, keyframeTrack23, 0, 3);
        ArrayList<Keyframe3> list43 = new ArrayList<>();
        Keyframe3 animationKeyframe173 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe173.setValue(0.700000f);
        list43.add(animationKeyframe173);
        Keyframe3 animationKeyframe175 = new Keyframe3(1, 0.000000f, 0.534000f);
        animationKeyframe175.setValues(MathUtils.scale(742.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe175.interpolator = cubicBezierInterpolator18;
        Keyframe3 animationKeyframe177 = StringUtil.addAndCreateKeyframe(list43, animationKeyframe175, 1, 0.534000f, 1.000000f);
        animationKeyframe177.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(440.000000f, 3));
        animationKeyframe177.interpolator = cubicBezierInterpolator22;
        Keyframe3 animationKeyframe179 = StringUtil.addAndCreateKeyframe(list43, animationKeyframe177, 2, 0.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe181 = StringUtil.setValueAddAndCreateAnchor(636.000000f, 1, animationKeyframe179, list43, animationKeyframe179, 0.000000f, 0.534000f);
        animationKeyframe181.setValues(-18.000000f, 0.000000f);
        animationKeyframe181.interpolator = cubicBezierInterpolator18;
        Keyframe3 animationKeyframe183 = StringUtil.addAndCreateAnchor(list43, animationKeyframe181, 0.534000f, 1.000000f);
        animationKeyframe183.setValues(0.000000f, 17.000000f);
        animationKeyframe183.interpolator = cubicBezierInterpolator22;
        list43.add(animationKeyframe183);
        keyframeTrack24.keyframes = list43;
        layerQueue15.add(keyframeTrack24);
        BarTrack barTrack13 = new BarTrack(500, layerQueue15);
        layerQueues.add(barTrack13);
        CubicBezierInterpolator cubicBezierInterpolator23 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator24 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<Layer2> layerQueue16 = new ArrayList<>();
        Layer2 keyframeTrack25 = new Layer2(0, 3);
        ArrayList<Keyframe3> list44 = new ArrayList<>();
        ColorKeyframe animationKeyframe185 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe185.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe185.setValue(0.400000f);
        list44.add(animationKeyframe185);
        // The split is 0.57977885 × 633 = 367.0, which matches BarTrack(633) below.
        AnchorKeyframe animationKeyframe186 = StringUtil.createAnchor(0.000000f, 0.57977885f, -29.000000f, 0.000000f);
        animationKeyframe186.interpolator = cubicBezierInterpolator23;
        AnchorKeyframe animationKeyframe187 = StringUtil.addAndCreateAnchor(list44, animationKeyframe186, 0.57977885f, 1.000000f);
        animationKeyframe187.setValues(0.000000f, 27.000000f);
        animationKeyframe187.interpolator = cubicBezierInterpolator24;
        Keyframe3 animationKeyframe188 = StringUtil.addAnchorAndCreateKeyframe(list44, animationKeyframe187, 1, 0.000000f, 0.57977885f);
        animationKeyframe188.setValue(MathUtils.scale(360.000000f, 3));
        list44.add(animationKeyframe188);
        Keyframe3 animationKeyframe190 = new Keyframe3(1, 0.57977885f, 1.000000f);
        animationKeyframe190.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(468.000000f, 3));
        animationKeyframe190.interpolator = cubicBezierInterpolator24;
        Keyframe3 animationKeyframe192 = StringUtil.addAndCreateKeyframe(list44, animationKeyframe190, 2, 0.000000f, 0.57977885f);
        animationKeyframe192.setValues(MathUtils.scale(1242.000000f, 1), MathUtils.scale(640.000000f, 1));
        animationKeyframe192.interpolator = cubicBezierInterpolator23;
        Keyframe3 animationKeyframe194 = StringUtil.addAndCreateKeyframe(list44, animationKeyframe192, 2, 0.57977885f, 1.000000f);
        animationKeyframe194.setValues(MathUtils.scale(640.000000f, 1), MathUtils.scale(676.000000f, 1));
        animationKeyframe194.interpolator = cubicBezierInterpolator24;
        list44.add(animationKeyframe194);
        keyframeTrack25.keyframes = list44;
        Layer2 keyframeTrack26 = StringUtil.addAndCreateLayer(layerQueue16, keyframeTrack25, 0, 3);
        ArrayList<Keyframe3> list45 = new ArrayList<>();
        Keyframe3 animationKeyframe196 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe196.setValue(0.720000f);
        list45.add(animationKeyframe196);
        AnchorKeyframe animationKeyframe198 = StringUtil.createAnchor(0.000000f, 0.57977885f, 23.000000f, 0.000000f);
        animationKeyframe198.interpolator = cubicBezierInterpolator23;
        AnchorKeyframe animationKeyframe199 = StringUtil.addAndCreateAnchor(list45, animationKeyframe198, 0.57977885f, 1.000000f);
        animationKeyframe199.setValues(0.000000f, -21.000000f);
        animationKeyframe199.interpolator = cubicBezierInterpolator24;
        Keyframe3 animationKeyframe200 = StringUtil.addAnchorAndCreateKeyframe(list45, animationKeyframe199, 1, 0.000000f, 0.57977885f);
        animationKeyframe200.setValues(MathUtils.scale(396.000000f, 3), MathUtils.scale(360.000000f, 3));
        animationKeyframe200.interpolator = cubicBezierInterpolator23;
        Keyframe3 animationKeyframe202 = StringUtil.addAndCreateKeyframe(list45, animationKeyframe200, 1, 0.57977885f, 1.000000f);
        animationKeyframe202.setValues(MathUtils.scale(360.000000f, 3), MathUtils.scale(226.000000f, 3));
        animationKeyframe202.interpolator = cubicBezierInterpolator24;
        Keyframe3 animationKeyframe204 = StringUtil.addAndCreateKeyframe(list45, animationKeyframe202, 2, 0.000000f, 0.57977885f);
        animationKeyframe204.setValues(MathUtils.scale(1214.000000f, 1), MathUtils.scale(640.000000f, 1));
        animationKeyframe204.interpolator = cubicBezierInterpolator23;
        Keyframe3 animationKeyframe206 = StringUtil.addAndCreateKeyframe(list45, animationKeyframe204, 2, 0.57977885f, 1.000000f);
        animationKeyframe206.setValues(MathUtils.scale(640.000000f, 1), MathUtils.scale(632.000000f, 1));
        animationKeyframe206.interpolator = cubicBezierInterpolator24;
        list45.add(animationKeyframe206);
        keyframeTrack26.keyframes = list45;
        layerQueue16.add(keyframeTrack26);
        BarTrack barTrack14 = new BarTrack(633, layerQueue16);
        layerQueues.add(barTrack14);
        // This reuses the 633 and 1033 preset pair from earlier in the sequence. The preset is
        // fetched again rather than reusing layerQueue4.
        List<Layer2> layerQueue17 = BarTrack.layersFor633();
        BarTrack barTrack15 = new BarTrack(633, layerQueue17);
        layerQueues.add(barTrack15);
        List<Layer2> layerQueue18 = StatusRingChart.layersFor1033();
        StatusRingChart statusRingChart8 = new StatusRingChart(1033, layerQueue18);
        layerQueues.add(statusRingChart8);
        List<Layer2> layerQueue19 = BarTrack.layersFor400();
        BarTrack barTrack17 = new BarTrack(400, layerQueue19);
        layerQueues.add(barTrack17);
        List<Layer2> layerQueue20 = BarTrack.layersFor500();
        BarTrack barTrack18 = new BarTrack(500, layerQueue20);
        layerQueues.add(barTrack18);
        List<Layer2> layerQueue21 = BarTrack.layersFor367();
        BarTrack barTrack19 = new BarTrack(367, layerQueue21);
        layerQueues.add(barTrack19);
        List<Layer2> layerQueue22 = BarTrack.layersFor467();
        BarTrack barTrack20 = new BarTrack(467, layerQueue22);
        layerQueues.add(barTrack20);
        List<Layer2> layerQueue23 = BarTrack.layersFor533();
        BarTrack barTrack21 = new BarTrack(533, layerQueue23);
        layerQueues.add(barTrack21);
        List<Layer2> layerQueue24 = StatusRingChart.layersFor533();
        StatusRingChart statusRingChart11 = new StatusRingChart(533, layerQueue24);
        layerQueues.add(statusRingChart11);
        List<Layer2> layerQueue25 = StatusRingChart.layersFor500();
        StatusRingChart statusRingChart12 = new StatusRingChart(500, layerQueue25);
        layerQueues.add(statusRingChart12);
        List<Layer2> layerQueue26 = StatusRingChart.layersFor900();
        StatusRingChart statusRingChart13 = new StatusRingChart(900, layerQueue26);
        layerQueues.add(statusRingChart13);
        // queries is passed through as given, since buildScene never reads it.
        return new TemplatePlayer(queries, layerQueues, 1, 3);
    }
}
