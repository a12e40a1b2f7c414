package unnamed;

import android.os.Environment;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each builder assembles renderers in play order, then attaches an optional foreground video whose
 * start and end are given in the same units as the renderer lengths.
 */
public class TemplateFactory {

    /**
     * imagePaths goes straight to TemplatePlayer and is not read here.
     */
    public static TemplatePlayer buildVideo12Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        // A new builder is used in each method, so paths from one template never leak into
        // another.
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video12.mp4");
        // 视频
        BaseRenderer videoPattern = new VideoRenderer(4300L, 1, videoPath);
        patterns.add(videoPattern);

        ArrayList<Layer2> barLayers = new ArrayList<>();
        Layer2 barLayer = new Layer2(0, 1);
        ArrayList<Keyframe3> barKfs = new ArrayList<>();
        // Keyframe times run from 0 to 1 over the track; 0.25510204 is 1000 / 3920, the 1000 mark
        // of this 3920 track.
        AnchorKeyframe barKf = new AnchorKeyframe(0, 0.25510204F);
        BlurEffect blurEffect = new BlurEffect(-4F, 8, 20);
        barKf.effect = blurEffect;
        // barKf is not added to barKfs here; only the returned keyframe is added on the next
        // lines, so barKf reaches the list only through this helper.
        Keyframe3 kf2 = StringUtil.appendVertex(barKfs, barKf, 2, 0, 0.25510204F);
        blurEffect = new BlurEffect(-0.3F, 8, 20);
        kf2.effect = blurEffect;
        barKfs.add(kf2);
        barLayer.keyframes = barKfs;
        barLayers.add(barLayer);
        BarTrack barTrack = new BarTrack(3920, barLayers);
        patterns.add(barTrack);

        // 前景视频配置
        TemplateConfig config = new TemplateConfig();
        // This path is built from the external storage root directly rather than through
        // StringUtil. The foreground clip must sit in the vibe_video folder with the _pre suffix.
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video12_pre.mp4";
        TemplateConfig.Video videoFg = new TemplateConfig.Video();
        config.fg = videoFg;
        videoFg.start = 4300;
        // 8220 equals 4300 + 3920, so the foreground spans exactly the bar track that follows the
        // 4300 video.
        videoFg.end = 8220;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 1);
        // The config is assigned before initOverlays is called.
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }


    public static TemplatePlayer buildVideo13Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video13.mp4");
        // 视频
        BaseRenderer videoPattern = new VideoRenderer(1760L, 1, videoPath);
        patterns.add(videoPattern);

        CubicBezierInterpolator interpolator1 = new CubicBezierInterpolator(0.32F, 0.66F, 0.6F, 1.0F);
        CubicBezierInterpolator interpolator2 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.34F);
        ArrayList<Layer2> layers = new ArrayList<>();
        Layer2 layer = new Layer2(0, 1);
        ArrayList<Keyframe3> kfs = new ArrayList<>();
        kfs.add(StringUtil.createShape(11, 0, 0.222F, 30F, 0));
        // 0.222 of the 1500 track is about 333, and 0.71133333 is about 1067; between them this
        // layer's hold values stay untouched.
        HoldKeyframe hkf = new HoldKeyframe(0, 0.222F);
        hkf.setRange(0.5F, 1);
        hkf.interpolator = interpolator1;
        kfs.add(hkf);
        // The variable is reused, but a new HoldKeyframe is created, so the one already added
        // keeps its own range and interpolator.
        hkf = new HoldKeyframe(0.71133333F, 1);
        hkf.setRange(1, 1.48F);
        hkf.interpolator = interpolator2;
        kfs.add(hkf);
        Keyframe3 kf3 = new Keyframe3(11, 0.71133333F, 1);
        kf3.setRange(0, 10);
        kf3.interpolator = interpolator2;
        kfs.add(kf3);
        layer.keyframes = kfs;
        layers.add(layer);
        BarTrack barPattern = new BarTrack(1500, layers);
        patterns.add(barPattern);

        CubicBezierInterpolator interpolator3 = new CubicBezierInterpolator(0.02F, 0.58F, 0.64F, 1.0F);
        CubicBezierInterpolator interpolator4 = new CubicBezierInterpolator(0.6F, 0.15F, 0.93F, 1.0F);
        // Fresh lists are needed for each track because keyframes and layers keep a reference to
        // the list they were given; refilling the old lists would also change the track built
        // above.
        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        // 0.6193969 of 1227 is about 760, the point where the weight keyframe hands over to the
        // hold keyframe.
        kf3 = StringUtil.createWeight(0, 0.6193969F, 2.5F, 1);
        kf3.interpolator = interpolator3;
        kfs.add(kf3);
        hkf = new HoldKeyframe(0.6193969F, 1);
        hkf.setRange(1, 0.6F);
        hkf.interpolator = interpolator4;
        kfs.add(hkf);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new BarTrack(1227, layers));

        CubicBezierInterpolator interpolator5 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.38F);
        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        Keyframe3 kf = StringUtil.createShape(9, 0, 0.15340254F, 2F, 0);
        kf = StringUtil.appendShape(kfs, kf, 9, 0.65397924F, 1);
        kf.setRange(0, 2);
        kfs.add(kf);
        AnchorKeyframe ankf = new AnchorKeyframe(0F, 0.1384083F);
        ankf.setRange(10, 0);
        kfs.add(ankf);
        ankf = new AnchorKeyframe(0.1384083F, 1);
        GlowEffect effect2 = new GlowEffect(4F, 5, -15F);
        ankf.effect = effect2;
        kfs.add(ankf);
        hkf = new HoldKeyframe(0, 0.15340254F);
        // Starts at 1.48, the same value the first track's second hold keyframe ends at.
        hkf.setRange(1.48F, 1);
        kfs.add(hkf);
        kf3 = StringUtil.createWeight(0.65397924F, 1, 1F, 1.6F);
        kf3.interpolator = interpolator5;
        kfs.add(kf3);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new BarTrack(867, layers));

        CubicBezierInterpolator interpolator6 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        // 0.16443987 of 973 is about 160, and 0.5889003 is about 573.
        Keyframe3 kf4 = new Keyframe3(9, 0, 0.16443987F);
        kf4.setValue(2);
        kfs.add(kf4);
        kf4 = new Keyframe3(9, 0.16443987F, 1);
        kf4.setValue(0);
        kfs.add(kf4);
        hkf = new HoldKeyframe(0, 0.16443987F);
        hkf.setRange(1.6F, 1);
        kfs.add(hkf);
        hkf = new HoldKeyframe(0.16443987F, 1);
        float[] glowParams = {0.2F, 10, -20.0F, 1.0F};
        GlowEffect effect3 = new GlowEffect(glowParams);
        hkf.effect = effect3;
        kfs.add(hkf);
        AnchorKeyframe anchorKeyframe = new AnchorKeyframe(0.5889003F, 1);
        anchorKeyframe.setRange(0, 180);
        anchorKeyframe.interpolator = interpolator6;
        kf4 = StringUtil.appendVertex(kfs, anchorKeyframe, 10, 0.5889003F, 1);
        kf4.setRange(0, 1);
        kf4.interpolator = interpolator6;
        kfs.add(kf4);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new ShapeLayer(973, layers));

        CubicBezierInterpolator interpolator7 = new CubicBezierInterpolator(0.32F, 0.87F, 0.6F, 1.0F);
        CubicBezierInterpolator interpolator8 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.35F);
        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        anchorKeyframe = StringUtil.createVertex(0, 0.333F, -180F, 0);
        anchorKeyframe.interpolator = interpolator7;
        kf4 = StringUtil.appendVertex(kfs, anchorKeyframe, 10, 0, 0.333F);
        kf4.setRange(1, 0);
        kf4.interpolator = interpolator7;
        kfs.add(kf4);
        hkf = new HoldKeyframe(0.767F, 1);
        hkf.setRange(1, 1.66F);
        hkf.interpolator = interpolator8;
        kfs.add(hkf);
        kf4 = new Keyframe3(9, 0.767F, 1);
        kf4.setRange(0, 2);
        kf4.interpolator = interpolator8;
        kfs.add(kf4);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new ShapeLayer(1000, layers));

        // 前景视频配置
        TemplateConfig config = new TemplateConfig();
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video13_pre.mp4";
        TemplateConfig.Video videoFg = new TemplateConfig.Video();
        config.fg = videoFg;
        videoFg.start = 1760;
        // 7327 equals 1760 + 1500 + 1227 + 867 + 973 + 1000, the video length plus the lengths of
        // the five tracks added after it.
        videoFg.end = 7327;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 1);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }


    public static TemplatePlayer buildStillProject(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        ArrayList<Layer2> layers = new ArrayList<>();
        Layer2 layer = new Layer2(0, 3);
        layer.blendMode = 3;
        ArrayList<Keyframe3> kfs = new ArrayList<>();
        // 0.43421054 of 3040 is about 1320, the same boundary used by the shape keyframe below.
        Keyframe3 kf = new HoldKeyframe(0, 0.43421054F);
        kf.setRange(0.7F, 1);
        kfs.add(kf);
        kfs.add(StringUtil.createShape(11, 0, 0.43421054F, 96, 0));
        layer.keyframes = kfs;
        layers.add(layer);
        BarTrack barPattern = new BarTrack(3040, layers);
        patterns.add(barPattern);

        // The still project adds no video and no foreground config, and it skips initOverlays,
        // unlike the video builders.
        TransformedLayer imagePattern = new TransformedLayer(5880);
        patterns.add(imagePattern);

        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 3);
        return player;
    }


    public static TemplatePlayer buildVideo2Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video2.mp4");
        CubicBezierInterpolator interpolator1 = new CubicBezierInterpolator(0.32f, 0.53f, 0.67f, 1.00f);
        CubicBezierInterpolator interpolator2 = new CubicBezierInterpolator(0.51f, 0.00f, 0.78f, 0.20f);

        ArrayList<Layer2> layers = new ArrayList<>();
        Layer2 layer = new Layer2(0, 1);
        ArrayList<Keyframe3> kfs = new ArrayList<>();
        StringUtil.addStroke(11, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        Layer2 layer2 = StringUtil.appendLayerGroup(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        Keyframe3 kf = new Keyframe3(1, 0.4848485F, 1);
        kf.setRange(MathUtils.inverseScale(360, 3), MathUtils.inverseScale(518, 3));
        kfs.add(kf);
        kf = StringUtil.createVertex(0.4848485F, 1, 0, -90F);
        kf.interpolator = interpolator2;
        kfs.add(kf);
        kf = new HoldKeyframe(0, 0.6060606F);
        kf.setRange(2F, 1);
        kf.interpolator = interpolator1;
        kfs.add(kf);
        layer2.keyframes = kfs;
        layers.add(layer2);
        StatusRingChart ringPattern = new StatusRingChart(1320, layers);
        patterns.add(ringPattern);

        // 视频
        VideoRenderer videoRenderer = new VideoRenderer(1480L, 2, videoPath);
        patterns.add(videoRenderer);

        CubicBezierInterpolator interpolator3 = new CubicBezierInterpolator(0.33f, 0.99f, 0.67f, 1.00f);
        CubicBezierInterpolator interpolator4 = new CubicBezierInterpolator(0.30f, 0.00f, 0.72f, 0.54f);

        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerGroup(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // 0.4375 of 640 is 280, and 0.6875 is 440.
        kf = StringUtil.createShape(9, 0, 0.4375F, 4F, 0);
        kf.interpolator = interpolator3;
        kf = StringUtil.appendShape(kfs, kf, 9, 0.4375F, 1);
        kf.setRange(0, 2);
        kf.interpolator = interpolator3;
        kf = StringUtil.appendShape(kfs, kf, 1, 0, 0.4375F);
        kf.setRange(MathUtils.inverseScale(108, 3), MathUtils.inverseScale(335, 3));
        kf.interpolator = interpolator3;
        kf = StringUtil.appendShape(kfs, kf, 1, 0.4375F, 1);
        // Starts from the value 335 that the previous segment ends on, so the shape does not jump
        // at 0.4375.
        kf.setRange(MathUtils.inverseScale(335, 3), MathUtils.inverseScale(217, 3));
        kf.interpolator = interpolator4;
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 0.6875F);
        kf.setRange(3F, -3F);
        kfs.add(kf);
        // Holds -3, the value the previous anchor keyframe ends at, from 0.6875 to the end of the
        // track.
        AnchorKeyframe anchorKf = new AnchorKeyframe(0.6875F, 1);
        anchorKf.setValue(-3F);
        kfs.add(anchorKf);
        layer2.blendMode = 1;
        layer2.keyframes = kfs;
        layers.add(layer2);
        patterns.add(new BarTrack(640, layers));

        CubicBezierInterpolator interpolator5 = new CubicBezierInterpolator(0.37f, 0.93f, 0.67f, 1.00f);
        CubicBezierInterpolator interpolator6 = new CubicBezierInterpolator(0.33f, 0.00f, 0.73f, 0.59f);
        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerGroup(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        kf = new Keyframe3(1, 0, 0.68421054F);
        float rectStart = MathUtils.inverseScale(19, 3);
        // rectMid is shared so that the second segment starts exactly where the first ends;
        // 0.68421054 of 760 is about 520.
        float rectMid = MathUtils.inverseScale(364, 3);
        kf.setRange(rectStart, rectMid);
        kf.interpolator = interpolator5;
        kf = StringUtil.appendShape(kfs, kf, 1, 0.68421054F, 1);
        kf.setRange(rectMid, MathUtils.inverseScale(236, 3));
        kf.interpolator = interpolator6;
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 1);
        kf.setRange(3F, -3F);
        kfs.add(kf);
        layer2.blendMode = 1;
        layer2.keyframes = kfs;
        layers.add(layer2);
        patterns.add(new BarTrack(760, layers));

        CubicBezierInterpolator interpolator7 = new CubicBezierInterpolator(0.48f, 0.00f, 0.98f, 0.57f);

        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerGroup(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // 0.26666668 of 600 is 160, and 0.6 is 360.
        kf = new Keyframe3(1, 0, 0.26666668F);
        float rectFrom = MathUtils.inverseScale(360, 3);
        float rectTo = MathUtils.inverseScale(287, 3);
        kf.setRange(rectFrom, rectTo);
        kfs.add(kf);
        kf = new Keyframe3(2, 0, 0.26666668F);
        float roundedFrom = MathUtils.inverseScale(640, 1);
        float roundedTo = MathUtils.inverseScale(637, 1);
        kf.setRange(roundedFrom, roundedTo);
        kfs.add(kf);
        // Both ranges are the reverse of the first segment's ranges, so between 160 and 360 the
        // rect and rounded values return to their starting values.
        kf = StringUtil.appendShape(kfs, StringUtil.createShape(1, 0.26666668F, 0.6F, rectTo, rectFrom), 2, 0.26666668F, 0.6F);
        kf.setRange(roundedTo, roundedFrom);
        kfs.add(kf);
        AnchorKeyframe anchorKeyframe = StringUtil.createVertex(0.26666668F, 1, 0, -68F);
        anchorKeyframe.interpolator = interpolator7;
        kfs.add(anchorKeyframe);
        kf = new HoldKeyframe(0, 0.26666668F);
        kf.setRange(1.34F, 1);
        kfs.add(kf);
        layer2.blendMode = 1;
        layer2.keyframes = kfs;
        layers.add(layer2);
        patterns.add(new BarTrack(600, layers));

        CubicBezierInterpolator interpolator8 = new CubicBezierInterpolator(0.32f, 0.94f, 0.83f, 0.83f);
        CubicBezierInterpolator interpolator9 = new CubicBezierInterpolator(0.4f, 0.0f, 0.72f, 0.88f);
        layers = new ArrayList<>();
        layer = new Layer2(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerGroup(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // 0.6666667 of 770 is about 513, the split between the two interpolators.
        kf = StringUtil.createShape(9, 0, 0.6666667F, 4F, 0);
        kf.interpolator = interpolator8;
        kf = StringUtil.appendShape(kfs, kf, 9, 0.6666667F, 1);
        kf.setRange(0, 2);
        kf.interpolator = interpolator9;
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 0.6666667F);
        kf.setRange(90F, 0F);
        kf.interpolator = interpolator8;
        kfs.add(kf);
        kf = new HoldKeyframe(0.6666667F, 1);
        kf.setRange(1, 2.18F);
        kf.interpolator = interpolator9;
        kfs.add(kf);
        layer2.blendMode = 1;
        layer2.keyframes = kfs;
        layers.add(layer2);
        patterns.add(new BarTrack(770, layers));

        // 前景视频配置
        TemplateConfig config = new TemplateConfig();
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video2_pre.mp4";
        TemplateConfig.Video videoFg = new TemplateConfig.Video();
        config.fg = videoFg;
        // 2800 equals 1320 + 1480, the ring chart and video lengths added before the bar tracks,
        // so the foreground begins where the bar tracks begin.
        videoFg.start = 2800;
        videoFg.end = 5567;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    public static TemplatePlayer buildVideo3Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video3.mp4");
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video3_pre.mp4";

        // 视频
        VideoRenderer videoRenderer = new VideoRenderer(3380L, 1, videoPath);
        patterns.add(videoRenderer);

        ArrayList<Layer2> layers = new ArrayList<>();
        Layer2 layer = new Layer2(0, 1);
        ArrayList<Keyframe3> kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer = StringUtil.appendLayerGroup(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // The color keyframe starts from white, given as three components of 1, with its range
        // going from 1 to 0.
        ColorKeyframe cKf = new ColorKeyframe(0, 0.07272727F);
        cKf.color = new float[]{1, 1, 1};
        cKf.setRange(1, 0);
        kfs.add(cKf);
        Keyframe3 kf = new Keyframe3(1, 0, 0.018181818F);
        kf.setRange(MathUtils.inverseScale(168, 3), MathUtils.inverseScale(360, 3));
        kfs.add(kf);
        kf = new Keyframe3(1, 0.018181818F, 0.29545453F);
        // The glow is set on a keyframe that the code here never adds itself; it enters the list
        // only through the helper call below.
        kf.effect = new GlowEffect(0.2f, 8, 20.0F);
        kf = StringUtil.appendShape(kfs, kf, 2, 0, 0.018181818F);
        kf.setRange(MathUtils.inverseScale(403, 1), MathUtils.inverseScale(640, 1));
        kfs.add(kf);
        kf = new Keyframe3(2, 0.018181818F, 0.29545453F);
        kf.effect = new GlowEffect(0.12f, 8, 20.0F);
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 0.018181818F);
        kf.setRange(-6, 0);
        kfs.add(kf);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new BarTrack(4440, layers));

        // 前景视频配置
        TemplateConfig config = new TemplateConfig();
        TemplateConfig.Video videoFg = new TemplateConfig.Video();
        config.fg = videoFg;
        videoFg.start = 3380;
        videoFg.end = 6420;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

}
