package unnamed;
import android.os.Environment;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Each factory builds a new renderer list on every call and hands the caller's resources list to
 * TemplatePlayer unchanged. Renderers are added in a fixed order, and that order is the list order
 * the player receives. Most templates pass 3, 3. Only the two that set a templateConfig pass 1, 1.
 */
public class TemplateFactory {

    public static TemplatePlayer createFilterTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        baseRenderers.add(new PulseAnimation(350, 0, 1));
        baseRenderers.add(new PulseAnimation(150, 1, 2));
        baseRenderers.add(new PulseAnimation(100, 1, 1));
        baseRenderers.add(new PulseAnimation(100, 1, 3));
        baseRenderers.add(new PulseAnimation(200, 1, 4));
        baseRenderers.add(new PulseAnimation(200, 1, 5));
        baseRenderers.add(new PulseAnimation(700, 1, 6));
        baseRenderers.add(new IndexedEffectRenderer(600, 1));
        baseRenderers.add(new TimedEffectRenderer(600));
        baseRenderers.add(new PresetEffectDrawable(600, 1, 1));
        baseRenderers.add(new PresetEffectDrawable(600, 1, 2));
        baseRenderers.add(new PresetEffectDrawable(1200, 1, 3));
        baseRenderers.add(new PresetEffectDrawable(350, 1, 4));
        baseRenderers.add(new PresetEffectDrawable(350, 1, 5));
        baseRenderers.add(new PresetEffectDrawable(400, 1, 7));
        baseRenderers.add(new PresetEffectDrawable(400, 1, 8));
        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    public static TemplatePlayer createStickerTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        baseRenderers.add(new NineCellLayer(3440));
        baseRenderers.add(new AnimatedSequenceView(440, 25));
        baseRenderers.add(new AnimatedSequenceView(520, 26));
        baseRenderers.add(new AnimatedSequenceView(520, 26));
        baseRenderers.add(new AnimatedSequenceView(520, 26));
        baseRenderers.add(new AnimatedSequenceView(520, 26));
        baseRenderers.add(new AnimatedSequenceView(420, 27));
        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    /**
     * In each entry below, the fractional arguments add up to 1 within float rounding. For
     * example, 0.5555556 + 0.44444445 = 1, and 0.2631579 + 0.55263156 + 0.18421052 = 1. The six
     * fractions of SixPhaseEntry also sum to 1, so keep that total when retuning one of them.
     */
    public static TemplatePlayer createColorGradeTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        baseRenderers.add(new PhaseEntry(600, 0.5555556f, 24, 0.44444445f, 1.0f, 1.3f, 3, 0));
        baseRenderers.add(new ThresholdTransitionLayer(600, 0.6111111f, -70.0f, 0.0f, 10, 0.3888889f, 0, 0));
        baseRenderers.add(new TwoPhaseLayer(600, 0.5294118f, 20, 0.47058824f, 0, 0));
        baseRenderers.add(new TransitionLayer(600, 0.6111111f, 20, 0.3888889f, 0, 0));
        baseRenderers.add(new SplitEntry(1000, 0.2631579f, 20, 0.55263156f, 10, 0.18421052f, 0));
        baseRenderers.add(new SixPhaseEntry(1700, 0.20454545f, 0.18181819f, 0.20454545f, 0.1590909f, 0.022727273f, 0.22727273f, 0, 20, 10, 0));
        baseRenderers.add(new PauseMarkEntry(600));
        baseRenderers.add(new PatternEntry(600, 0.44444445f, 0, 0.5555556f, 30, 1));
        baseRenderers.add(new LaneEntry(600, 0.44444445f, 0, 0.6111111f, 20, 1));
        baseRenderers.add(new BlendEntry(1500, 0.2f, 0, 0.6f, 10, 0.2f, 0, 1));
        baseRenderers.add(new CurveEntry(1500));
        baseRenderers.add(new PauseMarkEntry(667));
        baseRenderers.add(new PatternEntry(600, 0.44444445f, 0, 0.5555556f, 30, 0));
        baseRenderers.add(new LaneEntry(600, 0.44444445f, 0, 0.6111111f, 20, 0));
        baseRenderers.add(new BlendEntry(1500));
        baseRenderers.add(new CurveEntry(1500));
        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    public static TemplatePlayer createTransitionTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        baseRenderers.add(new MarkerEntry(700, 0, 43, 0, 0));
        baseRenderers.add(new StepLayer(400));
        baseRenderers.add(new FollowLayer(500));
        baseRenderers.add(new BlurRectLayer(800));
        baseRenderers.add(new EffectLayer(900));
        baseRenderers.add(new ShadowedShape(900));
        baseRenderers.add(new TrapEntry(600));
        baseRenderers.add(new DecoyEntry(400));
        baseRenderers.add(new PageLayer(2200));
        baseRenderers.add(new PickupEntry(400));
        baseRenderers.add(new StepLayer(400));
        baseRenderers.add(new FollowLayer(500));
        baseRenderers.add(new BlurRectLayer(700));
        baseRenderers.add(new EffectLayer(1000));
        baseRenderers.add(new ShadowedShape(800));
        baseRenderers.add(new TrapEntry(500));
        baseRenderers.add(new DecoyEntry(300));
        baseRenderers.add(new SeriesRenderer(2400));
        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    /**
     * The capacity of 6 only presizes the list. The player still receives zero renderers.
     */
    public static TemplatePlayer createEmptyTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>(6);
        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    public static TemplatePlayer createConfiguredTemplate(List<String> resources) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String str = File.separator;

        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        baseRenderers.add(new BackdropRenderer(9400));
        baseRenderers.add(new ThresholdEntry(900));
        baseRenderers.add(new ScaleRenderer(3400, 1f, 1.3f, 71));

        TemplateConfig config = new TemplateConfig();

        // This template and createKeyframeTemplate are the only ones that pass 1, 1 and call
        // initOverlays(). Both assign templateConfig before that call.
        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 1, 1);
        templatePlayer.templateConfig = config;
        templatePlayer.initOverlays();
        return templatePlayer;
    }

    /**
     * The clip path is the external storage path followed by vibe_video and the file name, joined
     * with File.separator.
     */
    public static TemplatePlayer createVideoClipTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        StringBuilder path = new StringBuilder();
        StringUtil.appendStoragePath(path);
        String separator = File.separator;
        String videoPath = StringUtil.appendParts(path, separator, "vibe_video", separator, "video10.mp4");

        baseRenderers.add(new VideoRenderer(3520L, 1, videoPath));
        baseRenderers.add(new PresetCurveView(4240, 0, 16));

        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    public static TemplatePlayer createOverlayTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        baseRenderers.add(new PresetCurveView(1680, 0, 20));
        baseRenderers.add(new PresetCurveView(2320, 0, 21));
        baseRenderers.add(new OffsetRenderer(0.5f, 0.45f, 3000, 0));

        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }

    /**
     * The VideoRenderer start of 3214 equals video.start below. The 4400 given to StatusRingChart
     * equals video.end - video.start, which is 7614 - 3214.
     */
    public static TemplatePlayer createKeyframeTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();

        StringBuilder videoPathBuilder = new StringBuilder();
        StringUtil.appendStoragePath(videoPathBuilder);
        String separator = File.separator;
        String videoPath = StringUtil.appendParts(videoPathBuilder, separator, "vibe_video", separator, "video112302.mp4");

        baseRenderers.add(new VideoRenderer(3214L, 1, videoPath));


        ArrayList<Layer2> statusRingLayers = new ArrayList<Layer2>();
        Layer2 layer = new Layer2(0, 1);

        ArrayList<Keyframe3> positionRing = new ArrayList<Keyframe3>();
        Keyframe3 ps = new AnchorKeyframe(0f, 0.022727273f);

        ps.d(13.0f, 1.0f);
        positionRing.add(ps);

        Keyframe3 ps2 = new AnchorKeyframe(0.022727273f, 0.30295455f);
        ps2.d = new GlowEffect(-7f, 8, 20f);
        positionRing.add(ps2);

        Keyframe3 hs = new HoldKeyframe(0f, 0.10613637f);
        hs.d(1.39f, 1f);
        positionRing.add(hs);

        // From here on, each FactorKeyframe and HoldKeyframe begins at the exact float where the
        // previous one ended: 0.30295455, 0.40136364, 0.54545456, 0.62113637, 0.76522726,
        // 0.84090906, and finally 1.0. If one boundary changes, its neighbour has to change with
        // it, or the chain will have a gap or an overlap.
        FactorKeyframe xs = new FactorKeyframe(0.30295455f, 0.40136364f);
        xs.f = 1.67f;

        xs.d(0f, 1f);
        positionRing.add(xs);

        // hs and xs are reassigned to new instances for each segment. Each instance is added to
        // positionRing before the variable is reused, so none of the earlier keyframes is touched
        // again.
        hs = new HoldKeyframe(0.40136364f, 0.54545456f);
        hs.c(1.0f);
        positionRing.add(hs);

        xs = new FactorKeyframe(0.54545456f, 0.62113637f);
        xs.f = 1.67f;

        xs.d(0f, 1f);
        positionRing.add(xs);

        hs = new HoldKeyframe(0.62113637f, 0.76522726f);
        hs.c(1.0f);
        positionRing.add(hs);

        xs = new FactorKeyframe(0.76522726f, 0.84090906f);
        xs.f = 1.67f;

        xs.d(0f, 1f);
        positionRing.add(xs);

        hs = new HoldKeyframe(0.84090906f, 1.0f);
        hs.c(1.0f);
        positionRing.add(hs);


        layer.e = positionRing;
        Layer2 layer1 = StringUtil.addLayer(statusRingLayers, layer, 0, 1);
        layer1.d = false;

        ArrayList<Keyframe3> colorList = new ArrayList<Keyframe3>();
        ColorKeyframe cs = new ColorKeyframe(0f, 0.045454547f);
        cs.f = new float[]{1.0f, 1.0f, 1.0f};

        cs.d(1.0f, 0.0f);

        colorList.add(cs);
        layer1.e = colorList;

        statusRingLayers.add(layer1);

        StatusRingChart statusRingChart = new StatusRingChart(4400, statusRingLayers);
        baseRenderers.add(statusRingChart);


        TemplateConfig config = new TemplateConfig();
        // This path is joined by plain concatenation on the same storage root and folder as
        // videoPath, but it names the separate _pre file.
        String fg = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator + "video112302_pre.mp4";
        TemplateConfig.Video video = new TemplateConfig.Video();
        // The Video instance is attached to config before its fields are set. This works because
        // config holds the same object, so the later assignments still reach it.
        config.fg = video;
        video.start = 3214L;
        video.end = 7614L;
        video.path = fg;

        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 1, 1);
        templatePlayer.templateConfig = config;
        templatePlayer.initOverlays();
        return templatePlayer;
    }

    public static TemplatePlayer createClipTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        StringBuilder videoPathBuilder = new StringBuilder();
        StringUtil.appendStoragePath(videoPathBuilder);
        String separator = File.separator;
        String videoPath = StringUtil.appendParts(videoPathBuilder, separator, "vibe_video", separator, "video112303.mp4");

        baseRenderers.add(new VideoRenderer(2834L, 1, videoPath));
        baseRenderers.add(new PresetCurveView(3000, 0, 24));

        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }
}
