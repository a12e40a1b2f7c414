/*
 * Assembles ready-to-play TemplatePlayer objects from hand-coded timelines. Each static builder
 * appends BaseRenderer layers to a list in playing order, and in most layers the first constructor
 * argument is the length in milliseconds. It then passes that list with the caller's image paths
 * to a new TemplatePlayer. Many layers are driven by keyframe data: FilterLayer lists whose
 * LayerKeyframe entries span start-to-end fractions, or KeyframeSet maps of indexed Segment
 * objects holding SegmentKeyframe entries. Builders tied to a pre-rendered file fill a
 * TemplateConfig with video windows in milliseconds, store it on the player and then call
 * initOverlays, and createPreset picks a builder by numeric id.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Environment;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields, so builders share no state and each call makes new renderer, keyframe and config
 * objects, apart from whatever the static spec factories such as StatusRingChart.buildSplitSpecs
 * return. The two trailing TemplatePlayer arguments are (3, 3), (1, 1) or (1, 3) depending on the
 * builder, and they do not follow from whether a TemplateConfig is attached, so set them per
 * template.
 */
public class TemplateFactory {

    /**
     * Plays a 6500 ms clip and then a 3100 ms preset-curve layer, 9600 ms in all, with no
     * TemplateConfig; the same 6500 ms clip length appears in the inline -27 preset, which pairs a
     * different file with an OpenGLRenderer.
     */
    public static TemplatePlayer buildSingleClipTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        // The path comes from two StringUtil calls on one local builder: appendStoragePath is
        // called on it first, then appendFour receives it with the separator, folder, separator
        // and file name and returns the String used below. A new builder on every call keeps
        // earlier paths out of it.
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video112304.mp4");
        // The second VideoRenderer argument is 1 when the clip opens the renderer list and 2 when
        // it follows another layer; every VideoRenderer in this class keeps that pattern, so keep
        // it when moving a clip to another slot.
        renderers.add(new VideoRenderer(6500L, 1, videoPath));
        renderers.add(new PresetCurveView(3100, 0, 23));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        return player;
    }

    /**
     * A 3180 ms clip, a 400 ms pause and a 3267 ms filter clip, 6847 ms in all; it passes (1, 1)
     * to TemplatePlayer even though, like buildSingleClipTemplate, it attaches no TemplateConfig.
     */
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

    /**
     * Builds three layers with no clip of their own: a 2267 ms filter clip and two StatusRingChart
     * layers, 1800 and 3067 ms, whose FilterLayer keyframes carry the motion. Keyframe spans are
     * fractions of their chart, so in the first chart 0.33333334 lands at 600 ms and 0.5738889 at
     * about 1033 ms, the points where one keyframe ends and the next begins.
     */
    public static TemplatePlayer buildAnimatedCurveTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        renderers.add(new FilterClip(2267, 1));

        {
            // Each brace block scopes its own layers, layer and keyframes variables, so the next
            // block can declare the same names without touching this chart's lists.
            ArrayList<FilterLayer> layers = new ArrayList<>();
            FilterLayer layer;

            layer = new FilterLayer(0, 1);
            {
                ArrayList<LayerKeyframe> keyframes = new ArrayList<>();
                LayerKeyframe keyframe;

                // createWeight takes the start and end fractions and then the from and to values,
                // here 1.56 falling to 1.1 over the first 600 ms; the HoldKeyframe below starts
                // from that same 1.1, so the values stay continuous across the split.
                keyframe = StringUtil.createWeight(0.0F, 0.33333334F, 1.56F, 1.1F);
                keyframe.easing = new CubicEasing(0.02F, 0.45F, 0.67F, 1.0F);
                keyframes.add(keyframe);

                // Over the same first 600 ms an AnchorKeyframe runs from 45 to 0 with its own
                // easing, so both keyframes of this span finish together at 0.33333334.
                keyframe = new AnchorKeyframe(0.0F, 0.33333334F);
                keyframe.setRange(45.0F, 0.0F);
                keyframe.easing = new CubicEasing(0.14F, 1.0F, 0.67F, 1.0F);
                keyframes.add(keyframe);

                // Two HoldKeyframes split the rest of the chart at 0.5738889: 1.1 eases to 1.0,
                // then 1.0 rises to 2.06 by the end, the end value of each equal to the start
                // value of the next.
                keyframe = new HoldKeyframe(0.33333334F, 0.5738889F);
                keyframe.setRange(1.1F, 1.0F);
                keyframe.easing = new CubicEasing(0.02F, 0.01F, 0.83F, 1.02F);
                keyframes.add(keyframe);

                keyframe = new HoldKeyframe(0.5738889F, 1.0F);
                keyframe.setRange(1.0F, 2.06F);
                keyframe.easing = new CubicEasing(0.66F, 0.0F, 0.99F, 0.94F);
                keyframes.add(keyframe);

                layer.keyframes = keyframes;
                layers.add(layer);
            }

            renderers.add(new StatusRingChart(1800, layers));
        }

        {
            ArrayList<FilterLayer> layers = new ArrayList<>();
            FilterLayer layer;

            layer = new FilterLayer(0, 1);
            {
                ArrayList<LayerKeyframe> keyframes = new ArrayList<>();
                LayerKeyframe keyframe;

                // setValue gives one value for the whole span instead of a from and to pair; this
                // first span is 0.0077958894 of 3067 ms, about 24 ms, and the next two keyframes
                // both start where it ends.
                keyframe = new HoldKeyframe(0.0F, 0.0077958894F);
                keyframe.setValue(1.0F);
                keyframes.add(keyframe);

                // From about 24 ms to about 386 ms (0.12591542 of 3067) a hold value eases 1.1 to
                // 1.0, while the AnchorKeyframe below covers the same span with a point curve.
                keyframe = new HoldKeyframe(0.0077958894F, 0.12591542F);
                keyframe.setRange(1.1F, 1.0F);
                keyframes.add(keyframe);

                keyframe = new AnchorKeyframe(0.0077958894F, 0.12591542F);
                // The anchor value comes from points rather than setRange: their x values run from
                // 0 to 1, and y is 6 at x 0, 0 at x 0.2 and still 0 at x 1.
                keyframe.curve = new BezierInterpolator2(new PointF[] {
                    new PointF(0.0F, 6.0F),
                    new PointF(0.2F, 0.0F),
                    new PointF(1.0F, 0.0F)
                });
                keyframes.add(keyframe);

                // After about 386 ms the hold value stays at 1.0 until the end of the chart.
                keyframe = new HoldKeyframe(0.12591542F, 1.0F);
                keyframe.setValue(1.0F);
                keyframes.add(keyframe);

                layer.keyframes = keyframes;
            }
            // adds the finished layer and hands back a fresh one
            layer = StringUtil.appendLayerAt(layers, layer, 0, 1);

            // border
            {
                // The three ColorKeyframes tile the whole chart with the same boundaries as the
                // first layer, 0.0077958894 and 0.12591542, and each keeps the color array {1, 1,
                // 1} while its scalar changes.
                ArrayList<LayerKeyframe> keyframes = new ArrayList<>();
                ColorKeyframe colorKeyframe;

                colorKeyframe = new ColorKeyframe(0.0F, 0.0077958894F);
                colorKeyframe.color = new float[] { 1.0F, 1.0F, 1.0F };
                // The first span ramps the scalar from 0.4 to 1.0 in about 24 ms; the next two
                // spans take their scalar from point curves instead of a range.
                colorKeyframe.setRange(0.4F, 1.0F);
                keyframes.add(colorKeyframe);

                colorKeyframe = new ColorKeyframe(0.0077958894F, 0.12591542F);
                colorKeyframe.color = new float[] { 1.0F, 1.0F, 1.0F };
                // This curve starts at 1, drops to 0 by x 0.066, stays 0 until 0.798, jumps to 0.4
                // between 0.8 and 0.866, then drops back to 0; the closely spaced x pairs such as
                // 0.798 and 0.8 make each change nearly instant.
                colorKeyframe.curve = new BezierInterpolator2(new PointF[] {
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
                // After the first cycle the steps repeat with a period of about 0.027: the value
                // holds 0.4 for about 0.006, falls to 0 within about 0.003, stays 0 for about
                // 0.0176 and jumps back. For example it holds 0.4 from 0.027027028 to 0.032972973
                // and 0 from 0.036216218 to 0.053783786. After 0.6848649 it stays 0 until x 1.
                colorKeyframe.curve = new BezierInterpolator2(new PointF[] {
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
            // Only the layer handed back by appendLayerAt is added explicitly here, after its
            // border keyframes are attached.
            layers.add(layer);

            renderers.add(new StatusRingChart(3067, layers));
        }

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 1, 1);
        return player;
    }

    /**
     * Opens with a 1880 ms clip followed by six StatusRingChart layers: 533 ms, four 500 ms ones
     * from the same preset specs and a final hand-keyed 500 ms one, 3033 ms of charts. A
     * pre-rendered file is then laid over the window from 1870 to 4910 ms.
     */
    public static TemplatePlayer buildPrecutTemplate(List<String> pics) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String path = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "test112308.mp4");

        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        renderers.add(new VideoRenderer(1880L, 1, path));

        {
            ArrayList<FilterLayer> layers = new ArrayList<>();
            FilterLayer layer;

            layer = new FilterLayer(0, 1);
            {
                ArrayList<LayerKeyframe> keyframes = new ArrayList<>();
                LayerKeyframe keyframe;

                // createShape makes a type-11 keyframe for 0 to 0.50093806 (267 of 533 ms) running
                // 4 to 0. appendShape takes it and returns the type-11 keyframe for the rest of
                // the chart, which setRange sends back from 0 to 4 and which is then added.
                keyframe = StringUtil.appendShape(keyframes, StringUtil.createShape(11, 0.0F, 0.50093806F, 4.0F, 0.0F), 11, 0.50093806F, 1.0F);
                keyframe.setRange(0.0F, 4.0F);
                keyframes.add(keyframe);

                // Alongside the shape, a weight value falls from 1.83 to 1.0 over the same first
                // 267 ms, holds 1.0 until 0.750469 (400 ms) and then rises to 1.8 by the end; each
                // span starts at the value the previous one reached.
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

        // The four middle charts, 2000 ms together, each take StatusRingChart.buildPrimarySpecs();
        // the call sits inside the loop, so each chart receives the result of its own call.
        for (int j = 0; j < 4; ++j) {
            List<FilterLayer> layers = StatusRingChart.buildPrimarySpecs();
            renderers.add(new StatusRingChart(500, layers));
        }

        {
            ArrayList<FilterLayer> layers = new ArrayList<>();
            FilterLayer layer;

            layer = new FilterLayer(0, 1);
            {
                ArrayList<LayerKeyframe> keyframes = new ArrayList<>();
                LayerKeyframe keyframe;

                // This type-11 shape keyframe is added as created and has no second half: it runs
                // 4 to 0 over 0.466 of the chart, 233 of 500 ms, while the hold value eases 1.83
                // to 1.0 over the same span and then stays 1.0.
                keyframes.add(StringUtil.createShape(11, 0.0F, 0.466F, 4.0F, 0.0F));

                keyframe = new HoldKeyframe(0.0F, 0.466F);
                keyframe.setRange(1.83F, 1.0F);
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

        // The foreground window covers 3040 ms, from 1870 to 4910. Start and end are times on the
        // template timeline, as the builders whose window opens exactly at their opening clip's
        // length show.
        TemplateConfig config = new TemplateConfig();
        String tailPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator
                + "video112308_pre.mp4";

        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 1870L;
        fg.end = 4910L;
        fg.path = tailPath;

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 1, 1);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    /**
     * Eight layers and no clip of their own: a 1800 ms fade, a 967 ms overlay, two 900 ms animated
     * sequences and four 1100 ms spinner sprites whose two trailing arguments step together from 1
     * to 4. A pre-rendered file is laid over them from 0 to 6720 ms.
     */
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

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    /**
     * Four clips, each followed by a preset-curve layer: 3767, 1467, 500, 1200, 634, 1233, 467 and
     * 2333 ms, 11601 ms in all. Only the first path comes from StringUtil; the other three are
     * concatenated from the external storage directory with the same folder name.
     */
    public static TemplatePlayer buildMultiSegmentTemplate(List<String> pics) {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath1 = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video112310_1.mp4");
        String videoPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video112310_2.mp4";
        String videoPath3 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video112310_3.mp4";
        String videoPath4 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video112310_4.mp4";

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

    /**
     * Builds a player whose only renderer is a blank clip, so what is seen comes from the two
     * configured files. The background spans the full 0 to 11300 ms and the foreground the last
     * 6160 ms, from 5140 ms on.
     */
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
        fg.start = 5140L;
        fg.end = 11300L;
        fg.path = foregroundPath;

        TemplateConfig.Video bg = new TemplateConfig.Video();
        config.bg = bg;
        bg.start = 0L;
        bg.end = 11300L;
        bg.path = backgroundPath;

        // The blank clip's 11300 ms equals the end of both windows, so the renderer timeline is
        // exactly as long as the configured files.
        renderers.add(new BlankClip(11300));

        TemplatePlayer player = new TemplatePlayer(pics, renderers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    /**
     * A 1920 ms video11.mp4 clip and a 2800 ms animated sequence, 4720 ms, with no TemplateConfig.
     */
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

    /**
     * The five shape and curve layers last 1567 + 2367 + 2367 + 2033 + 1833 = 10167 ms, exactly
     * the foreground window from 0 to 10167, so the pre-rendered file plays under the whole
     * timeline; no clip renderer is added.
     */
    public static TemplatePlayer buildCutTemplate(List<String> pics) {
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String foregroundPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "test120702.mp4");

        ArrayList<BaseRenderer> renderers = new ArrayList<>();

        TemplateConfig config = new TemplateConfig();

        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 0L;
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

    /**
     * Builds 18 AnimatedSequenceView tracks, 9668 ms in all: 15 from hand-made KeyframeSets and
     * three from buildSpinnerFrames. Each hand-made set puts segment 0 from 0 to a split fraction
     * and segment 1 from the split to 1 (track three adds a segment 2). The splits land on whole
     * milliseconds, such as 0.57081544 × 233 = 133 ms and 0.22333333 × 300 = 67 ms.
     */
    public static TemplatePlayer buildTracks(List<String> texturePaths) {
        ArrayList<BaseRenderer> tracks = new ArrayList<>();

        ArrayList<SegmentKeyframe> frameList0 = new ArrayList<>();
        // Segment 0's keyframe is a type-8 keyframe given the single value 1.0 for the opening 133
        // ms of the 233 ms track.
        SegmentKeyframe frame000 = new SegmentKeyframe(8);
        frame000.setValue(1.0f);
        frameList0.add(frame000);
        Segment seg000 = new Segment(0, 0.0f, 0.57081544f, frameList0);
        // Every keyframe in the list, including any that a StringUtil helper placed there, is
        // marked enabled after its Segment is constructed; every list in this method gets the same
        // loop.
        for(SegmentKeyframe k : frameList0) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList1 = new ArrayList<>();

        // appendPoint receives the type number 9, the values 0 and 4, the list and a trailing 2,
        // and returns the keyframe that the block below configures and that is then added by hand.
        SegmentKeyframe frame011 = StringUtil.appendPoint(9, 0f, 4f, frameList1, 2);
        {
            // Range values in this method go through MathUtils.normalizeLegacy before setRange;
            // the only exceptions are the raw 13 and 14 set on keyframes returned by
            // appendLayer(..., 5).
            frame011.setRange(0.0f, MathUtils.normalizeLegacy(502.0f));
            frame011.easing = new CubicBezierInterpolator(0.40f, 0.00f, 0.68f, 0.06f);
        }
        frameList1.add(frame011);

        Segment seg001 = new Segment(1, 0.57081544f, 1.0f, frameList1);
        for(SegmentKeyframe k : frameList1) k.enabled = true;

        KeyframeSet ks00 = new KeyframeSet();
        // KeyframeSet.segments is a HashMap keyed by Segment.index, so two segments with the same
        // index would leave only the one put last.
        ks00.segments.put(seg000.index, seg000);
        ks00.segments.put(seg001.index, seg001);
        // The KeyframeSet overload of AnimatedSequenceView is used here; other builders construct
        // the same class from an int second argument instead.
        tracks.add(new AnimatedSequenceView(233, ks00));





        ArrayList<SegmentKeyframe> frameList10 = new ArrayList<>();
        SegmentKeyframe frame100 = new SegmentKeyframe(1);
        {
            // The entry keyframe runs from normalizeLegacy(541) down to 0 over 0.11 of the 300 ms
            // track, 33 ms.
            frame100.setRange(MathUtils.normalizeLegacy(541f), 0.0f);
        }
        frameList10.add(frame100);
        Segment seg100 = new Segment(0, 0.0f, 0.11f, frameList10);
        // Only this segment is flagged reversed, and its partner sets the flag to false
        // explicitly; no other segment in the method touches it.
        seg100.reversed = true;
        for(SegmentKeyframe k : frameList10) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList11 = new ArrayList<>();
        SegmentKeyframe frame111 = new SegmentKeyframe(1);
        // Segment 1 takes its value from a GlowEffect object instead of a range; every GlowEffect
        // in this method passes 8 as the second argument and 10 or 20 as the third.
        frame111.value = new GlowEffect(-0.35f, 8, 10f);
        frameList11.add(frame111);
        Segment seg101 = new Segment(1, 0.11f, 1.0f, frameList11);
        seg101.reversed = false;
        for(SegmentKeyframe k : frameList11) k.enabled = true;

        KeyframeSet ks10 = new KeyframeSet();
        ks10.segments.put(seg100.index, seg100);
        ks10.segments.put(seg101.index, seg101);
        tracks.add(new AnimatedSequenceView(300, ks10));


        ArrayList<SegmentKeyframe> frameList20 = new ArrayList<>();
        // Track three is the only one here with three segments: a 33 ms entry (0 to 0.055 of 600
        // ms) from normalizeLegacy(-91) to 0, a glow segment until 0.945 (567 ms), and a 33 ms
        // exit from 0 to normalizeLegacy(-2).
        SegmentKeyframe frame200 = StringUtil.appendLayer(9, 4f, frameList20, 2);
        {
            frame200.setRange(MathUtils.normalizeLegacy(-91f), 0.0f);
        }
        frameList20.add(frame200);

        Segment seg200 = new Segment(0, 0.00f, 0.055f, frameList20);
        for(SegmentKeyframe k : frameList20) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList21 = new ArrayList<>();
        SegmentKeyframe frame210 = new SegmentKeyframe(2);
        frame210.value = new GlowEffect(1.00f, 8, 10f);
        frameList21.add(frame210);

        Segment seg201 = new Segment(1, 0.055f, 0.945f, frameList21);
        for(SegmentKeyframe k : frameList21) k.enabled = true;

        ArrayList<SegmentKeyframe> frameList22 = new ArrayList<>();

        SegmentKeyframe frame220 = StringUtil.appendLayer(9, 4f, frameList22, 2);
        {
            frame220.setRange(0.0f, MathUtils.normalizeLegacy(-2.0f));
        }
        frameList22.add(frame220);

        Segment seg202 = new Segment(2, 0.945f, 1.0f, frameList22);
        for(SegmentKeyframe k : frameList22) k.enabled = true;


        KeyframeSet ks20 = new KeyframeSet();
        ks20.segments.put(seg200.index, seg200);
        ks20.segments.put(seg201.index, seg201);
        ks20.segments.put(seg202.index, seg202);
        tracks.add(new AnimatedSequenceView(600, ks20));




        // 0.123595506 of 267 ms is 33 ms; this track's entry uses a plain type-2 keyframe instead
        // of a StringUtil helper.
        ArrayList<SegmentKeyframe> frameList30 = new ArrayList<>();
        SegmentKeyframe frame300 = new SegmentKeyframe(2);
        {
            frame300.setRange(MathUtils.normalizeLegacy(249f), 0.0f);
        }
        frameList30.add(frame300);

        Segment seg300 = new Segment(0, 0.0f, 0.123595506f, frameList30);
        for(SegmentKeyframe k : frameList30) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList31 = new ArrayList<>();
        SegmentKeyframe frame310 = new SegmentKeyframe(2);
        frame310.value = new GlowEffect(0.15f, 8, 10f);
        frameList31.add(frame310);

        Segment seg301 = new Segment(1, 0.123595506f, 1.0f, frameList31);
        for(SegmentKeyframe k : frameList31) k.enabled = true;

        KeyframeSet ks30 = new KeyframeSet();
        ks30.segments.put(seg300.index, seg300);
        ks30.segments.put(seg301.index, seg301);
        tracks.add(new AnimatedSequenceView(267, ks30));



        // The split 0.22333333 of 300 ms falls at 67 ms; the same fraction recurs in the later 300
        // ms tracks, giving each the same 67 ms entry.
        ArrayList<SegmentKeyframe> frameList40 = new ArrayList<>();
        SegmentKeyframe frame400 = StringUtil.appendLayer(9, 4f, frameList40, 1);
        {
            frame400.setRange(MathUtils.normalizeLegacy(613f), 0.0f);
        }
        frameList40.add(frame400);

        Segment seg400 = new Segment(0, 0.0f, 0.22333333f, frameList40);
        for(SegmentKeyframe k : frameList40) k.enabled = true;

        ArrayList<SegmentKeyframe> frameList41 = new ArrayList<>();
        SegmentKeyframe frame410 = new SegmentKeyframe(1);
        frame410.value = new GlowEffect(-0.15f, 8, 10f);
        frameList41.add(frame410);

        Segment seg401 = new Segment(1, 0.22333333f, 1.0f, frameList41);
        for(SegmentKeyframe k : frameList41) k.enabled = true;

        KeyframeSet ks40 = new KeyframeSet();
        ks40.segments.put(seg400.index, seg400);
        ks40.segments.put(seg401.index, seg401);
        tracks.add(new AnimatedSequenceView(300, ks40));



        // Segment 0 carries two keyframes, the helper's one from normalizeLegacy(2) and a type-2
        // one from normalizeLegacy(717), both reaching 0 at 0.14992504 of 667 ms, 100 ms.
        ArrayList<SegmentKeyframe> frameList50 = new ArrayList<>();
        SegmentKeyframe frame500 = StringUtil.appendLayer(9, 4f, frameList50, 1);
        {
            frame500.setRange(MathUtils.normalizeLegacy(2f), 0.0f);
        }
        frameList50.add(frame500);

        SegmentKeyframe frame501 = new SegmentKeyframe(2);
        frame501.setRange(MathUtils.normalizeLegacy(717f), 0.0f);
        frameList50.add(frame501);

        Segment seg500 = new Segment(0, 0.0f, 0.14992504f, frameList50);
        for(SegmentKeyframe k : frameList50) k.enabled = true;

        ArrayList<SegmentKeyframe> frameList51 = new ArrayList<>();

        // frame516 is built and given its glow but handed to appendNode instead of being added;
        // appendNode returns the type-2 keyframe that gets the opposite glow, -0.23 against 0.23,
        // and only that one is added here.
        SegmentKeyframe frame516 = new SegmentKeyframe(1);
        {
            frame516.value = new GlowEffect(0.23f, 8, 10f);
        }
        SegmentKeyframe frame515 = StringUtil.appendNode(frameList51, frame516, 2);
        {
            frame515.value = new GlowEffect(-0.23f, 8, 10f);
        }
        frameList51.add(frame515);

        Segment seg501 = new Segment(1, 0.14992504f, 1.0f, frameList51);
        for(SegmentKeyframe k : frameList51) k.enabled = true;

        KeyframeSet ks50 = new KeyframeSet();
        ks50.segments.put(seg500.index, seg500);
        ks50.segments.put(seg501.index, seg501);
        tracks.add(new AnimatedSequenceView(667, ks50));





        ArrayList<SegmentKeyframe> frameList60 = new ArrayList<>();
        SegmentKeyframe frame610 = StringUtil.appendLayer(9, 4f, frameList60, 1);
        {
            frame610.setRange(MathUtils.normalizeLegacy(720f), 0.0f);
        }
        frameList60.add(frame610);

        SegmentKeyframe frame611 = new SegmentKeyframe(2);
        frame611.setRange(MathUtils.normalizeLegacy(0f), 0.0f);
        frameList60.add(frame611);

        // 0.10044978 of 667 ms is 67 ms, so this track's entry is shorter than the previous 667 ms
        // track's 100 ms, with glows of -0.3 and 0.3.
        Segment seg600 = new Segment(0, 0.0f, 0.10044978f, frameList60);
        for(SegmentKeyframe k : frameList60) k.enabled = true;

        ArrayList<SegmentKeyframe> frameList61 = new ArrayList<>();

        SegmentKeyframe frame626 = new SegmentKeyframe(1);
        {
            frame626.value = new GlowEffect(-0.3f, 8, 10f);
        }
        SegmentKeyframe frame625 = StringUtil.appendNode(frameList61, frame626, 2);
        {
            frame625.value = new GlowEffect(0.3f, 8, 10f);
        }
        frameList61.add(frame625);

        Segment seg601 = new Segment(1, 0.10044978f, 1.0f, frameList61);
        for(SegmentKeyframe k : frameList61) k.enabled = true;

        KeyframeSet ks60 = new KeyframeSet();
        ks60.segments.put(seg600.index, seg600);
        ks60.segments.put(seg601.index, seg601);
        tracks.add(new AnimatedSequenceView(667, ks60));


        ArrayList<SegmentKeyframe> frameList70 = new ArrayList<>();
        SegmentKeyframe frame700 = StringUtil.appendLayer(9, 4f, frameList70, 1);
        // The normalized 720 is computed once and given to both keyframes of segment 0, so they
        // start from the identical value.
        float scaled720 = MathUtils.normalizeLegacy(720f);
        {
            frame700.setRange(scaled720, 0.0f);
        }
        frameList70.add(frame700);

        SegmentKeyframe frame701 = new SegmentKeyframe(2);
        frame701.setRange(scaled720, 0.0f);
        frameList70.add(frame701);

        Segment seg700 = new Segment(0, 0.0f, 0.22333333f, frameList70);
        for(SegmentKeyframe k : frameList70) k.enabled = true;

        ArrayList<SegmentKeyframe> frameList71 = new ArrayList<>();

        // Unlike the neighbouring tracks, both glow keyframes of segment 1 here use the same
        // -0.23.
        SegmentKeyframe frame716 = new SegmentKeyframe(1);
        {
            frame716.value = new GlowEffect(-0.23f, 8, 10f);
        }
        SegmentKeyframe frame715 = StringUtil.appendNode(frameList71, frame716, 2);
        {
            frame715.value = new GlowEffect(-0.23f, 8, 10f);
        }
        frameList71.add(frame715);

        Segment seg701 = new Segment(1, 0.22333333f, 1.0f, frameList71);
        for(SegmentKeyframe k : frameList71) k.enabled = true;

        KeyframeSet ks70 = new KeyframeSet();
        ks70.segments.put(seg700.index, seg700);
        ks70.segments.put(seg701.index, seg701);
        tracks.add(new AnimatedSequenceView(300, ks70));


        ArrayList<SegmentKeyframe> frameList80 = new ArrayList<>();
        SegmentKeyframe frame800 = StringUtil.appendLayer(9, 4f, frameList80, 1);
        {
            // Even 0 goes through normalizeLegacy here, as on frame611 above, while the type-2
            // keyframe starts from normalizeLegacy(720).
            frame800.setRange(MathUtils.normalizeLegacy(0f), 0.0f);
        }
        frameList80.add(frame800);

        SegmentKeyframe frame801 = new SegmentKeyframe(2);
        frame801.setRange(MathUtils.normalizeLegacy(720f), 0.0f);
        frameList80.add(frame801);

        Segment seg800 = new Segment(0, 0.0f, 0.22333333f, frameList80);
        for(SegmentKeyframe k : frameList80) k.enabled = true;

        ArrayList<SegmentKeyframe> frameList81 = new ArrayList<>();

        SegmentKeyframe frame816 = new SegmentKeyframe(1);
        {
            frame816.value = new GlowEffect(0.23f, 8, 10f);
        }
        SegmentKeyframe frame815 = StringUtil.appendNode(frameList81, frame816, 2);
        {
            frame815.value = new GlowEffect(-0.23f, 8, 10f);
        }
        frameList81.add(frame815);

        Segment seg801 = new Segment(1, 0.22333333f, 1.0f, frameList81);
        for(SegmentKeyframe k : frameList81) k.enabled = true;

        KeyframeSet ks80 = new KeyframeSet();
        ks80.segments.put(seg800.index, seg800);
        ks80.segments.put(seg801.index, seg801);
        tracks.add(new AnimatedSequenceView(300, ks80));



        ArrayList<SegmentKeyframe> frameList90 = new ArrayList<>();
        SegmentKeyframe frame900 = StringUtil.appendLayer(9, 4f, frameList90, 2);
        {
            frame900.setRange(MathUtils.normalizeLegacy(-70f), 0.0f);
        }
        frameList90.add(frame900);

        // 0.057412166 of 1167 ms is 67 ms; segment 1 then carries a single 0.70 glow for the
        // remaining 1100 ms.
        Segment seg900 = new Segment(0, 0.00f, 0.057412166f, frameList90);
        for(SegmentKeyframe k : frameList90) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList91 = new ArrayList<>();
        SegmentKeyframe frame910 = new SegmentKeyframe(2);
        frame910.value = new GlowEffect(0.70f, 8, 10f);
        frameList91.add(frame910);

        Segment seg901 = new Segment(1, 0.057412166f, 1.0f, frameList91);
        for(SegmentKeyframe k : frameList91) k.enabled = true;

        KeyframeSet ks90 = new KeyframeSet();
        ks90.segments.put(seg900.index, seg900);
        ks90.segments.put(seg901.index, seg901);
        tracks.add(new AnimatedSequenceView(1167, ks90));


        ArrayList<SegmentKeyframe> frameList100 = new ArrayList<>();
        // appendPoint here gets type 5 with -15 and 0 and a trailing 1; the returned keyframe runs
        // from normalizeLegacy(-29) to 0 over 0.067 of 1000 ms, 67 ms, next to a type-2 keyframe
        // from normalizeLegacy(-103).
        SegmentKeyframe frame1000 = StringUtil.appendPoint(5, -15f, 0f, frameList100, 1);
        {
            frame1000.setRange(MathUtils.normalizeLegacy(-29f), 0.0f);
        }
        frameList100.add(frame1000);

        SegmentKeyframe frame1001 = new SegmentKeyframe(2);
        frame1001.setRange(MathUtils.normalizeLegacy(-103f), 0.0f);
        frameList100.add(frame1001);


        Segment seg1000 = new Segment(0, 0.0f, 0.067f, frameList100);
        for(SegmentKeyframe k : frameList100) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList101 = new ArrayList<>();
        SegmentKeyframe frame1010 = new SegmentKeyframe(1);
        // The glows of this track and of the 1100 ms and 967 ms tracks pass 20 as the third
        // argument; every other glow here passes 10.
        frame1010.value = new GlowEffect(0.4f, 8, 20f);

        SegmentKeyframe frame1011 = StringUtil.appendNode(frameList101, frame1010, 2);
        frame1011.value = new GlowEffect(0.5f, 8, 20f);
        frameList101.add(frame1011);


        Segment seg1001 = new Segment(1, 0.067f, 1.0f, frameList101);
        for(SegmentKeyframe k : frameList101) k.enabled = true;

        KeyframeSet ks100 = new KeyframeSet();
        ks100.segments.put(seg1000.index, seg1000);
        ks100.segments.put(seg1001.index, seg1001);
        tracks.add(new AnimatedSequenceView(1000, ks100));





        ArrayList<SegmentKeyframe> frameList110 = new ArrayList<>();
        SegmentKeyframe frame1100 = StringUtil.appendLayer(9, 4f, frameList110, 5);
        {
            // Segment 0 here holds three keyframes ending at 0.060909092 of 1100 ms, 67 ms: the
            // raw 13 to 0 one from appendLayer, plus type-1 and type-2 ones starting at
            // normalizeLegacy(647) and normalizeLegacy(11).
            frame1100.setRange(13f, 0.0f);
        }
        frameList110.add(frame1100);

        SegmentKeyframe frame1101 = new SegmentKeyframe(1);
        frame1101.setRange(MathUtils.normalizeLegacy(647f), 0.0f);
        frameList110.add(frame1101);

        SegmentKeyframe frame1102 = new SegmentKeyframe(2);
        frame1102.setRange(MathUtils.normalizeLegacy(11f), 0.0f);
        frameList110.add(frame1102);


        Segment seg1100 = new Segment(0, 0.0f, 0.060909092f, frameList110);
        for(SegmentKeyframe k : frameList110) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList111 = new ArrayList<>();
        SegmentKeyframe frame1110 = new SegmentKeyframe(1);
        frame1110.value = new GlowEffect(-0.3f, 8, 20f);

        SegmentKeyframe frame1111 = StringUtil.appendNode(frameList111, frame1110, 2);
        frame1111.value = new GlowEffect(0.4f, 8, 20f);
        frameList111.add(frame1111);


        Segment seg1101 = new Segment(1, 0.060909092f, 1.0f, frameList111);
        for(SegmentKeyframe k : frameList111) k.enabled = true;

        KeyframeSet ks110 = new KeyframeSet();
        ks110.segments.put(seg1100.index, seg1100);
        ks110.segments.put(seg1101.index, seg1101);
        tracks.add(new AnimatedSequenceView(1100, ks110));



        ArrayList<SegmentKeyframe> frameList120 = new ArrayList<>();
        SegmentKeyframe frame1200 = StringUtil.appendLayer(9, 4f, frameList120, 1);

        {
            frame1200.setRange(MathUtils.normalizeLegacy(647f), 0.0f);
        }
        frameList120.add(frame1200);

        SegmentKeyframe frame1201 = new SegmentKeyframe(2);
        {
            frame1201.setRange(MathUtils.normalizeLegacy(11f), 0.0f);
        }
        frameList120.add(frame1201);

        // 0.111666664 of 600 ms is 67 ms; the same 647 and 11 start values as the previous track
        // reappear on this track's two entry keyframes.
        Segment seg1200 = new Segment(0, 0.000f, 0.111666664f, frameList120);
        for(SegmentKeyframe k : frameList120) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList121 = new ArrayList<>();
        SegmentKeyframe frame1210 = new SegmentKeyframe(1);
        frame1210.value = new GlowEffect(-0.23f, 8, 10f);

        SegmentKeyframe frame1211 = StringUtil.appendNode(frameList121, frame1210, 2);
        frame1211.value = new GlowEffect(0.23f, 8, 10f);
        frameList121.add(frame1211);

        Segment seg1201 = new Segment(1, 0.111666664f, 1.0f, frameList121);
        for(SegmentKeyframe k : frameList121) k.enabled = true;

        KeyframeSet ks120 = new KeyframeSet();
        ks120.segments.put(seg1200.index, seg1200);
        ks120.segments.put(seg1201.index, seg1201);
        tracks.add(new AnimatedSequenceView(600, ks120));



        ArrayList<SegmentKeyframe> frameList130 = new ArrayList<>();
        SegmentKeyframe frame1300 = StringUtil.appendLayer(9, 4f, frameList130, 1);

        {
            frame1300.setRange(MathUtils.normalizeLegacy(-1f), 0.0f);
        }
        frameList130.add(frame1300);

        SegmentKeyframe frame1301 = new SegmentKeyframe(2);
        {
            frame1301.setRange(MathUtils.normalizeLegacy(720f), 0.0f);
        }
        frameList130.add(frame1301);

        Segment seg1300 = new Segment(0, 0.000f, 0.22333333f, frameList130);
        for(SegmentKeyframe k : frameList130) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList131 = new ArrayList<>();
        SegmentKeyframe frame1310 = new SegmentKeyframe(1);
        frame1310.value = new GlowEffect(0.23f, 8, 10f);

        SegmentKeyframe frame1311 = StringUtil.appendNode(frameList131, frame1310, 2);
        frame1311.value = new GlowEffect(-0.23f, 8, 10f);
        frameList131.add(frame1311);

        Segment seg1301 = new Segment(1, 0.22333333f, 1.0f, frameList131);
        for(SegmentKeyframe k : frameList131) k.enabled = true;

        KeyframeSet ks130 = new KeyframeSet();
        ks130.segments.put(seg1300.index, seg1300);
        ks130.segments.put(seg1301.index, seg1301);
        tracks.add(new AnimatedSequenceView(300, ks130));


        // Three 300 ms tracks take their keyframes from AnimatedSequenceView.buildSpinnerFrames(),
        // one call per track.
        tracks.add(new AnimatedSequenceView(300, AnimatedSequenceView.buildSpinnerFrames()));
        tracks.add(new AnimatedSequenceView(300, AnimatedSequenceView.buildSpinnerFrames()));
        tracks.add(new AnimatedSequenceView(300, AnimatedSequenceView.buildSpinnerFrames()));

        ArrayList<SegmentKeyframe> frameList160 = new ArrayList<>();
        // The last hand-made track splits at 0.24095139 of 967 ms, 233 ms; its segment 0 again
        // combines a raw value, 14, with type-1 and type-2 starts from normalizeLegacy(262) and
        // normalizeLegacy(847).
        SegmentKeyframe frame1600 = StringUtil.appendLayer(9, 4f, frameList160, 5);

        {
            frame1600.setRange(14f, 0.0f);
        }
        frameList160.add(frame1600);

        SegmentKeyframe frame1601 = new SegmentKeyframe(1);
        {
            frame1601.setRange(MathUtils.normalizeLegacy(262f), 0.0f);
        }
        frameList160.add(frame1601);

        SegmentKeyframe frame1602 = new SegmentKeyframe(2);
        {
            frame1602.setRange(MathUtils.normalizeLegacy(847f), 0.0f);
        }
        frameList160.add(frame1602);

        Segment seg1600 = new Segment(0, 0.00000f, 0.24095139f, frameList160);
        for(SegmentKeyframe k : frameList160) k.enabled = true;


        ArrayList<SegmentKeyframe> frameList161 = new ArrayList<>();
        SegmentKeyframe frame1610 = new SegmentKeyframe(1);
        frame1610.value = new GlowEffect(0.02f, 8, 20f);

        SegmentKeyframe frame1611 = StringUtil.appendNode(frameList161, frame1610, 2);
        frame1611.value = new GlowEffect(-0.1f, 8, 20f);
        frameList161.add(frame1611);

        Segment seg1601 = new Segment(1, 0.24095139f, 1.0f, frameList161);
        for(SegmentKeyframe k : frameList161) k.enabled = true;

        KeyframeSet ks160 = new KeyframeSet();
        ks160.segments.put(seg1600.index, seg1600);
        ks160.segments.put(seg1601.index, seg1601);
        tracks.add(new AnimatedSequenceView(967, ks160));



        // All 18 tracks play one after another over the caller's texture paths.
        TemplatePlayer orchestrator = new TemplatePlayer(texturePaths, tracks, 3, 3);
        return orchestrator;
    }

    /**
     * A 4300 ms clip and one 3920 ms BarTrack; the foreground window opens at 4300 ms and closes
     * at 4300 + 3920 = 8220 ms, so the pre-rendered file covers exactly the bar track's span.
     */
    public static TemplatePlayer buildVideo12Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video12.mp4");
        // 视频
        BaseRenderer videoPattern = new VideoRenderer(4300L, 1, videoPath);
        patterns.add(videoPattern);

        ArrayList<FilterLayer> barLayers = new ArrayList<>();
        FilterLayer barLayer = new FilterLayer(0, 1);
        ArrayList<LayerKeyframe> barKfs = new ArrayList<>();
        // The anchor keyframe's value comes from a BlurEffect rather than a range; appendVertex
        // takes it and returns a type-2 keyframe for the same 0 to 0.25510204 span, 1000 of 3920
        // ms, which gets a blur of its own.
        AnchorKeyframe barKf = new AnchorKeyframe(0, 0.25510204F);
        BlurEffect blurEffect = new BlurEffect(-4F, 8, 20);
        barKf.curve = blurEffect;
        LayerKeyframe kf2 = StringUtil.appendVertex(barKfs, barKf, 2, 0, 0.25510204F);
        // blurEffect is pointed at a new object rather than changed, so barKf keeps the -4 effect
        // and kf2 gets the -0.3 one.
        blurEffect = new BlurEffect(-0.3F, 8, 20);
        kf2.curve = blurEffect;
        barKfs.add(kf2);
        barLayer.keyframes = barKfs;
        barLayers.add(barLayer);
        BarTrack barTrack = new BarTrack(3920, barLayers);
        patterns.add(barTrack);

        // 前景视频配置
        TemplateConfig config = new TemplateConfig();
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video12_pre.mp4";
        TemplateConfig.Video videoFg = new TemplateConfig.Video();
        config.fg = videoFg;
        videoFg.start = 4300;
        videoFg.end = 8220;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 1);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }


    /**
     * A 1760 ms clip followed by three BarTracks and two ShapeLayers, chained so that each block
     * starts its hold or weight value where an earlier block left it.
     */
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
        ArrayList<FilterLayer> layers = new ArrayList<>();
        FilterLayer layer = new FilterLayer(0, 1);
        ArrayList<LayerKeyframe> kfs = new ArrayList<>();
        // For the opening 0.222 of 1500 ms, 333 ms, a type-11 shape goes 30 to 0 and a hold value
        // 0.5 to 1 with interpolator1. Nothing is keyed again until 0.71133333, 1067 ms, where the
        // hold rises 1 to 1.48 and a type-11 keyframe 0 to 10, both sharing interpolator2.
        kfs.add(StringUtil.createShape(11, 0, 0.222F, 30F, 0));
        HoldKeyframe hkf = new HoldKeyframe(0, 0.222F);
        hkf.setRange(0.5F, 1);
        hkf.easing = interpolator1;
        kfs.add(hkf);
        hkf = new HoldKeyframe(0.71133333F, 1);
        hkf.setRange(1, 1.48F);
        hkf.easing = interpolator2;
        kfs.add(hkf);
        LayerKeyframe kf3 = new LayerKeyframe(11, 0.71133333F, 1);
        kf3.setRange(0, 10);
        kf3.easing = interpolator2;
        kfs.add(kf3);
        layer.keyframes = kfs;
        layers.add(layer);
        BarTrack barPattern = new BarTrack(1500, layers);
        patterns.add(barPattern);

        CubicBezierInterpolator interpolator3 = new CubicBezierInterpolator(0.02F, 0.58F, 0.64F, 1.0F);
        CubicBezierInterpolator interpolator4 = new CubicBezierInterpolator(0.6F, 0.15F, 0.93F, 1.0F);
        layers = new ArrayList<>();
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        // 0.6193969 of 1227 ms is 760 ms: the weight falls 2.5 to 1 by then, and the hold value
        // continues from 1 down to 0.6.
        kf3 = StringUtil.createWeight(0, 0.6193969F, 2.5F, 1);
        kf3.easing = interpolator3;
        kfs.add(kf3);
        hkf = new HoldKeyframe(0.6193969F, 1);
        hkf.setRange(1, 0.6F);
        hkf.easing = interpolator4;
        kfs.add(hkf);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new BarTrack(1227, layers));

        CubicBezierInterpolator interpolator5 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.38F);
        layers = new ArrayList<>();
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        // A type-9 shape, 2 to 0 until 0.15340254 (133 of 867 ms), is handed to appendShape, which
        // returns the type-9 keyframe starting at 0.65397924 (567 ms) that goes 0 to 2; between
        // 133 and 567 ms no type-9 keyframe is set.
        LayerKeyframe kf = StringUtil.createShape(9, 0, 0.15340254F, 2F, 0);
        kf = StringUtil.appendShape(kfs, kf, 9, 0.65397924F, 1);
        kf.setRange(0, 2);
        kfs.add(kf);
        // The anchor drops 10 to 0 by 0.1384083, 120 ms, and then follows a GlowEffect built as
        // (4, 5, -15).
        AnchorKeyframe ankf = new AnchorKeyframe(0F, 0.1384083F);
        ankf.setRange(10, 0);
        kfs.add(ankf);
        ankf = new AnchorKeyframe(0.1384083F, 1);
        GlowEffect effect2 = new GlowEffect(4F, 5, -15F);
        ankf.curve = effect2;
        kfs.add(ankf);
        // The hold value 1.48 to 1 over the first 133 ms starts at the 1.48 the 1500 ms bar track
        // ends on, and the weight's 1.6 end below is where the next layer's hold starts.
        hkf = new HoldKeyframe(0, 0.15340254F);
        hkf.setRange(1.48F, 1);
        kfs.add(hkf);
        kf3 = StringUtil.createWeight(0.65397924F, 1, 1F, 1.6F);
        kf3.easing = interpolator5;
        kfs.add(kf3);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new BarTrack(867, layers));

        CubicBezierInterpolator interpolator6 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        layers = new ArrayList<>();
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        // In the 973 ms ShapeLayer the type-9 value is 2 until 0.16443987 (160 ms) and 0
        // afterwards, while the hold goes 1.6 to 1 and then follows a GlowEffect built from a
        // four-float array.
        LayerKeyframe kf4 = new LayerKeyframe(9, 0, 0.16443987F);
        kf4.setValue(2);
        kfs.add(kf4);
        kf4 = new LayerKeyframe(9, 0.16443987F, 1);
        kf4.setValue(0);
        kfs.add(kf4);
        hkf = new HoldKeyframe(0, 0.16443987F);
        hkf.setRange(1.6F, 1);
        kfs.add(hkf);
        hkf = new HoldKeyframe(0.16443987F, 1);
        float[] glowParams = {0.2F, 10, -20.0F, 1.0F};
        GlowEffect effect3 = new GlowEffect(glowParams);
        hkf.curve = effect3;
        kfs.add(hkf);
        // From 0.5889003, 573 ms, the anchor turns 0 to 180 with interpolator6 and is handed to
        // appendVertex, whose type-10 keyframe over the same span goes 0 to 1 with the same
        // interpolator.
        AnchorKeyframe anchorKeyframe = new AnchorKeyframe(0.5889003F, 1);
        anchorKeyframe.setRange(0, 180);
        anchorKeyframe.easing = interpolator6;
        kf4 = StringUtil.appendVertex(kfs, anchorKeyframe, 10, 0.5889003F, 1);
        kf4.setRange(0, 1);
        kf4.easing = interpolator6;
        kfs.add(kf4);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new ShapeLayer(973, layers));

        CubicBezierInterpolator interpolator7 = new CubicBezierInterpolator(0.32F, 0.87F, 0.6F, 1.0F);
        CubicBezierInterpolator interpolator8 = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.35F);
        layers = new ArrayList<>();
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        // createVertex makes an AnchorKeyframe for 0 to 0.333 (333 of 1000 ms) turning -180 to 0,
        // the reverse of the previous layer's 0 to 180; the type-10 keyframe returned by
        // appendVertex goes 1 to 0 over the same span.
        anchorKeyframe = StringUtil.createVertex(0, 0.333F, -180F, 0);
        anchorKeyframe.easing = interpolator7;
        kf4 = StringUtil.appendVertex(kfs, anchorKeyframe, 10, 0, 0.333F);
        kf4.setRange(1, 0);
        kf4.easing = interpolator7;
        kfs.add(kf4);
        // From 0.767, 767 ms, the hold value rises 1 to 1.66 and a type-9 keyframe 0 to 2, both
        // eased by interpolator8.
        hkf = new HoldKeyframe(0.767F, 1);
        hkf.setRange(1, 1.66F);
        hkf.easing = interpolator8;
        kfs.add(hkf);
        kf4 = new LayerKeyframe(9, 0.767F, 1);
        kf4.setRange(0, 2);
        kf4.easing = interpolator8;
        kfs.add(kf4);
        layer.keyframes = kfs;
        layers.add(layer);
        patterns.add(new ShapeLayer(1000, layers));

        // 前景视频配置
        TemplateConfig config = new TemplateConfig();
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video13_pre.mp4";
        TemplateConfig.Video videoFg = new TemplateConfig.Video();
        config.fg = videoFg;
        // The window opens at 1760 ms, the clip's length, and closes at 1760 + 1500 + 1227 + 867 +
        // 973 + 1000 = 7327 ms, so the file covers every layer after the clip.
        videoFg.start = 1760;
        videoFg.end = 7327;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 1);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }


    /**
     * Two layers and no video file: a 3040 ms BarTrack and a 5880 ms TransformedLayer, 8920 ms,
     * passed to TemplatePlayer with (1, 3); createPreset reaches it for -9 and, through
     * buildDefaultPreset, for every fallback id.
     */
    public static TemplatePlayer buildStillProject(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        ArrayList<FilterLayer> layers = new ArrayList<>();
        // This FilterLayer is constructed with 3 and given blendMode 3; its hold value rises 0.7
        // to 1 and its type-11 shape falls 96 to 0 over 0.43421054 of 3040 ms, 1320 ms.
        FilterLayer layer = new FilterLayer(0, 3);
        layer.blendMode = 3;
        ArrayList<LayerKeyframe> kfs = new ArrayList<>();
        LayerKeyframe kf = new HoldKeyframe(0, 0.43421054F);
        kf.setRange(0.7F, 1);
        kfs.add(kf);
        kfs.add(StringUtil.createShape(11, 0, 0.43421054F, 96, 0));
        layer.keyframes = kfs;
        layers.add(layer);
        BarTrack barPattern = new BarTrack(3040, layers);
        patterns.add(barPattern);

        TransformedLayer imagePattern = new TransformedLayer(5880);
        patterns.add(imagePattern);

        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 3);
        return player;
    }


    /**
     * Starts with a 1320 ms StatusRingChart and only then the 1480 ms clip, so the clip gets 2 as
     * its second argument and the foreground window opens at 1320 + 1480 = 2800 ms. Four BarTracks
     * of 640, 760, 600 and 770 ms follow, each built from a stroke layer plus the layer
     * appendLayerAt returns.
     */
    public static TemplatePlayer buildVideo2Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video2.mp4");
        CubicBezierInterpolator interpolator1 = new CubicBezierInterpolator(0.32f, 0.53f, 0.67f, 1.00f);
        CubicBezierInterpolator interpolator2 = new CubicBezierInterpolator(0.51f, 0.00f, 0.78f, 0.20f);

        ArrayList<FilterLayer> layers = new ArrayList<>();
        FilterLayer layer = new FilterLayer(0, 1);
        ArrayList<LayerKeyframe> kfs = new ArrayList<>();
        // addStroke fills kfs directly and its return value is not used; the filled list becomes
        // the stroke layer's keyframes before appendLayerAt receives that layer.
        StringUtil.addStroke(11, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        FilterLayer layer2 = StringUtil.appendLayerAt(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        LayerKeyframe kf = new LayerKeyframe(1, 0.4848485F, 1);
        // Type-1 values in this class go through normalizeOffset with mode 3 and type-2 values
        // with mode 1; here the type-1 value moves from 360 to 518 between 0.4848485 of 1320 ms,
        // 640 ms, and the end.
        kf.setRange(MathUtils.normalizeOffset(360, 3), MathUtils.normalizeOffset(518, 3));
        kfs.add(kf);
        // createVertex gives the anchor over the same last 680 ms, turning 0 to -90, while the
        // hold value eases 2 to 1 over the first 0.6060606, 800 ms.
        kf = StringUtil.createVertex(0.4848485F, 1, 0, -90F);
        kf.easing = interpolator2;
        kfs.add(kf);
        kf = new HoldKeyframe(0, 0.6060606F);
        kf.setRange(2F, 1);
        kf.easing = interpolator1;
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
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerAt(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // Five keyframes are chained here: each StringUtil helper takes the keyframe just
        // configured and returns the next, and only the final anchor, 3 to -3 until 0.6875 (440 of
        // 640 ms), is added with kfs.add. The type-9 shape goes 4, 0, 2 and the type-1 offset 108,
        // 335, 217, both splitting at 0.4375, 280 ms.
        kf = StringUtil.createShape(9, 0, 0.4375F, 4F, 0);
        kf.easing = interpolator3;
        kf = StringUtil.appendShape(kfs, kf, 9, 0.4375F, 1);
        kf.setRange(0, 2);
        kf.easing = interpolator3;
        kf = StringUtil.appendShape(kfs, kf, 1, 0, 0.4375F);
        kf.setRange(MathUtils.normalizeOffset(108, 3), MathUtils.normalizeOffset(335, 3));
        kf.easing = interpolator3;
        kf = StringUtil.appendShape(kfs, kf, 1, 0.4375F, 1);
        kf.setRange(MathUtils.normalizeOffset(335, 3), MathUtils.normalizeOffset(217, 3));
        kf.easing = interpolator4;
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 0.6875F);
        kf.setRange(3F, -3F);
        kfs.add(kf);
        // After 440 ms the anchor holds -3, the value the chained anchor ended on.
        AnchorKeyframe anchorKf = new AnchorKeyframe(0.6875F, 1);
        anchorKf.setValue(-3F);
        kfs.add(anchorKf);
        // Only the layer returned by appendLayerAt gets blendMode 1; the stroke layer is left as
        // constructed.
        layer2.blendMode = 1;
        layer2.keyframes = kfs;
        layers.add(layer2);
        patterns.add(new BarTrack(640, layers));

        CubicBezierInterpolator interpolator5 = new CubicBezierInterpolator(0.37f, 0.93f, 0.67f, 1.00f);
        CubicBezierInterpolator interpolator6 = new CubicBezierInterpolator(0.33f, 0.00f, 0.73f, 0.59f);
        layers = new ArrayList<>();
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerAt(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // Type-1 offsets run 19 to 364 and 364 to 236, split at 0.68421054 of 760 ms, 520 ms.
        // rectMid is computed once so both halves meet on the same value, and the anchor added at
        // the end swings 3 to -3 over the whole track.
        kf = new LayerKeyframe(1, 0, 0.68421054F);
        float rectStart = MathUtils.normalizeOffset(19, 3);
        float rectMid = MathUtils.normalizeOffset(364, 3);
        kf.setRange(rectStart, rectMid);
        kf.easing = interpolator5;
        kf = StringUtil.appendShape(kfs, kf, 1, 0.68421054F, 1);
        kf.setRange(rectMid, MathUtils.normalizeOffset(236, 3));
        kf.easing = interpolator6;
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 1);
        kf.setRange(3F, -3F);
        kfs.add(kf);
        layer2.blendMode = 1;
        layer2.keyframes = kfs;
        layers.add(layer2);
        patterns.add(new BarTrack(760, layers));

        CubicBezierInterpolator interpolator7 = new CubicBezierInterpolator(0.48f, 0.00f, 0.98f, 0.57f);

        layers = new ArrayList<>();
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerAt(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // Over the first 0.26666668, 160 of 600 ms, the type-1 offset goes 360 to 287 and the
        // type-2 offset 640 to 637. From there to 0.6, 360 ms, the createShape and appendShape
        // keyframes run both back, rectTo to rectFrom and roundedTo to roundedFrom.
        kf = new LayerKeyframe(1, 0, 0.26666668F);
        float rectFrom = MathUtils.normalizeOffset(360, 3);
        float rectTo = MathUtils.normalizeOffset(287, 3);
        kf.setRange(rectFrom, rectTo);
        kfs.add(kf);
        kf = new LayerKeyframe(2, 0, 0.26666668F);
        float roundedFrom = MathUtils.normalizeOffset(640, 1);
        float roundedTo = MathUtils.normalizeOffset(637, 1);
        kf.setRange(roundedFrom, roundedTo);
        kfs.add(kf);
        kf = StringUtil.appendShape(kfs, StringUtil.createShape(1, 0.26666668F, 0.6F, rectTo, rectFrom), 2, 0.26666668F, 0.6F);
        kf.setRange(roundedTo, roundedFrom);
        kfs.add(kf);
        // From 160 ms on the anchor turns 0 to -68 with interpolator7, and the hold value below
        // eases 1.34 to 1 over the first 160 ms.
        AnchorKeyframe anchorKeyframe = StringUtil.createVertex(0.26666668F, 1, 0, -68F);
        anchorKeyframe.easing = interpolator7;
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
        layer = new FilterLayer(0, 1);
        kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer2 = StringUtil.appendLayerAt(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // The 770 ms track splits at 0.6666667, about 513 ms: the type-9 shape goes 4, 0, 2, the
        // anchor from appendVertexAt turns 90 to 0 in the first part, and the hold value rises 1
        // to 2.18 in the second.
        kf = StringUtil.createShape(9, 0, 0.6666667F, 4F, 0);
        kf.easing = interpolator8;
        kf = StringUtil.appendShape(kfs, kf, 9, 0.6666667F, 1);
        kf.setRange(0, 2);
        kf.easing = interpolator9;
        kf = StringUtil.appendVertexAt(kfs, kf, 0, 0.6666667F);
        kf.setRange(90F, 0F);
        kf.easing = interpolator8;
        kfs.add(kf);
        kf = new HoldKeyframe(0.6666667F, 1);
        kf.setRange(1, 2.18F);
        kf.easing = interpolator9;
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
        videoFg.start = 2800;
        videoFg.end = 5567;
        videoFg.path = videoFgPath;
        TemplatePlayer player = new TemplatePlayer(imagePaths, patterns, 1, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    /**
     * A 3380 ms clip and one 4440 ms BarTrack; the foreground window opens at 3380, the clip's
     * length, and closes at 6420 ms.
     */
    public static TemplatePlayer buildVideo3Project(List<String> imagePaths) {
        ArrayList<BaseRenderer> patterns = new ArrayList<>();

        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String videoPath = StringUtil.appendFour(builder, File.separator, "vibe_video", File.separator, "video3.mp4");
        String videoFgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "vibe_video" + File.separator + "video3_pre.mp4";

        // 视频
        VideoRenderer videoRenderer = new VideoRenderer(3380L, 1, videoPath);
        patterns.add(videoRenderer);

        ArrayList<FilterLayer> layers = new ArrayList<>();
        FilterLayer layer = new FilterLayer(0, 1);
        ArrayList<LayerKeyframe> kfs = new ArrayList<>();
        StringUtil.addStroke(9, 0, 1F, 4F, kfs);
        layer.keyframes = kfs;
        layer = StringUtil.appendLayerAt(layers, layer, 0, 3);
        kfs = new ArrayList<>();
        // The ColorKeyframe fades its scalar 1 to 0 over the first 0.07272727 of the track while
        // the color array stays {1, 1, 1}.
        ColorKeyframe cKf = new ColorKeyframe(0, 0.07272727F);
        cKf.color = new float[]{1, 1, 1};
        cKf.setRange(1, 0);
        kfs.add(cKf);
        // Type 1 and type 2 alternate through the chain: the type-1 opening, 168 to 360, is added
        // directly, the glow-driven type-1 keyframe for 0.018181818 to 0.29545453 is handed to
        // appendShape, and the type-2 keyframe it returns covers 0 to 0.018181818 with 403 to 640.
        LayerKeyframe kf = new LayerKeyframe(1, 0, 0.018181818F);
        kf.setRange(MathUtils.normalizeOffset(168, 3), MathUtils.normalizeOffset(360, 3));
        kfs.add(kf);
        kf = new LayerKeyframe(1, 0.018181818F, 0.29545453F);
        kf.curve = new GlowEffect(0.2f, 8, 20.0F);
        kf = StringUtil.appendShape(kfs, kf, 2, 0, 0.018181818F);
        kf.setRange(MathUtils.normalizeOffset(403, 1), MathUtils.normalizeOffset(640, 1));
        kfs.add(kf);
        // Likewise the glow-driven type-2 keyframe is handed to appendVertexAt, whose anchor goes
        // -6 to 0 over the opening span and is the last link added.
        kf = new LayerKeyframe(2, 0.018181818F, 0.29545453F);
        kf.curve = new GlowEffect(0.12f, 8, 20.0F);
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

    /*
     * Static builders, one per template. Every builder except buildTest120705Template starts its layer
     * list with a VideoRenderer for a file in the vibe_video folder. The caller's photos go to
     * TemplatePlayer as given, and layers stay in the order of the add() calls.
     */
    // ======================== Video 4 ========================
    public static TemplatePlayer buildVideo4Template(List<String> photos) {
        // Eleven layers with no TemplateConfig: a 2200 ms clip, five animated sequences, one
        // preset-curve layer and four more sequences, 2200 + 520 + 1080 + 520 + 520 + 520 + 960 +
        // 640 + 1080 + 520 + 1680 = 10240 ms.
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
        // The clips last 2262, 1408 and 1580 ms and the preset layers 2080, 2000 and 1960 ms,
        // 11290 ms in all; all three preset layers pass the same third argument, 11.
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath1 = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video5_1.mp4");
        String videoPath2 = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video5_2.mp4";
        String videoPath3 = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video5_3.mp4";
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
        // A 2600 ms clip and a 2560 ms SingleRingChart, 5160 ms, with no TemplateConfig.
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video6.mp4");
        layers.add(new VideoRenderer(2600L, 1, videoPath));
        layers.add(new SingleRingChart(2560));
        return new TemplatePlayer(photos, layers, 3, 3);
    }

    /**
     * A 6160 ms clip and a single 2440 ms BarTrack, which ends at 6160 + 2440 = 8600 ms, the end
     * of the configured window.
     */
    public static TemplatePlayer buildVideo7Template(List<String> photos) {
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video7.mp4");
        String preVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video7_pre.mp4";
        layers.add(new VideoRenderer(6160L, 1, videoPath));
        ArrayList<FilterLayer> bodyLayers = new ArrayList<>();
        {
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            // This addStroke call passes 6 as its fourth argument where every other addStroke call
            // in the class passes 4.
            StringUtil.addStroke(9, 0.0F, 1.0F, 6.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 1);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            // The type-2 keyframe follows a BlurEffect until 0.45901638 of 2440 ms, 1120 ms, and
            // is handed to appendShape; the returned type-2 keyframe holds 0 to the end and is the
            // only one added here.
            LayerKeyframe leashStart = new LayerKeyframe(2, 0.0F, 0.45901638F);
            leashStart.curve = new BlurEffect(-0.4F, 8, 20);
            LayerKeyframe leashSeg = StringUtil.appendShape(leashKfs, leashStart, 2, 0.45901638F, 1.0F);
            leashSeg.setValue(0.0F);
            leashKfs.add(leashSeg);
            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        layers.add(new BarTrack(2440, bodyLayers));
        // Pre-extracted video covering 6160ms to 8600ms
        TemplateConfig config = new TemplateConfig();
        // configVersion is set only in this builder; every other TemplateConfig in the class keeps
        // the value its constructor gives.
        config.configVersion = 3;
        TemplateConfig.Video tcVideo = new TemplateConfig.Video();
        config.fg = tcVideo;
        tcVideo.start = 6160L;
        tcVideo.end = 8600L;
        tcVideo.path = preVideoPath;
        TemplatePlayer player = new TemplatePlayer(photos, layers, 1, 1);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    // ======================== Video 8 ========================
    public static TemplatePlayer buildVideo8Template(List<String> photos) {
        // A 3700 ms clip, three 480 ms charts and four bar tracks of 440, 400, 400 and 400 ms,
        // 6780 ms in all, with no TemplateConfig; each bar block makes its own stroke layer and
        // interpolators.
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video8.mp4");
        layers.add(new VideoRenderer(3700L, 1, videoPath));
        // one, three and zero each come from their own buildSplitSpecs call, giving three 480 ms
        // charts, 1440 ms together.
        List<FilterLayer> one = StatusRingChart.buildSplitSpecs();
        layers.add(new StatusRingChart(480, one));
        List<FilterLayer> three = StatusRingChart.buildSplitSpecs();
        layers.add(new StatusRingChart(480, three));
        List<FilterLayer> zero = StatusRingChart.buildSplitSpecs();
        layers.add(new StatusRingChart(480, zero));
        {
            // The 440 ms bar track splits at 0.54545456, 240 ms: the type-9 shape goes 4, 0, 2,
            // the anchor from appendVertexAt -24 to 0, and the hold 0.64 to 1 before the weight
            // takes it from 1 to 2.02.
            CubicBezierInterpolator myInterp = new CubicBezierInterpolator(0.64F, 0.0F, 0.83F, 0.88F);
            ArrayList<FilterLayer> bodyLayers = new ArrayList<>();
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 3);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            LayerKeyframe leashStart = StringUtil.appendShape(leashKfs,
                    StringUtil.createShape(9, 0.0F, 0.54545456F, 4.0F, 0.0F), 9, 0.54545456F, 1.0F);
            leashStart.setRange(0.0F, 2.0F);
            leashStart.easing = myInterp;
            LayerKeyframe leashSeg = StringUtil.appendVertexAt(leashKfs, leashStart, 0.0F, 0.54545456F);
            leashSeg.setRange(-24.0F, 0.0F);
            leashKfs.add(leashSeg);

            LayerKeyframe holdSeg = new HoldKeyframe(0.0F, 0.54545456F);
            holdSeg.setRange(0.64F, 1.0F);
            leashKfs.add(holdSeg);

            LayerKeyframe weightSeg = StringUtil.createWeight(0.54545456F, 1.0F, 1.0F, 2.02F);
            weightSeg.easing = myInterp;
            leashKfs.add(weightSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(440, bodyLayers));
        }
        {
            // The second bar track splits at 0.7, 280 of 400 ms: the type-9 shape goes 4, 0, 2,
            // the anchor from appendVertexAt 5 to -5 across the track, and the type-1 offset 156,
            // 358, 308, eased by speedIntroOut before the split and splitSpeedIntroOut after.
            CubicBezierInterpolator speedIntroOut = new CubicBezierInterpolator(0.22F, 1.0F, 0.67F, 1.0F);
            CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.33F, 0.0F, 0.83F, 0.83F);
            ArrayList<FilterLayer> bodyLayers = new ArrayList<>();
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 3);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            LayerKeyframe leashStart = StringUtil.createShape(9, 0.0F, 0.7F, 4.0F, 0.0F);
            leashStart.easing = speedIntroOut;
            LayerKeyframe leashSeg = StringUtil.appendShape(leashKfs, leashStart, 9, 0.7F, 1.0F);
            leashSeg.setRange(0.0F, 2.0F);
            leashSeg.easing = splitSpeedIntroOut;
            LayerKeyframe vertexSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 1.0F);
            vertexSeg.setRange(5.0F, -5.0F);
            leashKfs.add(vertexSeg);

            LayerKeyframe displacedSeg = new LayerKeyframe(1, 0.0F, 0.7F);
            displacedSeg.setRange(MathUtils.normalizeOffset(156.0F, 3), MathUtils.normalizeOffset(358.0F, 3));
            displacedSeg.easing = speedIntroOut;
            displacedSeg = StringUtil.appendShape(leashKfs, displacedSeg, 1, 0.7F, 1.0F);
            displacedSeg.setRange(MathUtils.normalizeOffset(358.0F, 3), MathUtils.normalizeOffset(308.0F, 3));
            displacedSeg.easing = splitSpeedIntroOut;
            leashKfs.add(displacedSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(400, bodyLayers));
        }
        {
            // This block and the next drop the shape keyframes: a plain AnchorKeyframe swings -5
            // to 5 here and 5 to -5 in the next, and the type-1 offsets pass through 360 or 358 at
            // 0.7.
            CubicBezierInterpolator speedIntroOut = new CubicBezierInterpolator(0.22F, 1.0F, 0.67F, 1.0F);
            CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.33F, 0.0F, 0.83F, 0.83F);
            ArrayList<FilterLayer> bodyLayers = new ArrayList<>();
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 3);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();

            LayerKeyframe leashSeg = new AnchorKeyframe(0.0F, 1.0F);
            leashSeg.setRange(-5.0F, 5.0F);
            leashKfs.add(leashSeg);

            LayerKeyframe displacedSeg = new LayerKeyframe(1, 0.0F, 0.7F);
            float from = MathUtils.normalizeOffset(560.0F, 3);
            float mid = MathUtils.normalizeOffset(360.0F, 3);
            displacedSeg.setRange(from, mid);
            displacedSeg.easing = speedIntroOut;
            displacedSeg = StringUtil.appendShape(leashKfs, displacedSeg, 1, 0.7F, 1.0F);
            displacedSeg.setRange(mid, MathUtils.normalizeOffset(452.0F, 3));
            displacedSeg.easing = splitSpeedIntroOut;
            leashKfs.add(displacedSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(400, bodyLayers));
        }
        {
            CubicBezierInterpolator speedIntroOut = new CubicBezierInterpolator(0.22F, 1.0F, 0.67F, 1.0F);
            CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.33F, 0.0F, 0.83F, 0.83F);
            ArrayList<FilterLayer> bodyLayers = new ArrayList<>();
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(9, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 3);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();

            LayerKeyframe leashSeg = new AnchorKeyframe(0.0F, 1.0F);
            leashSeg.setRange(5.0F, -5.0F);
            leashKfs.add(leashSeg);

            LayerKeyframe displacedSeg = new LayerKeyframe(1, 0.0F, 0.7F);
            float from = MathUtils.normalizeOffset(156.0F, 3);
            float mid = MathUtils.normalizeOffset(358.0F, 3);
            displacedSeg.setRange(from, mid);
            displacedSeg.easing = speedIntroOut;
            displacedSeg = StringUtil.appendShape(leashKfs, displacedSeg, 1, 0.7F, 1.0F);
            displacedSeg.setRange(mid, MathUtils.normalizeOffset(308.0F, 3));
            displacedSeg.easing = splitSpeedIntroOut;
            leashKfs.add(displacedSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
            layers.add(new BarTrack(400, bodyLayers));
        }
        return new TemplatePlayer(photos, layers, 1, 3);
    }

    // ======================== Video 9 ========================
    public static TemplatePlayer buildVideo9Template(List<String> photos) {
        // A 2040 ms clip and four StatusRingChart layers built to one layout: a type-11 shape 4 to
        // 0 to 4, an anchor swing of 3 that then holds, and type-1 offsets through a middle value;
        // only the split, the swing direction and the offsets change between them.
        ArrayList<BaseRenderer> layers = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(builder, separator, "vibe_video", separator, "video9.mp4");
        layers.add(new VideoRenderer(2040L, 1, videoPath));
        CubicBezierInterpolator splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        CubicBezierInterpolator splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        ArrayList<FilterLayer> bodyLayers = new ArrayList<>();
        {
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 1);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            // The shape falls with splitSpeedIntroOut up to the split and rises with
            // splitSpeedOutroMid after it; the anchor swings -3 to 3 before the split and holds 3
            // after.
            LayerKeyframe leashStart = StringUtil.createShape(11, 0.0F, 0.6666667F, 4.0F, 0.0F);
            leashStart.easing = splitSpeedIntroOut;
            LayerKeyframe leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.6666667F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.easing = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.6666667F);
            leashSeg.setRange(-3.0F, 3.0F);
            leashSeg.easing = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.6666667F, 1.0F);
            leashSeg.setValue(3.0F);
            leashKfs.add(leashSeg);

            // The type-1 keyframe is configured and passed straight to appendShape without being
            // added; the returned second half, 390 to 240, is the one added.
            leashSeg = new LayerKeyframe(1, 0.0F, 0.6666667F);
            leashSeg.setRange(MathUtils.normalizeOffset(-8.0F, 3), MathUtils.normalizeOffset(390.0F, 3));
            leashSeg.easing = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.6666667F, 1.0F);
            leashSeg.setRange(MathUtils.normalizeOffset(390.0F, 3), MathUtils.normalizeOffset(240.0F, 3));
            leashSeg.easing = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        // 0.6666667 of 960 ms puts this chart's split at 640 ms.
        layers.add(new StatusRingChart(960, bodyLayers));
        // Fresh interpolator objects with the same control points are made for each chart, so no
        // easing object is shared between charts.
        splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        bodyLayers = new ArrayList<>();
        {
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 1);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            LayerKeyframe leashStart = StringUtil.createShape(11, 0.0F, 0.6666667F, 4.0F, 0.0F);
            leashStart.easing = splitSpeedIntroOut;
            LayerKeyframe leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.6666667F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.easing = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.6666667F);
            leashSeg.setRange(3.0F, -3.0F);
            leashSeg.easing = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.6666667F, 1.0F);
            leashSeg.setValue(-3.0F);
            leashKfs.add(leashSeg);

            leashSeg = new LayerKeyframe(1, 0.0F, 0.6666667F);
            leashSeg.setRange(MathUtils.normalizeOffset(512.0F, 3), MathUtils.normalizeOffset(310.0F, 3));
            leashSeg.easing = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.6666667F, 1.0F);
            leashSeg.setRange(MathUtils.normalizeOffset(310.0F, 3), MathUtils.normalizeOffset(514.0F, 3));
            leashSeg.easing = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        // Same layout with the swing reversed, 3 to -3 and then -3, and offsets 512, 310, 514; the
        // split falls at 800 of 1200 ms.
        layers.add(new StatusRingChart(1200, bodyLayers));
        splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        bodyLayers = new ArrayList<>();
        {
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 1);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            LayerKeyframe leashStart = StringUtil.createShape(11, 0.0F, 0.62068963F, 4.0F, 0.0F);
            leashStart.easing = splitSpeedIntroOut;
            LayerKeyframe leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.62068963F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.easing = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.62068963F);
            leashSeg.setRange(-3.0F, 3.0F);
            leashSeg.easing = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.62068963F, 1.0F);
            leashSeg.setValue(3.0F);
            leashKfs.add(leashSeg);

            leashSeg = new LayerKeyframe(1, 0.0F, 0.62068963F);
            leashSeg.setRange(MathUtils.normalizeOffset(-8.0F, 3), MathUtils.normalizeOffset(390.0F, 3));
            leashSeg.easing = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.62068963F, 1.0F);
            leashSeg.setRange(MathUtils.normalizeOffset(390.0F, 3), MathUtils.normalizeOffset(240.0F, 3));
            leashSeg.easing = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        // The third chart splits at 0.62068963 of 1160 ms, 720 ms, and repeats the first chart's
        // swing and offsets.
        layers.add(new StatusRingChart(1160, bodyLayers));
        splitSpeedIntroOut = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);
        splitSpeedOutroMid = new CubicBezierInterpolator(0.4F, 0.0F, 0.68F, 0.06F);
        bodyLayers = new ArrayList<>();
        {
            FilterLayer body = new FilterLayer(0, 1);
            ArrayList<LayerKeyframe> bodyKfs = new ArrayList<>();
            StringUtil.addStroke(11, 0.0F, 1.0F, 4.0F, bodyKfs);
            body.keyframes = bodyKfs;
            body = StringUtil.appendLayerAt(bodyLayers, body, 0, 1);
            ArrayList<LayerKeyframe> leashKfs = new ArrayList<>();
            LayerKeyframe leashStart = StringUtil.createShape(11, 0.0F, 0.6664063F, 4.0F, 0.0F);
            leashStart.easing = splitSpeedIntroOut;
            LayerKeyframe leashSeg = StringUtil.appendShape(leashKfs, leashStart, 11, 0.6664063F, 1.0F);
            leashSeg.setRange(0.0F, 4.0F);
            leashSeg.easing = splitSpeedOutroMid;

            leashSeg = StringUtil.appendVertexAt(leashKfs, leashSeg, 0.0F, 0.6664063F);
            leashSeg.setRange(3.0F, -3.0F);
            leashSeg.easing = splitSpeedIntroOut;
            leashKfs.add(leashSeg);

            leashSeg = new AnchorKeyframe(0.6664063F, 1.0F);
            leashSeg.setValue(-3.0F);
            leashKfs.add(leashSeg);

            leashSeg = new LayerKeyframe(1, 0.0F, 0.6664063F);
            leashSeg.setRange(MathUtils.normalizeOffset(638.0F, 3), MathUtils.normalizeOffset(310.0F, 3));
            leashSeg.easing = splitSpeedIntroOut;

            leashSeg = StringUtil.appendShape(leashKfs, leashSeg, 1, 0.6664063F, 1.0F);
            leashSeg.setRange(MathUtils.normalizeOffset(310.0F, 3), MathUtils.normalizeOffset(640.0F, 3));
            leashSeg.easing = splitSpeedOutroMid;
            leashKfs.add(leashSeg);

            body.keyframes = leashKfs;
            bodyLayers.add(body);
        }
        // The fourth chart splits at 0.6664063 of 1280 ms, about 853 ms, with the reversed swing
        // and offsets 638, 310, 640. The four charts total 4600 ms, ending at 2040 + 4600 = 6640
        // ms, the end of the window below.
        layers.add(new StatusRingChart(1280, bodyLayers));
        // Pre-extracted video covering 2040ms to 6640ms
        TemplateConfig config = new TemplateConfig();
        String preVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator
                + "video9_pre.mp4";
        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 2040L;
        fg.end = 6640L;
        fg.path = preVideoPath;
        TemplatePlayer player = new TemplatePlayer(photos, layers, 1, 1);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    // ======================== Test 120705 ========================
    public static TemplatePlayer buildTest120705Template(List<String> photos) {
        // Builds the TemplateConfig first and then eleven layers with no clip of their own, under
        // a foreground file spanning 0 to 9570 ms.
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath(builder);
        String separator = File.separator;
        String pre = StringUtil.appendFour(builder, separator, "vibe_video", separator, "test120705_pre.mp4");

        TemplateConfig config = new TemplateConfig();
        TemplateConfig.Video fg = new TemplateConfig.Video();
        config.fg = fg;
        fg.start = 0L;
        fg.end = 9570L;
        fg.path = pre;

        ArrayList<BaseRenderer> layers = new ArrayList<>();
        // The curve views and sequences here take their sets from static factories,
        // makeWhiteFadeSet, makeRampSet, makeSparseSet, buildGradientSequence and
        // buildQuadSequence, each called once for the layer it feeds.
        layers.add(new OpeningLayer(267));
        layers.add(new PresetCurveView(867, 1, PresetCurveView.makeWhiteFadeSet()));
        layers.add(new PresetCurveView(1166, PresetCurveView.makeRampSet()));
        layers.add(new PresetCurveView(1167, PresetCurveView.makeSparseSet()));
        layers.add(new AnimatedSequenceView(233, AnimatedSequenceView.buildGradientSequence()));
        layers.add(new ModeLayer(300, 1));
        layers.add(new LayerWithStops(533, 1));
        layers.add(new AnimatedSequenceView(1167, AnimatedSequenceView.buildQuadSequence()));
        layers.add(new StyleLayer(1167, 0));
        layers.add(new ArcSpinnerLayer(1200));
        layers.add(new ClosingLayer(1200, 0));

        TemplatePlayer player = new TemplatePlayer(photos, layers, 3, 3);
        player.templateConfig = config;
        player.initOverlays();
        return player;
    }

    // The first argument of each layer is its duration in ms; together they cover the whole video.
    public static TemplatePlayer buildTestTemplateOne( List<String> imgPaths ) {
        // Nine ShapeAnimationDrawable layers of 1134, 967, 900, 1067, 1133, 1034, 1200, 900 and
        // 1365 ms add up to 9700, the end of the foreground window. Every Segment here sets hold,
        // and every layer except the single-segment fourth one pairs segment 0 up to a split with
        // segment 1 from it.
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath( builder );
        String videoPath = StringUtil.appendFour( builder, File.separator, "vibe_video",
                File.separator, "test120706_pre.mp4" );

        ArrayList<BaseRenderer> layers = new ArrayList<BaseRenderer>();

        TemplateConfig templateConfig = new TemplateConfig();
        TemplateConfig.Video videoConfig = new TemplateConfig.Video();
        templateConfig.fg = videoConfig;
        videoConfig.start = 0;
        videoConfig.end = 9700;
        videoConfig.path = videoPath;



        ArrayList< SegmentKeyframe > kfs1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf1 = new SegmentKeyframe( 2 );
        // Types 1 and 2 in this method and in buildTestTemplateChem take their values through
        // MathUtils.normalizeDegrees and type 5 through MathUtils.toRadians; here the type-2 value
        // goes from normalizeDegrees(721) to normalizeDegrees(360).
        kf1.setRange( MathUtils.normalizeDegrees( 721 ), MathUtils.normalizeDegrees( 360 ) );
        kf1.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs1.add( kf1 );
        // Segment 0 runs to 0.67636687 of 1134 ms, 767 ms.
        Segment seg1 = new Segment( 0, 0, 0.67636687f, kfs1 );
        seg1.hold = true;
        for( SegmentKeyframe kf: kfs1 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs2 = new ArrayList< SegmentKeyframe >();
        // createPoint builds a type-8 keyframe from 1 to 1.25 and, taking no list, leaves the add
        // to this method.
        SegmentKeyframe kf4 = StringUtil.createPoint( 8, 1f, 1.25f );
        kf4.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs2.add( kf4 );
        Segment seg2 = new Segment( 1, 0.67636687f, 1f, kfs2 );
        seg2.hold = true;
        for( SegmentKeyframe kf: kfs2 ) kf.enabled = true;

        KeyframeSet kfs = new KeyframeSet();
        kfs.segments.put( seg1.index, seg1 );
        kfs.segments.put( seg2.index, seg2 );

        ShapeAnimationDrawable saDw = new ShapeAnimationDrawable( 1134, kfs );
        layers.add( saDw );



        ArrayList< SegmentKeyframe > kfs3 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf7 = StringUtil.createPoint( 8, 0.54f, 1f );
        kf7.easing = new CubicBezierInterpolator( 0.32f, 0.06f, 0.6f, 1f );
        kfs3.add( kf7 );
        // The split is at 0.31023785 of 967 ms, 300 ms: type 8 goes 0.54 to 1, then a type-5 turn
        // goes 0 to toRadians(-90).
        Segment seg3 = new Segment( 0, 0, 0.31023785f, kfs3 );
        seg3.hold = true;
        for( SegmentKeyframe kf: kfs3 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs4 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf8 = new SegmentKeyframe( 5 );
        kf8.setRange( 0, MathUtils.toRadians( -90 ) );
        kf8.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs4.add( kf8 );
        Segment seg4 = new Segment( 1, 0.31023785f, 1f, kfs4 );
        seg4.hold = true;
        for( SegmentKeyframe kf: kfs4 ) kf.enabled = true;

        KeyframeSet kfs5 = new KeyframeSet();
        kfs5.segments.put( seg3.index, seg3 );
        kfs5.segments.put( seg4.index, seg4 );

        ShapeAnimationDrawable saDw1 = new ShapeAnimationDrawable( 967, kfs5 );
        layers.add( saDw1 );


        ArrayList< SegmentKeyframe > kfs5_1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf9_1 = new SegmentKeyframe( 5 );
        kf9_1.setRange( MathUtils.toRadians( 90 ), 0 );
        kf9_1.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_1.add( kf9_1 );
        // 0.37 of 900 ms is 333 ms: the type-5 value eases from toRadians(90) to 0, then a type-2
        // value goes from normalizeDegrees(360) to normalizeDegrees(0).
        Segment seg5_1 = new Segment( 0, 0, 0.37f, kfs5_1 );
        seg5_1.hold = true;
        for( SegmentKeyframe kf: kfs5_1 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs6_1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf10_1 = new SegmentKeyframe( 2 );
        kf10_1.setRange( MathUtils.normalizeDegrees( 360 ), MathUtils.normalizeDegrees( 0 ) );
        kf10_1.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_1.add( kf10_1 );
        Segment seg6_1 = new Segment( 1, 0.37f, 1f, kfs6_1 );
        seg6_1.hold = true;
        for( SegmentKeyframe kf: kfs6_1 ) kf.enabled = true;

        KeyframeSet kfs7_1 = new KeyframeSet();
        kfs7_1.segments.put( seg5_1.index, seg5_1 );
        kfs7_1.segments.put( seg6_1.index, seg6_1 );

        ShapeAnimationDrawable saDw2 = new ShapeAnimationDrawable( 900, kfs7_1 );
        layers.add( saDw2 );


        ArrayList< SegmentKeyframe > kfs5_2 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf9_2 = new SegmentKeyframe( 2 );
        kf9_2.setRange( MathUtils.normalizeDegrees( 720 ), MathUtils.normalizeDegrees( 138 ) );
        kf9_2.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_2.add( kf9_2 );
        // The fourth layer has a single segment over the whole 1067 ms, so its set holds only key
        // 0.
        Segment seg5_2 = new Segment( 0, 0, 1f, kfs5_2 );
        seg5_2.hold = true;
        for( SegmentKeyframe kf: kfs5_2 ) kf.enabled = true;

        KeyframeSet kfs7_2 = new KeyframeSet();
        kfs7_2.segments.put( seg5_2.index, seg5_2 );
        ShapeAnimationDrawable saDw3 = new ShapeAnimationDrawable( 1067, kfs7_2 );
        layers.add( saDw3 );

        ArrayList< SegmentKeyframe > kfs5_3 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf9_3 = new SegmentKeyframe( 2 );
        kf9_3.setRange( MathUtils.normalizeDegrees( 720 ), MathUtils.normalizeDegrees( 360 ) );
        kf9_3.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_3.add( kf9_3 );
        // The split is at 0.70609003 of 1133 ms, 800 ms.
        Segment seg5_3 = new Segment( 0, 0, 0.70609003f, kfs5_3 );
        seg5_3.hold = true;
        for( SegmentKeyframe kf: kfs5_3 ) kf.enabled = true;
        ArrayList< SegmentKeyframe > kfs6_3 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf10_3 = new SegmentKeyframe( 1 );
        kf10_3.setRange( MathUtils.normalizeDegrees( 360 ), MathUtils.normalizeDegrees( 540 ) );
        kf10_3.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_3.add( kf10_3 );
        Segment seg6_3 = new Segment( 1, 0.70609003f, 1f, kfs6_3 );
        seg6_3.hold = true;
        for( SegmentKeyframe kf: kfs6_3 ) kf.enabled = true;
        KeyframeSet kfs7_3 = new KeyframeSet();
        kfs7_3.segments.put( seg5_3.index, seg5_3 );
        kfs7_3.segments.put( seg6_3.index, seg6_3 );
        ShapeAnimationDrawable saDw4 = new ShapeAnimationDrawable( 1133, kfs7_3 );
        layers.add( saDw4 );


        ArrayList< SegmentKeyframe > kfs5_4 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf9_4 = new SegmentKeyframe( 1 );
        kf9_4.setRange( MathUtils.normalizeDegrees( 124 ), MathUtils.normalizeDegrees( 360 ) );
        kf9_4.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_4.add( kf9_4 );
        // The split is at 0.2582205 of 1034 ms, 267 ms; the second half reuses the createPoint(8,
        // 1, 1.25) form of the first layer.
        Segment seg5_4 = new Segment( 0, 0, 0.2582205f, kfs5_4 );
        seg5_4.hold = true;
        for( SegmentKeyframe kf: kfs5_4 ) kf.enabled = true;
        ArrayList< SegmentKeyframe > kfs6_4 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf10_4 = StringUtil.createPoint( 8, 1f, 1.25f );
        kf10_4.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_4.add( kf10_4 );
        Segment seg6_4 = new Segment( 1, 0.2582205f, 1f, kfs6_4 );
        seg6_4.hold = true;
        for( SegmentKeyframe kf: kfs6_4 ) kf.enabled = true;
        KeyframeSet kfs7_4 = new KeyframeSet();
        kfs7_4.segments.put( seg5_4.index, seg5_4 );
        kfs7_4.segments.put( seg6_4.index, seg6_4 );
        ShapeAnimationDrawable saDw5 = new ShapeAnimationDrawable( 1034, kfs7_4 );
        layers.add( saDw5 );


        ArrayList< SegmentKeyframe > kfs5_5 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf9_5 = StringUtil.createPoint( 8, 0.54f, 1f );
        kf9_5.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_5.add( kf9_5 );
        // The split is at 0.5275 of 1200 ms, 633 ms.
        Segment seg5_5 = new Segment( 0, 0, 0.5275f, kfs5_5 );
        seg5_5.hold = true;
        for( SegmentKeyframe kf: kfs5_5 ) kf.enabled = true;
        ArrayList< SegmentKeyframe > kfs6_5 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf10_5 = new SegmentKeyframe( 1 );
        kf10_5.setRange( MathUtils.normalizeDegrees( 360 ), MathUtils.normalizeDegrees( 608 ) );
        kf10_5.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_5.add( kf10_5 );
        Segment seg6_5 = new Segment( 1, 0.5275f, 1f, kfs6_5 );
        seg6_5.hold = true;
        for( SegmentKeyframe kf: kfs6_5 ) kf.enabled = true;
        KeyframeSet kfs7_5 = new KeyframeSet();
        kfs7_5.segments.put( seg5_5.index, seg5_5 );
        kfs7_5.segments.put( seg6_5.index, seg6_5 );
        ShapeAnimationDrawable saDw6 = new ShapeAnimationDrawable( 1200, kfs7_5 );
        layers.add( saDw6 );


        ArrayList< SegmentKeyframe > kfs8_1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf11_1 = new SegmentKeyframe( 1 );
        kf11_1.setRange( MathUtils.normalizeDegrees( 226 ), MathUtils.normalizeDegrees( 360 ) );
        kf11_1.easing = new CubicBezierInterpolator( 0.3f, 0.92f, 0.61f, 1f );
        kfs8_1.add( kf11_1 );
        // The split is at 0.22222222 of 900 ms, 200 ms; the type-5 turn after it goes 0 to
        // toRadians(-32).
        Segment seg8_1 = new Segment( 0, 0, 0.22222222f, kfs8_1 );
        seg8_1.hold = true;
        for( SegmentKeyframe kf: kfs8_1 ) kf.enabled = true;
        ArrayList< SegmentKeyframe > kfs9_1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf12_1 = new SegmentKeyframe( 5 );
        kf12_1.setRange( 0, MathUtils.toRadians( -32 ) );
        kf12_1.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs9_1.add( kf12_1 );
        Segment seg9_1 = new Segment( 1, 0.22222222f, 1f, kfs9_1 );
        seg9_1.hold = true;
        for( SegmentKeyframe kf: kfs9_1 ) kf.enabled = true;
        KeyframeSet kfs10_1 = new KeyframeSet();
        kfs10_1.segments.put( seg8_1.index, seg8_1 );
        kfs10_1.segments.put( seg9_1.index, seg9_1 );
        ShapeAnimationDrawable saDw7 = new ShapeAnimationDrawable( 900, kfs10_1 );
        layers.add( saDw7 );


        ArrayList< SegmentKeyframe > kfs8_2 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf11_2 = new SegmentKeyframe( 5 );
        kf11_2.setRange( MathUtils.toRadians( 90 ), 0 );
        kf11_2.easing = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs8_2.add( kf11_2 );
        // The split is at 0.31721613 of 1365 ms, 433 ms; after the type-5 value eases from
        // toRadians(90) to 0, segment 1 keeps it at 0.0 until the end.
        Segment seg8_2 = new Segment( 0, 0, 0.31721613f, kfs8_2 );
        seg8_2.hold = true;
        for( SegmentKeyframe kf: kfs8_2 ) kf.enabled = true;
        ArrayList< SegmentKeyframe > kfs9_2 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf12_2 = new SegmentKeyframe( 5 );
        kf12_2.setValue( 0.0f );
        kfs9_2.add( kf12_2 );
        Segment seg9_2 = new Segment( 1, 0.31721613f, 1f, kfs9_2 );
        seg9_2.hold = true;
        for( SegmentKeyframe kf: kfs9_2 ) kf.enabled = true;
        KeyframeSet kfs10_2 = new KeyframeSet();
        kfs10_2.segments.put( seg8_2.index, seg8_2 );
        kfs10_2.segments.put( seg9_2.index, seg9_2 );
        ShapeAnimationDrawable saDw8 = new ShapeAnimationDrawable( 1365, kfs10_2 );
        layers.add( saDw8 );



        TemplatePlayer templatePlayer = new TemplatePlayer( imgPaths, layers, 3, 3 );
        templatePlayer.templateConfig = templateConfig;
        templatePlayer.initOverlays();
        return templatePlayer;
    }

    // The first argument of each layer is its duration in ms; together they cover the whole video.
    public static TemplatePlayer buildTestTemplateChem( List<String> imgPaths ) {
        // Layer lengths 2867 + 1300 + 2000 + 500 + 433 + 967 + 400 + 333 + 733 add up to 9533 ms,
        // the end of the foreground window, so the file runs under every layer. The curve layers
        // tint their segments with a {1, 0.85, 0.78, 1} array.
        StringBuilder builder = new StringBuilder();
        StringUtil.appendStoragePath( builder );
        String videoPath = StringUtil.appendFour( builder, File.separator, "vibe_video",
                File.separator, "test120708_pre.mp4" );

        ArrayList<BaseRenderer> layers = new ArrayList<BaseRenderer>();

        TemplateConfig templateConfig = new TemplateConfig();
        TemplateConfig.Video videoConfig = new TemplateConfig.Video();
        templateConfig.fg = videoConfig;
        videoConfig.start = 0;
        videoConfig.end = 9533;
        videoConfig.path = videoPath;

        // The EffectClip, TransitionClip and BlankClip layers between the curve views carry no
        // keyframes here; their lengths are part of the 9533 ms total.
        layers.add( new EffectClip( 2867, 4 ) );

        // seg1 and seg2 both reference color1, the same array object, so writing into color1 later
        // would change both segments; each later layer gets its own array with equal values.
        float[] color1 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< SegmentKeyframe > kfs1_0 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf1 = StringUtil.createPoint( 8, 1.88f, 0.9f );
        kf1.easing = new CubicBezierInterpolator( 0.32f, 0.66f, 0.6f, 1f );
        kfs1_0.add( kf1 );
        // The split is at 0.41 of 1300 ms, 533 ms, and only this layer's segments set colorMix, to
        // 0.1.
        Segment seg1 = new Segment( 0, 0, 0.41f, kfs1_0 );
        seg1.color = color1;
        seg1.colorMix = 0.1f;
        for( SegmentKeyframe kf: kfs1_0 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs1_1 = new ArrayList< SegmentKeyframe >();
        // appendPoint receives type 8, the values 0.9 and 0.9, the list and 5; the keyframe it
        // returns gets a range from 0 to toRadians(-90).
        SegmentKeyframe kf2 = StringUtil.appendPoint( 8, 0.9f, 0.9f, kfs1_1, 5 );
        kf2.setRange( 0, MathUtils.toRadians( -90 ) );
        kf2.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs1_1.add( kf2 );
        Segment seg2 = new Segment( 1, 0.41f, 1f, kfs1_1 );
        seg2.color = color1;
        seg2.colorMix = 0.1f;
        for( SegmentKeyframe kf: kfs1_1 ) kf.enabled = true;

        KeyframeSet kfs1 = new KeyframeSet();
        kfs1.segments.put( seg1.index, seg1 );
        kfs1.segments.put( seg2.index, seg2 );
        PresetCurveView pcw1 = new PresetCurveView( 1300, 1, kfs1 );
        layers.add( pcw1 );

        layers.add( new EffectClip( 2000, 2 ) );
        layers.add( new TransitionClip( 500, 0 ) );

        float[] color11 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< SegmentKeyframe > kfs1_2 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf3 = StringUtil.createPoint( 8, 0.6666667f, 1.661017f );
        kf3.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.34f );
        kfs1_2.add( kf3 );
        // This lone segment has index 1 while spanning the whole 0 to 1, so its set holds it under
        // key 1 with nothing under key 0.
        Segment seg3 = new Segment( 1, 0f, 1f, kfs1_2 );
        seg3.color = color11;
        for( SegmentKeyframe kf: kfs1_2 ) kf.enabled = true;

        KeyframeSet kfs2 = new KeyframeSet();
        kfs2.segments.put( seg3.index, seg3 );
        PresetCurveView pcw2 = new PresetCurveView( 433, 1, kfs2 );
        layers.add( pcw2 );

        layers.add( new BlankClip( 967 ) );

        float[] color13 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< SegmentKeyframe > kfs3_0 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf4 = StringUtil.createPoint( 8, 1.34f, 1f );
        kf4.easing = new CubicBezierInterpolator( 0.17f, 0.63f, 0.6f, 1f );

        // appendPointPair takes the configured type-8 keyframe, 1.34 to 1, and returns a type-11
        // keyframe going 3 to 0 with its own easing; only the returned one is added. Segment 0
        // ends at 0.5825 of 400 ms, 233 ms, and segment 1 reverses both values, 1 to 1.34 and 0 to
        // 2.
        SegmentKeyframe kf5 = StringUtil.appendPointPair( kfs3_0, kf4, 11, 3f, 0f );
        kf5.easing = new CubicBezierInterpolator( 0.06f, 0.84f, 0.6f, 1f );
        kfs3_0.add( kf5 );
        Segment seg3_0 = new Segment( 0, 0, 0.5825f, kfs3_0 );
        seg3_0.color = color13;
        for( SegmentKeyframe kf: kfs3_0 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs3_1 = new ArrayList< SegmentKeyframe >();

        SegmentKeyframe kf6 = StringUtil.createPoint( 8, 1f, 1.34f );
        kf6.easing = new CubicBezierInterpolator( 0.32f, 0f, 0.94f, 0.47f );

        SegmentKeyframe kf7 = StringUtil.appendPointPair( kfs3_1, kf6, 11, 0f, 2f );
        kf7.easing = new CubicBezierInterpolator( 0.57f, 0f, 0.93f, 0.46f );
        kfs3_1.add( kf7 );
        Segment seg3_1 = new Segment( 1, 0.5825f, 1f, kfs3_1 );
        seg3_1.color = color13;
        for( SegmentKeyframe kf: kfs3_1 ) kf.enabled = true;

        KeyframeSet kfs3 = new KeyframeSet();
        kfs3.segments.put( seg3_0.index, seg3_0 );
        kfs3.segments.put( seg3_1.index, seg3_1 );
        PresetCurveView pcw3 = new PresetCurveView( 400, kfs3 );
        layers.add( pcw3 );

        float[] color14 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< SegmentKeyframe > kfs4_0 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf8 = StringUtil.createPoint( 8, 1.3f, 1f );
        kf8.easing = new CubicBezierInterpolator( 0.32f, 0.66f, 0.6f, 1f );
        kfs4_0.add( kf8 );
        // 0.6006006 of 333 ms is 200 ms: type 8 goes 1.3 to 1 and then back from 1 to 1.3.
        Segment seg4_0 = new Segment( 0, 0, 0.6006006f, kfs4_0 );
        seg4_0.color = color14;
        for( SegmentKeyframe kf: kfs4_0 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs4_1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf9 = StringUtil.createPoint( 8, 1f, 1.3f );
        kf9.easing = new CubicBezierInterpolator( 0.32f, 0f, 0.6f, 1f );
        kfs4_1.add( kf9 );
        Segment seg4_1 = new Segment( 1, 0.6006006f, 1f, kfs4_1 );
        seg4_1.color = color14;
        for( SegmentKeyframe kf: kfs4_1 ) kf.enabled = true;

        KeyframeSet kfs4 = new KeyframeSet();
        kfs4.segments.put( seg4_0.index, seg4_0 );
        kfs4.segments.put( seg4_1.index, seg4_1 );
        PresetCurveView pcw4 = new PresetCurveView( 333, kfs4 );
        layers.add( pcw4 );



        ArrayList< SegmentKeyframe > kfs5_0 = new ArrayList< SegmentKeyframe >();
        // i0 eases the first three links of the chain: type 1 from normalizeDegrees(467) to 360,
        // type 2 from 265 to 360 and type 5 from toRadians(-40) to 0. appendPointPair then returns
        // the type-8 keyframe 0.7936508 to 1 that closes segment 0 at 0.31787175 of 733 ms, 233
        // ms.
        CubicBezierInterpolator i0 = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        SegmentKeyframe kf10 = new SegmentKeyframe( 1 );
        kf10.setRange( MathUtils.normalizeDegrees( 467 ), MathUtils.normalizeDegrees( 360 ) );
        kf10.easing = i0;
        SegmentKeyframe kf11 = StringUtil.appendNode( kfs5_0, kf10, 2 );
        kf11.setRange( MathUtils.normalizeDegrees( 265 ), MathUtils.normalizeDegrees( 360 ) );
        kf11.easing = i0;
        SegmentKeyframe kf12 = StringUtil.appendNode( kfs5_0, kf11, 5 );
        kf12.setRange( MathUtils.toRadians( -40 ), 0 );
        kf12.easing = i0;
        SegmentKeyframe kf13 = StringUtil.appendPointPair( kfs5_0, kf12, 8, 0.7936508f, 1f );
        kf13.easing = new CubicBezierInterpolator( 0.32f, 0.66f, 0.6f, 1f );
        kfs5_0.add( kf13 );

        Segment seg5_0 = new Segment( 0, 0, 0.31787175f, kfs5_0 );
        seg5_0.hold = true;
        for( SegmentKeyframe kf: kfs5_0 ) kf.enabled = true;

        ArrayList< SegmentKeyframe > kfs5_1 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf14 = new SegmentKeyframe( 8 );
        kf14.setValue( 1f );
        kfs5_1.add( kf14 );
        // Between 233 ms and 0.59072304 of 733 ms, 433 ms, the type-8 value stays at 1, where
        // segment 0 ended; segment 2 then eases it to 0.7692308.
        Segment seg5_1 = new Segment( 1, 0.31787175f, 0.59072304f, kfs5_1 );
        seg5_1.hold = true;
        for( SegmentKeyframe kf: kfs5_1 ) kf.enabled = true;


        ArrayList< SegmentKeyframe > kfs5_2 = new ArrayList< SegmentKeyframe >();
        SegmentKeyframe kf15 = StringUtil.createPoint( 8, 1f, 0.7692308f );
        kf15.easing = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.25f );
        kfs5_2.add( kf15 );

        Segment seg5_2 = new Segment( 2, 0.59072304f, 1f, kfs5_2 );
        seg5_2.hold = true;
        for( SegmentKeyframe kf: kfs5_2 ) kf.enabled = true;
        KeyframeSet kfs6 = new KeyframeSet();
        kfs6.segments.put( seg5_0.index, seg5_0 );
        kfs6.segments.put( seg5_1.index, seg5_1 );
        kfs6.segments.put( seg5_2.index, seg5_2 );
        ShapeAnimationDrawable layerView = new ShapeAnimationDrawable( 733, kfs6 );
        layers.add( layerView );

        TemplatePlayer templatePlayer = new TemplatePlayer( imgPaths, layers, 3, 3 );

        templatePlayer.templateConfig = templateConfig;

        templatePlayer.initOverlays();

        return templatePlayer;
    }

    /**
     * The initial capacity 7 only sizes the ArrayList's backing array and adds nothing, so the
     * player gets zero layers.
     */
    public static TemplatePlayer buildEmptyTemplate( List<String > imgPaths ) {
        ArrayList<BaseRenderer> layers = new ArrayList<>( 7 );
        return new TemplatePlayer( imgPaths, layers, 3, 3 );
    }

    /**
     * Fifteen renderers in list order, 8100 ms in total; four EnemySpawnEntry layers of 500 ms are
     * followed by one of 400 ms.
     */
    public static TemplatePlayer buildStageOne(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new ShadowLayer(1100, 13, 3, 3, 0));
        instructions.add(new SingleShapeLayer(300));
        instructions.add(new ShieldEntry(500));
        instructions.add(new TimedSpawnEntry(600, 13, 13, -1, 0));
        instructions.add(new EnemySpawnEntry(500));
        instructions.add(new EnemySpawnEntry(500));
        instructions.add(new EnemySpawnEntry(500));
        instructions.add(new EnemySpawnEntry(500));
        instructions.add(new EnemySpawnEntry(400));
        instructions.add(new DotRingSprite(600, 10, 0, 0, 0));
        instructions.add(new MultiShapeLayer(700, 10, 0, -1, 0));
        instructions.add(new GradientRingSprite(400, 13, 3, 3, 0));
        instructions.add(new HealEntry(500));
        instructions.add(new RepeatSpawnEntry(600, -1, 10, -1, -1, 0));
        instructions.add(new ScoreEntry(400, -1, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Seven WaveEntry layers, 3500 ms together, then eighteen TimerEntry layers, 13400 ms in all.
     */
    public static TemplatePlayer buildStageTwo(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new WaveEntry(200));
        instructions.add(new WaveEntry(600));
        instructions.add(new WaveEntry(600));
        instructions.add(new WaveEntry(500));
        instructions.add(new WaveEntry(500));
        instructions.add(new WaveEntry(600));
        instructions.add(new WaveEntry(500));
        // The TimerEntry layers alternate (500, 0) and (600, 1), nine pairs of 1100 ms.
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(600, 1));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Nineteen renderers, 17834 ms: a 1500 ms speed entry, twelve 800 ms entries, then layers
     * whose float arguments split their length.
     */
    public static TemplatePlayer buildStageThree(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new SpeedEntry(1500));
        instructions.add(new LineSprite(800));
        instructions.add(new ColorLayer(800));
        instructions.add(new CooldownEntry(800));
        instructions.add(new DamageEntry(800));
        instructions.add(new LifeEntry(800));
        instructions.add(new GoldEntry(800));
        instructions.add(new FixedShapeView(800));
        instructions.add(new MultiplierEntry(800));
        instructions.add(new ConstantValueLayer(800));
        instructions.add(new TextureLayer(800));
        instructions.add(new ThresholdEntry(800));
        instructions.add(new BonusEntry(800, -1, 0));
        instructions.add(new SpeedEntry(800));
        // The fractions split the length: 0.5 + 0.5 = 1 here, and 0.375 + 0.625 = 1 in the
        // SplitEntry below, 300 and 500 of 800 ms.
        instructions.add(new TwoPhaseLayer(800, 0.5f, 20, 0.5f, 0, 0));
        instructions.add(new SplitEntry(800, 0.375f, 10, 0.625f, 0, 0f, 1));
        // 0.21875 × 3 + 0.34375 = 1, so the 1600 ms cluster divides into three 350 ms parts and
        // one 550 ms part.
        instructions.add(new ClusterEntry(1600, 0.21875f, 0.21875f, 0.21875f, 0.34375f, 0, 20, 1));
        instructions.add(new WeightedEntry(800, 0.3325f, 0, 0.1675f, -1, 0.5f, 10, 1));
        // The five floats 0.18976215 + 0.120475695 + 0.13805585 + 0.13805585 + 0.41365045 add up
        // to 1, with the ints 10, 10 and 50 between them.
        instructions.add(new CurveEntry(1934, 0.18976215f, 10, 0.120475695f, 0.13805585f, 10, 0.13805585f, 0.41365045f, 50, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Fourteen renderers, 9800 ms; the eight TimerEntry layers run four with 1 and then four with
     * 0 rather than alternating.
     */
    public static TemplatePlayer buildStageFour(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new TextureLayer(1400));
        instructions.add(new GoldEntry(700));
        instructions.add(new TimerEntry(500, 1));
        instructions.add(new TimerEntry(500, 1));
        instructions.add(new TimerEntry(500, 1));
        instructions.add(new TimerEntry(500, 1));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new TimerEntry(500, 0));
        instructions.add(new MarkerEntry(800, 5, 45, 0, 0));
        instructions.add(new MarkerEntry(900, 5, 45, 0, 0));
        instructions.add(new MarkerEntry(1000, 5, 45, 0, 0));
        instructions.add(new MarkerEntry(1000, 5, 45, 0, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Eighteen renderers, 20600 ms; the six TimerEntry layers alternate 0 and 1 with lengths 600,
     * 600, 700, 700, 600, 600.
     */
    public static TemplatePlayer buildStageFive(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new SwarmEntry(1800, 3));
        instructions.add(new LineSprite(1000));
        instructions.add(new ShooterEntry(1400, 3));
        instructions.add(new CooldownEntry(1000));
        instructions.add(new ColorLayer(1400));
        instructions.add(new SlowEntry(1600, 3));
        instructions.add(new GoldEntry(800));
        instructions.add(new FixedShapeView(1600));
        instructions.add(new MultiplierEntry(1800));
        // 0.1875 + 0.625 + 0.1875 = 1: 300, 1000 and 300 of 1600 ms.
        instructions.add(new BlendEntry(1600, 0.1875f, 0, 0.625f, 10, 0.1875f, 0, 0));
        instructions.add(new TwoPhaseLayer(1200, 0.33333334f, 20, 0.6666667f, 0, 0));
        instructions.add(new TimerEntry(600, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(700, 0));
        instructions.add(new TimerEntry(700, 1));
        instructions.add(new TimerEntry(600, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new WaveEntry(1600));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Twelve renderers, 15800 ms, each splitting its length by fractions that add up to 1.
     */
    public static TemplatePlayer buildStageSix(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        // 0.4 and 0.6 of 1500 ms give 600 and 900 ms.
        instructions.add(new PhaseEntry(1500, 0.4f, 20, 0.6f, 1.0f, 1.3f, 0, 0));
        instructions.add(new ThresholdTransitionLayer(1200, 0.6116667f, -70f, 0f, 10, 0.38833332f, 0, 0));
        instructions.add(new TwoPhaseLayer(1200, 0.53f, 20, 0.47f, 0, 0));
        instructions.add(new TransitionLayer(1200, 0.6666667f, 20, 0.33333334f, 0, 0));
        instructions.add(new SplitEntry(1200, 0.41666666f, 20, 0.5833333f, 10, 0f, 0));
        // 0.2 × 3 + 0.4 = 1: three 220 ms parts and one 440 ms part of 1100 ms.
        instructions.add(new ClusterEntry(1100, 0.2f, 0.2f, 0.2f, 0.4f, 0, 20));
        instructions.add(new WeightedEntry(600, 0.38898164f, 0, 0.05509182f, -1, 0.55592656f, 10, 0));
        instructions.add(new PauseMarkEntry(600));
        instructions.add(new PatternEntry(600, 0.445f, 0, 0.555f, 20, 1));
        instructions.add(new LaneEntry(1200, 0.5f, 0, 0.5f, 20, 0));
        instructions.add(new BlendEntry(2400, 0.16666667f, 0, 0.6666667f, 10, 0.16666667f, 0, 0));
        // 0.16666667, 0.16666667, 0.23333333, 0.23333333 and 0.2 of 3000 ms give 500, 500, 700,
        // 700 and 600 ms.
        instructions.add(new CurveEntry(3000, 0.16666667f, 0, 0.16666667f, 0.23333333f, 10, 0.23333333f, 0.2f, 50, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Eight renderers, 11050 ms; 0.33333334 of the 450 ms PatternEntry is 150 ms.
     */
    public static TemplatePlayer buildStageSeven(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new GoldEntry(3900));
        instructions.add(new PatternEntry(450, 0.33333334f, 0, 0.6666667f, 20, 0));
        instructions.add(new PageLayer(2350));
        instructions.add(new PickupEntry(600));
        instructions.add(new TrapEntry(550));
        instructions.add(new DecoyEntry(400));
        instructions.add(new ShooterEntry(1200, 3));
        instructions.add(new BonusEntry(1600, 10, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Eighteen renderers, 18500 ms; the timers alternate (600, 1) and (600, 0), starting with 1.
     */
    public static TemplatePlayer buildStageEight(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new LifeEntry(2000));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(600, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(600, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(600, 0));
        instructions.add(new TimerEntry(600, 1));
        instructions.add(new TimerEntry(600, 0));
        instructions.add(new MarkerEntry(1100, 0, 41, 5, 0));
        instructions.add(new MarkerEntry(1200, 0, 41, 5, 0));
        instructions.add(new MarkerEntry(1200, 0, 41, 5, 0));
        instructions.add(new GoldEntry(1000));
        instructions.add(new WaveEntry(1200));
        instructions.add(new WaveEntry(1200));
        instructions.add(new WaveEntry(1200));
        instructions.add(new WaveEntry(1200));
        instructions.add(new LineSprite(2400, 10, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * A 4300 ms life entry and five 1250 ms waves, 10550 ms; the last wave passes 10 where the
     * others pass 8.
     */
    public static TemplatePlayer buildStageNine(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new LifeEntry(4300));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 10, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Eight renderers, 11100 ms: a 3300 and a 600 ms life entry, then six 1200 ms entries.
     */
    public static TemplatePlayer buildStageTen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new LifeEntry(3300, 20, 0));
        instructions.add(new LifeEntry(600, 5, 0));
        instructions.add(new SwarmEntry(1200, 3));
        instructions.add(new SlowEntry(1200, 3));
        instructions.add(new WaveEntry(1200, 20, 8, 0));
        instructions.add(new WaveEntry(1200, 25, 8, 0));
        instructions.add(new WaveEntry(1200, 25, 8, 0));
        instructions.add(new FixedShapeView(1200, 18, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Nine renderers, 15400 ms, including four identical 900 ms BlurRectLayer entries.
     */
    public static TemplatePlayer buildStageEleven(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new WaveEntry(3400));
        instructions.add(new SeriesRenderer(4800));
        instructions.add(new BlurRectLayer(900, 13, 0, 5, 0));
        instructions.add(new BlurRectLayer(900, 13, 0, 5, 0));
        instructions.add(new BlurRectLayer(900, 13, 0, 5, 0));
        instructions.add(new BlurRectLayer(900, 13, 0, 5, 0));
        instructions.add(new TimerEntry(1000, 1));
        instructions.add(new TimerEntry(1000, 0));
        instructions.add(new BonusEntry(1600, 15, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Thirty-three renderers, 11660 ms: the pickup entries shorten in three runs, 8 × 375, 7 × 180
     * and 14 × 100 ms, before four 1500 ms waves.
     */
    public static TemplatePlayer buildStageTwelve(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(375));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(180));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new PickupEntry(100));
        instructions.add(new WaveEntry(1500));
        instructions.add(new WaveEntry(1500));
        instructions.add(new WaveEntry(1500));
        instructions.add(new WaveEntry(1500));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Fifty-one renderers, 16400 ms: four delegating layers (1600 ms), seventeen 100 ms filler
     * entries, a checkpoint, then events mixed with shape and sequence layers.
     */
    public static TemplatePlayer buildStageThirteen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new DelegatingLayer(100, 1, -1, -1));
        instructions.add(new DelegatingLayer(500, 2, -1, 13));
        instructions.add(new DelegatingLayer(500, 2, -1, 13));
        instructions.add(new DelegatingLayer(500, 2, -1, 13));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new FillerEntry(100, 0));
        instructions.add(new CheckpointEntry(500));
        instructions.add(new EventEntry(400, 1));
        instructions.add(new EventEntry(400, 2));
        instructions.add(new EventEntry(400, 1));
        instructions.add(new EventEntry(500, 2));
        // ShapeAnimationDrawable and AnimatedSequenceView take an int as the second argument here,
        // while other builders hand them KeyframeSets.
        instructions.add(new ShapeAnimationDrawable(450, 1));
        instructions.add(new ShapeAnimationDrawable(450, 2));
        instructions.add(new AnimatedSequenceView(400, 1));
        instructions.add(new EventEntry(450, 2));
        instructions.add(new EventEntry(450, 1));
        instructions.add(new EventEntry(500, 3));
        instructions.add(new EventEntry(400, 4));
        instructions.add(new ShapeAnimationDrawable(400, 3));
        instructions.add(new ShapeAnimationDrawable(400, 4));
        instructions.add(new EventEntry(450, 5));
        instructions.add(new EventEntry(450, 6));
        instructions.add(new AnimatedSequenceView(400, 2));
        instructions.add(new EventEntry(450, 7));
        instructions.add(new ShapeAnimationDrawable(450, 5));
        instructions.add(new ShapeAnimationDrawable(500, 6));
        instructions.add(new EventEntry(400, 4));
        instructions.add(new ShapeAnimationDrawable(500, 3));
        instructions.add(new ShapeAnimationDrawable(400, 4));
        instructions.add(new EventEntry(400, 5));
        instructions.add(new EventEntry(400, 6));
        instructions.add(new AnimatedSequenceView(400, 2));
        instructions.add(new EventEntry(400, 7));
        instructions.add(new ShapeAnimationDrawable(400, 7));
        instructions.add(new ShapeAnimationDrawable(500, 6));
        instructions.add(new EventEntry(500, 8));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Seventeen renderers, 13760 ms; the ten preset-curve layers take third arguments 1 to 10 in
     * order, 5760 ms together.
     */
    public static TemplatePlayer buildStageFourteen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new PresetCurveView(720, 0, 1));
        instructions.add(new PresetCurveView(560, 1, 2));
        instructions.add(new PresetCurveView(1120, 1, 3));
        instructions.add(new PresetCurveView(560, 0, 4));
        instructions.add(new PresetCurveView(200, 0, 5));
        instructions.add(new PresetCurveView(680, 0, 6));
        instructions.add(new PresetCurveView(320, 0, 7));
        instructions.add(new PresetCurveView(560, 1, 8));
        instructions.add(new PresetCurveView(440, 0, 9));
        instructions.add(new PresetCurveView(600, 1, 10));
        instructions.add(new DialogEntry(760, 0, 1));
        instructions.add(new DialogEntry(640, 1, 2));
        // The split is at 0.4864865 of 1480 ms, 720 ms; the curve path's points climb in x to 1
        // and in y from 0 to 1 in quarter steps, then stay at 1.
        instructions.add(new SplitLayer(1480, 0.4864865f, 2, 3, false, true, new BezierInterpolator2(new PointF(0f, 1f), new PointF(0.3888889f, 0f), new PointF(1f, 0f)), 0f, 0.25f, new float[]{0.49f, 0.9f, 1f, 0.5f}, true, new CurvePathEntry(new PointF(0.15789473f, 0f), new PointF(0.31578946f, 0.25f), new PointF(0.47368422f, 0.5f), new PointF(0.6315789f, 0.75f), new PointF(0.7894737f, 1f), new PointF(1f, 1f)), 1));
        instructions.add(new DialogEntry(800, 1, 3));
        instructions.add(new DialogEntry(680, 1, 4));
        // 0.3 of 800 ms is 240 ms; here the path's y values step down from 0.75 to 0 as x reaches
        // 1, and two of the booleans differ from the first SplitLayer's.
        instructions.add(new SplitLayer(800, 0.3f, 2, 3, false, false, new BezierInterpolator2(new PointF(0f, 1f), new PointF(0.5f, 0f), new PointF(1f, 0f)), 0f, 0.25f, new float[]{0.49f, 0.9f, 1f, 0.5f}, false, new CurvePathEntry(new PointF(0.25f, 0.75f), new PointF(0.5f, 0.5f), new PointF(0.75f, 0.25f), new PointF(1f, 0f)), 1));
        instructions.add(new ProgressIndicatorElement(2840, 1));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Thirteen renderers, 15300 ms, each passing 3 as its second argument; the rush, swarm,
     * shooter, volley and slow run appears twice.
     */
    public static TemplatePlayer buildStageFifteen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new RushEntry(600, 3));
        instructions.add(new SwarmEntry(1100, 3));
        instructions.add(new ShooterEntry(1500, 3));
        instructions.add(new VolleyEntry(1600, 3));
        instructions.add(new SlowEntry(1100, 3));
        instructions.add(new BarrageEntry(1000, 3));
        instructions.add(new ReinforceEntry(500, 3));
        instructions.add(new RushEntry(600, 3));
        instructions.add(new SwarmEntry(1100, 3));
        instructions.add(new ShooterEntry(1500, 3));
        instructions.add(new VolleyEntry(1600, 3));
        instructions.add(new SlowEntry(1100, 3));
        instructions.add(new ExtraEntry(2000, 3));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    /**
     * Builds the scene: a sequence of timed tracks, each made of keyframed layers.
     */
    public static TemplatePlayer buildScene(List<String> queries) {
        // Builds 26 tracks, 14932 ms in all, passed with (1, 3): 14 hand-keyed BarTrack and
        // StatusRingChart blocks and 12 whose layer lists come from static factories. A hand-keyed
        // block usually pairs a first FilterLayer with one or two more from appendLayerAt, and its
        // split falls on a whole millisecond, such as 0.49925038 × 667 = 333.
        ArrayList<BaseRenderer> layerQueues = new ArrayList<>();
        // The first interpolator eases the first-half keyframes of this track and the second the
        // second-half ones; later tracks make fresh interpolators with the same control points.
        CubicBezierInterpolator cubicBezierInterpolator = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator2 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<FilterLayer> layerQueue = new ArrayList<>();
        // Every FilterLayer in this method is constructed with (0, 3). Keyframe times are fractions
        // from 0 to 1, and the paired segments of a layer meet at one split fraction, here
        // 0.49925038.
        FilterLayer keyframeTrack = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list20 = new ArrayList<>();
        // A ColorKeyframe over the whole track keeps {0, 0, 0} with a constant 0.4 scalar; the
        // same pairing opens most first layers in this method.
        ColorKeyframe animationKeyframe = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe.setValue(0.400000f);
        list20.add(animationKeyframe);
        // The anchor pivots on PointF(0.5, 0) and swings 17 to -17 by 333 ms; appendVertexPair
        // returns the anchor for the second half, which swings back from -17 to 17.
        AnchorKeyframe animationKeyframe2 = new AnchorKeyframe(0.000000f, 0.49925038f);
        animationKeyframe2.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe2.setRange(17.000000f, -17.000000f);
        animationKeyframe2.easing = cubicBezierInterpolator;
        AnchorKeyframe animationKeyframe3 = StringUtil.appendVertexPair(list20, animationKeyframe2, 0.49925038f, 1.000000f);
        animationKeyframe3.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe3.setRange(-17.000000f, 17.000000f);
        animationKeyframe3.easing = cubicBezierInterpolator2;
        // The 1 here matches the first argument of new LayerKeyframe(1, start, end). In this method,
        // type-1 values always go through MathUtils.normalizeOffset(v, 3) and type-2 values through
        // MathUtils.normalizeOffset(v, 1), so keep that pairing when adding values.
        LayerKeyframe animationKeyframe4 = StringUtil.appendVertex(list20, animationKeyframe3, 1, 0.000000f, 0.49925038f);
        animationKeyframe4.setRange(MathUtils.normalizeOffset(289.000000f, 3), MathUtils.normalizeOffset(251.000000f, 3));
        animationKeyframe4.easing = cubicBezierInterpolator;
        // The chain continues through type-1 offsets 289, 251, 351 and ends with a type-2 keyframe
        // held at normalizeOffset(640, 1) over the whole track, the only link added with
        // list20.add.
        LayerKeyframe animationKeyframe5 = StringUtil.appendShape(list20, animationKeyframe4, 1, 0.49925038f, 1.000000f);
        animationKeyframe5.setRange(MathUtils.normalizeOffset(251.000000f, 3), MathUtils.normalizeOffset(351.000000f, 3));
        animationKeyframe5.easing = cubicBezierInterpolator2;
        LayerKeyframe animationKeyframe6 = StringUtil.appendShape(list20, animationKeyframe5, 2, 0.000000f, 1.000000f);
        animationKeyframe6.setValue(MathUtils.normalizeOffset(640.000000f, 1));
        list20.add(animationKeyframe6);
        keyframeTrack.keyframes = list20;
        // appendLayerAt receives the finished first layer and returns the second, which holds 0.7,
        // swings its anchor -18, 17, -17, and moves type 1 through 682, 110, 748 and type 2 from
        // 638 to 642.
        FilterLayer keyframeTrack2 = StringUtil.appendLayerAt(layerQueue, keyframeTrack, 0, 3);
        ArrayList<LayerKeyframe> list21 = new ArrayList<>();
        LayerKeyframe animationKeyframe7 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe7.setValue(0.700000f);
        list21.add(animationKeyframe7);
        AnchorKeyframe animationKeyframe8 = StringUtil.createVertex(0.000000f, 0.49925038f, -18.000000f, 17.000000f);
        animationKeyframe8.easing = cubicBezierInterpolator;
        AnchorKeyframe animationKeyframe9 = StringUtil.appendVertexPair(list21, animationKeyframe8, 0.49925038f, 1.000000f);
        animationKeyframe9.setRange(17.000000f, -17.000000f);
        animationKeyframe9.easing = cubicBezierInterpolator2;
        LayerKeyframe animationKeyframe10 = StringUtil.appendVertex(list21, animationKeyframe9, 1, 0.000000f, 0.49925038f);
        animationKeyframe10.setRange(MathUtils.normalizeOffset(682.000000f, 3), MathUtils.normalizeOffset(110.000000f, 3));
        animationKeyframe10.easing = cubicBezierInterpolator;
        LayerKeyframe animationKeyframe11 = StringUtil.appendShape(list21, animationKeyframe10, 1, 0.49925038f, 1.000000f);
        animationKeyframe11.setRange(MathUtils.normalizeOffset(110.000000f, 3), MathUtils.normalizeOffset(748.000000f, 3));
        animationKeyframe11.easing = cubicBezierInterpolator2;
        LayerKeyframe animationKeyframe12 = StringUtil.appendShape(list21, animationKeyframe11, 2, 0.000000f, 0.49925038f);
        animationKeyframe12.setValue(MathUtils.normalizeOffset(638.000000f, 1));
        list21.add(animationKeyframe12);
        // Unlike the chained links, this second-half type-2 keyframe is built with new and added
        // separately, after the chain's last link.
        LayerKeyframe animationKeyframe13 = new LayerKeyframe(2, 0.49925038f, 1.000000f);
        animationKeyframe13.setRange(MathUtils.normalizeOffset(638.000000f, 1), MathUtils.normalizeOffset(642.000000f, 1));
        animationKeyframe13.easing = cubicBezierInterpolator2;
        list21.add(animationKeyframe13);
        keyframeTrack2.keyframes = list21;
        layerQueue.add(keyframeTrack2);
        BarTrack barTrack = new BarTrack(667, layerQueue);
        layerQueues.add(barTrack);
        CubicBezierInterpolator cubicBezierInterpolator3 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue2 = new ArrayList<>();
        FilterLayer keyframeTrack3 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list22 = new ArrayList<>();
        ColorKeyframe animationKeyframe14 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe14.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe14.setValue(0.400000f);
        list22.add(animationKeyframe14);
        // 0.53810626 of 433 ms is 233 ms. Every keyframe of this layer is built with new and added
        // directly, with no StringUtil chain and no easing.
        AnchorKeyframe animationKeyframe15 = new AnchorKeyframe(0.000000f, 0.53810626f);
        animationKeyframe15.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe15.setRange(17.000000f, 0.000000f);
        list22.add(animationKeyframe15);
        AnchorKeyframe animationKeyframe16 = new AnchorKeyframe(0.53810626f, 1.000000f);
        animationKeyframe16.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe16.setRange(0.000000f, -17.000000f);
        list22.add(animationKeyframe16);
        LayerKeyframe animationKeyframe17 = new LayerKeyframe(1, 0.000000f, 0.53810626f);
        animationKeyframe17.setRange(MathUtils.normalizeOffset(351.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        list22.add(animationKeyframe17);
        LayerKeyframe animationKeyframe18 = new LayerKeyframe(1, 0.53810626f, 1.000000f);
        animationKeyframe18.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(184.000000f, 3));
        list22.add(animationKeyframe18);
        LayerKeyframe animationKeyframe19 = new LayerKeyframe(2, 0.000000f, 1.000000f);
        animationKeyframe19.setValue(MathUtils.normalizeOffset(640.000000f, 1));
        list22.add(animationKeyframe19);
        keyframeTrack3.keyframes = list22;
        FilterLayer keyframeTrack4 = StringUtil.appendLayerAt(layerQueue2, keyframeTrack3, 0, 3);
        ArrayList<LayerKeyframe> list23 = new ArrayList<>();
        LayerKeyframe animationKeyframe20 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe20.setValue(0.700000f);
        list23.add(animationKeyframe20);
        // The second layer chains again: createVertex, -17 to 0, hands off to appendVertexPair, 0
        // to 17, and the type-1 offsets 748, 360, 438 end with the appendShape result; the second
        // halves here get no easing.
        AnchorKeyframe animationKeyframe21 = StringUtil.createVertex(0.000000f, 0.53810626f, -17.000000f, 0.000000f);
        animationKeyframe21.easing = cubicBezierInterpolator3;
        LayerKeyframe animationKeyframe22 = StringUtil.appendVertexPair(list23, animationKeyframe21, 0.53810626f, 1.000000f);
        animationKeyframe22.setRange(0.000000f, 17.000000f);
        list23.add(animationKeyframe22);
        LayerKeyframe animationKeyframe23 = new LayerKeyframe(1, 0.000000f, 0.53810626f);
        animationKeyframe23.setRange(MathUtils.normalizeOffset(748.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe23.easing = cubicBezierInterpolator3;
        LayerKeyframe animationKeyframe24 = StringUtil.appendShape(list23, animationKeyframe23, 1, 0.53810626f, 1.000000f);
        animationKeyframe24.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(438.000000f, 3));
        list23.add(animationKeyframe24);
        LayerKeyframe animationKeyframe25 = new LayerKeyframe(2, 0.000000f, 1.000000f);
        animationKeyframe25.setValue(MathUtils.normalizeOffset(642.000000f, 1));
        list23.add(animationKeyframe25);
        keyframeTrack4.keyframes = list23;
        layerQueue2.add(keyframeTrack4);
        BarTrack barTrack2 = new BarTrack(433, layerQueue2);
        layerQueues.add(barTrack2);
        CubicBezierInterpolator cubicBezierInterpolator4 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator5 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<FilterLayer> layerQueue3 = new ArrayList<>();
        FilterLayer keyframeTrack5 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list24 = new ArrayList<>();
        ColorKeyframe animationKeyframe26 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe26.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe26.setValue(0.400000f);
        list24.add(animationKeyframe26);
        AnchorKeyframe animationKeyframe27 = StringUtil.createVertex(0.000000f, 0.6116667f, -27.000000f, 0.000000f);
        animationKeyframe27.easing = cubicBezierInterpolator4;
        AnchorKeyframe animationKeyframe28 = StringUtil.appendVertexPair(list24, animationKeyframe27, 0.6116667f, 1.000000f);
        animationKeyframe28.setRange(0.000000f, 26.000000f);
        animationKeyframe28.easing = cubicBezierInterpolator5;
        LayerKeyframe animationKeyframe29 = StringUtil.appendVertex(list24, animationKeyframe28, 1, 0.000000f, 0.6116667f);
        animationKeyframe29.setValue(MathUtils.normalizeOffset(360.000000f, 3));
        list24.add(animationKeyframe29);
        LayerKeyframe animationKeyframe30 = new LayerKeyframe(1, 0.6116667f, 1.000000f);
        animationKeyframe30.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(948.000000f, 3));
        animationKeyframe30.easing = cubicBezierInterpolator5;
        LayerKeyframe animationKeyframe31 = StringUtil.appendShape(list24, animationKeyframe30, 2, 0.000000f, 0.6116667f);
        animationKeyframe31.setRange(MathUtils.normalizeOffset(1190.000000f, 1), MathUtils.normalizeOffset(680.000000f, 1));
        animationKeyframe31.easing = cubicBezierInterpolator4;
        LayerKeyframe animationKeyframe32 = StringUtil.appendShape(list24, animationKeyframe31, 2, 0.6116667f, 1.000000f);
        animationKeyframe32.setRange(MathUtils.normalizeOffset(680.000000f, 1), MathUtils.normalizeOffset(588.000000f, 1));
        animationKeyframe32.easing = cubicBezierInterpolator5;
        list24.add(animationKeyframe32);
        keyframeTrack5.keyframes = list24;
        FilterLayer keyframeTrack6 = StringUtil.appendLayerAt(layerQueue3, keyframeTrack5, 0, 3);
        ArrayList<LayerKeyframe> list25 = new ArrayList<>();
        LayerKeyframe animationKeyframe33 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe33.setValue(0.700000f);
        list25.add(animationKeyframe33);
        AnchorKeyframe animationKeyframe34 = StringUtil.createVertex(0.000000f, 0.6116667f, 22.000000f, 0.000000f);
        animationKeyframe34.easing = cubicBezierInterpolator4;
        AnchorKeyframe animationKeyframe35 = StringUtil.appendVertexPair(list25, animationKeyframe34, 0.6116667f, 1.000000f);
        animationKeyframe35.setRange(0.000000f, -21.000000f);
        animationKeyframe35.easing = cubicBezierInterpolator5;
        LayerKeyframe animationKeyframe36 = StringUtil.appendVertex(list25, animationKeyframe35, 1, 0.000000f, 0.6116667f);
        animationKeyframe36.setValue(MathUtils.normalizeOffset(360.000000f, 3));
        list25.add(animationKeyframe36);
        LayerKeyframe animationKeyframe37 = new LayerKeyframe(1, 0.6116667f, 1.000000f);
        animationKeyframe37.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(-144.000000f, 3));
        animationKeyframe37.easing = cubicBezierInterpolator5;
        LayerKeyframe animationKeyframe38 = StringUtil.appendShape(list25, animationKeyframe37, 2, 0.000000f, 0.6116667f);
        animationKeyframe38.setRange(MathUtils.normalizeOffset(1164.000000f, 1), MathUtils.normalizeOffset(640.000000f, 1));
        animationKeyframe38.easing = cubicBezierInterpolator4;
        LayerKeyframe animationKeyframe39 = StringUtil.appendShape(list25, animationKeyframe38, 2, 0.6116667f, 1.000000f);
        animationKeyframe39.setRange(MathUtils.normalizeOffset(640.000000f, 1), MathUtils.normalizeOffset(502.000000f, 1));
        animationKeyframe39.easing = cubicBezierInterpolator5;
        list25.add(animationKeyframe39);
        keyframeTrack6.keyframes = list25;
        layerQueue3.add(keyframeTrack6);
        BarTrack barTrack3 = new BarTrack(600, layerQueue3);
        layerQueues.add(barTrack3);
        List<FilterLayer> layerQueue4 = BarTrack.layersFor633();
        BarTrack barTrack4 = new BarTrack(633, layerQueue4);
        layerQueues.add(barTrack4);
        List<FilterLayer> layerQueue5 = StatusRingChart.buildTripleRingSpecs();
        StatusRingChart statusRingChart = new StatusRingChart(1033, layerQueue5);
        layerQueues.add(statusRingChart);
        CubicBezierInterpolator cubicBezierInterpolator6 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator7 = new CubicBezierInterpolator(0.320000f, 0.000000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue6 = new ArrayList<>();
        FilterLayer keyframeTrack7 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list26 = new ArrayList<>();
        AnchorKeyframe animationKeyframe40 = new AnchorKeyframe(0.000000f, 0.7690531f);
        animationKeyframe40.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe40.setRange(12.000000f, 0.000000f);
        animationKeyframe40.easing = cubicBezierInterpolator6;
        AnchorKeyframe animationKeyframe41 = StringUtil.appendVertexPair(list26, animationKeyframe40, 0.7690531f, 1.000000f);
        animationKeyframe41.setRange(0.000000f, -12.000000f);
        animationKeyframe41.easing = cubicBezierInterpolator7;
        LayerKeyframe animationKeyframe42 = StringUtil.appendVertex(list26, animationKeyframe41, 1, 0.000000f, 0.7690531f);
        animationKeyframe42.setRange(MathUtils.normalizeOffset(120.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe42.easing = cubicBezierInterpolator6;
        LayerKeyframe animationKeyframe43 = StringUtil.appendShape(list26, animationKeyframe42, 1, 0.7690531f, 1.000000f);
        animationKeyframe43.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(296.000000f, 3));
        animationKeyframe43.easing = cubicBezierInterpolator7;
        list26.add(animationKeyframe43);
        keyframeTrack7.keyframes = list26;
        layerQueue6.add(keyframeTrack7);
        BarTrack barTrack5 = new BarTrack(433, layerQueue6);
        layerQueues.add(barTrack5);
        CubicBezierInterpolator cubicBezierInterpolator8 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue7 = new ArrayList<>();
        FilterLayer keyframeTrack8 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list27 = new ArrayList<>();
        AnchorKeyframe animationKeyframe44 = new AnchorKeyframe(0.000000f, 0.6423983f);
        animationKeyframe44.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe44.setRange(-12.000000f, 0.000000f);
        animationKeyframe44.easing = cubicBezierInterpolator8;
        LayerKeyframe animationKeyframe45 = StringUtil.appendVertexPair(list27, animationKeyframe44, 0.6423983f, 1.000000f);
        animationKeyframe45.setRange(0.000000f, 12.000000f);
        list27.add(animationKeyframe45);
        LayerKeyframe animationKeyframe46 = new LayerKeyframe(1, 0.000000f, 0.6423983f);
        animationKeyframe46.setRange(MathUtils.normalizeOffset(520.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe46.easing = cubicBezierInterpolator8;
        LayerKeyframe animationKeyframe47 = StringUtil.appendShape(list27, animationKeyframe46, 1, 0.6423983f, 1.000000f);
        animationKeyframe47.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(520.000000f, 3));
        list27.add(animationKeyframe47);
        keyframeTrack8.keyframes = list27;
        layerQueue7.add(keyframeTrack8);
        BarTrack barTrack6 = new BarTrack(467, layerQueue7);
        layerQueues.add(barTrack6);
        CubicBezierInterpolator cubicBezierInterpolator9 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue8 = new ArrayList<>();
        FilterLayer keyframeTrack9 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list28 = new ArrayList<>();
        AnchorKeyframe animationKeyframe48 = new AnchorKeyframe(0.000000f, 0.5449591f);
        animationKeyframe48.anchor = new PointF(0.500000f, 0.000000f);
        animationKeyframe48.setRange(7.000000f, 0.000000f);
        animationKeyframe48.easing = cubicBezierInterpolator9;
        LayerKeyframe animationKeyframe49 = StringUtil.appendVertexPair(list28, animationKeyframe48, 0.5449591f, 1.000000f);
        animationKeyframe49.setRange(0.000000f, -8.000000f);
        list28.add(animationKeyframe49);
        LayerKeyframe animationKeyframe50 = new LayerKeyframe(1, 0.000000f, 0.5449591f);
        animationKeyframe50.setRange(MathUtils.normalizeOffset(138.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe50.easing = cubicBezierInterpolator9;
        LayerKeyframe animationKeyframe51 = StringUtil.appendShape(list28, animationKeyframe50, 1, 0.5449591f, 1.000000f);
        animationKeyframe51.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(294.000000f, 3));
        list28.add(animationKeyframe51);
        keyframeTrack9.keyframes = list28;
        layerQueue8.add(keyframeTrack9);
        BarTrack barTrack7 = new BarTrack(367, layerQueue8);
        layerQueues.add(barTrack7);
        ArrayList<FilterLayer> layerQueue9 = new ArrayList<>();
        FilterLayer keyframeTrack10 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list29 = new ArrayList<>();
        ColorKeyframe animationKeyframe52 = new ColorKeyframe(0.000000f, 0.5717345f);
        animationKeyframe52.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe52.setRange(0.000000f, 0.480000f);
        list29.add(animationKeyframe52);
        ColorKeyframe animationKeyframe53 = new ColorKeyframe(0.5717345f, 1.000000f);
        animationKeyframe53.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe53.setValue(0.480000f);
        list29.add(animationKeyframe53);
        LayerKeyframe animationKeyframe54 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe54.setValue(1.060000f);
        list29.add(animationKeyframe54);
        keyframeTrack10.keyframes = list29;
        FilterLayer keyframeTrack11 = StringUtil.appendLayerAt(layerQueue9, keyframeTrack10, 0, 3);
        ArrayList<LayerKeyframe> list30 = new ArrayList<>();
        LayerKeyframe animationKeyframe55 = new HoldKeyframe(0.000000f, 0.5717345f);
        animationKeyframe55.setRange(1.000000f, 0.500000f);
        list30.add(animationKeyframe55);
        LayerKeyframe animationKeyframe57 = new HoldKeyframe(0.5717345f, 1.000000f);
        animationKeyframe57.setValue(0.500000f);
        list30.add(animationKeyframe57);
        LayerKeyframe animationKeyframe59 = new LayerKeyframe(1, 0.000000f, 0.5717345f);
        animationKeyframe59.setValue(MathUtils.normalizeOffset(368.000000f, 3));
        list30.add(animationKeyframe59);
        LayerKeyframe animationKeyframe61 = new LayerKeyframe(1, 0.5717345f, 1.000000f);
        animationKeyframe61.setRange(MathUtils.normalizeOffset(368.000000f, 3), MathUtils.normalizeOffset(524.000000f, 3));
        list30.add(animationKeyframe61);
        LayerKeyframe animationKeyframe63 = new LayerKeyframe(2, 0.000000f, 0.5717345f);
        animationKeyframe63.setValue(MathUtils.normalizeOffset(662.000000f, 1));
        list30.add(animationKeyframe63);
        LayerKeyframe animationKeyframe65 = new LayerKeyframe(2, 0.5717345f, 1.000000f);
        animationKeyframe65.setRange(MathUtils.normalizeOffset(662.000000f, 1), MathUtils.normalizeOffset(1080.000000f, 1));
        list30.add(animationKeyframe65);
        keyframeTrack11.keyframes = list30;
        FilterLayer keyframeTrack12 = StringUtil.appendLayerAt(layerQueue9, keyframeTrack11, 0, 3);
        ArrayList<LayerKeyframe> list31 = new ArrayList<>();
        LayerKeyframe animationKeyframe67 = new HoldKeyframe(0.000000f, 0.5717345f);
        animationKeyframe67.setRange(1.000000f, 0.500000f);
        list31.add(animationKeyframe67);
        LayerKeyframe animationKeyframe69 = new HoldKeyframe(0.5717345f, 1.000000f);
        animationKeyframe69.setValue(0.500000f);
        list31.add(animationKeyframe69);
        LayerKeyframe animationKeyframe71 = new AnchorKeyframe(0.000000f, 0.5717345f);
        animationKeyframe71.setRange(0.000000f, 3.000000f);
        list31.add(animationKeyframe71);
        LayerKeyframe animationKeyframe73 = new AnchorKeyframe(0.5717345f, 1.000000f);
        animationKeyframe73.setRange(3.000000f, -5.000000f);
        list31.add(animationKeyframe73);
        LayerKeyframe animationKeyframe75 = new LayerKeyframe(1, 0.000000f, 0.5717345f);
        animationKeyframe75.setValue(MathUtils.normalizeOffset(360.000000f, 3));
        list31.add(animationKeyframe75);
        LayerKeyframe animationKeyframe77 = new LayerKeyframe(1, 0.5717345f, 1.000000f);
        animationKeyframe77.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(198.000000f, 3));
        list31.add(animationKeyframe77);
        LayerKeyframe animationKeyframe79 = new LayerKeyframe(2, 0.000000f, 0.5717345f);
        animationKeyframe79.setValue(MathUtils.normalizeOffset(590.000000f, 1));
        list31.add(animationKeyframe79);
        LayerKeyframe animationKeyframe81 = new LayerKeyframe(2, 0.5717345f, 1.000000f);
        animationKeyframe81.setRange(MathUtils.normalizeOffset(590.000000f, 1), MathUtils.normalizeOffset(170.000000f, 1));
        list31.add(animationKeyframe81);
        keyframeTrack12.keyframes = list31;
        layerQueue9.add(keyframeTrack12);
        BarTrack barTrack8 = new BarTrack(467, layerQueue9);
        layerQueues.add(barTrack8);
        CubicBezierInterpolator cubicBezierInterpolator10 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator11 = new CubicBezierInterpolator(0.320000f, 0.660000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue10 = new ArrayList<>();
        FilterLayer keyframeTrack13 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list32 = new ArrayList<>();
        ColorKeyframe animationKeyframe83 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe83.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe83.setValue(0.400000f);
        list32.add(animationKeyframe83);
        keyframeTrack13.keyframes = list32;
        FilterLayer keyframeTrack14 = StringUtil.appendLayerAt(layerQueue10, keyframeTrack13, 0, 3);
        ArrayList<LayerKeyframe> list33 = new ArrayList<>();
        LayerKeyframe animationKeyframe84 = new HoldKeyframe(0.000000f, 0.500000f);
        animationKeyframe84.setValue(0.500000f);
        list33.add(animationKeyframe84);
        LayerKeyframe animationKeyframe86 = StringUtil.createWeight(0.500000f, 1.000000f, 0.500000f, 1.590000f);
        animationKeyframe86.easing = cubicBezierInterpolator11;
        list33.add(animationKeyframe86);
        LayerKeyframe animationKeyframe87 = new LayerKeyframe(1, 0.000000f, 0.500000f);
        animationKeyframe87.setRange(MathUtils.normalizeOffset(482.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe87.easing = cubicBezierInterpolator10;
        LayerKeyframe animationKeyframe89 = StringUtil.appendShape(list33, animationKeyframe87, 1, 0.500000f, 1.000000f);
        animationKeyframe89.setValue(MathUtils.normalizeOffset(360.000000f, 3));
        list33.add(animationKeyframe89);
        LayerKeyframe animationKeyframe91 = new LayerKeyframe(2, 0.000000f, 0.500000f);
        animationKeyframe91.setRange(MathUtils.normalizeOffset(230.000000f, 1), MathUtils.normalizeOffset(640.000000f, 1));
        animationKeyframe91.easing = cubicBezierInterpolator10;
        LayerKeyframe animationKeyframe92 = StringUtil.appendShape(list33, animationKeyframe91, 2, 0.500000f, 1.000000f);
        LayerKeyframe animationKeyframe94 = StringUtil.appendCurve(640.000000f, 1, animationKeyframe92, list33, animationKeyframe92, 0.000000f, 0.500000f);
        animationKeyframe94.setRange(6.000000f, -16.000000f);
        animationKeyframe94.easing = cubicBezierInterpolator10;
        list33.add(animationKeyframe94);
        LayerKeyframe animationKeyframe96 = new AnchorKeyframe(0.500000f, 1.000000f);
        animationKeyframe96.setValue(-16.000000f);
        list33.add(animationKeyframe96);
        keyframeTrack14.keyframes = list33;
        FilterLayer keyframeTrack15 = StringUtil.appendLayerAt(layerQueue10, keyframeTrack14, 0, 3);
        ArrayList<LayerKeyframe> list34 = new ArrayList<>();
        LayerKeyframe animationKeyframe98 = new HoldKeyframe(0.000000f, 0.500000f);
        animationKeyframe98.setValue(0.500000f);
        list34.add(animationKeyframe98);
        LayerKeyframe animationKeyframe100 = StringUtil.createWeight(0.500000f, 1.000000f, 0.500000f, 1.590000f);
        animationKeyframe100.easing = cubicBezierInterpolator11;
        list34.add(animationKeyframe100);
        LayerKeyframe animationKeyframe101 = new LayerKeyframe(1, 0.000000f, 0.500000f);
        animationKeyframe101.setRange(MathUtils.normalizeOffset(226.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe101.easing = cubicBezierInterpolator10;
        LayerKeyframe animationKeyframe103 = StringUtil.appendShape(list34, animationKeyframe101, 1, 0.500000f, 1.000000f);
        animationKeyframe103.setValue(MathUtils.normalizeOffset(360.000000f, 3));
        list34.add(animationKeyframe103);
        LayerKeyframe animationKeyframe105 = new LayerKeyframe(2, 0.000000f, 0.500000f);
        animationKeyframe105.setRange(MathUtils.normalizeOffset(1056.000000f, 1), MathUtils.normalizeOffset(684.000000f, 1));
        animationKeyframe105.easing = cubicBezierInterpolator10;
        LayerKeyframe animationKeyframe106 = StringUtil.appendShape(list34, animationKeyframe105, 2, 0.500000f, 1.000000f);
        LayerKeyframe animationKeyframe108 = StringUtil.appendCurve(684.000000f, 1, animationKeyframe106, list34, animationKeyframe106, 0.000000f, 0.500000f);
        animationKeyframe108.setRange(6.000000f, -9.000000f);
        animationKeyframe108.easing = cubicBezierInterpolator10;
        list34.add(animationKeyframe108);
        LayerKeyframe animationKeyframe110 = new AnchorKeyframe(0.500000f, 1.000000f);
        animationKeyframe110.setValue(-9.000000f);
        list34.add(animationKeyframe110);
        keyframeTrack15.keyframes = list34;
        layerQueue10.add(keyframeTrack15);
        BarTrack barTrack9 = new BarTrack(600, layerQueue10);
        layerQueues.add(barTrack9);
        CubicBezierInterpolator cubicBezierInterpolator12 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue11 = new ArrayList<>();
        FilterLayer keyframeTrack16 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list35 = new ArrayList<>();
        LayerKeyframe animationKeyframe112 = new LayerKeyframe(1, 0.000000f, 0.62476546f);
        float startValue = MathUtils.normalizeOffset(128.000000f, 3);
        float midValue = MathUtils.normalizeOffset(360.000000f, 3);
        animationKeyframe112.setRange(startValue, midValue);
        animationKeyframe112.easing = cubicBezierInterpolator12;
        LayerKeyframe animationKeyframe114 = StringUtil.appendShape(list35, animationKeyframe112, 1, 0.62476546f, 1.000000f);
        animationKeyframe114.setRange(midValue, MathUtils.normalizeOffset(270.000000f, 3));
        list35.add(animationKeyframe114);
        LayerKeyframe animationKeyframe116 = new LayerKeyframe(2, 1.000000f, 1.000000f);
        LayerKeyframe animationKeyframe117 = StringUtil.appendCurve(640.000000f, 1, animationKeyframe116, list35, animationKeyframe116, 0.000000f, 0.62476546f);
        animationKeyframe117.setRange(8.000000f, 0.000000f);
        animationKeyframe117.easing = cubicBezierInterpolator12;
        LayerKeyframe animationKeyframe119 = StringUtil.appendVertexPair(list35, (AnchorKeyframe) animationKeyframe117, 0.62476546f, 1.000000f);
        animationKeyframe119.setRange(0.000000f, -9.000000f);
        list35.add(animationKeyframe119);
        keyframeTrack16.keyframes = list35;
        layerQueue11.add(keyframeTrack16);
        BarTrack barTrack10 = new BarTrack(533, layerQueue11);
        layerQueues.add(barTrack10);
        CubicBezierInterpolator cubicBezierInterpolator13 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        ArrayList<FilterLayer> layerQueue12 = new ArrayList<>();
        FilterLayer keyframeTrack17 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list36 = new ArrayList<>();
        LayerKeyframe animationKeyframe121 = new LayerKeyframe(1, 0.000000f, 0.6472663f);
        float startValue2 = MathUtils.normalizeOffset(518.000000f, 3);
        float midValue2 = MathUtils.normalizeOffset(360.000000f, 3);
        animationKeyframe121.setRange(startValue2, midValue2);
        animationKeyframe121.easing = cubicBezierInterpolator13;
        LayerKeyframe animationKeyframe123 = StringUtil.appendShape(list36, animationKeyframe121, 1, 0.6472663f, 1.000000f);
        animationKeyframe123.setRange(midValue2, MathUtils.normalizeOffset(544.000000f, 3));
        list36.add(animationKeyframe123);
        LayerKeyframe animationKeyframe125 = new LayerKeyframe(2, 1.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe126 = StringUtil.appendCurve(640.000000f, 1, animationKeyframe125, list36, animationKeyframe125, 0.000000f, 0.6472663f);
        animationKeyframe126.setRange(-8.000000f, 0.000000f);
        animationKeyframe126.easing = cubicBezierInterpolator13;
        LayerKeyframe animationKeyframe128 = StringUtil.appendVertexPair(list36, animationKeyframe126, 0.6472663f, 1.000000f);
        animationKeyframe128.setRange(0.000000f, 9.000000f);
        list36.add(animationKeyframe128);
        keyframeTrack17.keyframes = list36;
        layerQueue12.add(keyframeTrack17);
        BarTrack barTrack11 = new BarTrack(567, layerQueue12);
        layerQueues.add(barTrack11);
        CubicBezierInterpolator cubicBezierInterpolator14 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator15 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<FilterLayer> layerQueue13 = new ArrayList<>();
        FilterLayer keyframeTrack18 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list37 = new ArrayList<>();
        LayerKeyframe animationKeyframe130 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe130.setValue(1.000000f);
        list37.add(animationKeyframe130);
        keyframeTrack18.keyframes = list37;
        FilterLayer keyframeTrack19 = StringUtil.appendLayerAt(layerQueue13, keyframeTrack18, 0, 3);
        ArrayList<LayerKeyframe> list38 = new ArrayList<>();
        ColorKeyframe animationKeyframe131 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe131.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe131.setValue(0.400000f);
        list38.add(animationKeyframe131);
        keyframeTrack19.keyframes = list38;
        FilterLayer keyframeTrack20 = StringUtil.appendLayerAt(layerQueue13, keyframeTrack19, 0, 3);
        keyframeTrack20.visible = false;
        ArrayList<LayerKeyframe> list39 = new ArrayList<>();
        LayerKeyframe animationKeyframe133 = StringUtil.createShape(4, 0.12570356f, 0.62476546f, -38.000000f, 0.000000f);
        animationKeyframe133.easing = cubicBezierInterpolator14;
        LayerKeyframe animationKeyframe134 = StringUtil.appendShape(list39, animationKeyframe133, 4, 0.62476546f, 1.000000f);
        animationKeyframe134.setRange(0.000000f, 30.000000f);
        animationKeyframe134.easing = cubicBezierInterpolator15;
        list39.add(animationKeyframe134);
        keyframeTrack20.keyframes = list39;
        layerQueue13.add(keyframeTrack20);
        StatusRingChart statusRingChart6 = new StatusRingChart(533, layerQueue13);
        layerQueues.add(statusRingChart6);
        CubicBezierInterpolator cubicBezierInterpolator16 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator17 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<FilterLayer> layerQueue14 = new ArrayList<>();
        FilterLayer keyframeTrack21 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list40 = new ArrayList<>();
        ColorKeyframe animationKeyframe136 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe136.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe136.setValue(0.400000f);
        list40.add(animationKeyframe136);
        LayerKeyframe animationKeyframe138 = new LayerKeyframe(1, 0.000000f, 0.555000f);
        animationKeyframe138.setRange(MathUtils.normalizeOffset(216.000000f, 3), MathUtils.normalizeOffset(366.000000f, 3));
        animationKeyframe138.easing = cubicBezierInterpolator16;
        LayerKeyframe animationKeyframe140 = StringUtil.appendShape(list40, animationKeyframe138, 1, 0.555000f, 1.000000f);
        animationKeyframe140.setRange(MathUtils.normalizeOffset(366.000000f, 3), MathUtils.normalizeOffset(258.000000f, 3));
        animationKeyframe140.easing = cubicBezierInterpolator17;
        LayerKeyframe animationKeyframe142 = StringUtil.appendShape(list40, animationKeyframe140, 2, 0.000000f, 0.555000f);
        animationKeyframe142.setRange(MathUtils.normalizeOffset(640.000000f, 1), MathUtils.normalizeOffset(638.000000f, 1));
        animationKeyframe142.easing = cubicBezierInterpolator16;
        LayerKeyframe animationKeyframe143 = StringUtil.appendShape(list40, animationKeyframe142, 2, 0.555000f, 1.000000f);
        AnchorKeyframe animationKeyframe145 = StringUtil.appendCurve(638.000000f, 1, animationKeyframe143, list40, animationKeyframe143, 0.000000f, 0.555000f);
        animationKeyframe145.setRange(11.000000f, -16.000000f);
        animationKeyframe145.easing = cubicBezierInterpolator16;
        LayerKeyframe animationKeyframe147 = StringUtil.appendVertexPair(list40, animationKeyframe145, 0.555000f, 1.000000f);
        animationKeyframe147.setRange(-16.000000f, 4.000000f);
        animationKeyframe147.easing = cubicBezierInterpolator17;
        list40.add(animationKeyframe147);
        keyframeTrack21.keyframes = list40;
        FilterLayer keyframeTrack22 = StringUtil.appendLayerAt(layerQueue14, keyframeTrack21, 0, 3);
        ArrayList<LayerKeyframe> list41 = new ArrayList<>();
        LayerKeyframe animationKeyframe149 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe149.setValue(0.700000f);
        list41.add(animationKeyframe149);
        LayerKeyframe animationKeyframe151 = new LayerKeyframe(1, 0.000000f, 0.555000f);
        animationKeyframe151.setRange(MathUtils.normalizeOffset(572.000000f, 3), MathUtils.normalizeOffset(126.000000f, 3));
        animationKeyframe151.easing = cubicBezierInterpolator16;
        LayerKeyframe animationKeyframe153 = StringUtil.appendShape(list41, animationKeyframe151, 1, 0.555000f, 1.000000f);
        animationKeyframe153.setRange(MathUtils.normalizeOffset(126.000000f, 3), MathUtils.normalizeOffset(698.000000f, 3));
        animationKeyframe153.easing = cubicBezierInterpolator17;
        LayerKeyframe animationKeyframe155 = StringUtil.appendShape(list41, animationKeyframe153, 2, 0.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe157 = StringUtil.appendCurve(638.000000f, 1, animationKeyframe155, list41, animationKeyframe155, 0.000000f, 0.555000f);
        animationKeyframe157.setRange(-11.000000f, 17.000000f);
        animationKeyframe157.easing = cubicBezierInterpolator16;
        LayerKeyframe animationKeyframe159 = StringUtil.appendVertexPair(list41, animationKeyframe157, 0.555000f, 1.000000f);
        animationKeyframe159.setRange(17.000000f, -6.000000f);
        animationKeyframe159.easing = cubicBezierInterpolator17;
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
        ArrayList<FilterLayer> layerQueue15 = new ArrayList<>();
        FilterLayer keyframeTrack23 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list42 = new ArrayList<>();
        ColorKeyframe animationKeyframe161 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe161.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe161.setValue(0.400000f);
        list42.add(animationKeyframe161);
        LayerKeyframe animationKeyframe163 = new LayerKeyframe(1, 0.000000f, 0.534000f);
        animationKeyframe163.setRange(MathUtils.normalizeOffset(258.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe163.easing = cubicBezierInterpolator18;
        LayerKeyframe animationKeyframe165 = StringUtil.appendShape(list42, animationKeyframe163, 1, 0.534000f, 1.000000f);
        animationKeyframe165.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(286.000000f, 3));
        animationKeyframe165.easing = cubicBezierInterpolator19;
        LayerKeyframe animationKeyframe167 = StringUtil.appendShape(list42, animationKeyframe165, 2, 0.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe169 = StringUtil.appendCurve(638.000000f, 1, animationKeyframe167, list42, animationKeyframe167, 0.000000f, 0.534000f);
        animationKeyframe169.setRange(15.000000f, 0.000000f);
        animationKeyframe169.easing = cubicBezierInterpolator20;
        LayerKeyframe animationKeyframe171 = StringUtil.appendVertexPair(list42, animationKeyframe169, 0.534000f, 1.000000f);
        animationKeyframe171.setRange(0.000000f, -17.000000f);
        animationKeyframe171.easing = cubicBezierInterpolator21;
        list42.add(animationKeyframe171);
        keyframeTrack23.keyframes = list42;
        FilterLayer keyframeTrack24 = StringUtil.appendLayerAt(layerQueue15, keyframeTrack23, 0, 3);
        ArrayList<LayerKeyframe> list43 = new ArrayList<>();
        LayerKeyframe animationKeyframe173 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe173.setValue(0.700000f);
        list43.add(animationKeyframe173);
        LayerKeyframe animationKeyframe175 = new LayerKeyframe(1, 0.000000f, 0.534000f);
        animationKeyframe175.setRange(MathUtils.normalizeOffset(742.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe175.easing = cubicBezierInterpolator18;
        LayerKeyframe animationKeyframe177 = StringUtil.appendShape(list43, animationKeyframe175, 1, 0.534000f, 1.000000f);
        animationKeyframe177.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(440.000000f, 3));
        animationKeyframe177.easing = cubicBezierInterpolator22;
        LayerKeyframe animationKeyframe179 = StringUtil.appendShape(list43, animationKeyframe177, 2, 0.000000f, 1.000000f);
        AnchorKeyframe animationKeyframe181 = StringUtil.appendCurve(636.000000f, 1, animationKeyframe179, list43, animationKeyframe179, 0.000000f, 0.534000f);
        animationKeyframe181.setRange(-18.000000f, 0.000000f);
        animationKeyframe181.easing = cubicBezierInterpolator18;
        LayerKeyframe animationKeyframe183 = StringUtil.appendVertexPair(list43, animationKeyframe181, 0.534000f, 1.000000f);
        animationKeyframe183.setRange(0.000000f, 17.000000f);
        animationKeyframe183.easing = cubicBezierInterpolator22;
        list43.add(animationKeyframe183);
        keyframeTrack24.keyframes = list43;
        layerQueue15.add(keyframeTrack24);
        BarTrack barTrack13 = new BarTrack(500, layerQueue15);
        layerQueues.add(barTrack13);
        CubicBezierInterpolator cubicBezierInterpolator23 = new CubicBezierInterpolator(0.320000f, 0.940000f, 0.600000f, 1.000000f);
        CubicBezierInterpolator cubicBezierInterpolator24 = new CubicBezierInterpolator(0.400000f, 0.000000f, 0.680000f, 0.060000f);
        ArrayList<FilterLayer> layerQueue16 = new ArrayList<>();
        FilterLayer keyframeTrack25 = new FilterLayer(0, 3);
        ArrayList<LayerKeyframe> list44 = new ArrayList<>();
        ColorKeyframe animationKeyframe185 = new ColorKeyframe(0.000000f, 1.000000f);
        animationKeyframe185.color = new float[]{0.000000f, 0.000000f, 0.000000f};
        animationKeyframe185.setValue(0.400000f);
        list44.add(animationKeyframe185);
        AnchorKeyframe animationKeyframe186 = StringUtil.createVertex(0.000000f, 0.57977885f, -29.000000f, 0.000000f);
        animationKeyframe186.easing = cubicBezierInterpolator23;
        AnchorKeyframe animationKeyframe187 = StringUtil.appendVertexPair(list44, animationKeyframe186, 0.57977885f, 1.000000f);
        animationKeyframe187.setRange(0.000000f, 27.000000f);
        animationKeyframe187.easing = cubicBezierInterpolator24;
        LayerKeyframe animationKeyframe188 = StringUtil.appendVertex(list44, animationKeyframe187, 1, 0.000000f, 0.57977885f);
        animationKeyframe188.setValue(MathUtils.normalizeOffset(360.000000f, 3));
        list44.add(animationKeyframe188);
        LayerKeyframe animationKeyframe190 = new LayerKeyframe(1, 0.57977885f, 1.000000f);
        animationKeyframe190.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(468.000000f, 3));
        animationKeyframe190.easing = cubicBezierInterpolator24;
        LayerKeyframe animationKeyframe192 = StringUtil.appendShape(list44, animationKeyframe190, 2, 0.000000f, 0.57977885f);
        animationKeyframe192.setRange(MathUtils.normalizeOffset(1242.000000f, 1), MathUtils.normalizeOffset(640.000000f, 1));
        animationKeyframe192.easing = cubicBezierInterpolator23;
        LayerKeyframe animationKeyframe194 = StringUtil.appendShape(list44, animationKeyframe192, 2, 0.57977885f, 1.000000f);
        animationKeyframe194.setRange(MathUtils.normalizeOffset(640.000000f, 1), MathUtils.normalizeOffset(676.000000f, 1));
        animationKeyframe194.easing = cubicBezierInterpolator24;
        list44.add(animationKeyframe194);
        keyframeTrack25.keyframes = list44;
        FilterLayer keyframeTrack26 = StringUtil.appendLayerAt(layerQueue16, keyframeTrack25, 0, 3);
        ArrayList<LayerKeyframe> list45 = new ArrayList<>();
        LayerKeyframe animationKeyframe196 = new HoldKeyframe(0.000000f, 1.000000f);
        animationKeyframe196.setValue(0.720000f);
        list45.add(animationKeyframe196);
        AnchorKeyframe animationKeyframe198 = StringUtil.createVertex(0.000000f, 0.57977885f, 23.000000f, 0.000000f);
        animationKeyframe198.easing = cubicBezierInterpolator23;
        AnchorKeyframe animationKeyframe199 = StringUtil.appendVertexPair(list45, animationKeyframe198, 0.57977885f, 1.000000f);
        animationKeyframe199.setRange(0.000000f, -21.000000f);
        animationKeyframe199.easing = cubicBezierInterpolator24;
        LayerKeyframe animationKeyframe200 = StringUtil.appendVertex(list45, animationKeyframe199, 1, 0.000000f, 0.57977885f);
        animationKeyframe200.setRange(MathUtils.normalizeOffset(396.000000f, 3), MathUtils.normalizeOffset(360.000000f, 3));
        animationKeyframe200.easing = cubicBezierInterpolator23;
        LayerKeyframe animationKeyframe202 = StringUtil.appendShape(list45, animationKeyframe200, 1, 0.57977885f, 1.000000f);
        animationKeyframe202.setRange(MathUtils.normalizeOffset(360.000000f, 3), MathUtils.normalizeOffset(226.000000f, 3));
        animationKeyframe202.easing = cubicBezierInterpolator24;
        LayerKeyframe animationKeyframe204 = StringUtil.appendShape(list45, animationKeyframe202, 2, 0.000000f, 0.57977885f);
        animationKeyframe204.setRange(MathUtils.normalizeOffset(1214.000000f, 1), MathUtils.normalizeOffset(640.000000f, 1));
        animationKeyframe204.easing = cubicBezierInterpolator23;
        LayerKeyframe animationKeyframe206 = StringUtil.appendShape(list45, animationKeyframe204, 2, 0.57977885f, 1.000000f);
        animationKeyframe206.setRange(MathUtils.normalizeOffset(640.000000f, 1), MathUtils.normalizeOffset(632.000000f, 1));
        animationKeyframe206.easing = cubicBezierInterpolator24;
        list45.add(animationKeyframe206);
        keyframeTrack26.keyframes = list45;
        layerQueue16.add(keyframeTrack26);
        BarTrack barTrack14 = new BarTrack(633, layerQueue16);
        layerQueues.add(barTrack14);
        List<FilterLayer> layerQueue17 = BarTrack.layersFor633();
        BarTrack barTrack15 = new BarTrack(633, layerQueue17);
        layerQueues.add(barTrack15);
        List<FilterLayer> layerQueue18 = StatusRingChart.buildTripleRingSpecs();
        StatusRingChart statusRingChart8 = new StatusRingChart(1033, layerQueue18);
        layerQueues.add(statusRingChart8);
        List<FilterLayer> layerQueue19 = BarTrack.layersFor400();
        BarTrack barTrack17 = new BarTrack(400, layerQueue19);
        layerQueues.add(barTrack17);
        List<FilterLayer> layerQueue20 = BarTrack.layersFor500();
        BarTrack barTrack18 = new BarTrack(500, layerQueue20);
        layerQueues.add(barTrack18);
        List<FilterLayer> layerQueue21 = BarTrack.layersFor367();
        BarTrack barTrack19 = new BarTrack(367, layerQueue21);
        layerQueues.add(barTrack19);
        List<FilterLayer> layerQueue22 = BarTrack.layersFor467();
        BarTrack barTrack20 = new BarTrack(467, layerQueue22);
        layerQueues.add(barTrack20);
        List<FilterLayer> layerQueue23 = BarTrack.layersFor533();
        BarTrack barTrack21 = new BarTrack(533, layerQueue23);
        layerQueues.add(barTrack21);
        List<FilterLayer> layerQueue24 = StatusRingChart.buildArcSpecs();
        StatusRingChart statusRingChart11 = new StatusRingChart(533, layerQueue24);
        layerQueues.add(statusRingChart11);
        List<FilterLayer> layerQueue25 = StatusRingChart.buildPrimarySpecs();
        StatusRingChart statusRingChart12 = new StatusRingChart(500, layerQueue25);
        layerQueues.add(statusRingChart12);
        List<FilterLayer> layerQueue26 = StatusRingChart.buildDeepSpecs();
        StatusRingChart statusRingChart13 = new StatusRingChart(900, layerQueue26);
        layerQueues.add(statusRingChart13);
        return new TemplatePlayer(queries, layerQueues, 1, 3);
    }

    /**
     * The preset for ids that nothing in the code ties to a builder (1 to 9, 10001 to 10010, -1,
     * -2) and for ids without a case: the still project, which shows the photos alone.
     */
    public static TemplatePlayer buildDefaultPreset(List<String> paths) {
        return buildStillProject(paths);
    }

    /*
     * Builds a TemplatePlayer for a numeric preset id, the id TestActivity's buttons open. Each
     * preset is either delegated to a builder above or assembled inline from a list of renderers.
     * go2VideoN opens -(8+N), go2Test1123_NN -(21+NN) and go2Test1207_NN -(32+NN); each goes to the
     * builder that plays that button's clip (videoN, video1123NN/test1123NN, test1207NN), as the
     * inline -27 case plays video112306. 10 (go2NineCellAlbum) is the nine-cell template, -8
     * (go2Beat30107_9_16) the 9:16 scene, -9 (go2Video1, two photos) the still project, -22 and
     * -28 the clipless builders that sit among the 1123 ones. For 1 to 9, 10001 to 10010, -1 and
     * -2 nothing left in the code says which builder they had, so they take buildDefaultPreset.
     */
    public static TemplatePlayer createPreset(List<String> paths, long presetId) {
        TemplatePlayer player;
        int id = (int) presetId;
        switch (id) {
            case 1:
                player = buildDefaultPreset(paths);
                break;
            case 2:
                player = buildDefaultPreset(paths);
                break;
            case 3:
                player = buildDefaultPreset(paths);
                break;
            case 4:
                player = buildDefaultPreset(paths);
                break;
            case 5:
                player = buildDefaultPreset(paths);
                break;
            case 6:
                player = buildDefaultPreset(paths);
                break;
            case 7:
                player = buildDefaultPreset(paths);
                break;
            case 8:
                player = buildDefaultPreset(paths);
                break;
            case 9:
                player = buildDefaultPreset(paths);
                break;
            case 10:
                player = createStickerTemplate(paths);
                break;
            case 10001:
                player = buildDefaultPreset(paths);
                break;
            case 10002:
                player = buildDefaultPreset(paths);
                break;
            case 10003:
                player = buildDefaultPreset(paths);
                break;
            case 10004:
                player = buildDefaultPreset(paths);
                break;
            case 10005:
                player = buildDefaultPreset(paths);
                break;
            case 10006:
                player = buildDefaultPreset(paths);
                break;
            case 10007:
                player = buildDefaultPreset(paths);
                break;
            case 10008:
                player = buildDefaultPreset(paths);
                break;
            case 10009:
                player = buildDefaultPreset(paths);
                break;
            case 10010:
                player = buildDefaultPreset(paths);
                break;
            case -1:
                player = buildDefaultPreset(paths);
                break;
            case -2:
                player = buildDefaultPreset(paths);
                break;
            case -3: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>(7);
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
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
                player = buildScene(paths);
                break;
            case -9:
                player = buildStillProject(paths);
                break;
            case -10:
                player = buildVideo2Project(paths);
                break;
            case -11:
                player = buildVideo3Project(paths);
                break;
            case -12:
                player = buildVideo4Template(paths);
                break;
            case -13:
                player = buildVideo5Template(paths);
                break;
            case -14:
                player = buildVideo6Template(paths);
                break;
            case -15:
                player = buildVideo7Template(paths);
                break;
            case -16:
                player = buildVideo8Template(paths);
                break;
            case -17:
                player = buildVideo9Template(paths);
                break;
            case -18:
                player = createVideoClipTemplate(paths);
                break;
            case -19:
                player = buildShortClipTemplate(paths);
                break;
            case -20:
                player = buildVideo12Project(paths);
                break;
            case -21:
                player = buildVideo13Project(paths);
                break;
            case -22:
                player = createOverlayTemplate(paths);
                break;
            case -23:
                player = createKeyframeTemplate(paths);
                break;
            case -24:
                player = createClipTemplate(paths);
                break;
            case -25:
                player = buildSingleClipTemplate(paths);
                break;
            case -26:
                player = buildThreeClipTemplate(paths);
                break;
            case -27: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                StringUtil.appendStoragePath(builder);
                String separator = File.separator;
                String filepath = StringUtil.appendFour(builder, separator, "vibe_video", separator,
                        "video112306.mp4");
                renderers.add(new VideoRenderer(6500L, 1, filepath));
                renderers.add(new OpenGLRenderer(3600, 1));
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            case -28:
                player = buildAnimatedCurveTemplate(paths);
                break;
            case -29:
                player = buildPrecutTemplate(paths);
                break;
            case -30:
                player = buildEffectsTemplate(paths);
                break;
            case -31:
                player = buildMultiSegmentTemplate(paths);
                break;
            case -32:
                player = buildBackgroundOverlayTemplate(paths);
                break;
            case -34:
                player = buildCutTemplate(paths);
                break;
            case -37:
                player = buildTest120705Template(paths);
                break;
            case -38:
                player = buildTestTemplateOne(paths);
                break;
            case -40:
                player = buildTestTemplateChem(paths);
                break;
            case -42: {
                ArrayList<BaseRenderer> renderers = new ArrayList<>();

                // Curve sample renderer built from three two-segment sets.
                KeyframeSet firstSet = new KeyframeSet();
                ArrayList<SegmentKeyframe> firstInList = new ArrayList<>();
                SegmentKeyframe firstInKey = new SegmentKeyframe(2);
                PointF[] firstInPoints = new PointF[3];
                float firstFrom = MathUtils.normalizeLegacy(-360.0F);
                firstInPoints[0] = new PointF(0.0F, firstFrom);
                firstInPoints[1] = new PointF(0.78571427F, firstFrom);
                float firstTo = MathUtils.normalizeLegacy(360.0F);
                firstInPoints[2] = new PointF(1.0F, firstTo);
                firstInKey.value = new BezierInterpolator2(firstInPoints);
                firstInList.add(firstInKey);
                for (SegmentKeyframe keyframe : firstInList) {
                    keyframe.enabled = true;
                }
                Segment firstInSegment = new Segment(0, 0.0F, 0.62695926F, firstInList);
                firstInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                ArrayList<SegmentKeyframe> firstSettleList = new ArrayList<>();
                SegmentKeyframe firstSettleKey = new SegmentKeyframe(2);
                firstSettleKey.value = new SpringInterpolator(6.9F, 3, 5, 0.82F, 0.0F);
                firstSettleList.add(firstSettleKey);
                Segment firstSettleSegment = new Segment(1, 0.62695926F, 1.52F, firstSettleList);
                firstSettleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : firstSettleList) {
                    keyframe.enabled = true;
                }
                firstSet.segments.put(firstInSegment.index, firstInSegment);
                firstSet.segments.put(firstSettleSegment.index, firstSettleSegment);

                KeyframeSet secondSet = new KeyframeSet();
                ArrayList<SegmentKeyframe> secondInList = new ArrayList<>();
                SegmentKeyframe secondInKey = new SegmentKeyframe(2);
                secondInKey.setRange(MathUtils.normalizeLegacy(103.0F), MathUtils.normalizeLegacy(360.0F));
                secondInList.add(secondInKey);
                for (SegmentKeyframe keyframe : secondInList) {
                    keyframe.enabled = true;
                }
                Segment secondInSegment = new Segment(0, 0.0F, 0.10434393F, secondInList);
                secondInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                ArrayList<SegmentKeyframe> secondSettleList = new ArrayList<>();
                SegmentKeyframe secondSettleKey = new SegmentKeyframe(2);
                secondSettleKey.value = new SpringInterpolator(3.0F, 3, 5, 1.0F, 0.0F);
                secondSettleList.add(secondSettleKey);
                Segment secondSettleSegment = new Segment(1, 0.10434393F, 1.0F, secondSettleList);
                secondSettleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : secondSettleList) {
                    keyframe.enabled = true;
                }
                secondSet.segments.put(secondInSegment.index, secondInSegment);
                secondSet.segments.put(secondSettleSegment.index, secondSettleSegment);

                KeyframeSet thirdSet = new KeyframeSet();
                ArrayList<SegmentKeyframe> thirdInList = new ArrayList<>();
                SegmentKeyframe thirdInKey = new SegmentKeyframe(2);
                PointF[] thirdInPoints = new PointF[3];
                float thirdFrom = MathUtils.normalizeLegacy(-360.0F);
                thirdInPoints[0] = new PointF(0.0F, thirdFrom);
                thirdInPoints[1] = new PointF(0.8125F, thirdFrom);
                float thirdTo = MathUtils.normalizeLegacy(360.0F);
                thirdInPoints[2] = new PointF(1.0F, thirdTo);
                thirdInKey.value = new BezierInterpolator2(thirdInPoints);
                thirdInList.add(thirdInKey);
                for (SegmentKeyframe keyframe : thirdInList) {
                    keyframe.enabled = true;
                }
                Segment thirdInSegment = new Segment(0, 0.0F, 0.71652484F, thirdInList);
                thirdInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                ArrayList<SegmentKeyframe> thirdSettleList = new ArrayList<>();
                SegmentKeyframe thirdSettleKey = new SegmentKeyframe(2);
                thirdSettleKey.value = new SpringInterpolator(6.9F, 3, 5, 0.62F, 0.0F);
                thirdSettleList.add(thirdSettleKey);
                Segment thirdSettleSegment = new Segment(1, 0.71652484F, 1.61F, thirdSettleList);
                thirdSettleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : thirdSettleList) {
                    keyframe.enabled = true;
                }
                thirdSet.segments.put(thirdInSegment.index, thirdInSegment);
                thirdSet.segments.put(thirdSettleSegment.index, thirdSettleSegment);
                renderers.add(new CurveSampleRenderer(2233, 0, 0, firstSet, secondSet, thirdSet));

                // Bundle whose nine sets ease from zero to an indexed offset.
                int[] riseOrder = {8, 4, 0, 2, 3, 5, 6, 7, 1};
                ArrayList<SegmentKeyframe> riseList0 = new ArrayList<>();
                SegmentKeyframe riseKey0 = new SegmentKeyframe(2);
                PointF[] risePoints0 = new PointF[3];
                risePoints0[0] = new PointF(0.0F, 0.0F);
                risePoints0[1] = new PointF(0.4175F, 0.0F);
                float riseOffset0 = MathUtils.normalizeByMode(267.0F, 0, false);
                risePoints0[2] = new PointF(1.0F, riseOffset0);
                riseKey0.value = new BezierInterpolator2(risePoints0);
                KeyframeSet riseSet0 = StringUtil.appendMarker(riseList0, riseKey0);
                Segment riseSegment0 = new Segment(0, 0.0F, 1.0F, riseList0);
                riseSegment0.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments0 = riseSet0.segments;
                ArrayList riseList1 = StringUtil.putAndNewList(riseSegment0.index, riseSegments0, riseSegment0);
                SegmentKeyframe riseKey1 = new SegmentKeyframe(2);
                PointF[] risePoints1 = new PointF[3];
                risePoints1[0] = new PointF(0.0F, 0.0F);
                risePoints1[1] = new PointF(0.4175F, 0.0F);
                float riseOffset1 = MathUtils.normalizeByMode(172.0F, 1, false);
                risePoints1[2] = new PointF(1.0F, riseOffset1);
                riseKey1.value = new BezierInterpolator2(risePoints1);
                KeyframeSet riseSet1 = StringUtil.appendMarker(riseList1, riseKey1);
                Segment riseSegment1 = new Segment(0, 0.0F, 1.0F, riseList1);
                riseSegment1.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments1 = riseSet1.segments;
                ArrayList riseList2 = StringUtil.putAndNewList(riseSegment1.index, riseSegments1, riseSegment1);
                SegmentKeyframe riseKey2 = new SegmentKeyframe(2);
                PointF[] risePoints2 = new PointF[3];
                risePoints2[0] = new PointF(0.0F, 0.0F);
                risePoints2[1] = new PointF(0.4175F, 0.0F);
                float riseOffset2 = MathUtils.normalizeByMode(226.0F, 2, false);
                risePoints2[2] = new PointF(1.0F, riseOffset2);
                riseKey2.value = new BezierInterpolator2(risePoints2);
                KeyframeSet riseSet2 = StringUtil.appendMarker(riseList2, riseKey2);
                Segment riseSegment2 = new Segment(0, 0.0F, 1.0F, riseList2);
                riseSegment2.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments2 = riseSet2.segments;
                ArrayList riseList3 = StringUtil.putAndNewList(riseSegment2.index, riseSegments2, riseSegment2);
                SegmentKeyframe riseKey3 = new SegmentKeyframe(2);
                riseKey3.setValue(0.0F);
                riseList3.add(riseKey3);
                KeyframeSet riseSet3 = new KeyframeSet();
                Segment riseSegment3 = new Segment(0, 0.0F, 1.0F, riseList3);
                riseSegment3.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments3 = riseSet3.segments;
                ArrayList riseList4 = StringUtil.putAndNewList(riseSegment3.index, riseSegments3, riseSegment3);
                SegmentKeyframe riseKey4 = new SegmentKeyframe(2);
                PointF[] risePoints4 = new PointF[3];
                risePoints4[0] = new PointF(0.0F, 0.0F);
                risePoints4[1] = new PointF(0.4175F, 0.0F);
                float riseOffset4 = MathUtils.normalizeByMode(359.0F, 4, false);
                risePoints4[2] = new PointF(1.0F, riseOffset4);
                riseKey4.value = new BezierInterpolator2(risePoints4);
                KeyframeSet riseSet4 = StringUtil.appendMarker(riseList4, riseKey4);
                Segment riseSegment4 = new Segment(0, 0.0F, 1.0F, riseList4);
                riseSegment4.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments4 = riseSet4.segments;
                ArrayList riseList5 = StringUtil.putAndNewList(riseSegment4.index, riseSegments4, riseSegment4);
                SegmentKeyframe riseKey5 = new SegmentKeyframe(2);
                PointF[] risePoints5 = new PointF[3];
                risePoints5[0] = new PointF(0.0F, 0.0F);
                risePoints5[1] = new PointF(0.4175F, 0.0F);
                float riseOffset5 = MathUtils.normalizeByMode(414.0F, 5, false);
                risePoints5[2] = new PointF(1.0F, riseOffset5);
                riseKey5.value = new BezierInterpolator2(risePoints5);
                KeyframeSet riseSet5 = StringUtil.appendMarker(riseList5, riseKey5);
                Segment riseSegment5 = new Segment(0, 0.0F, 1.0F, riseList5);
                riseSegment5.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments5 = riseSet5.segments;
                ArrayList riseList6 = StringUtil.putAndNewList(riseSegment5.index, riseSegments5, riseSegment5);
                SegmentKeyframe riseKey6 = new SegmentKeyframe(2);
                PointF[] risePoints6 = new PointF[3];
                risePoints6[0] = new PointF(0.0F, 0.0F);
                risePoints6[1] = new PointF(0.4175F, 0.0F);
                float riseOffset6 = MathUtils.normalizeByMode(447.0F, 6, false);
                risePoints6[2] = new PointF(1.0F, riseOffset6);
                riseKey6.value = new BezierInterpolator2(risePoints6);
                KeyframeSet riseSet6 = StringUtil.appendMarker(riseList6, riseKey6);
                Segment riseSegment6 = new Segment(0, 0.0F, 1.0F, riseList6);
                riseSegment6.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments6 = riseSet6.segments;
                ArrayList riseList7 = StringUtil.putAndNewList(riseSegment6.index, riseSegments6, riseSegment6);
                SegmentKeyframe riseKey7 = new SegmentKeyframe(2);
                PointF[] risePoints7 = new PointF[3];
                risePoints7[0] = new PointF(0.0F, 0.0F);
                risePoints7[1] = new PointF(0.4175F, 0.0F);
                float riseOffset7 = MathUtils.normalizeByMode(506.0F, 7, false);
                risePoints7[2] = new PointF(1.0F, riseOffset7);
                riseKey7.value = new BezierInterpolator2(risePoints7);
                KeyframeSet riseSet7 = StringUtil.appendMarker(riseList7, riseKey7);
                Segment riseSegment7 = new Segment(0, 0.0F, 1.0F, riseList7);
                riseSegment7.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> riseSegments7 = riseSet7.segments;
                ArrayList riseList8 = StringUtil.putAndNewList(riseSegment7.index, riseSegments7, riseSegment7);
                SegmentKeyframe riseKey8 = new SegmentKeyframe(2);
                PointF[] risePoints8 = new PointF[3];
                risePoints8[0] = new PointF(0.0F, 0.0F);
                risePoints8[1] = new PointF(0.4175F, 0.0F);
                float riseOffset8 = MathUtils.normalizeByMode(532.0F, 8, false);
                risePoints8[2] = new PointF(1.0F, riseOffset8);
                riseKey8.value = new BezierInterpolator2(risePoints8);
                KeyframeSet riseSet8 = StringUtil.appendMarker(riseList8, riseKey8);
                Segment riseSegment8 = new Segment(0, 0.0F, 1.0F, riseList8);
                riseSegment8.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                riseSet8.segments.put(riseSegment8.index, riseSegment8);
                renderers.add(new BundleRenderer(400, 1, 0, riseOrder, riseSet0, riseSet1, riseSet2, riseSet3,
                        riseSet4, riseSet5, riseSet6, riseSet7, riseSet8, null));

                // Bundle whose nine sets ease from an indexed offset back to zero.
                int[] fallOrder = {8, 4, 0, 2, 3, 5, 6, 7, 1};
                ArrayList<SegmentKeyframe> fallList0 = new ArrayList<>();
                SegmentKeyframe fallKey0 = new SegmentKeyframe(2);
                PointF[] fallPoints0 = new PointF[3];
                float fallOffset0 = MathUtils.normalizeByMode(267.0F, 0, false);
                fallPoints0[0] = new PointF(0.0F, fallOffset0);
                fallPoints0[1] = new PointF(0.38833332F, 0.0F);
                fallPoints0[2] = new PointF(1.0F, 0.0F);
                fallKey0.value = new BezierInterpolator2(fallPoints0);
                KeyframeSet fallSet0 = StringUtil.appendMarker(fallList0, fallKey0);
                Segment fallSegment0 = new Segment(0, 0.0F, 1.0F, fallList0);
                fallSegment0.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments0 = fallSet0.segments;
                ArrayList fallList1 = StringUtil.putAndNewList(fallSegment0.index, fallSegments0, fallSegment0);
                SegmentKeyframe fallKey1 = new SegmentKeyframe(2);
                PointF[] fallPoints1 = new PointF[3];
                float fallOffset1 = MathUtils.normalizeByMode(172.0F, 1, false);
                fallPoints1[0] = new PointF(0.0F, fallOffset1);
                fallPoints1[1] = new PointF(0.38833332F, 0.0F);
                fallPoints1[2] = new PointF(1.0F, 0.0F);
                fallKey1.value = new BezierInterpolator2(fallPoints1);
                KeyframeSet fallSet1 = StringUtil.appendMarker(fallList1, fallKey1);
                Segment fallSegment1 = new Segment(0, 0.0F, 1.0F, fallList1);
                fallSegment1.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments1 = fallSet1.segments;
                ArrayList fallList2 = StringUtil.putAndNewList(fallSegment1.index, fallSegments1, fallSegment1);
                SegmentKeyframe fallKey2 = new SegmentKeyframe(2);
                PointF[] fallPoints2 = new PointF[3];
                float fallOffset2 = MathUtils.normalizeByMode(226.0F, 2, false);
                fallPoints2[0] = new PointF(0.0F, fallOffset2);
                fallPoints2[1] = new PointF(0.38833332F, 0.0F);
                fallPoints2[2] = new PointF(1.0F, 0.0F);
                fallKey2.value = new BezierInterpolator2(fallPoints2);
                KeyframeSet fallSet2 = StringUtil.appendMarker(fallList2, fallKey2);
                Segment fallSegment2 = new Segment(0, 0.0F, 1.0F, fallList2);
                fallSegment2.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments2 = fallSet2.segments;
                ArrayList fallList3 = StringUtil.putAndNewList(fallSegment2.index, fallSegments2, fallSegment2);
                SegmentKeyframe fallKey3 = new SegmentKeyframe(2);
                fallKey3.setValue(0.0F);
                fallList3.add(fallKey3);
                KeyframeSet fallSet3 = new KeyframeSet();
                Segment fallSegment3 = new Segment(0, 0.0F, 1.0F, fallList3);
                fallSegment3.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments3 = fallSet3.segments;
                ArrayList fallList4 = StringUtil.putAndNewList(fallSegment3.index, fallSegments3, fallSegment3);
                SegmentKeyframe fallKey4 = new SegmentKeyframe(2);
                PointF[] fallPoints4 = new PointF[3];
                float fallOffset4 = MathUtils.normalizeByMode(359.0F, 4, false);
                fallPoints4[0] = new PointF(0.0F, fallOffset4);
                fallPoints4[1] = new PointF(0.38833332F, 0.0F);
                fallPoints4[2] = new PointF(1.0F, 0.0F);
                fallKey4.value = new BezierInterpolator2(fallPoints4);
                KeyframeSet fallSet4 = StringUtil.appendMarker(fallList4, fallKey4);
                Segment fallSegment4 = new Segment(0, 0.0F, 1.0F, fallList4);
                fallSegment4.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments4 = fallSet4.segments;
                ArrayList fallList5 = StringUtil.putAndNewList(fallSegment4.index, fallSegments4, fallSegment4);
                SegmentKeyframe fallKey5 = new SegmentKeyframe(2);
                PointF[] fallPoints5 = new PointF[3];
                float fallOffset5 = MathUtils.normalizeByMode(414.0F, 5, false);
                fallPoints5[0] = new PointF(0.0F, fallOffset5);
                fallPoints5[1] = new PointF(0.38833332F, 0.0F);
                fallPoints5[2] = new PointF(1.0F, 0.0F);
                fallKey5.value = new BezierInterpolator2(fallPoints5);
                KeyframeSet fallSet5 = StringUtil.appendMarker(fallList5, fallKey5);
                Segment fallSegment5 = new Segment(0, 0.0F, 1.0F, fallList5);
                fallSegment5.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments5 = fallSet5.segments;
                ArrayList fallList6 = StringUtil.putAndNewList(fallSegment5.index, fallSegments5, fallSegment5);
                SegmentKeyframe fallKey6 = new SegmentKeyframe(2);
                PointF[] fallPoints6 = new PointF[3];
                float fallOffset6 = MathUtils.normalizeByMode(447.0F, 6, false);
                fallPoints6[0] = new PointF(0.0F, fallOffset6);
                fallPoints6[1] = new PointF(0.38833332F, 0.0F);
                fallPoints6[2] = new PointF(1.0F, 0.0F);
                fallKey6.value = new BezierInterpolator2(fallPoints6);
                KeyframeSet fallSet6 = StringUtil.appendMarker(fallList6, fallKey6);
                Segment fallSegment6 = new Segment(0, 0.0F, 1.0F, fallList6);
                fallSegment6.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments6 = fallSet6.segments;
                ArrayList fallList7 = StringUtil.putAndNewList(fallSegment6.index, fallSegments6, fallSegment6);
                SegmentKeyframe fallKey7 = new SegmentKeyframe(2);
                PointF[] fallPoints7 = new PointF[3];
                float fallOffset7 = MathUtils.normalizeByMode(506.0F, 7, false);
                fallPoints7[0] = new PointF(0.0F, fallOffset7);
                fallPoints7[1] = new PointF(0.38833332F, 0.0F);
                fallPoints7[2] = new PointF(1.0F, 0.0F);
                fallKey7.value = new BezierInterpolator2(fallPoints7);
                KeyframeSet fallSet7 = StringUtil.appendMarker(fallList7, fallKey7);
                Segment fallSegment7 = new Segment(0, 0.0F, 1.0F, fallList7);
                fallSegment7.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                HashMap<Integer, Segment> fallSegments7 = fallSet7.segments;
                ArrayList fallList8 = StringUtil.putAndNewList(fallSegment7.index, fallSegments7, fallSegment7);
                SegmentKeyframe fallKey8 = new SegmentKeyframe(2);
                PointF[] fallPoints8 = new PointF[3];
                float fallOffset8 = MathUtils.normalizeByMode(532.0F, 8, false);
                fallPoints8[0] = new PointF(0.0F, fallOffset8);
                fallPoints8[1] = new PointF(0.38833332F, 0.0F);
                fallPoints8[2] = new PointF(1.0F, 0.0F);
                fallKey8.value = new BezierInterpolator2(fallPoints8);
                KeyframeSet fallSet8 = StringUtil.appendMarker(fallList8, fallKey8);
                Segment fallSegment8 = new Segment(0, 0.0F, 1.0F, fallList8);
                fallSegment8.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                fallSet8.segments.put(fallSegment8.index, fallSegment8);
                renderers.add(new BundleRenderer(600, 0, 0, fallOrder, fallSet0, fallSet1, fallSet2, fallSet3,
                        fallSet4, fallSet5, fallSet6, fallSet7, fallSet8, null));

                ArrayList<SegmentKeyframe> turnList = new ArrayList<>();
                SegmentKeyframe turnKey = new SegmentKeyframe(3);
                turnKey.setRange(0.0F, -90.0F);
                turnList.add(turnKey);
                Segment turnSegment = new Segment(0, 0.0F, 1.0F, turnList);
                turnSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : turnList) {
                    keyframe.enabled = true;
                }
                KeyframeSet turnSet = new KeyframeSet();
                turnSet.segments.put(turnSegment.index, turnSegment);
                renderers.add(new PresetCurveView(233, 1, turnSet));

                ArrayList<SegmentKeyframe> swingList = new ArrayList<>();
                SegmentKeyframe swingKey = new SegmentKeyframe(3);
                PointF[] swingPoints = {new PointF(0.0F, 90.0F), new PointF(0.5825F, 0.0F), new PointF(0.6319115F, 0.0F)};
                swingKey.value = new BezierInterpolator2(swingPoints);
                swingList.add(swingKey);
                Segment swingSegment = new Segment(0, 0.0F, 0.6319115F, swingList);
                swingSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : swingList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> swingOutList = new ArrayList<>();
                SegmentKeyframe swingOutKey = new SegmentKeyframe(4);
                swingOutKey.setRange(0.0F, -90.0F);
                swingOutList.add(swingOutKey);
                Segment swingOutSegment = new Segment(1, 0.6319115F, 1.0F, swingOutList);
                swingOutSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : swingOutList) {
                    keyframe.enabled = true;
                }
                KeyframeSet swingSet = new KeyframeSet();
                swingSet.segments.put(swingSegment.index, swingSegment);
                swingSet.segments.put(swingOutSegment.index, swingOutSegment);
                renderers.add(new PresetCurveView(633, 0, swingSet));

                ArrayList<SegmentKeyframe> tiltList = new ArrayList<>();
                SegmentKeyframe tiltKey = new SegmentKeyframe(4);
                tiltKey.setRange(90.0F, 0.0F);
                tiltList.add(tiltKey);
                Segment tiltSegment = new Segment(0, 0.0F, 0.31595576F, tiltList);
                tiltSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : tiltList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> holdList = new ArrayList<>();
                SegmentKeyframe holdKey = new SegmentKeyframe(1);
                holdKey.setValue(0.0F);
                holdList.add(holdKey);
                Segment holdSegment = new Segment(1, 0.31595576F, 0.68404424F, holdList);
                holdSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : holdList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> shrinkList = new ArrayList<>();
                SegmentKeyframe shrinkKey = new SegmentKeyframe(8);
                shrinkKey.setRange(1.0F, 0.53F);
                shrinkList.add(shrinkKey);
                Segment shrinkSegment = new Segment(2, 0.68404424F, 1.0F, shrinkList);
                shrinkSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : shrinkList) {
                    keyframe.enabled = true;
                }
                KeyframeSet tiltSet = new KeyframeSet();
                tiltSet.segments.put(tiltSegment.index, tiltSegment);
                tiltSet.segments.put(holdSegment.index, holdSegment);
                tiltSet.segments.put(shrinkSegment.index, shrinkSegment);
                renderers.add(new PresetCurveView(633, 0, tiltSet));

                ArrayList<SegmentKeyframe> growList = new ArrayList<>();
                SegmentKeyframe growKey = new SegmentKeyframe(8);
                growKey.setRange(0.53F, 1.0F);
                growList.add(growKey);
                Segment growSegment = new Segment(0, 0.0F, 0.36014405F, growList);
                growSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : growList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> bounceList = new ArrayList<>();
                SegmentKeyframe bounceKey = new SegmentKeyframe(8);
                bounceKey.value = new SpringInterpolator(1.4F, 3, 5, 2.7F, 1.0F);
                bounceList.add(bounceKey);
                Segment bounceSegment = new Segment(1, 0.36014405F, 0.75990397F, bounceList);
                for (SegmentKeyframe keyframe : bounceList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> settleList = new ArrayList<>();
                SegmentKeyframe settleKey = new SegmentKeyframe(8);
                settleKey.setRange(1.0F, 0.70270264F);
                settleList.add(settleKey);
                Segment settleSegment = new Segment(2, 0.75990397F, 1.0F, settleList);
                settleSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : settleList) {
                    keyframe.enabled = true;
                }
                KeyframeSet growSet = new KeyframeSet();
                growSet.segments.put(growSegment.index, growSegment);
                growSet.segments.put(bounceSegment.index, bounceSegment);
                growSet.segments.put(settleSegment.index, settleSegment);
                renderers.add(new PresetCurveView(867, 0, growSet));

                float[] fadeColor = {1.0F, 0.5529412F, 0.15686275F, 0.18431373F};
                ArrayList<SegmentKeyframe> fadeInList = new ArrayList<>();
                SegmentKeyframe fadeInKey = new SegmentKeyframe(3);
                fadeInKey.setRange(0.0F, 90.0F);
                fadeInList.add(fadeInKey);
                Segment fadeInSegment = new Segment(0, 0.0F, 0.24009603F, fadeInList);
                fadeInSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : fadeInList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> fadeSpringList = new ArrayList<>();
                SegmentKeyframe fadeSpringKey = new SegmentKeyframe(3);
                fadeSpringKey.value = new SpringInterpolator(442.0F, 3, 5, 0.6F, 90.0F);
                fadeSpringList.add(fadeSpringKey);
                Segment fadeSpringSegment = new Segment(1, 0.24009603F, 1.7F, fadeSpringList);
                fadeSpringSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : fadeSpringList) {
                    keyframe.enabled = true;
                }
                KeyframeSet fadeSet = new KeyframeSet();
                fadeSet.segments.put(fadeInSegment.index, fadeInSegment);
                fadeSet.segments.put(fadeSpringSegment.index, fadeSpringSegment);
                renderers.add(new FadeRenderer(833, 1, fadeColor, fadeSet));

                ArrayList<SegmentKeyframe> pulseList = new ArrayList<>();
                SegmentKeyframe pulseKey = new SegmentKeyframe(8);
                PointF[] pulsePoints = {new PointF(0.0F, 0.7702702F), new PointF(0.3154574F, 0.6248648F),
                        new PointF(0.42113563F, 1.0F), new PointF(1.0F, 0.8378378F)};
                pulseKey.value = new BezierInterpolator2(pulsePoints);
                pulseList.add(pulseKey);
                Segment pulseSegment = new Segment(0, 0.0F, 0.86376023F, pulseList);
                pulseSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : pulseList) {
                    keyframe.enabled = true;
                }
                ArrayList<SegmentKeyframe> pulseEndList = new ArrayList<>();
                SegmentKeyframe pulseEndKey = StringUtil.appendPoint(5, 0.0F, 17.0F, pulseEndList, 8);
                pulseEndKey.setValue(0.8378378F);
                pulseEndList.add(pulseEndKey);
                Segment pulseEndSegment = new Segment(1, 0.86376023F, 1.0F, pulseEndList);
                pulseEndSegment.color = new float[]{0.5529412F, 0.15686275F, 0.18431373F, 1.0F};
                for (SegmentKeyframe keyframe : pulseEndList) {
                    keyframe.enabled = true;
                }
                KeyframeSet pulseSet = new KeyframeSet();
                pulseSet.segments.put(pulseSegment.index, pulseSegment);
                pulseSet.segments.put(pulseEndSegment.index, pulseEndSegment);
                renderers.add(new PresetCurveView(733, 1, pulseSet));

                KeyframeSet easeInOutSet = PresetCurveView.makeSettleSet();
                renderers.add(new PresetCurveView(767, 0, easeInOutSet));
                KeyframeSet bounceSet = PresetCurveView.makeBounceSet();
                renderers.add(new PresetCurveView(733, 0, bounceSet));
                KeyframeSet fadeCurveSet = PresetCurveView.makeFadeSet();
                renderers.add(new PresetCurveView(600, 0, fadeCurveSet));
                KeyframeSet twoPhaseSet = PresetCurveView.makeTwoPhaseSet();
                renderers.add(new PresetCurveView(533, 0, twoPhaseSet));
                KeyframeSet flatSet = PresetCurveView.makeFlatSet();
                renderers.add(new PresetCurveView(1100, 0, flatSet));
                player = new TemplatePlayer(paths, renderers, 3, 3);
                break;
            }
            default:
                player = buildDefaultPreset(paths);
                break;
        }

        return player;
    }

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

        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 1, 1);
        templatePlayer.templateConfig = config;
        templatePlayer.initOverlays();
        return templatePlayer;
    }

    public static TemplatePlayer createVideoClipTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();
        StringBuilder path = new StringBuilder();
        StringUtil.appendStoragePath(path);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(path, separator, "vibe_video", separator, "video10.mp4");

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

    public static TemplatePlayer createKeyframeTemplate(List<String> resources) {
        ArrayList<BaseRenderer> baseRenderers = new ArrayList<BaseRenderer>();

        StringBuilder videoPathBuilder = new StringBuilder();
        StringUtil.appendStoragePath(videoPathBuilder);
        String separator = File.separator;
        String videoPath = StringUtil.appendFour(videoPathBuilder, separator, "vibe_video", separator, "video112302.mp4");

        baseRenderers.add(new VideoRenderer(3214L, 1, videoPath));


        ArrayList<FilterLayer> statusRingLayers = new ArrayList<FilterLayer>();
        FilterLayer layer = new FilterLayer(0, 1);

        ArrayList<LayerKeyframe> positionRing = new ArrayList<LayerKeyframe>();
        LayerKeyframe ps = new AnchorKeyframe(0f, 0.022727273f);

        ps.setRange(13.0f, 1.0f);
        positionRing.add(ps);

        LayerKeyframe ps2 = new AnchorKeyframe(0.022727273f, 0.30295455f);
        ps2.curve = new GlowEffect(-7f, 8, 20f);
        positionRing.add(ps2);

        LayerKeyframe hs = new HoldKeyframe(0f, 0.10613637f);
        hs.setRange(1.39f, 1f);
        positionRing.add(hs);

        FactorKeyframe xs = new FactorKeyframe(0.30295455f, 0.40136364f);
        xs.factor = 1.67f;

        xs.setRange(0f, 1f);
        positionRing.add(xs);

        hs = new HoldKeyframe(0.40136364f, 0.54545456f);
        hs.setValue(1.0f);
        positionRing.add(hs);

        xs = new FactorKeyframe(0.54545456f, 0.62113637f);
        xs.factor = 1.67f;

        xs.setRange(0f, 1f);
        positionRing.add(xs);

        hs = new HoldKeyframe(0.62113637f, 0.76522726f);
        hs.setValue(1.0f);
        positionRing.add(hs);

        xs = new FactorKeyframe(0.76522726f, 0.84090906f);
        xs.factor = 1.67f;

        xs.setRange(0f, 1f);
        positionRing.add(xs);

        hs = new HoldKeyframe(0.84090906f, 1.0f);
        hs.setValue(1.0f);
        positionRing.add(hs);


        layer.keyframes = positionRing;
        FilterLayer layer1 = StringUtil.appendLayerAt(statusRingLayers, layer, 0, 1);
        layer1.visible = false;

        ArrayList<LayerKeyframe> colorList = new ArrayList<LayerKeyframe>();
        ColorKeyframe cs = new ColorKeyframe(0f, 0.045454547f);
        cs.color = new float[]{1.0f, 1.0f, 1.0f};

        cs.setRange(1.0f, 0.0f);

        colorList.add(cs);
        layer1.keyframes = colorList;

        statusRingLayers.add(layer1);

        StatusRingChart statusRingChart = new StatusRingChart(4400, statusRingLayers);
        baseRenderers.add(statusRingChart);


        TemplateConfig config = new TemplateConfig();
        String fg = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "vibe_video" + separator + "video112302_pre.mp4";
        TemplateConfig.Video video = new TemplateConfig.Video();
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
        String videoPath = StringUtil.appendFour(videoPathBuilder, separator, "vibe_video", separator, "video112303.mp4");

        baseRenderers.add(new VideoRenderer(2834L, 1, videoPath));
        baseRenderers.add(new PresetCurveView(3000, 0, 24));

        TemplatePlayer templatePlayer = new TemplatePlayer(resources, baseRenderers, 3, 3);
        return templatePlayer;
    }
}
