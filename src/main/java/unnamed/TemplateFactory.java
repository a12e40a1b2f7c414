package unnamed;

import android.graphics.PointF;
import android.os.Environment;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static builders, each returning a TemplatePlayer over the given pics. Renderers are added in
 * list order, so reordering the add calls changes the sequence handed to TemplatePlayer. Video
 * paths are fixed names under the "vibe_video" directory, and nothing here checks that the files
 * exist.
 */
public class TemplateFactory {

    /**
     * pics is passed to TemplatePlayer unchanged. No null or empty check happens in this class.
     */
    public static TemplatePlayer buildSingleClipTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video112304.mp4");
        renderers.add(new VideoRenderer(6500L, 1, videoPath));
        renderers.add(new PresetCurveView(3100, 0, 23));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        return player;
    }

    public static TemplatePlayer buildThreeClipTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "test112305.mp4");
        renderers.add(new VideoRenderer(3180L, 1, videoPath));
        renderers.add(new PauseClip(400, 0));
        renderers.add(new FilterClip(3267, 2));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 1, 1);
        return player;
    }

    public static TemplatePlayer buildAnimatedCurveTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        renderers.add(new FilterClip(2267, 1));

        {
            ArrayList<Layer2> layers = new ArrayList<>();
            Layer2 layer;

            layer = new Layer2(0, 1);
            {
                ArrayList<Keyframe3> keyframes = new ArrayList<>();
                Keyframe3 keyframe;

                keyframe = StringUtil.createWeight(0.0F, 0.33333334F, 1.56F, 1.1F);
                keyframe.easing = new CubicEasing(0.02F, 0.45F, 0.67F, 1.0F);
                keyframes.add(keyframe);

                // This AnchorKeyframe covers the same 0 to 1/3 span as the weight keyframe above,
                // so both are active over that interval. 0.33333334F is the nearest float to 1/3.
                keyframe = new AnchorKeyframe(0.0F, 0.33333334F);
                keyframe.setValues(45.0F, 0.0F);
                keyframe.easing = new CubicEasing(0.14F, 1.0F, 0.67F, 1.0F);
                keyframes.add(keyframe);

                // The hold keyframes chain end to start: 1/3 to 0.5738889, then 0.5738889 to 1.0.
                // Together with the first span they cover 0.0 to 1.0 with no gap. Move a shared
                // boundary in both places or a gap or overlap appears.
                keyframe = new HoldKeyframe(0.33333334F, 0.5738889F);
                keyframe.setValues(1.1F, 1.0F);
                keyframe.easing = new CubicEasing(0.02F, 0.01F, 0.83F, 1.02F);
                keyframes.add(keyframe);

                keyframe = new HoldKeyframe(0.5738889F, 1.0F);
                keyframe.setValues(1.0F, 2.06F);
                keyframe.easing = new CubicEasing(0.66F, 0.0F, 0.99F, 0.94F);
                keyframes.add(keyframe);

                layer.keyframes = keyframes;
                layers.add(layer);
            }

            renderers.add(new StatusRingChart(1800, layers));
        }

        {
            ArrayList<Layer2> layers = new ArrayList<>();
            Layer2 layer;

            layer = new Layer2(0, 1);
            {
                ArrayList<Keyframe3> keyframes = new ArrayList<>();
                Keyframe3 keyframe;

                // The spans run 0 → 0.0077958894 → 0.12591542 → 1.0. Each boundary value appears
                // twice, once as an end and once as the next start.
                keyframe = new HoldKeyframe(0.0F, 0.0077958894F);
                keyframe.setValue(1.0F);
                keyframes.add(keyframe);

                keyframe = new HoldKeyframe(0.0077958894F, 0.12591542F);
                keyframe.setValues(1.1F, 1.0F);
                keyframes.add(keyframe);

                keyframe = new AnchorKeyframe(0.0077958894F, 0.12591542F);
                // This keyframe shares the 0.0077958894–0.12591542 span with the HoldKeyframe
                // above. It gets an interpolator and no setValues call. Its y runs from 6.0 at x =
                // 0.0 down to 0.0 at x = 0.2, then stays there.
                keyframe.interpolator = new BezierInterpolator2(new PointF[] {
                    new PointF(0.0F, 6.0F),
                    new PointF(0.2F, 0.0F),
                    new PointF(1.0F, 0.0F)
                });
                keyframes.add(keyframe);

                keyframe = new HoldKeyframe(0.12591542F, 1.0F);
                keyframe.setValue(1.0F);
                keyframes.add(keyframe);

                layer.keyframes = keyframes;
            }
            // adds the finished layer and hands back a fresh one
            layer = StringUtil.appendLayer(layers, layer, 0, 1);

            // border
            {
                ArrayList<Keyframe3> keyframes = new ArrayList<>();
                ColorKeyframe colorKeyframe;

                colorKeyframe = new ColorKeyframe(0.0F, 0.0077958894F);
                // Every colour keyframe in this layer uses the same three-component array of 1.0.
                colorKeyframe.color = new float[] { 1.0F, 1.0F, 1.0F };
                colorKeyframe.setValues(0.4F, 1.0F);
                keyframes.add(colorKeyframe);

                colorKeyframe = new ColorKeyframe(0.0077958894F, 0.12591542F);
                colorKeyframe.color = new float[] { 1.0F, 1.0F, 1.0F };
                // Here y falls from 1.0 to 0.0 by x = 0.066, jumps back to 0.4 between 0.8 and
                // 0.866, then returns to 0.0 up to x = 1.0.
                colorKeyframe.interpolator = new BezierInterpolator2(new PointF[] {
                    new PointF(0.0F, 1.0F),
                    new PointF(0.066F, 0.0F),
                    new PointF(0.798F, 0.0F),
                    new PointF(0.8F, 0.4F),
                    new PointF(0.866F, 0.4F),
                    new PointF(0.868F, 0.0F),
                    new PointF(1.0F, 0.0F)
                });
                keyframes.add(colorKeyframe);

                colorKeyframe = new ColorKeyframe(0.12591542F, 1.0F);
                colorKeyframe.color = new float[] { 1.0F, 1.0F, 1.0F };
                // Past x = 0.0, y alternates 0.4 and 0.0 in repeating steps 1/37 apart
                // (0.027027028, 0.054054055, …). The last rise is at 0.6756757 = 25/37, and y then
                // stays 0.0 from 0.6848649 to 1.0. Keep x ascending if points are edited.
                colorKeyframe.interpolator = new BezierInterpolator2(new PointF[] {
                    new PointF(0.0F, 0.4F), new PointF(0.008918919F, 0.4F), new PointF(0.009189189F, 0.0F),
                    new PointF(0.026756756F, 0.0F), new PointF(0.027027028F, 0.4F), new PointF(0.032972973F, 0.4F),
                    new PointF(0.036216218F, 0.0F), new PointF(0.053783786F, 0.0F), new PointF(0.054054055F, 0.4F),
                    new PointF(0.06F, 0.4F), new PointF(0.06324324F, 0.0F), new PointF(0.08081081F, 0.0F),
                    new PointF(0.08108108F, 0.4F), new PointF(0.08702703F, 0.4F), new PointF(0.09027027F, 0.0F),
                    new PointF(0.10783784F, 0.0F), new PointF(0.10810811F, 0.4F), new PointF(0.114054054F, 0.4F),
                    new PointF(0.1172973F, 0.0F), new PointF(0.13486487F, 0.0F), new PointF(0.13513513F, 0.4F),
                    new PointF(0.14108108F, 0.4F), new PointF(0.14432432F, 0.0F), new PointF(0.1618919F, 0.0F),
                    new PointF(0.16216215F, 0.4F), new PointF(0.1681081F, 0.4F), new PointF(0.17135136F, 0.0F),
                    new PointF(0.18891892F, 0.0F), new PointF(0.1891892F, 0.4F), new PointF(0.19513513F, 0.4F),
                    new PointF(0.19837838F, 0.0F), new PointF(0.21594594F, 0.0F), new PointF(0.21621622F, 0.4F),
                    new PointF(0.22216216F, 0.4F), new PointF(0.22540541F, 0.0F), new PointF(0.24297297F, 0.0F),
                    new PointF(0.24324325F, 0.4F), new PointF(0.24918918F, 0.4F), new PointF(0.25243244F, 0.0F),
                    new PointF(0.27F, 0.0F), new PointF(0.27027026F, 0.4F), new PointF(0.2762162F, 0.4F),
                    new PointF(0.27945945F, 0.0F), new PointF(0.29702702F, 0.0F), new PointF(0.2972973F, 0.4F),
                    new PointF(0.30324325F, 0.4F), new PointF(0.3064865F, 0.0F), new PointF(0.32405406F, 0.0F),
                    new PointF(0.3243243F, 0.4F), new PointF(0.33027026F, 0.4F), new PointF(0.33351353F, 0.0F),
                    new PointF(0.35108107F, 0.0F), new PointF(0.35135135F, 0.4F), new PointF(0.3572973F, 0.4F),
                    new PointF(0.36054054F, 0.0F), new PointF(0.3781081F, 0.0F), new PointF(0.3783784F, 0.4F),
                    new PointF(0.3843243F, 0.4F), new PointF(0.38756758F, 0.0F), new PointF(0.40513512F, 0.0F),
                    new PointF(0.4054054F, 0.4F), new PointF(0.41135135F, 0.4F), new PointF(0.4145946F, 0.0F),
                    new PointF(0.43216217F, 0.0F), new PointF(0.43243244F, 0.4F), new PointF(0.43837836F, 0.4F),
                    new PointF(0.44162163F, 0.0F), new PointF(0.45918918F, 0.0F), new PointF(0.45945945F, 0.4F),
                    new PointF(0.4654054F, 0.4F), new PointF(0.46864864F, 0.0F), new PointF(0.48621622F, 0.0F),
                    new PointF(0.4864865F, 0.4F), new PointF(0.49243245F, 0.4F), new PointF(0.49567568F, 0.0F),
                    new PointF(0.51324326F, 0.0F), new PointF(0.5135135F, 0.4F), new PointF(0.5194595F, 0.4F),
                    new PointF(0.5227027F, 0.0F), new PointF(0.54027027F, 0.0F), new PointF(0.5405405F, 0.4F),
                    new PointF(0.5464865F, 0.4F), new PointF(0.5497297F, 0.0F), new PointF(0.5672973F, 0.0F),
                    new PointF(0.5675676F, 0.4F), new PointF(0.5735135F, 0.4F), new PointF(0.5767568F, 0.0F),
                    new PointF(0.59432435F, 0.0F), new PointF(0.5945946F, 0.4F), new PointF(0.6005405F, 0.4F),
                    new PointF(0.6037838F, 0.0F), new PointF(0.62135136F, 0.0F), new PointF(0.6216216F, 0.4F),
                    new PointF(0.6275676F, 0.4F), new PointF(0.6308108F, 0.0F), new PointF(0.6483784F, 0.0F),
                    new PointF(0.6486486F, 0.4F), new PointF(0.6545946F, 0.4F), new PointF(0.6578378F, 0.0F),
                    new PointF(0.6754054F, 0.0F), new PointF(0.6756757F, 0.4F), new PointF(0.6816216F, 0.4F),
                    new PointF(0.6848649F, 0.0F), new PointF(1.0F, 0.0F)
                });
                keyframes.add(colorKeyframe);

                layer.keyframes = keyframes;
            }
            // The second layer is added only after its keyframes are set. This layer list holds
            // two layers, in this order.
            layers.add(layer);

            renderers.add(new StatusRingChart(3067, layers));
        }

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 1, 1);
        return player;
    }

    public static TemplatePlayer buildPrecutTemplate(List<String> pics) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String path = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "test112308.mp4");

        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        renderers.add(new VideoRenderer(1880L, 1, path));

        {
            ArrayList<Layer2> layers = new ArrayList<>();
            Layer2 layer;

            layer = new Layer2(0, 1);
            {
                ArrayList<Keyframe3> keyframes = new ArrayList<>();
                Keyframe3 keyframe;

                // The shape keyframe spans 0.0 to 0.50093806, and the keyframe returned here
                // starts at 0.50093806. These times match the weight, hold and weight keyframes
                // below, so changing one boundary means changing it in every call that repeats it.
                keyframe = StringUtil.appendShape(keyframes, StringUtil.createShape(11, 0.0F, 0.50093806F, 4.0F, 0.0F), 11, 0.50093806F, 1.0F);
                keyframe.setValues(0.0F, 4.0F);
                keyframes.add(keyframe);

                keyframe = StringUtil.createWeight(0.0F, 0.50093806F, 1.83F, 1.0F);
                keyframe.easing = new CubicBezierInterpolator(0.04F, 0.68F, 0.43F, 1.0F);
                keyframes.add(keyframe);

                keyframe = new HoldKeyframe(0.50093806F, 0.750469F);
                keyframe.setValue(1.0F);
                keyframes.add(keyframe);

                keyframe = StringUtil.createWeight(0.750469F, 1.0F, 1.0F, 1.8F);
                keyframe.easing = new CubicBezierInterpolator(0.52F, 0.0F, 0.88F, 0.95F);
                keyframes.add(keyframe);

                layer.keyframes = keyframes;
                layers.add(layer);
            }

            renderers.add(new StatusRingChart(533, layers));
        }

        // buildPrimarySpecs is called once per renderer, so each of the four renderers gets the
        // result of its own call rather than one shared list.
        for (int j = 0; j < 4; ++j) {
            List<Layer2> layers = StatusRingChart.buildPrimarySpecs();
            renderers.add(new StatusRingChart(500, layers));
        }

        {
            ArrayList<Layer2> layers = new ArrayList<>();
            Layer2 layer;

            layer = new Layer2(0, 1);
            {
                ArrayList<Keyframe3> keyframes = new ArrayList<>();
                Keyframe3 keyframe;

                // The createShape result goes into the list directly, with no further setup, ahead
                // of the hold keyframes that follow.
                keyframes.add(StringUtil.createShape(11, 0.0F, 0.466F, 4.0F, 0.0F));

                keyframe = new HoldKeyframe(0.0F, 0.466F);
                keyframe.setValues(1.83F, 1.0F);
                keyframe.easing = new CubicBezierInterpolator(0.12F, 0.71F, 0.43F, 1.0F);
                keyframes.add(keyframe);

                keyframe = new HoldKeyframe(0.466F, 1.0F);
                keyframe.setValue(1.0F);
                keyframes.add(keyframe);

                layer.keyframes = keyframes;
            }
            layers.add(layer);

            renderers.add(new StatusRingChart(500, layers));
        }

        TemplateConfig config = new TemplateConfig();
        // This path is built from Environment.getExternalStorageDirectory() by plain
        // concatenation, while the first path goes through StringUtil.appendStoragePath.
        String tailPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator
                + "video112308_pre.mp4";

        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 1870L;
        fg.end = 4910L;
        fg.path = tailPath;

        // templateConfig is assigned before initOverlays runs. Calling initOverlays first would
        // run it while templateConfig is not yet set.
        TemplatePlayer player = new TemplatePlayer(pics, renderers, 1, 1);
        // The same assign-then-initOverlays order is used in every builder that sets a
        // TemplateConfig.
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    public static TemplatePlayer buildEffectsTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        renderers.add(new FadeClip(1800));
        renderers.add(new OverlayClip(967, 0, 1));
        renderers.add(new AnimatedSequenceView(900, 28));
        renderers.add(new AnimatedSequenceView(900, 29));
        renderers.add(new SpinnerSprite(1100, 1, 1));
        renderers.add(new SpinnerSprite(1100, 2, 2));
        renderers.add(new SpinnerSprite(1100, 3, 3));
        renderers.add(new SpinnerSprite(1100, 4, 4));

        TemplateConfig config = new TemplateConfig();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String blankPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video112309_pre.mp4");

        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 0L;
        fg.end = 6720L;
        fg.path = blankPath;

        // Here fg spans 0 to 6720 with no bg set, so only config.fg is filled.
        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    public static TemplatePlayer buildMultiSegmentTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        // The builder is used for one path only. The other three paths are concatenated
        // separately, so they do not share its contents.
        String videoPath1 = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video112310_1.mp4");
        String videoPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video112310_2.mp4";
        String videoPath3 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video112310_3.mp4";
        String videoPath4 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video112310_4.mp4";

        // VideoRenderer and PresetCurveView alternate, four of each. The last argument of
        // PresetCurveView rises 25, 26, 27, 28 in step with the video files _1 to _4.
        renderers.add(new VideoRenderer(3767L, 1, videoPath1));
        renderers.add(new PresetCurveView(1467, 0, 25));
        renderers.add(new VideoRenderer(500L, 2, videoPath2));
        renderers.add(new PresetCurveView(1200, 0, 26));
        renderers.add(new VideoRenderer(634L, 2, videoPath3));
        renderers.add(new PresetCurveView(1233, 0, 27));
        renderers.add(new VideoRenderer(467L, 2, videoPath4));
        renderers.add(new PresetCurveView(2333, 0, 28));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        return player;
    }

    public static TemplatePlayer buildBackgroundOverlayTemplate(List<String> pics) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String foregroundPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "test112311_pre.mp4");
        String backgroundPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator
                + "test112311_bg.mp4";

        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        TemplateConfig config = new TemplateConfig();

        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        // fg starts at 5140 and ends at 11300, so it runs for the last 6160 units. bg covers the
        // whole range, 0 to 11300.
        fg.start = 5140L;
        fg.end = 11300L;
        fg.path = foregroundPath;

        TemplateConfig.Video bg = new TemplateConfig.Video();
        config.bg = bg;
        bg.start = 0L;
        bg.end = 11300L;
        bg.path = backgroundPath;

        // 11300 matches fg.end and bg.end. If one of these three values changes, the other two
        // should change with it.
        renderers.add(new BlankClip(11300));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    public static TemplatePlayer buildShortClipTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video11.mp4");
        renderers.add(new VideoRenderer(1920L, 1, videoPath));
        renderers.add(new AnimatedSequenceView(2800, 19));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        return player;
    }

    public static TemplatePlayer buildCutTemplate(List<String> pics) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String foregroundPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "test120702.mp4");

        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        TemplateConfig config = new TemplateConfig();

        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 0L;
        // fg spans from 0 to 10167. The renderers below each get their own first argument: 1567,
        // 2367, 2367, 2033 and 1833.
        fg.end = 10167L;
        fg.path = foregroundPath;

        renderers.add(new ShapeAnimationDrawable(1567, 40));
        renderers.add(new ShapeAnimationDrawable(2367, 41));
        renderers.add(new ShapeAnimationDrawable(2367, 42));
        renderers.add(new ShapeAnimationDrawable(2033, 43));
        renderers.add(new PresetCurveView(1833, 0, 44));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

}
