package unnamed;

import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemplateFactory {
    // The first argument of each layer is its duration in ms; together they cover the whole video.
    public static TemplatePlayer buildTestTemplateOne( List<String> imgPaths ) {
        StringBuilder builder = new StringBuilder();
        TemplateHelper.appendBaseDir( builder );
        String videoPath = TemplateHelper.appendAndBuild( builder, File.separator, "vibe_video",
                File.separator, "test120706_pre.mp4" );

        ArrayList<BaseRenderer> layers = new ArrayList<BaseRenderer>();

        TemplateConfig templateConfig = new TemplateConfig();
        TemplateConfig.Video videoConfig = new TemplateConfig.Video();
        templateConfig.fg = videoConfig;
        videoConfig.start = 0;
        // The layers added below last 1134 + 967 + 900 + 1067 + 1133 + 1034 + 1200 + 900 + 1365 =
        // 9700 ms. This end matches that sum, so it has to change whenever a layer duration does.
        videoConfig.end = 9700;
        videoConfig.path = videoPath;



        ArrayList< Keyframe2 > kfs1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf1 = new Keyframe2( 2 );
        kf1.setRange( Coords.pos( 721 ), Coords.pos( 360 ) );
        kf1.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs1.add( kf1 );
        // Segment bounds are fractions of the layer, and each segment starts where the previous
        // one ends, covering 0 to 1 with no gap. Here 0.67636687 × 1134 ms ≈ 767 ms is where seg2
        // takes over.
        Segment seg1 = new Segment( 0, 0, 0.67636687f, kfs1 );
        seg1.fill = true;
        for( Keyframe2 kf: kfs1 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs2 = new ArrayList< Keyframe2 >();
        Keyframe2 kf4 = TemplateHelper.newKeyframe( 8, 1f, 1.25f );
        kf4.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs2.add( kf4 );
        Segment seg2 = new Segment( 1, 0.67636687f, 1f, kfs2 );
        seg2.fill = true;
        for( Keyframe2 kf: kfs2 ) kf.enabled = true;

        KeyframeSet kfs = new KeyframeSet();
        // Segments are stored by their index. Two segments with the same index would leave only
        // the one put last.
        kfs.segments.put( seg1.index, seg1 );
        kfs.segments.put( seg2.index, seg2 );

        ShapeAnimationDrawable saDw = new ShapeAnimationDrawable( 1134, kfs );
        layers.add( saDw );



        ArrayList< Keyframe2 > kfs3 = new ArrayList< Keyframe2 >();
        Keyframe2 kf7 = TemplateHelper.newKeyframe( 8, 0.54f, 1f );
        kf7.interpolator = new CubicBezierInterpolator( 0.32f, 0.06f, 0.6f, 1f );
        kfs3.add( kf7 );
        // 0.31023785 × 967 ms ≈ 300 ms into this layer.
        Segment seg3 = new Segment( 0, 0, 0.31023785f, kfs3 );
        seg3.fill = true;
        for( Keyframe2 kf: kfs3 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs4 = new ArrayList< Keyframe2 >();
        Keyframe2 kf8 = new Keyframe2( 5 );
        kf8.setRange( 0, Coords.angle( -90 ) );
        kf8.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs4.add( kf8 );
        Segment seg4 = new Segment( 1, 0.31023785f, 1f, kfs4 );
        seg4.fill = true;
        for( Keyframe2 kf: kfs4 ) kf.enabled = true;

        KeyframeSet kfs5 = new KeyframeSet();
        kfs5.segments.put( seg3.index, seg3 );
        kfs5.segments.put( seg4.index, seg4 );

        ShapeAnimationDrawable saDw1 = new ShapeAnimationDrawable( 967, kfs5 );
        layers.add( saDw1 );


        ArrayList< Keyframe2 > kfs5_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf9_1 = new Keyframe2( 5 );
        kf9_1.setRange( Coords.angle( 90 ), 0 );
        kf9_1.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_1.add( kf9_1 );
        // 0.37 × 900 ms = 333 ms into this layer.
        Segment seg5_1 = new Segment( 0, 0, 0.37f, kfs5_1 );
        seg5_1.fill = true;
        for( Keyframe2 kf: kfs5_1 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs6_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf10_1 = new Keyframe2( 2 );
        kf10_1.setRange( Coords.pos( 360 ), Coords.pos( 0 ) );
        kf10_1.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_1.add( kf10_1 );
        Segment seg6_1 = new Segment( 1, 0.37f, 1f, kfs6_1 );
        seg6_1.fill = true;
        for( Keyframe2 kf: kfs6_1 ) kf.enabled = true;

        KeyframeSet kfs7_1 = new KeyframeSet();
        kfs7_1.segments.put( seg5_1.index, seg5_1 );
        kfs7_1.segments.put( seg6_1.index, seg6_1 );

        ShapeAnimationDrawable saDw2 = new ShapeAnimationDrawable( 900, kfs7_1 );
        layers.add( saDw2 );


        ArrayList< Keyframe2 > kfs5_2 = new ArrayList< Keyframe2 >();
        Keyframe2 kf9_2 = new Keyframe2( 2 );
        kf9_2.setRange( Coords.pos( 720 ), Coords.pos( 138 ) );
        kf9_2.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_2.add( kf9_2 );
        // This single segment spans the whole 1067 ms layer, so the set has only index 0.
        Segment seg5_2 = new Segment( 0, 0, 1f, kfs5_2 );
        seg5_2.fill = true;
        for( Keyframe2 kf: kfs5_2 ) kf.enabled = true;

        KeyframeSet kfs7_2 = new KeyframeSet();
        kfs7_2.segments.put( seg5_2.index, seg5_2 );
        ShapeAnimationDrawable saDw3 = new ShapeAnimationDrawable( 1067, kfs7_2 );
        layers.add( saDw3 );

        ArrayList< Keyframe2 > kfs5_3 = new ArrayList< Keyframe2 >();
        Keyframe2 kf9_3 = new Keyframe2( 2 );
        kf9_3.setRange( Coords.pos( 720 ), Coords.pos( 360 ) );
        kf9_3.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_3.add( kf9_3 );
        // 0.70609003 × 1133 ms ≈ 800 ms into this layer.
        Segment seg5_3 = new Segment( 0, 0, 0.70609003f, kfs5_3 );
        seg5_3.fill = true;
        for( Keyframe2 kf: kfs5_3 ) kf.enabled = true;
        ArrayList< Keyframe2 > kfs6_3 = new ArrayList< Keyframe2 >();
        Keyframe2 kf10_3 = new Keyframe2( 1 );
        kf10_3.setRange( Coords.pos( 360 ), Coords.pos( 540 ) );
        kf10_3.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_3.add( kf10_3 );
        Segment seg6_3 = new Segment( 1, 0.70609003f, 1f, kfs6_3 );
        seg6_3.fill = true;
        for( Keyframe2 kf: kfs6_3 ) kf.enabled = true;
        KeyframeSet kfs7_3 = new KeyframeSet();
        kfs7_3.segments.put( seg5_3.index, seg5_3 );
        kfs7_3.segments.put( seg6_3.index, seg6_3 );
        ShapeAnimationDrawable saDw4 = new ShapeAnimationDrawable( 1133, kfs7_3 );
        layers.add( saDw4 );


        ArrayList< Keyframe2 > kfs5_4 = new ArrayList< Keyframe2 >();
        Keyframe2 kf9_4 = new Keyframe2( 1 );
        kf9_4.setRange( Coords.pos( 124 ), Coords.pos( 360 ) );
        kf9_4.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_4.add( kf9_4 );
        // 0.2582205 × 1034 ms ≈ 267 ms into this layer.
        Segment seg5_4 = new Segment( 0, 0, 0.2582205f, kfs5_4 );
        seg5_4.fill = true;
        for( Keyframe2 kf: kfs5_4 ) kf.enabled = true;
        ArrayList< Keyframe2 > kfs6_4 = new ArrayList< Keyframe2 >();
        Keyframe2 kf10_4 = TemplateHelper.newKeyframe( 8, 1f, 1.25f );
        kf10_4.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_4.add( kf10_4 );
        Segment seg6_4 = new Segment( 1, 0.2582205f, 1f, kfs6_4 );
        seg6_4.fill = true;
        for( Keyframe2 kf: kfs6_4 ) kf.enabled = true;
        KeyframeSet kfs7_4 = new KeyframeSet();
        kfs7_4.segments.put( seg5_4.index, seg5_4 );
        kfs7_4.segments.put( seg6_4.index, seg6_4 );
        ShapeAnimationDrawable saDw5 = new ShapeAnimationDrawable( 1034, kfs7_4 );
        layers.add( saDw5 );


        ArrayList< Keyframe2 > kfs5_5 = new ArrayList< Keyframe2 >();
        Keyframe2 kf9_5 = TemplateHelper.newKeyframe( 8, 0.54f, 1f );
        kf9_5.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs5_5.add( kf9_5 );
        // 0.5275 × 1200 ms = 633 ms into this layer.
        Segment seg5_5 = new Segment( 0, 0, 0.5275f, kfs5_5 );
        seg5_5.fill = true;
        for( Keyframe2 kf: kfs5_5 ) kf.enabled = true;
        ArrayList< Keyframe2 > kfs6_5 = new ArrayList< Keyframe2 >();
        Keyframe2 kf10_5 = new Keyframe2( 1 );
        kf10_5.setRange( Coords.pos( 360 ), Coords.pos( 608 ) );
        kf10_5.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs6_5.add( kf10_5 );
        Segment seg6_5 = new Segment( 1, 0.5275f, 1f, kfs6_5 );
        seg6_5.fill = true;
        for( Keyframe2 kf: kfs6_5 ) kf.enabled = true;
        KeyframeSet kfs7_5 = new KeyframeSet();
        kfs7_5.segments.put( seg5_5.index, seg5_5 );
        kfs7_5.segments.put( seg6_5.index, seg6_5 );
        ShapeAnimationDrawable saDw6 = new ShapeAnimationDrawable( 1200, kfs7_5 );
        layers.add( saDw6 );


        ArrayList< Keyframe2 > kfs8_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf11_1 = new Keyframe2( 1 );
        kf11_1.setRange( Coords.pos( 226 ), Coords.pos( 360 ) );
        kf11_1.interpolator = new CubicBezierInterpolator( 0.3f, 0.92f, 0.61f, 1f );
        kfs8_1.add( kf11_1 );
        // 0.22222222 × 900 ms = 200 ms into this layer.
        Segment seg8_1 = new Segment( 0, 0, 0.22222222f, kfs8_1 );
        seg8_1.fill = true;
        for( Keyframe2 kf: kfs8_1 ) kf.enabled = true;
        ArrayList< Keyframe2 > kfs9_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf12_1 = new Keyframe2( 5 );
        kf12_1.setRange( 0, Coords.angle( -32 ) );
        kf12_1.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs9_1.add( kf12_1 );
        Segment seg9_1 = new Segment( 1, 0.22222222f, 1f, kfs9_1 );
        seg9_1.fill = true;
        for( Keyframe2 kf: kfs9_1 ) kf.enabled = true;
        KeyframeSet kfs10_1 = new KeyframeSet();
        kfs10_1.segments.put( seg8_1.index, seg8_1 );
        kfs10_1.segments.put( seg9_1.index, seg9_1 );
        ShapeAnimationDrawable saDw7 = new ShapeAnimationDrawable( 900, kfs10_1 );
        layers.add( saDw7 );


        ArrayList< Keyframe2 > kfs8_2 = new ArrayList< Keyframe2 >();
        Keyframe2 kf11_2 = new Keyframe2( 5 );
        kf11_2.setRange( Coords.angle( 90 ), 0 );
        kf11_2.interpolator = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        kfs8_2.add( kf11_2 );
        // 0.31721613 × 1365 ms ≈ 433 ms into this layer.
        Segment seg8_2 = new Segment( 0, 0, 0.31721613f, kfs8_2 );
        seg8_2.fill = true;
        for( Keyframe2 kf: kfs8_2 ) kf.enabled = true;
        ArrayList< Keyframe2 > kfs9_2 = new ArrayList< Keyframe2 >();
        Keyframe2 kf12_2 = new Keyframe2( 5 );
        // The tail segment carries a single fixed value and no interpolator for the remaining 1365
        // − 433 = 932 ms.
        kf12_2.setValue( 0.0f );
        kfs9_2.add( kf12_2 );
        Segment seg9_2 = new Segment( 1, 0.31721613f, 1f, kfs9_2 );
        seg9_2.fill = true;
        for( Keyframe2 kf: kfs9_2 ) kf.enabled = true;
        KeyframeSet kfs10_2 = new KeyframeSet();
        kfs10_2.segments.put( seg8_2.index, seg8_2 );
        kfs10_2.segments.put( seg9_2.index, seg9_2 );
        ShapeAnimationDrawable saDw8 = new ShapeAnimationDrawable( 1365, kfs10_2 );
        layers.add( saDw8 );



        TemplatePlayer templatePlayer = new TemplatePlayer( imgPaths, layers, 3, 3 );
        // The config is assigned before prepare(), so anything prepare() reads from it is already
        // in place.
        templatePlayer.config = templateConfig;
        templatePlayer.prepare();
        return templatePlayer;
    }

    // The first argument of each layer is its duration in ms; together they cover the whole video.
    public static TemplatePlayer buildTestTemplateChem( List<String> imgPaths ) {
        StringBuilder builder = new StringBuilder();
        TemplateHelper.appendBaseDir( builder );
        String videoPath = TemplateHelper.appendAndBuild( builder, File.separator, "vibe_video",
                File.separator, "test120708_pre.mp4" );

        ArrayList<BaseRenderer> layers = new ArrayList<BaseRenderer>();

        TemplateConfig templateConfig = new TemplateConfig();
        TemplateConfig.Video videoConfig = new TemplateConfig.Video();
        templateConfig.fg = videoConfig;
        videoConfig.start = 0;
        // The layers below last 2867 + 1300 + 2000 + 500 + 433 + 967 + 400 + 333 + 733 = 9533 ms.
        // This end matches that sum, so keep the two in step.
        videoConfig.end = 9533;
        videoConfig.path = videoPath;

        layers.add( new EffectClip( 2867, 4 ) );

        float[] color1 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< Keyframe2 > kfs1_0 = new ArrayList< Keyframe2 >();
        Keyframe2 kf1 = TemplateHelper.newKeyframe( 8, 1.88f, 0.9f );
        kf1.interpolator = new CubicBezierInterpolator( 0.32f, 0.66f, 0.6f, 1f );
        kfs1_0.add( kf1 );
        // 0.41 × 1300 ms = 533 ms into this layer.
        Segment seg1 = new Segment( 0, 0, 0.41f, kfs1_0 );
        // Both segments of this layer share one array instance, so editing color1 changes both.
        seg1.color = color1;
        seg1.colorMix = 0.1f;
        for( Keyframe2 kf: kfs1_0 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs1_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf2 = TemplateHelper.addKeyframeAndCreate( 8, 0.9f, 0.9f, kfs1_1, 5 );
        kf2.setRange( 0, -90 );
        kf2.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.06f );
        kfs1_1.add( kf2 );
        Segment seg2 = new Segment( 1, 0.41f, 1f, kfs1_1 );
        seg2.color = color1;
        seg2.colorMix = 0.1f;
        for( Keyframe2 kf: kfs1_1 ) kf.enabled = true;

        KeyframeSet kfs1 = new KeyframeSet();
        kfs1.segments.put( seg1.index, seg1 );
        kfs1.segments.put( seg2.index, seg2 );
        PresetCurveView pcw1 = new PresetCurveView( 1300, 1, kfs1 );
        layers.add( pcw1 );

        layers.add( new EffectClip( 2000, 2 ) );
        layers.add( new TransitionClip( 500, 0 ) );

        // This array holds the same values as color1 but is a separate instance, so changing one
        // leaves the other alone.
        float[] color11 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< Keyframe2 > kfs1_2 = new ArrayList< Keyframe2 >();
        Keyframe2 kf3 = TemplateHelper.newKeyframe( 8, 0.6666667f, 1.661017f );
        kf3.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.34f );
        kfs1_2.add( kf3 );
        Segment seg3 = new Segment( 1, 0f, 1f, kfs1_2 );
        seg3.color = color11;
        for( Keyframe2 kf: kfs1_2 ) kf.enabled = true;

        KeyframeSet kfs2 = new KeyframeSet();
        kfs2.segments.put( seg3.index, seg3 );
        PresetCurveView pcw2 = new PresetCurveView( 433, 1, kfs2 );
        layers.add( pcw2 );

        layers.add( new BlankClip( 967 ) );

        float[] color13 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< Keyframe2 > kfs3_0 = new ArrayList< Keyframe2 >();
        Keyframe2 kf4 = TemplateHelper.newKeyframe( 8, 1.34f, 1f );
        kf4.interpolator = new CubicBezierInterpolator( 0.17f, 0.63f, 0.6f, 1f );

        // kf4 is not added to kfs3_0 anywhere in this method. It reaches the segment only through
        // this call, so adding it again here would list it twice.
        Keyframe2 kf5 = TemplateHelper.addAndCreateKeyframe( kfs3_0, kf4, 11, 3f, 0f );
        kf5.interpolator = new CubicBezierInterpolator( 0.06f, 0.84f, 0.6f, 1f );
        kfs3_0.add( kf5 );
        // 0.5825 × 400 ms = 233 ms into this layer.
        Segment seg3_0 = new Segment( 0, 0, 0.5825f, kfs3_0 );
        seg3_0.color = color13;
        for( Keyframe2 kf: kfs3_0 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs3_1 = new ArrayList< Keyframe2 >();

        Keyframe2 kf6 = TemplateHelper.newKeyframe( 8, 1f, 1.34f );
        kf6.interpolator = new CubicBezierInterpolator( 0.32f, 0f, 0.94f, 0.47f );

        // kf6 likewise reaches kfs3_1 only through this call; only kf7 is added directly.
        Keyframe2 kf7 = TemplateHelper.addAndCreateKeyframe( kfs3_1, kf6, 11, 0f, 2f );
        kf7.interpolator = new CubicBezierInterpolator( 0.57f, 0f, 0.93f, 0.46f );
        kfs3_1.add( kf7 );
        Segment seg3_1 = new Segment( 1, 0.5825f, 1f, kfs3_1 );
        seg3_1.color = color13;
        for( Keyframe2 kf: kfs3_1 ) kf.enabled = true;

        KeyframeSet kfs3 = new KeyframeSet();
        kfs3.segments.put( seg3_0.index, seg3_0 );
        kfs3.segments.put( seg3_1.index, seg3_1 );
        PresetCurveView pcw3 = new PresetCurveView( 400, kfs3 );
        layers.add( pcw3 );

        float[] color14 = new float[] { 1f, 0.85f, 0.78f, 1f };

        ArrayList< Keyframe2 > kfs4_0 = new ArrayList< Keyframe2 >();
        Keyframe2 kf8 = TemplateHelper.newKeyframe( 8, 1.3f, 1f );
        kf8.interpolator = new CubicBezierInterpolator( 0.32f, 0.66f, 0.6f, 1f );
        kfs4_0.add( kf8 );
        // 0.6006006 × 333 ms = 200 ms into this layer.
        Segment seg4_0 = new Segment( 0, 0, 0.6006006f, kfs4_0 );
        seg4_0.color = color14;
        for( Keyframe2 kf: kfs4_0 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs4_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf9 = TemplateHelper.newKeyframe( 8, 1f, 1.3f );
        kf9.interpolator = new CubicBezierInterpolator( 0.32f, 0f, 0.6f, 1f );
        kfs4_1.add( kf9 );
        Segment seg4_1 = new Segment( 1, 0.6006006f, 1f, kfs4_1 );
        seg4_1.color = color14;
        for( Keyframe2 kf: kfs4_1 ) kf.enabled = true;

        KeyframeSet kfs4 = new KeyframeSet();
        kfs4.segments.put( seg4_0.index, seg4_0 );
        kfs4.segments.put( seg4_1.index, seg4_1 );
        PresetCurveView pcw4 = new PresetCurveView( 333, kfs4 );
        layers.add( pcw4 );



        ArrayList< Keyframe2 > kfs5_0 = new ArrayList< Keyframe2 >();
        // One interpolator instance is shared by kf10, kf11 and kf12, so replacing or altering it
        // affects all three.
        CubicBezierInterpolator i0 = new CubicBezierInterpolator( 0.32f, 0.94f, 0.6f, 1f );
        Keyframe2 kf10 = new Keyframe2( 1 );
        kf10.setRange( Coords.pos( 467 ), Coords.pos( 360 ) );
        kf10.interpolator = i0;
        // kf10, kf11 and kf12 are each passed to the helper as the previous keyframe and are never
        // added to kfs5_0 here. Only kf13 is added directly below.
        Keyframe2 kf11 = TemplateHelper.addAndCreate( kfs5_0, kf10, 2 );
        kf11.setRange( Coords.pos( 265 ), Coords.pos( 360 ) );
        kf11.interpolator = i0;
        Keyframe2 kf12 = TemplateHelper.addAndCreate( kfs5_0, kf11, 5 );
        kf12.setRange( Coords.angle( -40 ), 0 );
        kf12.interpolator = i0;
        Keyframe2 kf13 = TemplateHelper.addAndCreateKeyframe( kfs5_0, kf12, 8, 0.7936508f, 1f );
        kf13.interpolator = new CubicBezierInterpolator( 0.32f, 0.66f, 0.6f, 1f );
        kfs5_0.add( kf13 );

        // 0.31787175 × 733 ms ≈ 233 ms into this layer.
        Segment seg5_0 = new Segment( 0, 0, 0.31787175f, kfs5_0 );
        seg5_0.fill = true;
        for( Keyframe2 kf: kfs5_0 ) kf.enabled = true;

        ArrayList< Keyframe2 > kfs5_1 = new ArrayList< Keyframe2 >();
        Keyframe2 kf14 = new Keyframe2( 8 );
        kf14.setValue( 1f );
        kfs5_1.add( kf14 );
        // This middle segment runs from 233 ms to 0.59072304 × 733 ≈ 433 ms. It carries one fixed
        // value and no interpolator.
        Segment seg5_1 = new Segment( 1, 0.31787175f, 0.59072304f, kfs5_1 );
        seg5_1.fill = true;
        for( Keyframe2 kf: kfs5_1 ) kf.enabled = true;


        ArrayList< Keyframe2 > kfs5_2 = new ArrayList< Keyframe2 >();
        Keyframe2 kf15 = TemplateHelper.newKeyframe( 8, 1f, 0.7692308f );
        kf15.interpolator = new CubicBezierInterpolator( 0.4f, 0f, 0.68f, 0.25f );
        kfs5_2.add( kf15 );

        // A third segment takes index 2, so the keys in kfs6 are 0, 1 and 2, and they must stay
        // distinct.
        Segment seg5_2 = new Segment( 2, 0.59072304f, 1f, kfs5_2 );
        seg5_2.fill = true;
        for( Keyframe2 kf: kfs5_2 ) kf.enabled = true;
        KeyframeSet kfs6 = new KeyframeSet();
        kfs6.segments.put( seg5_0.index, seg5_0 );
        kfs6.segments.put( seg5_1.index, seg5_1 );
        kfs6.segments.put( seg5_2.index, seg5_2 );
        ShapeAnimationDrawable layerView = new ShapeAnimationDrawable( 733, kfs6 );
        layers.add( layerView );

        // The same 3, 3 arguments are passed in every builder in this class.
        TemplatePlayer templatePlayer = new TemplatePlayer( imgPaths, layers, 3, 3 );

        templatePlayer.config = templateConfig;

        templatePlayer.prepare();

        return templatePlayer;
    }

    /**
     * Returns a player with no layers and no config. Unlike the other builders, prepare() is not
     * called here.
     */
    public static TemplatePlayer buildEmptyTemplate( List<String > imgPaths ) {
        // The 7 is only an initial capacity; the list passed on is empty.
        ArrayList<BaseRenderer> layers = new ArrayList<>( 7 );
        return new TemplatePlayer( imgPaths, layers, 3, 3 );
    }
}
