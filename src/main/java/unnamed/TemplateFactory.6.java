package unnamed;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

// Stage builders: each assembles one stage's list of entries and wraps it in a TemplatePlayer.
public class TemplateFactory {

    /**
     * Each builder makes a new list per call, so players from separate calls never share one. The
     * waves list is passed through unchanged and is not checked for null here. Every stage passes
     * the same trailing 3, 3, and entries are appended, so list order follows source order.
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

    public static TemplatePlayer buildStageTwo(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new WaveEntry(200));
        instructions.add(new WaveEntry(600));
        instructions.add(new WaveEntry(600));
        instructions.add(new WaveEntry(500));
        instructions.add(new WaveEntry(500));
        instructions.add(new WaveEntry(600));
        instructions.add(new WaveEntry(500));
        // Eighteen TimerEntry items follow the seven WaveEntry items, as nine pairs. Flag 0 always
        // goes with 500 and flag 1 with 600.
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
        // 0.5 + 0.5 = 1.
        instructions.add(new TwoPhaseLayer(800, 0.5f, 20, 0.5f, 0, 0));
        // 0.375 + 0.625 = 1. The 0f near the end is outside the sum.
        instructions.add(new SplitEntry(800, 0.375f, 10, 0.625f, 0, 0f, 1));
        // 0.21875 × 3 + 0.34375 = 1. This call takes a trailing 1 that the stage-six ClusterEntry
        // omits, so two argument lists are in use.
        instructions.add(new ClusterEntry(1600, 0.21875f, 0.21875f, 0.21875f, 0.34375f, 0, 20, 1));
        // 0.3325 + 0.1675 + 0.5 = 1. The 0 and -1 between them are not part of that sum.
        instructions.add(new WeightedEntry(800, 0.3325f, 0, 0.1675f, -1, 0.5f, 10, 1));
        // 0.18976215 + 0.120475695 + 0.13805585 + 0.13805585 + 0.41365045 = 1.0. Every fractional
        // entry in this file sums to 1 the same way, so changing one share without adjusting the
        // others breaks that total.
        instructions.add(new CurveEntry(1934, 0.18976215f, 10, 0.120475695f, 0.13805585f, 10, 0.13805585f, 0.41365045f, 50, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    public static TemplatePlayer buildStageFour(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new TextureLayer(1400));
        instructions.add(new GoldEntry(700));
        // Four entries with flag 1 come before four with flag 0, grouped rather than alternating
        // as in stage two.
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
        // 0.1875 + 0.625 + 0.1875 = 1, with the same value on both sides of the middle one.
        instructions.add(new BlendEntry(1600, 0.1875f, 0, 0.625f, 10, 0.1875f, 0, 0));
        // 1/3 + 2/3 = 1.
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

    public static TemplatePlayer buildStageSix(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        // 0.4 + 0.6 = 1. The later 1.0f and 1.3f are not counted in that total.
        instructions.add(new PhaseEntry(1500, 0.4f, 20, 0.6f, 1.0f, 1.3f, 0, 0));
        // 0.6116667 + 0.38833332 = 1. The -70f and 0f that sit between them are excluded.
        instructions.add(new ThresholdTransitionLayer(1200, 0.6116667f, -70f, 0f, 10, 0.38833332f, 0, 0));
        // 0.53 + 0.47 = 1.
        instructions.add(new TwoPhaseLayer(1200, 0.53f, 20, 0.47f, 0, 0));
        instructions.add(new TransitionLayer(1200, 0.6666667f, 20, 0.33333334f, 0, 0));
        // 5/12 + 7/12 = 1 (0.41666666 + 0.5833333).
        instructions.add(new SplitEntry(1200, 0.41666666f, 20, 0.5833333f, 10, 0f, 0));
        // 0.2 × 3 + 0.4 = 1.
        instructions.add(new ClusterEntry(1100, 0.2f, 0.2f, 0.2f, 0.4f, 0, 20));
        // 0.38898164 + 0.05509182 + 0.55592656 = 1.
        instructions.add(new WeightedEntry(600, 0.38898164f, 0, 0.05509182f, -1, 0.55592656f, 10, 0));
        instructions.add(new PauseMarkEntry(600));
        // 0.445 + 0.555 = 1.
        instructions.add(new PatternEntry(600, 0.445f, 0, 0.555f, 20, 1));
        instructions.add(new LaneEntry(1200, 0.5f, 0, 0.5f, 20, 0));
        // 1/6 + 2/3 + 1/6 = 1, the same symmetric layout as the stage-five BlendEntry.
        instructions.add(new BlendEntry(2400, 0.16666667f, 0, 0.6666667f, 10, 0.16666667f, 0, 0));
        // 1/6 + 1/6 + 7/30 + 7/30 + 1/5 = 1 (0.16666667, 0.23333333, 0.2).
        instructions.add(new CurveEntry(3000, 0.16666667f, 0, 0.16666667f, 0.23333333f, 10, 0.23333333f, 0.2f, 50, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    public static TemplatePlayer buildStageSeven(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new GoldEntry(3900));
        // 1/3 + 2/3 = 1.
        instructions.add(new PatternEntry(450, 0.33333334f, 0, 0.6666667f, 20, 0));
        instructions.add(new PageLayer(2350));
        instructions.add(new PickupEntry(600));
        instructions.add(new TrapEntry(550));
        instructions.add(new DecoyEntry(400));
        instructions.add(new ShooterEntry(1200, 3));
        instructions.add(new BonusEntry(1600, 10, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    public static TemplatePlayer buildStageEight(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new LifeEntry(2000));
        // Eight entries alternate flags starting with 1, the reverse of stage two's order.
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

    public static TemplatePlayer buildStageNine(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        instructions.add(new LifeEntry(4300));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        instructions.add(new WaveEntry(1250, 28, 8, 0));
        // The last of the five WaveEntry items differs from the four before it: 10 instead of 8 in
        // the third argument.
        instructions.add(new WaveEntry(1250, 28, 10, 0));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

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

    public static TemplatePlayer buildStageTwelve(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        // Three runs of PickupEntry follow: eight at 375, seven at 180, and fourteen at 100. Four
        // WaveEntry items at 1500 come after them.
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

    public static TemplatePlayer buildStageThirteen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        // The first DelegatingLayer differs from the three that follow: (100, 1, -1, -1) versus
        // (500, 2, -1, 13).
        instructions.add(new DelegatingLayer(100, 1, -1, -1));
        instructions.add(new DelegatingLayer(500, 2, -1, 13));
        instructions.add(new DelegatingLayer(500, 2, -1, 13));
        instructions.add(new DelegatingLayer(500, 2, -1, 13));
        // Seventeen identical FillerEntry items sit between the DelegatingLayer run and the
        // CheckpointEntry.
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

    public static TemplatePlayer buildStageFourteen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        // The third argument counts from 1 to 10 without gaps. The DialogEntry items start again
        // at 1 and run to 4.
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
        // 0.4864865 equals 720 / 1480 to float precision. The CurvePathEntry x values step by 3/19
        // (0.15789473, 0.31578946, ...) up to 15/19 and then jump to 1. The y values climb in even
        // 0.25 steps and hold at 1 for the last point. The BezierInterpolator2 starts at (0, 1)
        // and ends at (1, 0).
        instructions.add(new SplitLayer(1480, 0.4864865f, 2, 3, false, true, new BezierInterpolator2(new PointF(0f, 1f), new PointF(0.3888889f, 0f), new PointF(1f, 0f)), 0f, 0.25f, new float[]{0.49f, 0.9f, 1f, 0.5f}, true, new CurvePathEntry(new PointF(0.15789473f, 0f), new PointF(0.31578946f, 0.25f), new PointF(0.47368422f, 0.5f), new PointF(0.6315789f, 0.75f), new PointF(0.7894737f, 1f), new PointF(1f, 1f)), 1));
        instructions.add(new DialogEntry(800, 1, 3));
        instructions.add(new DialogEntry(680, 1, 4));
        // 0.3 of 800 is 240. The path moves in four even steps from (0.25, 0.75) to (1, 0), so x +
        // y is 1 at every point. Compared with the earlier SplitLayer, the middle Bezier point is
        // (0.5, 0) rather than (0.3888889, 0), and both booleans that differ are false.
        instructions.add(new SplitLayer(800, 0.3f, 2, 3, false, false, new BezierInterpolator2(new PointF(0f, 1f), new PointF(0.5f, 0f), new PointF(1f, 0f)), 0f, 0.25f, new float[]{0.49f, 0.9f, 1f, 0.5f}, false, new CurvePathEntry(new PointF(0.25f, 0.75f), new PointF(0.5f, 0.5f), new PointF(0.75f, 0.25f), new PointF(1f, 0f)), 1));
        instructions.add(new ProgressIndicatorElement(2840, 1));
        return new TemplatePlayer(waves, instructions, 3, 3);
    }

    public static TemplatePlayer buildStageFifteen(List<String> waves) {
        ArrayList<BaseRenderer> instructions = new ArrayList<>();
        // The five entries after ReinforceEntry repeat these first five exactly. The stage then
        // ends with ExtraEntry(2000) instead of another BarrageEntry and ReinforceEntry.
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
}
