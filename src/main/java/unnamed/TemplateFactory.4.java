package unnamed;

import android.os.Environment;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static builders, one per template. Every builder except buildTest120705Template starts its layer
 * list with a VideoRenderer for a file in the vibe_video folder. The caller's photos go to
 * TemplatePlayer as given, and layers stay in the order of the add() calls.
 */
public class TemplateFactory {

    // ======================== Video 4 ========================
    public static TemplatePlayer buildVideo4Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video4.mp4");
        layers.add(new VideoRenderer(2200L, 1, videoPath));
        layers.add(new AnimatedSequenceView(520, 4));
        layers.add(new AnimatedSequenceView(1080, 5));
        layers.add(new AnimatedSequenceView(520, 6));
        layers.add(new AnimatedSequenceView(520, 7));
        layers.add(new AnimatedSequenceView(520, 8));
        layers.add(new PresetCurveView(960, 0, 12));
        layers.add(new AnimatedSequenceView(640, 9));
        layers.add(new AnimatedSequenceView(1080, 10));
        layers.add(new AnimatedSequenceView(520, 11));
        layers.add(new AnimatedSequenceView(1680, 12));
        return new TemplatePlayer(photos, layers, 3, 3);
    }

    // ======================== Video 5 ========================
    // Three video clips, each followed by a preset curve layer
    public static TemplatePlayer buildVideo5Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath1 = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video5_1.mp4");
        // videoPath2 and videoPath3 are built from the external storage root directly, not through
        // appendStoragePath, so a change to appendStoragePath moves videoPath1 only.
        String videoPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video5_2.mp4";
        String videoPath3 = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video5_3.mp4";
        // The list alternates clip and curve, and all three curves use the same last two arguments
        // (0, 11).
        layers.add(new VideoRenderer(2262L, 1, videoPath1));
        layers.add(new PresetCurveView(2080, 0, 11));
        layers.add(new VideoRenderer(1408L, 2, videoPath2));
        layers.add(new PresetCurveView(2000, 0, 11));
        layers.add(new VideoRenderer(1580L, 2, videoPath3));
        layers.add(new PresetCurveView(1960, 0, 11));
        return new TemplatePlayer(photos, layers, 3, 3);
    }

    // ======================== Video 6 & 7 ========================
    public static TemplatePlayer buildVideo6Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video6.mp4");
        layers.add(new VideoRenderer(2600L, 1, videoPath));
        layers.add(new SingleRingChart(2560));
        return new TemplatePlayer(photos, layers, 3, 3);
    }

    public static TemplatePlayer buildVideo7Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video7.mp4");
        String preVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video7_pre.mp4";
        layers.add(new VideoRenderer(6160L, 1, videoPath));
        ArrayList<Layer2> bodyLayers = new ArrayList<>();
        {
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            // This first keyframe list is set on body before appendLayer is called.
            StringUtil.addStroke(9, 0.0F, 1.0F, 6.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 1);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            Keyframe3 leashStart = new Keyframe3(2, 0.0F, 0.45901638F);
            leashStart.effect = new BlurEffect(-0.4F, 8, 20);
            Keyframe3 leashSeg = StringUtil.appendShape(leashKfs, leashStart, 2, 0.45901638F, 1.0F);
            leashSeg.setOffset(0.0F);
            leashKfs.add(leashSeg);
            // The keyframe list of the layer returned by appendLayer is replaced here, not merged
            // with bodyKfs.
            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        layers.add(new BarTrack(2440, bodyLayers));
        // Pre-extracted video covering 6160ms to 8600ms
        TemplateConfig config = new TemplateConfig();
        // Only this builder sets configVersion; the others leave it at its default.
        config.configVersion = 3;
        TemplateConfig.Video tcVideo = new TemplateConfig.Video();
        config.fg = tcVideo;
        tcVideo.start = 6160L;
        tcVideo.end = 8600L;
        tcVideo.path = preVideoPath;
        TemplatePlayer player = new TemplatePlayer(photos, layers, 1, 1);
        // templateConfig is assigned before initOverlays(), so that call runs with the foreground
        // video already set.
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    // ======================== Video 8 ========================
    public static TemplatePlayer buildVideo8Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video8.mp4");
        layers.add(new VideoRenderer(3700L, 1, videoPath));
        // buildSplitSpecs is called once per chart rather than one result being passed to all
        // three.
        List<Layer2> one = StatusRingChart.buildSplitSpecs();
        layers.add(new StatusRingChart(480, one));
        List<Layer2> three = StatusRingChart.buildSplitSpecs();
        layers.add(new StatusRingChart(480, three));
        List<Layer2> zero = StatusRingChart.buildSplitSpecs();
        layers.add(new StatusRingChart(480, zero));
        {
            // The split point 0.54545456 appears in every keyframe call of this block, so all
            // copies must change together.
            CubicBezierInterpolator myInterp = new CubicBezierInterpolator(0.64F, 0.0F, 0.83F, 0.88F);
            ArrayList<Layer2> bodyLayers = new ArrayList<>();
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 3);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            Keyframe3 leashStart = StringUtil.appendShape(leashKfs,
                    StringUtil.createRangeKeyframe(9, 0.0F, 0.54545456F, 4.0F, 0.0F), 9, 0.54545456F, 1.0F);
            leashStart.setRange(0.0F, 2.0F);
            leashStart.interpolator = myInterp;
            Keyframe3 leashSeg = StringUtil.appendVertexAt(leashKfs, leashStart, 0.0F, 0.54545456F);
            leashSeg.setRange(-24.0F, 0.0F);
            leashKfs.add(leashSeg);

            // The hold and weight keyframes are added after the vertex keyframe and in this order;
            // keep the sequence when inserting keyframes.
            Keyframe3 holdSeg = new HoldKeyframe(0.0F, 0.54545456F);
            holdSeg.setRange(0.64F, 1.0F);
            leashKfs.add(holdSeg);

            Keyframe3 weightSeg = StringUtil.createWeight(0.54545456F, 1.0F, 1.0F, 2.02F);
            weightSeg.interpolator = myInterp;
            leashKfs.add(weightSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(440, bodyLayers));
        }
        {
            // The second and fourth blocks share the same position values (156 → 358 → 308) and
            // the same 5 to -5 rotation range. Only this block also has the createRangeKeyframe /
            // appendShape / appendVertexAt chain.
            CubicBezierInterpolator speedIntroOut = new CubicBezierInterpolator(0.22F, 1.0F, 0.67F, 1.0F);
            CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.33F, 0.0F, 0.83F, 0.83F);
            ArrayList<Layer2> bodyLayers = new ArrayList<>();
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 3);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            Keyframe3 leashStart = StringUtil.createRangeKeyframe(9, 0.0F, 0.7F, 4.0F, 0.0F);
            leashStart.interpolator = speedIntroOut;
            Keyframe3 leashSeg = StringUtil.appendShape(leashKfs, leashStart, 9, 0.7F, 1.0F);
            leashSeg.setRange(0.0F, 2.0F);
            leashSeg.interpolator = splitSpeedIntroOut;
            Keyframe3 vertexSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 1.0F);
            vertexSeg.setRange(5.0F, -5.0F);
            leashKfs.add(vertexSeg);

            // Both position keyframes split at 0.7 like the ones above. The second starts on the
            // value the first ends on (358), so the value does not jump at the split.
            Keyframe3 displacedSeg = new Keyframe3(1, 0.0F, 0.7F);
            displacedSeg.setRange(DimensionUtil.scale(156.0F, 3), DimensionUtil.scale(358.0F, 3));
            displacedSeg.interpolator = speedIntroOut;
            displacedSeg = StringUtil.appendShape(leashKfs, displacedSeg, 1, 0.7F, 1.0F);
            displacedSeg.setRange(DimensionUtil.scale(358.0F, 3), DimensionUtil.scale(308.0F, 3));
            displacedSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(displacedSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(400, bodyLayers));
        }
        {
            // This block differs from the next one only in a reversed anchor range (-5 to 5) and
            // in positions 560 → 360 → 452.
            CubicBezierInterpolator speedIntroOut = new CubicBezierInterpolator(0.22F, 1.0F, 0.67F, 1.0F);
            CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.33F, 0.0F, 0.83F, 0.83F);
            ArrayList<Layer2> bodyLayers = new ArrayList<>();
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 3);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();

            Keyframe3 leashSeg = new AnchorKeyframe(0.0F, 1.0F);
            leashSeg.setRange(-5.0F, 5.0F);
            leashKfs.add(leashSeg);

            Keyframe3 displacedSeg = new Keyframe3(1, 0.0F, 0.7F);
            // from and mid are held in locals so that the second keyframe starts exactly where the
            // first one ends.
            float from = DimensionUtil.scale(560.0F, 3);
            float mid = DimensionUtil.scale(360.0F, 3);
            displacedSeg.setRange(from, mid);
            displacedSeg.interpolator = speedIntroOut;
            displacedSeg = StringUtil.appendShape(leashKfs, displacedSeg, 1, 0.7F, 1.0F);
            displacedSeg.setRange(mid, DimensionUtil.scale(452.0F, 3));
            displacedSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(displacedSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(400, bodyLayers));
        }
        {
            CubicBezierInterpolator speedIntroOut = new CubicBezierInterpolator(0.22F, 1.0F, 0.67F, 1.0F);
            CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.33F, 0.0F, 0.83F, 0.83F);
            ArrayList<Layer2> bodyLayers = new ArrayList<>();
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 3);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();

            Keyframe3 leashSeg = new AnchorKeyframe(0.0F, 1.0F);
            leashSeg.setRange(5.0F, -5.0F);
            leashKfs.add(leashSeg);

            Keyframe3 displacedSeg = new Keyframe3(1, 0.0F, 0.7F);
            float from = DimensionUtil.scale(156.0F, 3);
            float mid = DimensionUtil.scale(358.0F, 3);
            displacedSeg.setRange(from, mid);
            displacedSeg.interpolator = speedIntroOut;
            displacedSeg = StringUtil.appendShape(leashKfs, displacedSeg, 1, 0.7F, 1.0F);
            displacedSeg.setRange(mid, DimensionUtil.scale(308.0F, 3));
            displacedSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(displacedSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(400, bodyLayers));
        }
        return new TemplatePlayer(photos, layers, 1, 3);
    }

    // ======================== Video 9 ========================
    public static TemplatePlayer buildVideo9Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video9.mp4");
        layers.add(new VideoRenderer(2040L, 1, videoPath));
        // The two interpolators alternate: the first half of each split uses splitSpeedIntroOut
        // and the second half uses splitSpeedOutroMid.
        CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        CubicBezierInterpolator splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        ArrayList<Layer2> bodyLayers = new ArrayList<>();
        {
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 1);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            // The split point 0.6666667 is repeated in createRangeKeyframe, appendShape,
            // appendVertexAt, AnchorKeyframe and the position keyframes. Every copy must change
            // together.
            Keyframe3 leashStart = StringUtil.createRangeKeyframe(11, 0.0F, 0.6666667F, 4.0F, 0.0F);
            leashStart.interpolator = splitSpeedIntroOut;
            Keyframe3 leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.6666667F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.interpolator = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.6666667F);
            leashSeg.setRange(-3.0F, 3.0F);
            leashSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.6666667F, 1.0F);
            leashSeg.setOffset(3.0F);
            leashKfs.add(leashSeg);

            // The position row starts at -8 and ends at 390 at the split, and the following
            // keyframe starts at 390, so the value stays continuous there.
            leashSeg = new Keyframe3(1, 0.0F, 0.6666667F);
            leashSeg.setRange(DimensionUtil.scale(-8.0F, 3), DimensionUtil.scale(390.0F, 3));
            leashSeg.interpolator = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.6666667F, 1.0F);
            leashSeg.setRange(DimensionUtil.scale(390.0F, 3), DimensionUtil.scale(240.0F, 3));
            leashSeg.interpolator = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        // The chart takes this bodyLayers list. The next block builds a new list, so charts are
        // never handed the same list.
        layers.add(new StatusRingChart(960, bodyLayers));
        // New interpolator instances are made for each chart instead of reusing the previous
        // chart's objects.
        splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        bodyLayers = new ArrayList<>();
        {
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 1);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            Keyframe3 leashStart = StringUtil.createRangeKeyframe(11, 0.0F, 0.6666667F, 4.0F, 0.0F);
            leashStart.interpolator = splitSpeedIntroOut;
            Keyframe3 leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.6666667F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.interpolator = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.6666667F);
            // This chart mirrors the first one: the rotation range (3 to -3) and the anchor offset
            // (-3) have the opposite sign. Its positions also differ: 512 → 310 → 514.
            leashSeg.setRange(3.0F, -3.0F);
            leashSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.6666667F, 1.0F);
            leashSeg.setOffset(-3.0F);
            leashKfs.add(leashSeg);

            leashSeg = new Keyframe3(1, 0.0F, 0.6666667F);
            leashSeg.setRange(DimensionUtil.scale(512.0F, 3), DimensionUtil.scale(310.0F, 3));
            leashSeg.interpolator = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.6666667F, 1.0F);
            leashSeg.setRange(DimensionUtil.scale(310.0F, 3), DimensionUtil.scale(514.0F, 3));
            leashSeg.interpolator = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        layers.add(new StatusRingChart(1200, bodyLayers));
        splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        bodyLayers = new ArrayList<>();
        {
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 1);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            // This chart splits at 0.62068963 instead of 0.6666667. Its rotation, offset and
            // position values match the first chart.
            Keyframe3 leashStart = StringUtil.createRangeKeyframe(11, 0.0F, 0.62068963F, 4.0F, 0.0F);
            leashStart.interpolator = splitSpeedIntroOut;
            Keyframe3 leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.62068963F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.interpolator = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.62068963F);
            leashSeg.setRange(-3.0F, 3.0F);
            leashSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.62068963F, 1.0F);
            leashSeg.setOffset(3.0F);
            leashKfs.add(leashSeg);

            leashSeg = new Keyframe3(1, 0.0F, 0.62068963F);
            leashSeg.setRange(DimensionUtil.scale(-8.0F, 3), DimensionUtil.scale(390.0F, 3));
            leashSeg.interpolator = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.62068963F, 1.0F);
            leashSeg.setRange(DimensionUtil.scale(390.0F, 3), DimensionUtil.scale(240.0F, 3));
            leashSeg.interpolator = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        layers.add(new StatusRingChart(1160, bodyLayers));
        splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        bodyLayers = new ArrayList<>();
        {
            Layer2 body = new Layer2(0, 1);
            ArrayList<Keyframe3> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayer(bodyLayers, body, 0, 1);
            ArrayList<Keyframe3> leashKfs = new ArrayList<>();
            // This chart splits at 0.6664063 and uses the signs of the second chart, with
            // positions 638 → 310 → 640.
            Keyframe3 leashStart = StringUtil.createRangeKeyframe(11, 0.0F, 0.6664063F, 4.0F, 0.0F);
            leashStart.interpolator = splitSpeedIntroOut;
            Keyframe3 leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.6664063F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.interpolator = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.6664063F);
            leashSeg.setRange(3.0F, -3.0F);
            leashSeg.interpolator = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.6664063F, 1.0F);
            leashSeg.setOffset(-3.0F);
            leashKfs.add(leashSeg);

            leashSeg = new Keyframe3(1, 0.0F, 0.6664063F);
            leashSeg.setRange(DimensionUtil.scale(638.0F, 3), DimensionUtil.scale(310.0F, 3));
            leashSeg.interpolator = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.6664063F, 1.0F);
            leashSeg.setRange(DimensionUtil.scale(310.0F, 3), DimensionUtil.scale(640.0F, 3));
            leashSeg.interpolator = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        layers.add(new StatusRingChart(1280, bodyLayers));
        // Pre-extracted video covering 2040ms to 6640ms
        TemplateConfig config = new TemplateConfig();
        // video9_pre.mp4 is built from the external storage root directly, not from builder like
        // videoPath.
        String preVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video9_pre.mp4";
        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        // 2040 is the VideoRenderer duration, and 6640 - 2040 = 4600 = 960 + 1200 + 1160 + 1280,
        // the four StatusRingChart durations. Keep these bounds in step with those layers.
        fg.start = 2040L;
        fg.end = 6640L;
        fg.path = preVideoPath;
        TemplatePlayer player = new TemplatePlayer(photos, layers, 1, 1);
        // templateConfig is assigned before initOverlays(), as in buildVideo7Template.
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    // ======================== Test 120705 ========================
    public static TemplatePlayer buildTest120705Template(List<String> photos) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String pre = StringUtil.appendFour(builder, separator, "vibe_video", separator, "test120705_pre.mp4");

        // This template has no VideoRenderer layer. The pre-extracted file is its only video, and
        // its window starts at 0 ms.
        TemplateConfig config = new TemplateConfig();
        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 0L;
        fg.end = 9570L;
        fg.path = pre;

        ArrayList<BaseRenderer> layers = new ArrayList<>();
        layers.add(new OpeningLayer(267));
        // The curve, sequence, mode, stop and style layers below take their data from factory
        // methods or flags rather than the numeric presets used by the other templates.
        layers.add(new PresetCurveView(867, 1, PresetCurveView.makeWhiteFadeSet()));
        layers.add(new PresetCurveView(1166, PresetCurveView.makeRampSet()));
        layers.add(new PresetCurveView(1167, PresetCurveView.makeSparseSet()));
        layers.add(new AnimatedSequenceView(233, AnimatedSequenceView.buildGradientSequence()));
        layers.add(new ModeLayer(300, 1));
        layers.add(new LayerWithStops(533, 1));
        layers.add(new AnimatedSequenceView(1167, AnimatedSequenceView.buildSecondSequence()));
        layers.add(new StyleLayer(1167, 0));
        layers.add(new ArcSpinnerLayer(1200));
        layers.add(new ClosingLayer(1200, 0));

        // templateConfig is assigned before initOverlays(), so the overlays see the 0 to 9570 ms
        // foreground.
        TemplatePlayer player = new TemplatePlayer(photos, layers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }
}
