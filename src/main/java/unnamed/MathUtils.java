/*
 * Turns template files into renderable objects and supplies the numeric helpers they rely on.
 * loadTemplate reads a template file, parses its JSON into a TemplateConfig and rewrites relative
 * media paths against the template's folder. createRenderer then maps each segment's numeric
 * constructor code and float param list to one object. Nested param tails share one
 * length-prefixed block format: a marker float, a size, then that many values. parseKeyframeGroup,
 * parseSequenceSet, parseKeyframeSet, parseLayers, parseEasing and parseInterpolator call one
 * another to walk blocks inside blocks, with a version number deciding how many header fields a
 * keyframe segment has. The remaining methods turn aspect and mode codes into canvas sizes, scales
 * and normalized coordinates.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;

import com.google.android.gms.common.api.Scope;
import com.ralrilor.app.common.ve.play.TemplateConfig;
import com.ralrilor.app.common.ve.segment.NativeSegment;
import com.ralrilor.authorize.core.instance.FaceBookScope;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member shown is static, so the class keeps no per-instance state and is used only through
 * its static methods.
 */
public class MathUtils {

    /**
     * These public static fields have no initializer, so each starts as null until something
     * assigns it.
     */
    public static String fontPath;
    public static String filterPath;
    public static String stickerPath;

    public static String musicPath;

    public static String cacheBase;
    public static String cacheVersion;

    public static List<com.google.android.gms.common.api.Scope> googleScopes;

    public static List<FaceBookScope> faceBookScopes;

    public static JsonConverter jsonConverter;

    /**
     * Reciprocal of scaleFor. Aspect 1, or any code scaleFor does not list, gives 16/9 ≈ 1.778;
     * aspect 2 gives 1/0.75 ≈ 1.333; aspect 3 gives 1.
     */
    public static float inverseScale(int aspect) {
        return 1f / scaleFor(aspect);
    }

    /**
     * Divides the 360 and 720 reference values by the aspect's scale and maps value against them.
     * For aspect 2, s = 0.75, so min = 480 and max = 960, and value 960 gives (960 - 480) / 960 =
     * 0.5. For aspect 3, min = 360 and max = 720, so 720 gives 0.5.
     */
    public static float normalizeOffset(float value, int aspect) {
        float s = scaleFor(aspect);
        float min = 360f / s;
        float max = 720f / s;
        return (value - min) / max;
    }

    /**
     * Picks the class by the numeric code in slot.constructor and feeds it params read by
     * position. Codes come in families of ten; within a family the code ending in 0 usually builds
     * the short constructor from the first one or two params, and codes ending in 1 or 2 build
     * longer forms. How many params each code reads is fixed by the constructor it calls, so a
     * list shorter than that ends in the catch below. version is passed down only to the nested
     * keyframe and layer parsers.
     */
    public static BaseRenderer createRenderer(TemplateConfig.Segment slot, int version) {
        // Out-of-range indexes, null params and malformed nested blocks all throw inside this try,
        // so one bad segment yields null instead of stopping the caller.
        try {
            // The code is narrowed to int before comparison, so a stored 571.0 matches the 571
            // branch.
            int t = (int) slot.constructor;
            // Elements are Float objects; each (float) cast unboxes, so a null element throws
            // NullPointerException and lands in the catch. Because every value travels as a float,
            // integers above 16,777,216 cannot all be held exactly, and the (int) casts drop any
            // fraction, so 2.9 becomes 2.
            List<Float> p = slot.params;
            if (t == 0) {
                return new SpeedEntry((int) ((float) p.get(0)));
            } else if (t == 1) {
                return new SpeedEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 10) {
                return new LineSprite((int) ((float) p.get(0)));
            } else if (t == 11) {
                return new LineSprite((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 20) {
                return new ColorLayer((int) ((float) p.get(0)));
            } else if (t == 21) {
                return new ColorLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 30) {
                return new CooldownEntry((int) ((float) p.get(0)));
            } else if (t == 31) {
                return new CooldownEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 50) {
                return new LifeEntry((int) ((float) p.get(0)));
            } else if (t == 51) {
                return new LifeEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 60) {
                return new GoldEntry((int) ((float) p.get(0)));
            } else if (t == 61) {
                return new GoldEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 70) {
                return new FixedShapeView((int) ((float) p.get(0)));
            } else if (t == 71) {
                return new FixedShapeView((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 80) {
                return new MultiplierEntry((int) ((float) p.get(0)));
            } else if (t == 81) {
                return new MultiplierEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 90) {
                return new ConstantValueLayer((int) ((float) p.get(0)));
            } else if (t == 91) {
                return new ConstantValueLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 40) {
                return new DamageEntry((int) ((float) p.get(0)));
            } else if (t == 41) {
                return new DamageEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 100) {
                return new TextureLayer((int) ((float) p.get(0)));
            } else if (t == 101) {
                return new TextureLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 110) {
                return new ThresholdEntry((int) ((float) p.get(0)));
            } else if (t == 111) {
                return new ThresholdEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 120) {
                return new BonusEntry((int) ((float) p.get(0)));
            } else if (t == 121) {
                return new BonusEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 130) {
                return new BlurRectLayer((int) ((float) p.get(0)));
            } else if (t == 131) {
                return new BlurRectLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 140) {
                return new EffectLayer((int) ((float) p.get(0)));
            } else if (t == 141) {
                return new EffectLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 150) {
                return new ShadowedShape((int) ((float) p.get(0)));
            } else if (t == 151) {
                return new ShadowedShape((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 160) {
                return new PageLayer((int) ((float) p.get(0)));
            } else if (t == 161) {
                return new PageLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 170) {
                return new SeriesRenderer((int) ((float) p.get(0)));
            } else if (t == 171) {
                return new SeriesRenderer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 180) {
                // Unlike most families, code 180 already needs two params in its short form.
                return new SlowEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 181) {
                return new SlowEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 190) {
                return new BlendEntry((int) ((float) p.get(0)));
            } else if (t == 191) {
                // In this long form only params 1, 3 and 5 keep their fractions; every other
                // position is truncated to int.
                return new BlendEntry((int) ((float) p.get(0)), ((float) p.get(1)), (int) ((float) p.get(2)), ((float) p.get(3)), (int) ((float) p.get(4)), ((float) p.get(5)), (int) ((float) p.get(6)), (int) ((float) p.get(7)));
            } else if (t == 210) {
                return new CheckpointEntry((int) ((float) p.get(0)));
            } else if (t == 211) {
                return new CheckpointEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 220) {
                // Params handed over as p.get(i) without a cast go in as Float and are unboxed or
                // kept by the constructor's parameter type, so positions 1 and 3 here keep their
                // fractions.
                return new TwoPhaseLayer((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 230) {
                return new LaneEntry((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 240) {
                return new ExtraEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 241) {
                return new ExtraEntry((int) ((float) p.get(0)), ((float) p.get(1)), ((float) p.get(2)), (int) ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5)), ((float) p.get(6)), (int) ((float) p.get(7)), ((float) p.get(8)), ((float) p.get(9)), (int) ((float) p.get(10)), (int) ((float) p.get(11)), (int) ((float) p.get(12)));
            } else if (t == 250) {
                return new ReinforceEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 251) {
                return new ReinforceEntry((int) ((float) p.get(0)), ((float) p.get(1)), ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 260) {
                return new TransitionLayer((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 270) {
                return new SplitEntry((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), (int) ((float) p.get(4)), p.get(5), (int) ((float) p.get(6)));
            } else if (t == 280) {
                return new ThresholdTransitionLayer((int) ((float) p.get(0)), p.get(1), p.get(2), p.get(3), (int) ((float) p.get(4)), p.get(5), (int) ((float) p.get(6)), (int) ((float) p.get(7)));
            } else if (t == 290) {
                return new PhaseEntry((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), p.get(4), p.get(5), (int) ((float) p.get(6)), (int) ((float) p.get(7)));
            } else if (t == 300) {
                return new ScoreEntry((int) ((float) p.get(0)));
            } else if (t == 301) {
                return new ScoreEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 310) {
                return new TrapEntry((int) ((float) p.get(0)));
            } else if (t == 311) {
                return new TrapEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 320) {
                return new DecoyEntry((int) ((float) p.get(0)));
            } else if (t == 321) {
                return new DecoyEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 330) {
                return new ShadowLayer((int) ((float) p.get(0)));
            } else if (t == 331) {
                return new ShadowLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 340) {
                return new CurveEntry((int) ((float) p.get(0)));
            } else if (t == 341) {
                return new CurveEntry((int) ((float) p.get(0)), ((float) p.get(1)), (int) ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), (int) ((float) p.get(5)), ((float) p.get(6)), ((float) p.get(7)), (int) ((float) p.get(8)), (int) ((float) p.get(9)));
            } else if (t == 350) {
                return new WeightedEntry((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), (int) ((float) p.get(4)), p.get(5), (int) ((float) p.get(6)), (int) ((float) p.get(7)));
            } else if (t == 360) {
                return new FillerEntry((int) ((float) p.get(0)));
            } else if (t == 361) {
                return new FillerEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 370) {
                return new BurstEntry((int) ((float) p.get(0)));
            } else if (t == 371) {
                return new BurstEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 380) {
                return new EnemySpawnEntry((int) ((float) p.get(0)));
            } else if (t == 381) {
                return new EnemySpawnEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 390) {
                return new GradientRingSprite((int) ((float) p.get(0)));
            } else if (t == 391) {
                return new GradientRingSprite((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 400) {
                return new SingleShapeLayer((int) ((float) p.get(0)));
            } else if (t == 401) {
                return new SingleShapeLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 410) {
                return new TimedSpawnEntry((int) ((float) p.get(0)));
            } else if (t == 411) {
                return new TimedSpawnEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 420) {
                return new ShieldEntry((int) ((float) p.get(0)));
            } else if (t == 421) {
                return new ShieldEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 430) {
                return new RepeatSpawnEntry((int) ((float) p.get(0)));
            } else if (t == 431) {
                return new RepeatSpawnEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 440) {
                return new DelegatingLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 441) {
                return new DelegatingLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 450) {
                return new ShooterEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 451) {
                return new ShooterEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 460) {
                return new PauseMarkEntry((int) ((float) p.get(0)));
            } else if (t == 461) {
                return new PauseMarkEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 470) {
                return new TimerEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 471) {
                return new TimerEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 480) {
                return new RushEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 481) {
                return new RushEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 490) {
                return new SwarmEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 491) {
                return new SwarmEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 500) {
                return new BarrageEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 501) {
                return new BarrageEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 510) {
                return new VolleyEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 511) {
                return new VolleyEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 520) {
                return new PatternEntry((int) ((float) p.get(0)), p.get(1), (int) ((float) p.get(2)), p.get(3), (int) ((float) p.get(4)), (int) ((float) p.get(5)));
            } else if (t == 530) {
                return new ArcEntry((int) ((float) p.get(0)));
            } else if (t == 531) {
                return new ArcEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 540) {
                return new DotRingSprite((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 541) {
                return new DotRingSprite((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 550) {
                return new HealEntry((int) ((float) p.get(0)));
            } else if (t == 551) {
                return new HealEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 560) {
                return new MultiShapeLayer((int) ((float) p.get(0)));
            } else if (t == 561) {
                return new MultiShapeLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 570) {
                return new AnimatedSequenceView((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 571) {
                // Everything from index 2 on is one nested keyframe-set block of the form [-1000,
                // size, values]. Null entries become -1 before parsing. A tail of just [-1000, 0]
                // fails the size check and yields an empty KeyframeSet, not null, so the view is
                // still built.
                return new AnimatedSequenceView((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseKeyframeSet(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 580) {
                return new ShapeAnimationDrawable((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 581) {
                return new ShapeAnimationDrawable((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseKeyframeSet(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 590) {
                return new MarkerEntry((int) ((float) p.get(0)));
            } else if (t == 591) {
                return new MarkerEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)), (int) ((float) p.get(4)));
            } else if (t == 600) {
                return new EventEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 601) {
                return new EventEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseKeyframeSet(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 610) {
                return new TextEntry((int) ((float) p.get(0)), p.get(1), p.get(2), p.get(3), p.get(4), p.get(5), p.get(6), (int) ((float) p.get(7)), (int) ((float) p.get(8)), (int) ((float) p.get(9)), (int) ((float) p.get(10)));
            } else if (t == 620) {
                return new ClusterEntry((int) ((float) p.get(0)), ((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), (int) ((float) p.get(5)), (int) ((float) p.get(6)));
            } else if (t == 630) {
                return new WaveEntry((int) ((float) p.get(0)));
            } else if (t == 631) {
                return new WaveEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 640) {
                return new PickupEntry((int) ((float) p.get(0)));
            } else if (t == 641) {
                return new PickupEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 650) {
                // For path-type segments in a config of version 2 or later, loadTemplate has
                // already joined slot.path onto the template's folder. If no file exists there the
                // branch builds nothing and falls through to return null without reporting an
                // error.
                String path = slot.path;
                if (FileUtils2.isFileExists(path)) {
                    return new VideoRenderer((int) ((float) p.get(0)), slot.type, path);
                }
            } else if (t == 651) {
                String path = slot.path;
                if (FileUtils2.isFileExists(path)) {
                    return new VideoRenderer((int) ((float) p.get(0)), slot.type, path, (int) ((float) p.get(1)));
                }
            } else if (t == 660) {
                return new PresetCurveView((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 661) {
                return new PresetCurveView((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 662) {
                return new PresetCurveView((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseKeyframeSet(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 670) {
                return new SingleRingChart((int) ((float) p.get(0)));
            } else if (t == 671) {
                return new SingleRingChart((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 680) {
                return new TintLayer((int) ((float) p.get(0)));
            } else if (t == 681) {
                return new TintLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 690) {
                return new TransformedLayer((int) ((float) p.get(0)));
            } else if (t == 691) {
                return new TransformedLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 700) {
                return new MaskLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 701) {
                return new MaskLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseKeyframeSet(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 710) {
                return new FadeClip((int) ((float) p.get(0)));
            } else if (t == 711) {
                return new FadeClip((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 720) {
                return new OverlayClip((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 721) {
                return new OverlayClip((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 722) {
                return new OverlayClip((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseKeyframeSet(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 730) {
                return new SpinnerSprite((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 731) {
                // This form reads three leading params, so its keyframe block starts at index 3
                // instead of 2.
                return new SpinnerSprite((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), parseKeyframeSet(withDefault(p.subList(3, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 740) {
                return new FilterClip((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 741) {
                return new FilterClip((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 750) {
                return new TextureEntry((int) ((float) p.get(0)));
            } else if (t == 751) {
                return new TextureEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 752) {
                return new TextureEntry(((float) p.get(0)), ((float) p.get(1)), (int) ((float) p.get(2)), (int) ((float) p.get(3)));
            } else if (t == 760) {
                return new PauseClip((int) ((float) p.get(0)));
            } else if (t == 761) {
                return new PauseClip((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 770) {
                return new BlankClip((int) ((float) p.get(0)));
            } else if (t == 780) {
                // The whole param list, not a tail, is handed to parseShadowConfig, so index 0
                // here is the first header value that method reads.
                return parseShadowConfig(withDefault(p.toArray(new Float[0]), -1f));
            } else if (t == 790) {
                return new StickerLayer((int) ((float) p.get(0)));
            } else if (t == 791) {
                // Params 2 to 5 are packed into a four-element float array in order; the first two
                // are truncated to int.
                return new StickerLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))});
            } else if (t == 792) {
                return new StickerLayer((int) ((float) p.get(0)), new float[]{((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4))});
            } else if (t == 800) {
                return new ArrowEntry((int) ((float) p.get(0)));
            } else if (t == 801) {
                return new ArrowEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 810) {
                return new LayerWithStops((int) ((float) p.get(0)));
            } else if (t == 811) {
                return new LayerWithStops((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 820) {
                return new SequenceSet((int) ((float) p.get(0)));
            } else if (t == 821) {
                return new SequenceSet((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 822) {
                // As with 780, the entire list is parsed: three header values and up to three
                // keyframe-set blocks.
                return parseSequenceSet(withDefault(p.toArray(new Float[0]), -1f), version);
            } else if (t == 830) {
                return new ArcSpinnerLayer((int) ((float) p.get(0)));
            } else if (t == 840) {
                return new BounceEntry((int) ((float) p.get(0)));
            } else if (t == 841) {
                return new BounceEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 850) {
                return new PopAnimation((int) ((float) p.get(0)));
            } else if (t == 851) {
                return new PopAnimation((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 860) {
                return new BlurTransitionLayer((int) ((float) p.get(0)));
            } else if (t == 861) {
                return new BlurTransitionLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 862) {
                return new BlurTransitionLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)));
            } else if (t == 870) {
                return new ShapeLayer2((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 880) {
                return new LightEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 881) {
                return new LightEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)));
            } else if (t == 890) {
                return new FlameEntry((int) ((float) p.get(0)));
            } else if (t == 891) {
                return new FlameEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 900) {
                return new GlitchEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 901) {
                return new GlitchEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)));
            } else if (t == 910) {
                return new CounterEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 911) {
                return new CounterEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 920) {
                return new ShapeLayer3((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 921) {
                return new ShapeLayer3((int) ((float) p.get(0)), (int) ((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5)));
            } else if (t == 930) {
                return new GradientShape((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 931) {
                return new GradientShape((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))}, (int) ((float) p.get(6)));
            } else if (t == 940) {
                return new ColorElement((int) ((float) p.get(0)));
            } else if (t == 941) {
                return new ColorElement((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))});
            } else if (t == 950) {
                return new KeyframeGroup((int) ((float) p.get(0)));
            } else if (t == 951) {
                // The whole list goes to parseKeyframeGroup, which needs more than 12 values and
                // otherwise returns its own fallback group.
                return parseKeyframeGroup(withDefault(p.toArray(new Float[0]), -1f), version);
            } else if (t == 960) {
                return new ZoomEntry((int) ((float) p.get(0)), new float[]{((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4))});
            } else if (t == 961) {
                return new ZoomEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))});
            } else if (t == 962) {
                return new ZoomEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))}, parseKeyframeSet(withDefault(p.subList(6, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 970) {
                return new SpinnerLayer((int) ((float) p.get(0)));
            } else if (t == 971) {
                return new SpinnerLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            } else if (t == 980) {
                // The tail from index 1 must be a [-1010, size, values] block of layers; a
                // malformed tail gives an empty layer list rather than null.
                return new StatusRingChart((int) ((float) p.get(0)), parseLayers(withDefault(p.subList(1, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 981) {
                return new StatusRingChart((int) ((float) p.get(0)), new float[]{((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4))}, parseLayers(withDefault(p.subList(5, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 982) {
                return new StatusRingChart((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))}, parseLayers(withDefault(p.subList(6, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 990) {
                return new GradientLayer((int) ((float) p.get(0)), parseLayers(withDefault(p.subList(1, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 991) {
                return new GradientLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseLayers(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1000) {
                return new MeterEntry((int) ((float) p.get(0)), parseLayers(withDefault(p.subList(1, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1001) {
                return new MeterEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseLayers(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1010) {
                return new BarTrack((int) ((float) p.get(0)), parseLayers(withDefault(p.subList(1, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1011) {
                return new BarTrack((int) ((float) p.get(0)), new float[]{((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4))}, parseLayers(withDefault(p.subList(5, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1012) {
                return new BarTrack((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))}, parseLayers(withDefault(p.subList(6, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1020) {
                return new RadarEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), parseLayers(withDefault(p.subList(2, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1021) {
                return new RadarEntry((int) ((float) p.get(0)), (int) ((float) p.get(1)), (int) ((float) p.get(2)), parseLayers(withDefault(p.subList(3, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1030) {
                return new ShapeLayer((int) ((float) p.get(0)), parseLayers(withDefault(p.subList(1, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1031) {
                return new ShapeLayer((int) ((float) p.get(0)), new float[]{((float) p.get(1)), ((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4))}, parseLayers(withDefault(p.subList(5, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1032) {
                return new ShapeLayer((int) ((float) p.get(0)), (int) ((float) p.get(1)), new float[]{((float) p.get(2)), ((float) p.get(3)), ((float) p.get(4)), ((float) p.get(5))}, parseLayers(withDefault(p.subList(6, p.size()).toArray(new Float[0]), -1f), version));
            } else if (t == 1040) {
                // The middle param is widened to long only after passing through float, so large
                // values arrive rounded to float precision.
                return new NativeSegment((int) ((float) p.get(0)), (long) ((float) p.get(1)), (int) ((float) p.get(2)));
            } else if (t == 1041) {
                return new NativeSegment((int) ((float) p.get(0)), (int) ((float) p.get(1)));
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
        // Reached for codes with no branch, for 650 and 651 when the file is missing, and after a
        // caught exception.
        return null;
    }

    /**
     * Returns the canvas for an aspect code. For codes 1 to 3 the width-to-height ratio equals
     * scaleFor: 720/1280 = 0.5625, 600/800 = 0.75, 720/720 = 1. Any other code falls back to 720
     * by 720.
     */
    public static Size canvasSize(int aspect) {
        if (aspect == 1) {
            return new Size(720, 1280);
        } else if (aspect == 2) {
            return new Size(600, 800);
        } else if (aspect == 3) {
            return new Size(720, 720);
        }
        return new Size(720, 720);
    }

    /**
     * Reads a block laid out as [-1003, length, type, inner values]. length counts the type slot
     * plus the inner values, so [-1003, 3, 40, 0, 1] has length 3, type 40 and inner values [0,
     * 1], and builds BezierInterpolator2 from them.
     */
    public static Easing parseInterpolator(float[] values) {
        if (values != null && values.length > 2 && ((int) values[0]) == -1003) {
            int length = (int) values[1];
            // A non-positive length, or one claiming more values than the array holds, rejects the
            // whole block.
            if (length <= 0 || values.length < length + 2) {
                return null;
            }
            int type = (int) values[2];
            // Copies indexes 3 through length + 1, which is length - 1 values; entries after the
            // declared length are ignored.
            float[] innerValues = Arrays.copyOfRange(values, 3, length + 2);
            if (type == 0) {
                return new ConstantValue(innerValues);
            } else if (type == 10) {
                return new BlurEffect(innerValues);
            } else if (type == 20) {
                return new CurvePathEntry(innerValues);
            } else if (type == 30) {
                return new PathKeyframes(innerValues);
            } else if (type == 40) {
                return new BezierInterpolator2(innerValues);
            } else if (type == 50) {
                return new GlowEffect(innerValues);
            } else if (type == 60) {
                return new GradientParams(innerValues);
            } else if (type == 70) {
                return new TwirlEffect(innerValues);
            } else if (type == 80) {
                return new SpringInterpolator(innerValues);
            } else if (type == 90) {
                return new PixelateEffect(innerValues);
            }
        }
        // Returned for a wrong marker, a too-short array or a type with no branch; callers store
        // the null as is.
        return null;
    }

    /**
     * Same layout as parseInterpolator but with marker -1002 and its own type table. For example
     * [-1002, 5, 100, 1, 0, 0.83, 0.83] has length 5 and type 100, so it passes [1, 0, 0.83, 0.83]
     * to CubicBezierInterpolator, the values parseShadowConfig uses as its fallback.
     */
    public static Easing parseEasing(float[] values) {
        if (values != null && values.length > 2 && ((int) values[0]) == -1002) {
            int length = (int) values[1];
            if (length <= 0 || values.length < length + 2) {
                return null;
            }
            int type = (int) values[2];
            float[] innerValues = Arrays.copyOfRange(values, 3, length + 2);
            if (type == 0) {
                return new BackwardMotion(innerValues);
            } else if (type == 10) {
                return new ScaleEffect(innerValues);
            } else if (type == 20) {
                return new PowerCurve(innerValues);
            } else if (type == 30) {
                return new ElasticInterpolator(innerValues);
            } else if (type == 40) {
                return new OvershootInterpolator(innerValues);
            } else if (type == 50) {
                return new CosineEasing(innerValues);
            } else if (type == 51) {
                return new CircularInterpolator(innerValues);
            } else if (type == 52) {
                return new ConstantFloatValue(innerValues);
            } else if (type == 70) {
                return new CubicEasing(innerValues);
            } else if (type == 90) {
                return new IdentityFloatMapper(innerValues);
            } else if (type == 100) {
                return new CubicBezierInterpolator(innerValues);
            }
        }
        return null;
    }

    /**
     * Parses a [-1010, size, values] block into filter layers. Each inner -1009 block is one
     * layer: id, width, blend mode, visibility, then an effects block of keyframes. version is
     * accepted but not read here.
     */
    public static List<FilterLayer> parseLayers(float[] values, int version) {
        List<FilterLayer> slots = new ArrayList<>();
        // Any failed check returns the empty list, so callers get a list rather than null.
        if (values == null || values.length <= 2 || ((int) values[0]) != -1010) {
            return slots;
        }
        int length = (int) values[1];
        if (length <= 0 || values.length < length + 2) {
            return slots;
        }
        // Drops the marker and size, leaving only the concatenated layer blocks.
        float[] layerValues = Arrays.copyOfRange(values, 2, length + 2);

        // Every block is laid out as [marker, size, size values]
        int end = -1;
        while (true) {
            int start = end + 1;
            if (start >= layerValues.length) {
                break;
            }
            // A block with size n spans n + 2 entries, so the next start is end + 1. With
            // layerValues = [-1009, 2, a, b, -1009, ...], the first block is indexes 0 to 3 and
            // the next starts at 4. If start + 1 is past the array, reading the size throws; if
            // the size runs past the end, Arrays.copyOfRange pads the copy with zeros.
            end = start + 1 + (int) layerValues[start + 1];
            float[] arr = Arrays.copyOfRange(layerValues, start, end + 1);
            FilterLayer layer = null;
            // A block with any other marker is still consumed by the walk, but no layer is made
            // from it.
            if (arr != null && arr.length > 2 && ((int) arr[0]) == -1009) {
                int layerLength = (int) arr[1];
                if (layerLength > 0 && arr.length >= layerLength + 2) {
                    float[] innerValues = Arrays.copyOfRange(arr, 2, layerLength + 2);
                    // Layer header: index 0 is the id, 1 the width, 2 the blend mode and 3 the
                    // visibility flag; the effects block begins at index 4.
                    int layerId = (int) innerValues[0];
                    int width = (int) innerValues[1];
                    FilterLayer dsl = new FilterLayer(layerId, width);
                    layer = dsl;
                    dsl.blendMode = (int) innerValues[2];
                    // The float is compared directly, so only exactly 1.0 makes the layer visible;
                    // 1.5 does not.
                    dsl.visible = innerValues[3] == 1f;

                    List<LayerKeyframe> effects = new ArrayList<>();
                    // The effects block sits at innerValues[4] with its size at innerValues[5].
                    int effectsLength = (int) innerValues[5];
                    if (effectsLength > 0) {
                        // Copies from the marker through the last effect value, effectsLength + 2
                        // entries. With effectsLength = 3, indexes 4 to 8 are copied.
                        float[] bytes = Arrays.copyOfRange(innerValues, 4, effectsLength + 5 + 1);
                        effects = new ArrayList<>();
                        if (bytes != null && bytes.length > 2 && ((int) bytes[0]) == -1008) {
                            int effectsSize = (int) bytes[1];
                            if (effectsSize > 0 && bytes.length >= effectsSize + 2) {
                                float[] effectValues = Arrays.copyOfRange(bytes, 2, effectsSize + 2);

                                int effectEnd = -1;
                                while (true) {
                                    int effectStart = effectEnd + 1;
                                    if (effectStart >= effectValues.length) {
                                        break;
                                    }
                                    // Same block walk as the outer layer loop, here over -1007
                                    // keyframe blocks.
                                    effectEnd = effectStart + 1 + (int) effectValues[effectStart + 1];
                                    float[] effectBlock = Arrays.copyOfRange(effectValues, effectStart, effectEnd + 1);
                                    LayerKeyframe keyframe3 = null;
                                    if (effectBlock != null && effectBlock.length > 2 && ((int) effectBlock[0]) == -1007) {
                                        int keyLength = (int) effectBlock[1];
                                        if (keyLength > 0 && effectBlock.length >= keyLength + 2) {
                                            float[] keyValues = Arrays.copyOfRange(effectBlock, 2, keyLength + 2);
                                            // Every keyframe starts with type, time and a third
                                            // value that becomes the second constructor argument;
                                            // type-specific values follow from index 3.
                                            int keyType = (int) keyValues[0];
                                            float time = keyValues[1];
                                            float easingLength = keyValues[2];

                                            // pos is the index of the last value read for the keyframe type
                                            int pos;
                                            // Type 17 reads a stroke width and four color values
                                            // (pos 7), 18 reads three color values (pos 5), 5
                                            // reads an anchor point (pos 4), 8 occupies two value
                                            // slots (pos 4) and 15 reads one opacity (pos 3).
                                            if (keyType == 17) {
                                                float strokeWidth = keyValues[3];
                                                float[] strokeColor = new float[]{keyValues[4], keyValues[5], keyValues[6], keyValues[7]};
                                                pos = 7;
                                                StrokeKeyframe stroked = new StrokeKeyframe(time, easingLength);
                                                keyframe3 = stroked;
                                                stroked.strokeWidth = strokeWidth;
                                                stroked.values = strokeColor;
                                            } else if (keyType == 18) {
                                                float[] colord = new float[]{keyValues[3], keyValues[4], keyValues[5]};
                                                ColorKeyframe colorkf = new ColorKeyframe(time, easingLength);
                                                keyframe3 = colorkf;
                                                colorkf.color = colord;
                                                pos = 5;
                                            } else if (keyType == 5) {
                                                PointF pointf = new PointF(keyValues[3], keyValues[4]);
                                                AnchorKeyframe anchorKeyframe2 = new AnchorKeyframe(time, easingLength);
                                                keyframe3 = anchorKeyframe2;
                                                anchorKeyframe2.anchor = pointf;
                                                pos = 4;
                                            } else if (keyType == 8) {
                                                new PointF(keyValues[3], keyValues[4]);
                                                keyframe3 = new HoldKeyframe(time, easingLength);
                                                pos = 4;
                                            } else if (keyType == 15) {
                                                float opacity = keyValues[3];
                                                OpacityKeyframe op = new OpacityKeyframe(time, easingLength);
                                                op.value = opacity;
                                                keyframe3 = op;
                                                pos = 3;
                                            } else {
                                                // Unknown types read no extra values, so their
                                                // easing block starts right after the three common
                                                // fields.
                                                pos = 2;
                                            }

                                            if (keyframe3 == null) {
                                                // Types without their own class still become a
                                                // LayerKeyframe that carries keyType, so they are kept
                                                // rather than dropped.
                                                keyframe3 = new LayerKeyframe(keyType, time, easingLength);
                                            }

                                            // The easing block starts just after the last type
                                            // value and its size sits one slot later. For type 15,
                                            // pos = 3, so the easing marker is keyValues[4] and
                                            // its size keyValues[5]; a size of 0 gives easingEnd =
                                            // 5 and a null easing, and the curve block then starts
                                            // at 6 with its size at 7.
                                            int easingStart = pos + 1;
                                            int easingEnd = easingStart + 1 + (int) keyValues[pos + 2];
                                            Easing easing = parseEasing(Arrays.copyOfRange(keyValues, easingStart, easingEnd + 1));
                                            int curveStart = easingEnd + 1;
                                            // Even an empty easing or curve block needs its marker
                                            // and size slots, because these offsets always step
                                            // over two entries plus the size.
                                            keyframe3.curve = parseInterpolator(Arrays.copyOfRange(keyValues, curveStart, curveStart + 1 + (int) keyValues[easingEnd + 2] + 1));
                                            keyframe3.easing = easing;
                                        }
                                    }

                                    if (keyframe3 != null) {
                                        effects.add(keyframe3);
                                    }
                                }
                            }
                        }
                    }

                    // Keyframes with no effects block still get an empty list, never the null
                    // default.
                    dsl.keyframes = effects;
                }
            }

            if (layer != null) {
                slots.add(layer);
            }
        }

        return slots;
    }

    /**
     * Layout: width, height and fps at 0 to 2, nine int defaults at 3 to 11, then up to ten
     * consecutive [-1000, size, values] keyframe sets from index 12. At least 13 values are
     * required.
     */
    public static KeyframeGroup parseKeyframeGroup(float[] values, int version) {
        if (values != null && values.length > 12) {
            int width = (int) values[0];
            int height = (int) values[1];
            int fps = (int) values[2];
            int[] defaultArgs = new int[9];

            // Each default is truncated to int, so 4.7 is stored as 4.
            for (int i = 3; i < 12; ++i) {
                defaultArgs[i - 3] = (int) values[i];
            }
            int length;
            float[] set;
            // Slots for sets that are absent stay null and are passed to the constructor as null.
            KeyframeSet[] sets = new KeyframeSet[10];
            int i = 0;

            // length is the read position, not a size. The loop stops after ten sets, at the array
            // end, or at the first entry that is not -1000. With values[12] = -1000 and values[13]
            // = 4, the set covers indexes 12 to 17 and the next one must start at 18.
            for (length = 12; i < 10 && length < values.length && values[length] == -1000f; length = length + 1 + (int) values[length + 1] + 1) {
                set = Arrays.copyOfRange(values, length, length + 1 + (int) values[length + 1] + 1);
                sets[i] = parseKeyframeSet(set, version);
                ++i;
            }

            return new KeyframeGroup(width, height, fps, defaultArgs, sets[0], sets[1], sets[2], sets[3], sets[4], sets[5], sets[6], sets[7], sets[8], sets[9]);
        }
        // Returned when there are 12 or fewer values, for example a null or header-only list.
        return new KeyframeGroup(267);
    }

    /**
     * Layout: four header values (the last read as a flag that is true only for exactly 1.0), four
     * floats at 4 to 7, then an optional -1003 interpolator block and an optional -1002 easing
     * block.
     */
    public static ShadowConfig parseShadowConfig(float[] values) {
        if (values != null && values.length > 7) {
            int length = (int) values[0];
            int width = (int) values[1];
            float height = values[2];
            boolean fps = values[3] == 1f;

            float[] defaultArgs = new float[]{values[4], values[5], values[6], values[7]};
            int i = 8;
            Easing interpolator3 = null;
            // With values[8] = -1003 and values[9] = 3, i = 3 + 2 + 8 = 13, so indexes 8 to 12
            // form the interpolator block and the easing block is looked for at 13.
            if (values.length >= 9 && values[8] == -1003f) {
                i = (int) values[8 + 1] + 2 + 8;
                interpolator3 = parseInterpolator(Arrays.copyOfRange(values, 8, i));
            }

            Easing interpolator2 = null;
            // Without an interpolator block i stays 8, so the easing block may sit directly after
            // the four floats.
            if (values.length >= i + 1 && values[i] == -1002f) {
                interpolator2 = parseEasing(Arrays.copyOfRange(values, i, (int) values[i + 1] + i + 2));
            }

            return new ShadowConfig(length, width, height, fps, defaultArgs, interpolator3, interpolator2);
        }

        // Used only when fewer than eight values arrive; the curves here are built directly rather
        // than parsed.
        return new ShadowConfig(267, 1, 8f, true, new float[]{1f, 0.12f, 0.23f, 1f}, new BezierInterpolator2(0f, 1f), new CubicBezierInterpolator(
                1f, 0f, 0.83f, 0.83f));
    }

    /**
     * Parses a [-1000, size, values] block into segments keyed by index, each from a -1001 block
     * holding a header, an optional easing block and a keyframe list. version decides how long the
     * header is. On any failed check the result is an empty KeyframeSet, not null.
     */
    public static KeyframeSet parseKeyframeSet(float[] values, int version) {
        List<Segment> segments = new ArrayList<>();
        if (values != null && values.length > 2 && ((int) values[0]) == -1000) {
            int length = (int) values[1];
            if (length > 0 && values.length >= length + 2) {
                float[] segValues = Arrays.copyOfRange(values, 2, length + 2);

                // Every block is laid out as [marker, size, size values]
                int end = -1;
                while (true) {
                    int start = end + 1;
                    if (start >= segValues.length) {
                        break;
                    }
                    // Same walk as parseLayers: a block with size n spans n + 2 entries and the
                    // next starts right after it.
                    end = start + 1 + (int) segValues[start + 1];
                    float[] arr = Arrays.copyOfRange(segValues, start, end + 1);
                    Segment segment = null;
                    if (arr != null && arr.length > 2 && ((int) arr[0]) == -1001) {
                        int segmentLength = (int) arr[1];
                        if (segmentLength > 0 && arr.length >= segmentLength + 2) {
                            float[] innerValues = Arrays.copyOfRange(arr, 2, segmentLength + 2);
                            // Header: id, width, height, a flag at 3, an int mode at 4 and four
                            // rect floats at 5 to 8.
                            int segmentId = (int) innerValues[0];
                            float width = innerValues[1];
                            float height = innerValues[2];
                            // The value is cast to int before comparing, so 1.7 truncates to 1 and
                            // counts as true here, whereas parseLayers compares the raw float.
                            boolean fps = (int) innerValues[3] == 1f;
                            int aspect = (int) innerValues[4];
                            float[] defaultArgs = new float[]{innerValues[5], innerValues[6], innerValues[7], innerValues[8]};
                            float startDelay = 0;
                            int index = 9;
                            boolean hold = false;
                            // Version 21 or later adds hold at 9 and start delay at 10, so the
                            // easing block starts at 11; versions 19 and 20 add only hold,
                            // starting it at 10; earlier versions start it at 9. Parsing a
                            // version-21 layout with version 20 would read the delay as the easing
                            // marker.
                            if (version >= 21) {
                                hold = (int) innerValues[9] == 1f;
                                startDelay = innerValues[10];
                                index = 11;
                            } else if (version >= 19) {
                                hold = (int) innerValues[9] == 1f;
                                index = 10;
                            } // else index = 9

                            Easing easing = null;
                            // The easing block always takes its marker and size slots even when
                            // the size is 0; only a positive size is parsed.
                            int easingLength = (int) innerValues[index + 1];
                            int easingEnd = index + 1 + easingLength;
                            if (easingLength > 0) {
                                easing = parseEasing(Arrays.copyOfRange(innerValues, index, easingEnd + 1));
                            }

                            List<SegmentKeyframe> keyframes = new ArrayList<>();
                            // The keyframe list block begins right after the easing block, its
                            // size one slot later. For version 21 with an empty easing block,
                            // easingEnd = 12, so the list marker is at 13 and its size at 14.
                            int keyLength = (int) innerValues[easingEnd + 2];
                            int keyStart = easingEnd + 1;
                            int keyEnd = keyStart + 1 + keyLength;
                            if (keyLength > 0) {
                                float[] keyBytes = Arrays.copyOfRange(innerValues, keyStart, keyEnd + 1);
                                keyframes = new ArrayList<>();
                                // The list must carry marker -1004; its entries are -1005 keyframe
                                // blocks walked the same way as segments.
                                if (keyBytes != null && keyBytes.length > 2 && ((int) keyBytes[0]) == -1004) {
                                    int keyCount = (int) keyBytes[1];
                                    if (keyCount > 0 && keyBytes.length >= keyCount + 2) {
                                        float[] keyBytes1 = Arrays.copyOfRange(keyBytes, 2, keyCount + 2);

                                        int keyEndIndex = -1;
                                        while (true) {
                                            int keyStartIndex = keyEndIndex + 1;
                                            if (keyStartIndex >= keyBytes1.length) {
                                                break;
                                            }
                                            keyEndIndex = keyStartIndex + 1 + (int) keyBytes1[keyStartIndex + 1];
                                            float[] keyByte = Arrays.copyOfRange(keyBytes1, keyStartIndex, keyEndIndex + 1);
                                            SegmentKeyframe keyframe2 = null;
                                            if (keyByte != null && keyByte.length > 2 && ((int) keyByte[0]) == -1005) {
                                                int keyLength1 = (int) keyByte[1];
                                                if (keyLength1 > 0 && keyByte.length >= keyLength1 + 2) {
                                                    // Keyframe layout: id, type, four flags (true when
                                                    // truncated to 1), a value, an anchor x and y, a
                                                    // second value, four color floats at 10 to 13 and
                                                    // three tint floats at 14 to 16.
                                                    float[] keyBytes2 = Arrays.copyOfRange(keyByte, 2, keyLength1 + 2);
                                                    int keyId = (int) keyBytes2[0];
                                                    int keyType = (int) keyBytes2[1];
                                                    boolean keyFlagA = (int) keyBytes2[2] == 1f;
                                                    boolean keyFlagB = (int) keyBytes2[3] == 1f;
                                                    boolean keyFlagC = (int) keyBytes2[4] == 1f;
                                                    boolean keyFlagD = (int) keyBytes2[5] == 1f;
                                                    float keyValueA = keyBytes2[6];
                                                    PointF pointFKey = new PointF(keyBytes2[7], keyBytes2[8]);
                                                    float keyValueB = keyBytes2[9];
                                                    float[] keyFloatsA = new float[]{keyBytes2[10], keyBytes2[11], keyBytes2[12], keyBytes2[13]};
                                                    float[] keyFloatsB = new float[]{keyBytes2[14], keyBytes2[15], keyBytes2[16]};
                                                    // The points block has its marker at 17 and size at
                                                    // 18, so pointsEnd = size + 18 marks its last value
                                                    // even when the size is 0.
                                                    int pointsLength = (int) keyBytes2[18];
                                                    int pointsEnd = pointsLength + 18;
                                                    PointF[] keyPointsA = null;
                                                    if (pointsLength > 0) {
                                                        float[] keyFloatsB1 = Arrays.copyOfRange(keyBytes2, 17, pointsEnd + 1);
                                                        if (keyFloatsB1 != null && keyFloatsB1.length > 2 && ((int) keyFloatsB1[0]) == -1006) {
                                                            int k1 = (int) keyFloatsB1[1];
                                                            // Points are x, y pairs, so the size must be even. A
                                                            // size of 4 holds values at 19 to 22 and yields two
                                                            // PointF; an odd size leaves points null while the
                                                            // offsets below still skip the block.
                                                            if (k1 > 0 && keyFloatsB1.length >= k1 + 2 && k1 % 2 == 0) {
                                                                float[] keyFloatsB2 = Arrays.copyOfRange(keyFloatsB1, 2, k1 + 2);
                                                                keyPointsA = new PointF[keyFloatsB2.length / 2];

                                                                for (int k2 = 0; k2 < keyFloatsB2.length; k2 += 2) {
                                                                    keyPointsA[k2 / 2] = new PointF(keyFloatsB2[k2], keyFloatsB2[k2 + 1]);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // The easing and four interpolator blocks follow one
                                                    // after another, each [marker, size, values]. With
                                                    // an empty points block, pointsEnd = 18, so the
                                                    // easing marker is at 19.
                                                    int easingAStart = pointsEnd + 1;
                                                    int easingAEnd = easingAStart + 1 + (int) keyBytes2[easingAStart + 1];
                                                    Easing easingA = parseEasing(Arrays.copyOfRange(keyBytes2, easingAStart, easingAEnd + 1));
                                                    int curveAStart = easingAEnd + 1;
                                                    int curveAEnd = curveAStart + 1 + (int) keyBytes2[curveAStart + 1];
                                                    Easing curveA = parseInterpolator(Arrays.copyOfRange(keyBytes2, curveAStart, curveAEnd + 1));
                                                    int curveBStart = curveAEnd + 1;
                                                    int curveBEnd = curveBStart + 1 + (int) keyBytes2[curveBStart + 1];
                                                    Easing curveB = parseInterpolator(Arrays.copyOfRange(keyBytes2, curveBStart, curveBEnd + 1));
                                                    int curveCStart = curveBEnd + 1;
                                                    int curveCEnd = curveCStart + 1 + (int) keyBytes2[curveCStart + 1];
                                                    Easing curveC = parseInterpolator(Arrays.copyOfRange(keyBytes2, curveCStart, curveCEnd + 1));
                                                    int curveDStart = curveCEnd + 1;
                                                    Easing curveD = parseInterpolator(Arrays.copyOfRange(keyBytes2, curveDStart, curveDStart + 1 + (int) keyBytes2[curveDStart + 1] + 1));
                                                    // Every parsed value is attached after all blocks
                                                    // are read, so a throw partway leaves no half-built
                                                    // keyframe in the list.
                                                    SegmentKeyframe keyframe2No = new SegmentKeyframe(keyId);
                                                    keyframe2 = keyframe2No;
                                                    keyframe2No.type = keyType;
                                                    keyframe2No.enabled = keyFlagA;
                                                    keyframe2No.flagB = keyFlagB;
                                                    keyframe2No.flagC = keyFlagC;
                                                    keyframe2No.amount = keyValueA;
                                                    keyframe2No.flagD = keyFlagD;
                                                    keyframe2No.anchor = pointFKey;
                                                    keyframe2No.valueB = keyValueB;
                                                    keyframe2No.color = keyFloatsA;
                                                    keyframe2No.tint = keyFloatsB;
                                                    keyframe2No.points = keyPointsA;
                                                    keyframe2No.easing = easingA;
                                                    keyframe2No.value = curveA;
                                                    keyframe2No.curveB = curveB;
                                                    keyframe2No.curveC = curveC;
                                                    keyframe2No.curveD = curveD;
                                                }
                                            }

                                            if (keyframe2 != null) {
                                                keyframes.add(keyframe2);
                                            }
                                        }
                                    }
                                }
                            }

                            // A segment is built even when its keyframe list is empty.
                            Segment aspectSet2 = new Segment(segmentId, width, height, keyframes);
                            segment = aspectSet2;
                            aspectSet2.reversed = fps;
                            aspectSet2.startOffset = startDelay;
                            aspectSet2.hold = hold;
                            aspectSet2.mode = aspect;
                            aspectSet2.rect = defaultArgs;
                            aspectSet2.easing = easing;
                        }
                    }

                    if (segment != null) {
                        segments.add(segment);
                    }
                }
            }
        }

        // Segments are stored under each one's index field, and an empty KeyframeSet is returned
        // when none parsed.
        KeyframeSet keyframeSet = new KeyframeSet();
        if (segments.size() > 0) {
            for (Segment s : segments) {
                if (s != null) {
                    keyframeSet.segments.put(s.index, s);
                }
            }
        }
        return keyframeSet;
    }

    /**
     * Layout: width, height and fps at 0 to 2, then up to three consecutive [-1000, size, values]
     * keyframe sets from index 3, walked like parseKeyframeGroup. At least five values are
     * required.
     */
    public static SequenceSet parseSequenceSet(float[] values, int version) {
        if (values != null && values.length > 4) {
            int width = (int) values[0];
            int height = (int) values[1];
            int fps = (int) values[2];
            KeyframeSet[] sets = new KeyframeSet[3];
            int i = 0;

            for (int length = 3; i < 3 && length < values.length && values[length] == -1000f; length = length + 1 + (int) values[length + 1] + 1) {
                float[] set = Arrays.copyOfRange(values, length, length + 1 + (int) values[length + 1] + 1);
                sets[i] = parseKeyframeSet(set, version);
                ++i;
            }

            return new SequenceSet(width, height, fps, sets[0], sets[1], sets[2]);
        }

        // Returned for null or too-short input; the unfilled sets in the success path are passed
        // as null instead.
        return new SequenceSet(267, 0);
    }

    /**
     * Reads the template file, parses it as JSON and makes its media paths refer to the template's
     * folder. Failures return null after reporting a code to Analytics: 100 for a missing file,
     * 101 for unreadable or empty text, 102 for failed JSON parsing.
     */
    public static TemplateConfig loadTemplate(String templatePath) {
        // The start event is logged before any checks, and an exception from logging is swallowed
        // so it cannot stop the load.
        Analytics logger = Analytics.Holder.INSTANCE;
        try {
            Analytics analytics = logger;
            if (analytics != null) {
                analytics.logEvent("template_parse", new Bundle());
            }
        } catch (Exception e) {
            // analytics logging is best effort
        }

        String config = null;
        // The missing-file report passes an empty string rather than the path.
        if (!FileUtils2.isFileExists(templatePath)) {
            Analytics.Holder.INSTANCE.onParseFailed("100", "");
            return null;
        }

        // The resolved File is checked again, either directly or through FileUtils2, before it is
        // opened.
        File dataFile = FileUtils2.resolveFile(templatePath);

        byte[] dataToBytes = null;
        if (dataFile != null && (dataFile.exists() || FileUtils2.isFileExists(dataFile.getAbsolutePath()))) {
            try {
                // The file is read whole in chunks of 524288 bytes (512 KiB) and both streams are
                // closed in the finally block.
                InputStream input = new BufferedInputStream(new FileInputStream(dataFile), 524288);
                ByteArrayOutputStream output = null;
                try {
                    output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[524288];
                    int read;
                    while ((read = input.read(buffer, 0, 524288)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    dataToBytes = output.toByteArray();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        if (dataToBytes != null) {
            // charsetName is null at this point, so the text is decoded with the platform's
            // default charset.
            String charsetName = null;
            if (TextUtils.isEmpty(charsetName)) {
                config = new String(dataToBytes);
            } else {
                try {
                    config = new String(dataToBytes, charsetName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        if (TextUtils.isEmpty(config)) {
            Analytics.Holder.INSTANCE.onParseFailed("101", templatePath);
            return null;
        }

        // A new JsonConverter is made for each call; the static jsonConverter field is not used
        // here.
        TemplateConfig templateConfig = new JsonConverter().fromJson(config, TemplateConfig.class);
        if (templateConfig == null) {
            Analytics.Holder.INSTANCE.onParseFailed("102", templatePath);
            return null;
        }
        // bgm, when named, and the paths below are stored relative to the template file and are
        // rewritten once here. The version gates add up, so a version 7 config gets every rewrite.
        if (!TextUtils.isEmpty(templateConfig.bgm)) {
            // The stored name is joined onto the template's parent folder, so bgm "a.mp3" for a
            // template at "dir/config.json" becomes "dir/a.mp3".
            templateConfig.bgm = new File(templatePath).getParent() + File.separator + templateConfig.bgm;
        }

        // Only segment types that isPathType accepts (1, 2, 3 and 5) get their path prefixed.
        if (templateConfig.configVersion >= 2) {
            for (TemplateConfig.Segment segment : templateConfig.segments) {
                if (MathUtils.isPathType(segment.type)) {
                    segment.path = new File(templatePath).getParent() + File.separator + segment.path;
                }
            }
        }

        // 前后景视频路径默认是相对路径
        if (templateConfig.configVersion >= 3) {
            if (templateConfig.fg != null) {
                templateConfig.fg.path = new File(templatePath).getParent() + File.separator + templateConfig.fg.path;
            }
            if (templateConfig.bg != null) {
                templateConfig.bg.path = new File(templatePath).getParent() + File.separator + templateConfig.bg.path;
            }
        }

        // 路径默认是相对路径
        if (templateConfig.configVersion >= 4) {
            if (templateConfig.mask != null) {
                templateConfig.mask.path = new File(templatePath).getParent() + File.separator + templateConfig.mask.path;
            }
        }

        if (templateConfig.configVersion >= 6 && !TextUtils.isEmpty(templateConfig.tpl)) {
            templateConfig.tpl = new File(templatePath).getParent() + File.separator + templateConfig.tpl;
        }

        // Each image path is prefixed into a new list that replaces the old one; null or empty
        // lists are left as they are.
        if (templateConfig.configVersion >= 7) {
            for (TemplateConfig.Segment segment : templateConfig.segments) {
                List<String> paths = segment.extImgs;
                if (paths == null || paths.isEmpty()) {
                    continue;
                }

                List<String> convertPaths = new ArrayList<>();
                for (String path : paths) {
                    convertPaths.add(new File(templatePath).getParent() + File.separator + path);
                }
                segment.extImgs = convertPaths;
            }
        }

        // Each rewrite runs once per load, so the paths createRenderer later checks already
        // include the template's folder.
        return templateConfig;
    }

    /**
     * Picks a base offset from the mode and subtracts it before dividing by 480. Modes 0, 4 and 8
     * ignore swap; for the others swap selects the other base. Mode 4 with value 600 gives (600 -
     * 360) / 480 = 0.5, and mode 1 with swap uses base 360 instead of 120.
     */
    public static float normalizeByMode(float value, int mode, boolean swap) {
        float base = 0f;
        switch (mode) {
            case 0: {
                base = 120f;
                break;
            }
            case 1: {
                base = swap ? 360f : 120f;
                break;
            }
            case 2: {
                base = swap ? 600f : 120f;
                break;
            }
            case 3: {
                base = swap ? 120f : 360f;
                break;
            }
            case 4: {
                base = 360f;
                break;
            }
            case 5: {
                base = swap ? 600f : 360f;
                break;
            }
            case 6: {
                base = swap ? 120f : 600f;
                break;
            }
            case 7: {
                base = swap ? 360f : 600f;
                break;
            }
            case 8: {
                base = 600f;
                break;
            }
            default: {
                // Modes outside 0 to 8 use a different scale: value 540 gives (540 - 360) / 360 =
                // 0.5.
                return (value - 360f) / 360f;
            }
        }
        return (value - base) / 480f;
    }

    /**
     * Computed in double and narrowed to float, so 180 gives about 3.1415927.
     */
    public static float toRadians(float degrees) {
        return (float) (degrees * Math.PI / 180.0);
    }

    /**
     * Width-to-height ratio for an aspect code: 2 gives 0.75, 3 gives 1.0, and 1 or any unlisted
     * code gives 9/16 = 0.5625.
     */
    public static float scaleFor(int aspect) {
        if (aspect == 2) {
            return 0.75f;
        } else if (aspect == 3) {
            return 1.0f;
        }
        return 9f / 16f;
    }

    /**
     * Maps 360 to 0 and 1080 to 1, so 720 gives 0.5; normalizeDegrees maps the 360 to 720 range
     * instead.
     */
    @Deprecated
    public static float normalizeLegacy(float v) {
        float min = 360f;
        float max = 1080f;
        return (v - min) / (max - min);
    }

    /**
     * Maps 360 to 0 and 720 to 1, so 540 gives 0.5; values outside the range give results below 0
     * or above 1.
     */
    public static float normalizeDegrees(float degrees) {
        return (degrees - 360f) / (720f - 360f);
    }

    /**
     * Delegates to StringUtil.lerp with b first and a passed as both the second and the last
     * argument.
     */
    public static float lerp(float a, float b, float t) {
        return StringUtil.lerp(b, a, t, a);
    }

    /**
     * Segment types whose path loadTemplate joins onto the template folder for config versions 2
     * and later.
     */
    public static boolean isPathType(int type) {
        return type == 1 || type == 2 || type == 3 || type == 5;
    }

    /** Whether a segment in this play state takes part in playback; released segments are -1. */
    public static boolean isActive(int state) {
        // Zero counts as active; only negative states are excluded.
        return state >= 0;
    }

    /** The values unboxed, a null entry becoming fallback. */
    public static float[] withDefault(Float[] values, float fallback) {
        // The output has the same length as the input, so positions stay aligned: [1, null, 3]
        // with fallback -1 becomes [1, -1, 3]. A null array itself throws here.
        float[] out = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = values[i] == null ? fallback : values[i];
        }
        return out;
    }
}
