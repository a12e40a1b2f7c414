package unnamed;
import java.util.ArrayList;
import java.util.List;

public class TemplateFactory
{
    /**
     * Builds the track list in a fixed order. A track's position in the returned list is the order
     * of its tracks.add call, so inserting, removing or reordering a block shifts every later
     * track. Each track pairs a constant first argument with a KeyframeSet. texturePaths is not
     * read or checked here; it is passed straight to the TemplatePlayer, so a null list reaches it
     * unchanged.
     */
    public static TemplatePlayer buildTracks(List<String> texturePaths) {
        ArrayList<BaseRenderer> tracks = new ArrayList<>();

        ArrayList<Keyframe2> frameList0 = new ArrayList<>();
        Keyframe2 frame000 = new Keyframe2(8);
        frame000.setValue(1.0f);
        frameList0.add(frame000);
        // Segment times are fractions of the track, from 0 to 1. Each segment ends exactly where
        // the next one starts. Here 0 to 0.57081544 is followed by 0.57081544 to 1, so a changed
        // boundary must be edited in both segments.
        Segment seg000 = new Segment(0, 0.0f, 0.57081544f, frameList0);
        // The hold loop runs after the last add so that it reaches every keyframe in the list. Any
        // keyframe added after this loop would keep its own hold value. Every block below keeps
        // the same order.
        for(Keyframe2 k : frameList0) k.hold = true;


        ArrayList<Keyframe2> frameList1 = new ArrayList<>();

        Keyframe2 frame011 = StringUtil.appendPoint(9, 0f, 4f, frameList1, 2);
        {
            frame011.setTranslation(0.0f, MathUtils.scale(502.0f));
            frame011.interpolator = new CubicBezierInterpolator(0.40f, 0.00f, 0.68f, 0.06f);
        }
        frameList1.add(frame011);

        // The start must equal seg000's end. Otherwise the track has a gap or an overlap.
        Segment seg001 = new Segment(1, 0.57081544f, 1.0f, frameList1);
        for(Keyframe2 k : frameList1) k.hold = true;

        KeyframeSet ks00 = new KeyframeSet();
        // Entries are keyed by each segment's own index, so every segment in one set needs a
        // distinct index. The indices here run 0, 1 and 2 in time order.
        ks00.entries.put(seg000.index, seg000);
        ks00.entries.put(seg001.index, seg001);
        tracks.add(new AnimatedSequenceView(233, ks00));





        ArrayList<Keyframe2> frameList10 = new ArrayList<>();
        Keyframe2 frame100 = new Keyframe2(1);
        {
            frame100.setTranslation(MathUtils.scale(541f), 0.0f);
        }
        frameList10.add(frame100);
        Segment seg100 = new Segment(0, 0.0f, 0.11f, frameList10);
        // Only this track sets reverse on its first segment. Its second segment sets it back to
        // false explicitly.
        seg100.reverse = true;
        for(Keyframe2 k : frameList10) k.hold = true;


        ArrayList<Keyframe2> frameList11 = new ArrayList<>();
        Keyframe2 frame111 = new Keyframe2(1);
        frame111.effect = new GlowEffect(-0.35f, 8, 10f);
        frameList11.add(frame111);
        Segment seg101 = new Segment(1, 0.11f, 1.0f, frameList11);
        seg101.reverse = false;
        for(Keyframe2 k : frameList11) k.hold = true;

        KeyframeSet ks10 = new KeyframeSet();
        ks10.entries.put(seg100.index, seg100);
        ks10.entries.put(seg101.index, seg101);
        tracks.add(new AnimatedSequenceView(300, ks10));


        ArrayList<Keyframe2> frameList20 = new ArrayList<>();
        Keyframe2 frame200 = StringUtil.appendLayer(9, 4f, frameList20, 2);
        {
            frame200.setTranslation(MathUtils.scale(-91f), 0.0f);
        }
        frameList20.add(frame200);

        // This track has three segments: 0 to 0.055, 0.055 to 0.945, and 0.945 to 1. The first and
        // last are the same length, 0.055 each. Moving one edge without the other breaks that
        // symmetry.
        Segment seg200 = new Segment(0, 0.00f, 0.055f, frameList20);
        for(Keyframe2 k : frameList20) k.hold = true;


        ArrayList<Keyframe2> frameList21 = new ArrayList<>();
        Keyframe2 frame210 = new Keyframe2(2);
        frame210.effect = new GlowEffect(1.00f, 8, 10f);
        frameList21.add(frame210);

        Segment seg201 = new Segment(1, 0.055f, 0.945f, frameList21);
        for(Keyframe2 k : frameList21) k.hold = true;

        ArrayList<Keyframe2> frameList22 = new ArrayList<>();

        Keyframe2 frame220 = StringUtil.appendLayer(9, 4f, frameList22, 2);
        {
            frame220.setTranslation(0.0f, MathUtils.scale(-2.0f));
        }
        frameList22.add(frame220);

        // The start of 0.945 must match seg201's end.
        Segment seg202 = new Segment(2, 0.945f, 1.0f, frameList22);
        for(Keyframe2 k : frameList22) k.hold = true;


        KeyframeSet ks20 = new KeyframeSet();
        ks20.entries.put(seg200.index, seg200);
        ks20.entries.put(seg201.index, seg201);
        ks20.entries.put(seg202.index, seg202);
        tracks.add(new AnimatedSequenceView(600, ks20));




        ArrayList<Keyframe2> frameList30 = new ArrayList<>();
        Keyframe2 frame300 = new Keyframe2(2);
        {
            frame300.setTranslation(MathUtils.scale(249f), 0.0f);
        }
        frameList30.add(frame300);

        Segment seg300 = new Segment(0, 0.0f, 0.123595506f, frameList30);
        for(Keyframe2 k : frameList30) k.hold = true;


        ArrayList<Keyframe2> frameList31 = new ArrayList<>();
        Keyframe2 frame310 = new Keyframe2(2);
        frame310.effect = new GlowEffect(0.15f, 8, 10f);
        frameList31.add(frame310);

        Segment seg301 = new Segment(1, 0.123595506f, 1.0f, frameList31);
        for(Keyframe2 k : frameList31) k.hold = true;

        KeyframeSet ks30 = new KeyframeSet();
        ks30.entries.put(seg300.index, seg300);
        ks30.entries.put(seg301.index, seg301);
        tracks.add(new AnimatedSequenceView(267, ks30));



        ArrayList<Keyframe2> frameList40 = new ArrayList<>();
        Keyframe2 frame400 = StringUtil.appendLayer(9, 4f, frameList40, 1);
        {
            frame400.setTranslation(MathUtils.scale(613f), 0.0f);
        }
        frameList40.add(frame400);

        Segment seg400 = new Segment(0, 0.0f, 0.22333333f, frameList40);
        for(Keyframe2 k : frameList40) k.hold = true;

        ArrayList<Keyframe2> frameList41 = new ArrayList<>();
        Keyframe2 frame410 = new Keyframe2(1);
        frame410.effect = new GlowEffect(-0.15f, 8, 10f);
        frameList41.add(frame410);

        Segment seg401 = new Segment(1, 0.22333333f, 1.0f, frameList41);
        for(Keyframe2 k : frameList41) k.hold = true;

        KeyframeSet ks40 = new KeyframeSet();
        ks40.entries.put(seg400.index, seg400);
        ks40.entries.put(seg401.index, seg401);
        tracks.add(new AnimatedSequenceView(300, ks40));



        ArrayList<Keyframe2> frameList50 = new ArrayList<>();
        Keyframe2 frame500 = StringUtil.appendLayer(9, 4f, frameList50, 1);
        {
            frame500.setTranslation(MathUtils.scale(2f), 0.0f);
        }
        frameList50.add(frame500);

        // A second keyframe is added after the one returned by appendLayer. The list therefore
        // holds keyframes in the order they are added, and the hold loop below covers both.
        Keyframe2 frame501 = new Keyframe2(2);
        frame501.setTranslation(MathUtils.scale(717f), 0.0f);
        frameList50.add(frame501);

        Segment seg500 = new Segment(0, 0.0f, 0.14992504f, frameList50);
        for(Keyframe2 k : frameList50) k.hold = true;

        ArrayList<Keyframe2> frameList51 = new ArrayList<>();

        Keyframe2 frame516 = new Keyframe2(1);
        {
            frame516.effect = new GlowEffect(0.23f, 8, 10f);
        }
        // frame516 is only passed to appendNode here and is never added to frameList51 in this
        // method. Only frame515, which appendNode returns, is added directly.
        Keyframe2 frame515 = StringUtil.appendNode(frameList51, frame516, 2);
        {
            frame515.effect = new GlowEffect(-0.23f, 8, 10f);
        }
        frameList51.add(frame515);

        Segment seg501 = new Segment(1, 0.14992504f, 1.0f, frameList51);
        for(Keyframe2 k : frameList51) k.hold = true;

        KeyframeSet ks50 = new KeyframeSet();
        ks50.entries.put(seg500.index, seg500);
        ks50.entries.put(seg501.index, seg501);
        tracks.add(new AnimatedSequenceView(667, ks50));





        ArrayList<Keyframe2> frameList60 = new ArrayList<>();
        Keyframe2 frame610 = StringUtil.appendLayer(9, 4f, frameList60, 1);
        {
            frame610.setTranslation(MathUtils.scale(720f), 0.0f);
        }
        frameList60.add(frame610);

        Keyframe2 frame611 = new Keyframe2(2);
        frame611.setTranslation(MathUtils.scale(0f), 0.0f);
        frameList60.add(frame611);

        Segment seg600 = new Segment(0, 0.0f, 0.10044978f, frameList60);
        for(Keyframe2 k : frameList60) k.hold = true;

        ArrayList<Keyframe2> frameList61 = new ArrayList<>();

        Keyframe2 frame626 = new Keyframe2(1);
        {
            frame626.effect = new GlowEffect(-0.3f, 8, 10f);
        }
        Keyframe2 frame625 = StringUtil.appendNode(frameList61, frame626, 2);
        {
            frame625.effect = new GlowEffect(0.3f, 8, 10f);
        }
        frameList61.add(frame625);

        Segment seg601 = new Segment(1, 0.10044978f, 1.0f, frameList61);
        for(Keyframe2 k : frameList61) k.hold = true;

        KeyframeSet ks60 = new KeyframeSet();
        ks60.entries.put(seg600.index, seg600);
        ks60.entries.put(seg601.index, seg601);
        tracks.add(new AnimatedSequenceView(667, ks60));


        ArrayList<Keyframe2> frameList70 = new ArrayList<>();
        Keyframe2 frame700 = StringUtil.appendLayer(9, 4f, frameList70, 1);
        // Computed once and shared, so frame700 and frame701 always get the same horizontal
        // offset. Changing this value moves both.
        float scaled720 = MathUtils.scale(720f);
        {
            frame700.setTranslation(scaled720, 0.0f);
        }
        frameList70.add(frame700);

        Keyframe2 frame701 = new Keyframe2(2);
        frame701.setTranslation(scaled720, 0.0f);
        frameList70.add(frame701);

        Segment seg700 = new Segment(0, 0.0f, 0.22333333f, frameList70);
        for(Keyframe2 k : frameList70) k.hold = true;

        ArrayList<Keyframe2> frameList71 = new ArrayList<>();

        Keyframe2 frame716 = new Keyframe2(1);
        {
            frame716.effect = new GlowEffect(-0.23f, 8, 10f);
        }
        Keyframe2 frame715 = StringUtil.appendNode(frameList71, frame716, 2);
        {
            frame715.effect = new GlowEffect(-0.23f, 8, 10f);
        }
        frameList71.add(frame715);

        Segment seg701 = new Segment(1, 0.22333333f, 1.0f, frameList71);
        for(Keyframe2 k : frameList71) k.hold = true;

        KeyframeSet ks70 = new KeyframeSet();
        ks70.entries.put(seg700.index, seg700);
        ks70.entries.put(seg701.index, seg701);
        tracks.add(new AnimatedSequenceView(300, ks70));


        ArrayList<Keyframe2> frameList80 = new ArrayList<>();
        Keyframe2 frame800 = StringUtil.appendLayer(9, 4f, frameList80, 1);
        {
            frame800.setTranslation(MathUtils.scale(0f), 0.0f);
        }
        frameList80.add(frame800);

        Keyframe2 frame801 = new Keyframe2(2);
        frame801.setTranslation(MathUtils.scale(720f), 0.0f);
        frameList80.add(frame801);

        Segment seg800 = new Segment(0, 0.0f, 0.22333333f, frameList80);
        for(Keyframe2 k : frameList80) k.hold = true;

        ArrayList<Keyframe2> frameList81 = new ArrayList<>();

        Keyframe2 frame816 = new Keyframe2(1);
        {
            frame816.effect = new GlowEffect(0.23f, 8, 10f);
        }
        Keyframe2 frame815 = StringUtil.appendNode(frameList81, frame816, 2);
        {
            frame815.effect = new GlowEffect(-0.23f, 8, 10f);
        }
        frameList81.add(frame815);

        Segment seg801 = new Segment(1, 0.22333333f, 1.0f, frameList81);
        for(Keyframe2 k : frameList81) k.hold = true;

        KeyframeSet ks80 = new KeyframeSet();
        ks80.entries.put(seg800.index, seg800);
        ks80.entries.put(seg801.index, seg801);
        tracks.add(new AnimatedSequenceView(300, ks80));



        ArrayList<Keyframe2> frameList90 = new ArrayList<>();
        Keyframe2 frame900 = StringUtil.appendLayer(9, 4f, frameList90, 2);
        {
            frame900.setTranslation(MathUtils.scale(-70f), 0.0f);
        }
        frameList90.add(frame900);

        // This boundary, 0.057412166, must also be the start of seg901.
        Segment seg900 = new Segment(0, 0.00f, 0.057412166f, frameList90);
        for(Keyframe2 k : frameList90) k.hold = true;


        ArrayList<Keyframe2> frameList91 = new ArrayList<>();
        Keyframe2 frame910 = new Keyframe2(2);
        frame910.effect = new GlowEffect(0.70f, 8, 10f);
        frameList91.add(frame910);

        Segment seg901 = new Segment(1, 0.057412166f, 1.0f, frameList91);
        for(Keyframe2 k : frameList91) k.hold = true;

        KeyframeSet ks90 = new KeyframeSet();
        ks90.entries.put(seg900.index, seg900);
        ks90.entries.put(seg901.index, seg901);
        tracks.add(new AnimatedSequenceView(1167, ks90));


        ArrayList<Keyframe2> frameList100 = new ArrayList<>();
        Keyframe2 frame1000 = StringUtil.appendPoint(5, -15f, 0f, frameList100, 1);
        {
            frame1000.setTranslation(MathUtils.scale(-29f), 0.0f);
        }
        frameList100.add(frame1000);

        Keyframe2 frame1001 = new Keyframe2(2);
        frame1001.setTranslation(MathUtils.scale(-103f), 0.0f);
        frameList100.add(frame1001);


        Segment seg1000 = new Segment(0, 0.0f, 0.067f, frameList100);
        for(Keyframe2 k : frameList100) k.hold = true;


        ArrayList<Keyframe2> frameList101 = new ArrayList<>();
        Keyframe2 frame1010 = new Keyframe2(1);
        frame1010.effect = new GlowEffect(0.4f, 8, 20f);

        // The pattern matches the earlier tracks: the node built first is passed to appendNode,
        // its effect is set, and only the returned keyframe is added to the list.
        Keyframe2 frame1011 = StringUtil.appendNode(frameList101, frame1010, 2);
        frame1011.effect = new GlowEffect(0.5f, 8, 20f);
        frameList101.add(frame1011);


        Segment seg1001 = new Segment(1, 0.067f, 1.0f, frameList101);
        for(Keyframe2 k : frameList101) k.hold = true;

        KeyframeSet ks100 = new KeyframeSet();
        ks100.entries.put(seg1000.index, seg1000);
        ks100.entries.put(seg1001.index, seg1001);
        tracks.add(new AnimatedSequenceView(1000, ks100));





        ArrayList<Keyframe2> frameList110 = new ArrayList<>();
        Keyframe2 frame1100 = StringUtil.appendLayer(9, 4f, frameList110, 5);
        {
            frame1100.setTranslation(13f, 0.0f);
        }
        frameList110.add(frame1100);

        Keyframe2 frame1101 = new Keyframe2(1);
        frame1101.setTranslation(MathUtils.scale(647f), 0.0f);
        frameList110.add(frame1101);

        Keyframe2 frame1102 = new Keyframe2(2);
        frame1102.setTranslation(MathUtils.scale(11f), 0.0f);
        frameList110.add(frame1102);


        // This list holds three keyframes, appended in the order frame1100, frame1101, frame1102.
        Segment seg1100 = new Segment(0, 0.0f, 0.060909092f, frameList110);
        for(Keyframe2 k : frameList110) k.hold = true;


        ArrayList<Keyframe2> frameList111 = new ArrayList<>();
        Keyframe2 frame1110 = new Keyframe2(1);
        frame1110.effect = new GlowEffect(-0.3f, 8, 20f);

        Keyframe2 frame1111 = StringUtil.appendNode(frameList111, frame1110, 2);
        frame1111.effect = new GlowEffect(0.4f, 8, 20f);
        frameList111.add(frame1111);


        Segment seg1101 = new Segment(1, 0.060909092f, 1.0f, frameList111);
        for(Keyframe2 k : frameList111) k.hold = true;

        KeyframeSet ks110 = new KeyframeSet();
        ks110.entries.put(seg1100.index, seg1100);
        ks110.entries.put(seg1101.index, seg1101);
        tracks.add(new AnimatedSequenceView(1100, ks110));



        ArrayList<Keyframe2> frameList120 = new ArrayList<>();
        Keyframe2 frame1200 = StringUtil.appendLayer(9, 4f, frameList120, 1);

        {
            frame1200.setTranslation(MathUtils.scale(647f), 0.0f);
        }
        frameList120.add(frame1200);

        Keyframe2 frame1201 = new Keyframe2(2);
        {
            frame1201.setTranslation(MathUtils.scale(11f), 0.0f);
        }
        frameList120.add(frame1201);

        // Every segment's end below must equal its partner segment's start. Here both sides use
        // 0.111666664.
        Segment seg1200 = new Segment(0, 0.000f, 0.111666664f, frameList120);
        for(Keyframe2 k : frameList120) k.hold = true;


        ArrayList<Keyframe2> frameList121 = new ArrayList<>();
        Keyframe2 frame1210 = new Keyframe2(1);
        frame1210.effect = new GlowEffect(-0.23f, 8, 10f);

        Keyframe2 frame1211 = StringUtil.appendNode(frameList121, frame1210, 2);
        frame1211.effect = new GlowEffect(0.23f, 8, 10f);
        frameList121.add(frame1211);

        Segment seg1201 = new Segment(1, 0.111666664f, 1.0f, frameList121);
        for(Keyframe2 k : frameList121) k.hold = true;

        KeyframeSet ks120 = new KeyframeSet();
        ks120.entries.put(seg1200.index, seg1200);
        ks120.entries.put(seg1201.index, seg1201);
        tracks.add(new AnimatedSequenceView(600, ks120));



        ArrayList<Keyframe2> frameList130 = new ArrayList<>();
        Keyframe2 frame1300 = StringUtil.appendLayer(9, 4f, frameList130, 1);

        {
            frame1300.setTranslation(MathUtils.scale(-1f), 0.0f);
        }
        frameList130.add(frame1300);

        Keyframe2 frame1301 = new Keyframe2(2);
        {
            frame1301.setTranslation(MathUtils.scale(720f), 0.0f);
        }
        frameList130.add(frame1301);

        Segment seg1300 = new Segment(0, 0.000f, 0.22333333f, frameList130);
        for(Keyframe2 k : frameList130) k.hold = true;


        ArrayList<Keyframe2> frameList131 = new ArrayList<>();
        Keyframe2 frame1310 = new Keyframe2(1);
        frame1310.effect = new GlowEffect(0.23f, 8, 10f);

        Keyframe2 frame1311 = StringUtil.appendNode(frameList131, frame1310, 2);
        frame1311.effect = new GlowEffect(-0.23f, 8, 10f);
        frameList131.add(frame1311);

        Segment seg1301 = new Segment(1, 0.22333333f, 1.0f, frameList131);
        for(Keyframe2 k : frameList131) k.hold = true;

        KeyframeSet ks130 = new KeyframeSet();
        ks130.entries.put(seg1300.index, seg1300);
        ks130.entries.put(seg1301.index, seg1301);
        tracks.add(new AnimatedSequenceView(300, ks130));


        // Three spinner tracks fill the three list positions between the ks130 track and the ks160
        // track, which is why the block numbering jumps from 13 to 16. Each track gets the result
        // of its own buildSpinnerFrames call. Removing one shifts the positions of the tracks
        // after it.
        tracks.add(new AnimatedSequenceView(300, AnimatedSequenceView.buildSpinnerFrames()));
        tracks.add(new AnimatedSequenceView(300, AnimatedSequenceView.buildSpinnerFrames()));
        tracks.add(new AnimatedSequenceView(300, AnimatedSequenceView.buildSpinnerFrames()));

        ArrayList<Keyframe2> frameList160 = new ArrayList<>();
        Keyframe2 frame1600 = StringUtil.appendLayer(9, 4f, frameList160, 5);

        {
            frame1600.setTranslation(14f, 0.0f);
        }
        frameList160.add(frame1600);

        Keyframe2 frame1601 = new Keyframe2(1);
        {
            frame1601.setTranslation(MathUtils.scale(262f), 0.0f);
        }
        frameList160.add(frame1601);

        Keyframe2 frame1602 = new Keyframe2(2);
        {
            frame1602.setTranslation(MathUtils.scale(847f), 0.0f);
        }
        frameList160.add(frame1602);

        // The start of 0.00000 and the end of 0.24095139 follow the same rule as the other tracks.
        // seg1601 must start at 0.24095139.
        Segment seg1600 = new Segment(0, 0.00000f, 0.24095139f, frameList160);
        for(Keyframe2 k : frameList160) k.hold = true;


        ArrayList<Keyframe2> frameList161 = new ArrayList<>();
        Keyframe2 frame1610 = new Keyframe2(1);
        frame1610.effect = new GlowEffect(0.02f, 8, 20f);

        Keyframe2 frame1611 = StringUtil.appendNode(frameList161, frame1610, 2);
        frame1611.effect = new GlowEffect(-0.1f, 8, 20f);
        frameList161.add(frame1611);

        Segment seg1601 = new Segment(1, 0.24095139f, 1.0f, frameList161);
        for(Keyframe2 k : frameList161) k.hold = true;

        KeyframeSet ks160 = new KeyframeSet();
        ks160.entries.put(seg1600.index, seg1600);
        ks160.entries.put(seg1601.index, seg1601);
        tracks.add(new AnimatedSequenceView(967, ks160));



        // The player receives the tracks in the add order built above, together with texturePaths
        // unchanged.
        TemplatePlayer orchestrator = new TemplatePlayer(texturePaths, tracks, 3, 3);
        return orchestrator;
    }


}
