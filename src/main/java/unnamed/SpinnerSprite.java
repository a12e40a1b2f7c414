/*
 * Builds a spinner sprite from a KeyframeSet of two Segments and a pair of drawable resources,
 * then plays the set through a SpinnerAnimator. Either the type argument picks one of four
 * built-in keyframe layouts, or the caller supplies a ready set. The style argument picks the
 * image and overlay drawables written to resourceMap under keys 3 and 4. prepareFrame turns those
 * bitmaps into child frames, updateLayout fits the animator to the bounds, and drawContent hands
 * animator, set and progress to animate.
 */
package unnamed;

import com.calnonex.video.maker.R;

import java.util.ArrayList;

public class SpinnerSprite extends BitmapLayerGroup {

    /**
     * Created anew by each setDrawables call, which both constructors make after choosing the
     * keyframe set.
     */
    public SpinnerAnimator renderer;
    /**
     * Drawable id chosen by style, written under key 3 and used by prepareFrame to fetch the image
     * bitmap.
     */
    public int imageResId;
    /**
     * Overlay counterpart of imageResId, written under key 4.
     */
    public int overlayResId;
    /**
     * Set exactly once per constructor, either from the type switch or from the caller.
     */
    public final KeyframeSet animationSet;

    /**
     * Always passes 0 as the superclass's second argument; style only picks the drawables, after
     * the keyframe set is built.
     */
    public SpinnerSprite(int spriteTextureId, int type, int style) {
        super(spriteTextureId, 0);
        KeyframeSet tempSet;
        // Type 1 and every value outside 2 to 4, for example 0 or 7, both use createDefaultSet;
        // types 2, 3 and 4 each build their own two-segment set inline.
        switch (type) {
            case 1:
                tempSet = createDefaultSet();
                break;
            case 2:
                // Each inline segment follows one recipe. It starts with a head keyframe from
                // createLayer(9, 4.0f), then makes three chained appendPointPair calls, each given
                // the keyframe returned before it, with the second and third results flagged
                // pairStart and pairEnd. Last come an appendLayerPair result and a new
                // SegmentKeyframe(8), both set to 0.95 and flagged pairStart and pairEnd. Variants
                // differ only in the int, the two float values and the CubicBezierInterpolator
                // arguments of the point pairs.
                ArrayList<SegmentKeyframe> variant2Keyframes = new ArrayList<>();
                SegmentKeyframe keyframe8 = StringUtil.createLayer(9, 4.0f);
                keyframe8.head = true;
                // Variant 2, first segment: point pairs get 4 with values -90 and 0, each eased by
                // a CubicBezierInterpolator with arguments 0.22, 1.0, 0.67, 1.0.
                SegmentKeyframe keyframe18 = StringUtil.appendPointPair(variant2Keyframes, keyframe8, 4, -90.0f,
                        0.0f);
                keyframe18.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.00f);
                SegmentKeyframe keyframe112 = StringUtil.appendPointPair(variant2Keyframes, keyframe18, 4, -90.0f,
                        0.0f);
                keyframe112.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.00f);
                keyframe112.pairStart = true;
                SegmentKeyframe keyframe28 = StringUtil.appendPointPair(variant2Keyframes, keyframe112, 4, -90.0f,
                        0.0f);
                keyframe28.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.00f);
                keyframe28.pairEnd = true;
                SegmentKeyframe keyframe32 = StringUtil.appendLayerPair(variant2Keyframes, keyframe28, 8, 0.55f, 8);
                keyframe32.setValue(0.95f);
                keyframe32.pairStart = true;
                variant2Keyframes.add(keyframe32);
                SegmentKeyframe keyframe4 = new SegmentKeyframe(8);
                keyframe4.setValue(0.95f);
                keyframe4.pairEnd = true;
                variant2Keyframes.add(keyframe4);
                // Segment 0 gets 0 and 0.57545453, and segment 1 below gets 0.57545453 and 1.0.
                // Both segments use the value 0.57545453, and the other ends are 0 and 1.0.
                Segment seg0 = new Segment(0, 0,
                        0.57545453f, variant2Keyframes);
                seg0.mode = 0;
                // Sets enabled on every keyframe in the list; in this variant it happens after the
                // Segment is built, whereas variants 3 and 4 do it before.
                for (SegmentKeyframe eachKf : variant2Keyframes) {
                    eachKf.enabled = true;
                }

                ArrayList<SegmentKeyframe> variant2Keyframes2 = new ArrayList<>();
                SegmentKeyframe keyframe82 = StringUtil.createLayer(9, 4.0f);
                keyframe82.head = true;
                // Variant 2, second segment: point pairs get 3 with values 0 and 90 and
                // interpolator arguments 0.86, 0.0, 0.98, 0.76.
                SegmentKeyframe keyframe25 = StringUtil.appendPointPair(variant2Keyframes2, keyframe82, 3,
                        0.0f, 90.0f);
                keyframe25.easing = new CubicBezierInterpolator(0.86f, 0.0f, 0.98f, 0.76f);
                SegmentKeyframe keyframe27 = StringUtil.appendPointPair(variant2Keyframes2, keyframe25, 3, 0.0f,
                        90.0f);
                keyframe27.easing = new CubicBezierInterpolator(0.86f, 0.0f, 0.98f, 0.76f);
                keyframe27.pairStart = true;
                SegmentKeyframe keyframe29 = StringUtil.appendPointPair(variant2Keyframes2, keyframe27, 3, 0.0f,
                        90.0f);
                keyframe29.easing = new CubicBezierInterpolator(0.86f, 0.0f, 0.98f, 0.76f);
                keyframe29.pairEnd = true;
                SegmentKeyframe keyframe31 = StringUtil.appendLayerPair(variant2Keyframes2, keyframe29, 8, 0.55f, 8);
                keyframe31.setValue(0.95f);
                keyframe31.pairStart = true;
                variant2Keyframes2.add(keyframe31);
                SegmentKeyframe keyframe41 = new SegmentKeyframe(8);
                keyframe41.setValue(0.95f);
                keyframe41.pairEnd = true;
                variant2Keyframes2.add(keyframe41);
                Segment seg = new Segment(1, 0.57545453f, 1.0f, variant2Keyframes2);
                seg.mode = 0;
                for (SegmentKeyframe eachKf : variant2Keyframes2) {
                    eachKf.enabled = true;
                }
                // Each segment is stored under its own index, 0 and 1.
                tempSet = new KeyframeSet();
                tempSet.segments.put(seg0.index, seg0);
                tempSet.segments.put(seg.index, seg);
                break;
            case 3:
                ArrayList<SegmentKeyframe> variant3Keyframes = new ArrayList<>();
                SegmentKeyframe keyframe811 = StringUtil.createLayer(9, 4.0f);
                keyframe811.head = true;
                // Variant 3 keeps variant 2's first-segment values -90 and 0 and its 0.22, 1.0,
                // 0.67, 1.0 interpolator, but passes 3 instead of 4.
                SegmentKeyframe keyframe115 = StringUtil.appendPointPair(variant3Keyframes, keyframe811, 3,
                        -90.0f, 0.0f);
                keyframe115.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.00f);
                SegmentKeyframe keyframe210 = StringUtil.appendPointPair(variant3Keyframes, keyframe115, 3, -90.0f,
                        0.0f);
                keyframe210.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.00f);
                keyframe210.pairStart = true;
                SegmentKeyframe keyframe113 = StringUtil.appendPointPair(variant3Keyframes, keyframe210, 3, -90.0f,
                        0.0f);
                keyframe113.easing = new CubicBezierInterpolator(0.22f, 1.0f, 0.67f, 1.00f);
                keyframe113.pairEnd = true;
                SegmentKeyframe keyframe35 = StringUtil.appendLayerPair(variant3Keyframes, keyframe113, 8, 0.55f, 8);
                keyframe35.setValue(0.95f);
                keyframe35.pairStart = true;
                variant3Keyframes.add(keyframe35);
                SegmentKeyframe keyframe42 = new SegmentKeyframe(8);
                keyframe42.setValue(0.95f);
                keyframe42.pairEnd = true;
                variant3Keyframes.add(keyframe42);
                for (SegmentKeyframe eachKf : variant3Keyframes) {
                    eachKf.enabled = true;
                }
                Segment seg33 = new Segment(0, 0,
                        0.57545453f, variant3Keyframes);
                seg33.mode = 0;

                ArrayList<SegmentKeyframe> variant3Keyframes2 = new ArrayList<>();
                SegmentKeyframe keyframe812 = StringUtil.createLayer(9, 4.0f);
                keyframe812.head = true;
                // Variant 3, second segment: 4 with values 0 and -90, interpolator arguments 0.83,
                // 0.0, 0.98, 0.68.
                SegmentKeyframe keyframe116 = StringUtil.appendPointPair(variant3Keyframes2, keyframe812, 4,
                        0.0f, -90.0f);
                keyframe116.easing = new CubicBezierInterpolator(0.83f, 0.0f, 0.98f, 0.68f);
                SegmentKeyframe keyframe211 = StringUtil.appendPointPair(variant3Keyframes2, keyframe116, 4, 0.0f,
                        -90.0f);
                keyframe211.easing = new CubicBezierInterpolator(0.83f, 0.0f, 0.98f, 0.68f);
                keyframe211.pairStart = true;
                SegmentKeyframe keyframe114 = StringUtil.appendPointPair(variant3Keyframes2, keyframe211, 4, 0.0f,
                        -90.0f);
                keyframe114.easing = new CubicBezierInterpolator(0.83f, 0.0f, 0.98f, 0.68f);
                keyframe114.pairEnd = true;
                SegmentKeyframe keyframe36 = StringUtil.appendLayerPair(variant3Keyframes2, keyframe114, 8, 0.55f, 8);
                keyframe36.setValue(0.95f);
                keyframe36.pairStart = true;
                variant3Keyframes2.add(keyframe36);
                SegmentKeyframe keyframe43 = new SegmentKeyframe(8);
                keyframe43.setValue(0.95f);
                keyframe43.pairEnd = true;
                variant3Keyframes2.add(keyframe43);
                for (SegmentKeyframe eachKf : variant3Keyframes2) {
                    eachKf.enabled = true;
                }
                Segment seg3 = new Segment(1, 0.57545453f, 1.0f, variant3Keyframes2);
                seg3.mode = 0;
                tempSet = new KeyframeSet();
                tempSet.segments.put(seg33.index, seg33);
                tempSet.segments.put(seg3.index, seg3);
                break;
            case 4:
                ArrayList<SegmentKeyframe> variant4Keyframes = new ArrayList<>();
                SegmentKeyframe keyframe813 = StringUtil.createLayer(9, 4.0f);
                keyframe813.head = true;
                // Variant 4, first segment: 4 with values 90 and 0, interpolator arguments 0.88,
                // 0.0, 0.98, 0.76.
                SegmentKeyframe keyframe117 = StringUtil.appendPointPair(variant4Keyframes, keyframe813, 4,
                        90.0f, 0.0f);
                keyframe117.easing = new CubicBezierInterpolator(0.88f, 0.0f, 0.98f, 0.76f);
                SegmentKeyframe keyframe212 = StringUtil.appendPointPair(variant4Keyframes, keyframe117, 4, 90.0f,
                        0.0f);
                keyframe212.easing = new CubicBezierInterpolator(0.88f, 0.0f, 0.98f, 0.76f);
                keyframe212.pairStart = true;
                SegmentKeyframe keyframe119 = StringUtil.appendPointPair(variant4Keyframes, keyframe212, 4, 90.0f,
                        0.0f);
                keyframe119.easing = new CubicBezierInterpolator(0.88f, 0.0f, 0.98f, 0.76f);
                keyframe119.pairEnd = true;
                SegmentKeyframe keyframe37 = StringUtil.appendLayerPair(variant4Keyframes, keyframe119, 8, 0.55f, 8);
                keyframe37.setValue(0.95f);
                keyframe37.pairStart = true;
                variant4Keyframes.add(keyframe37);
                SegmentKeyframe keyframe44 = new SegmentKeyframe(8);
                keyframe44.setValue(0.95f);
                keyframe44.pairEnd = true;
                variant4Keyframes.add(keyframe44);
                for (SegmentKeyframe eachKf : variant4Keyframes) {
                    eachKf.enabled = true;
                }
                Segment seg4 = new Segment(0, 0,
                        0.57545453f, variant4Keyframes);
                seg4.mode = 0;
                ArrayList<SegmentKeyframe> variant4Keyframes2 = new ArrayList<>();
                SegmentKeyframe keyframe814 = StringUtil.createLayer(9, 4.0f);
                keyframe814.head = true;
                // Variant 4, second segment: the same values 0 and -90 and interpolator as variant
                // 3's second segment, but with 3 instead of 4.
                SegmentKeyframe keyframe818 = StringUtil.appendPointPair(variant4Keyframes2, keyframe814, 3,
                        0.0f, -90.0f);
                keyframe818.easing = new CubicBezierInterpolator(0.83f, 0.0f, 0.98f, 0.68f);
                SegmentKeyframe keyframe221 = StringUtil.appendPointPair(variant4Keyframes2, keyframe818, 3, 0.0f,
                        -90.0f);
                keyframe221.easing = new CubicBezierInterpolator(0.83f, 0.0f, 0.98f, 0.68f);
                keyframe221.pairStart = true;
                SegmentKeyframe keyframe38 = StringUtil.appendPointPair(variant4Keyframes2, keyframe221, 3, 0.0f,
                        -90.0f);
                keyframe38.easing = new CubicBezierInterpolator(0.83f, 0.0f, 0.98f, 0.68f);
                keyframe38.pairEnd = true;
                SegmentKeyframe keyframe310 = StringUtil.appendLayerPair(variant4Keyframes2, keyframe38, 8, 0.55f, 8);
                keyframe310.setValue(0.95f);
                keyframe310.pairStart = true;
                variant4Keyframes2.add(keyframe310);
                SegmentKeyframe keyframe45 = new SegmentKeyframe(8);
                keyframe45.setValue(0.95f);
                keyframe45.pairEnd = true;
                variant4Keyframes2.add(keyframe45);
                for (SegmentKeyframe eachKf : variant4Keyframes2) {
                    eachKf.enabled = true;
                }
                Segment seg5 = new Segment(1, 0.57545453f, 1.0f, variant4Keyframes2);
                seg5.mode = 0;
                tempSet = new KeyframeSet();
                tempSet.segments.put(seg4.index, seg4);
                tempSet.segments.put(seg5.index, seg5);
                break;
            default:
                tempSet = createDefaultSet();
        }
        // Assigned once after the switch, so the final field is set on every path, including
        // default.
        animationSet = tempSet;
        // Runs after animationSet is set and also creates renderer, so each constructor ends with
        // both in place.
        setDrawables(style);
    }


    /**
     * Takes a caller-built KeyframeSet and skips the type switch; unlike the type-based
     * constructor, which passes 0, it forwards size to the superclass.
     */
    public SpinnerSprite(int tex, int size, int style, KeyframeSet keyframes) {
        super(tex, size);
        animationSet = keyframes;
        setDrawables(style);
    }

    /**
     * Builds the layout for type 1 and for any unmatched type. Its first segment has no eased
     * point pairs. It holds only the head keyframe, a SegmentKeyframe(8) given setRange(0.7,
     * 0.55), and a point pair made by createPoint(8, 1.0, 0.95) and appendPointPair with 8, 1.0,
     * 0.95, flagged pairStart and pairEnd.
     */
    public static KeyframeSet createDefaultSet() {
        ArrayList<SegmentKeyframe> variant1Keyframes = new ArrayList<>();
        SegmentKeyframe keyframe8 = StringUtil.createLayer(9, 4.0f);
        keyframe8.head = true;
        // The head keyframe is added to the list directly here, while the second segment below
        // hands its head to appendPointPair instead.
        variant1Keyframes.add(keyframe8);
        SegmentKeyframe keyframe4 = new SegmentKeyframe(8);
        keyframe4.setRange(0.7f, 0.55f);
        variant1Keyframes.add(keyframe4);
        SegmentKeyframe keyframe11 = StringUtil.createPoint(8, 1.0f, 0.95f);
        keyframe11.pairStart = true;
        SegmentKeyframe keyframe12 = StringUtil.appendPointPair(variant1Keyframes, keyframe11, 8, 1.0f, 0.95f);
        keyframe12.pairEnd = true;
        variant1Keyframes.add(keyframe12);
        Segment seg1 = new Segment(0, 0,
                0.57545453f, variant1Keyframes);
        seg1.mode = 0;
        for (SegmentKeyframe eachKf : variant1Keyframes) {
            eachKf.enabled = true;
        }

        ArrayList<SegmentKeyframe> variant1Keyframes2 = new ArrayList<>();
        SegmentKeyframe keyframe84 = StringUtil.createLayer(9, 4.0f);
        keyframe84.head = true;
        // Second segment follows the inline recipe with 4, values 0 and 90, and interpolator
        // arguments 0.64, 0.0, 0.93, 0.52.
        SegmentKeyframe keyframe14 = StringUtil.appendPointPair(variant1Keyframes2, keyframe84, 4, 0.0f, 90.0f);
        keyframe14.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.93f, 0.52f);
        SegmentKeyframe keyframe15 = StringUtil.appendPointPair(variant1Keyframes2, keyframe14, 4, 0.0f, 90.0f);
        keyframe15.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.93f, 0.52f);
        keyframe15.pairStart = true;
        SegmentKeyframe keyframe16 = StringUtil.appendPointPair(variant1Keyframes2, keyframe15, 4, 0.0f, 90.0f);
        keyframe16.easing = new CubicBezierInterpolator(0.64f, 0.0f, 0.93f, 0.52f);
        keyframe16.pairEnd = true;
        SegmentKeyframe keyframe17 = StringUtil.appendLayerPair(variant1Keyframes2, keyframe16, 8, 0.55f, 8);
        keyframe17.setValue(0.95f);
        keyframe17.pairStart = true;
        variant1Keyframes2.add(keyframe17);
        SegmentKeyframe keyframe43 = new SegmentKeyframe(8);
        keyframe43.setValue(0.95f);
        keyframe43.pairEnd = true;
        variant1Keyframes2.add(keyframe43);
        Segment seg2 = new Segment(1, 0.57545453f, 1.0f, variant1Keyframes2);
        seg2.mode = 0;
        for (SegmentKeyframe eachKf : variant1Keyframes2) {
            eachKf.enabled = true;
        }
        // A new KeyframeSet is made on each call, so two sprites never share a set returned by
        // this method.
        KeyframeSet tempSet = new KeyframeSet();
        tempSet.segments.put(seg1.index, seg1);
        tempSet.segments.put(seg2.index, seg2);
        return tempSet;
    }

    /**
     * Styles 1 to 4 each pick an image and overlay pair. Any other style matches no case and
     * leaves both ids unchanged, which is 0 when called from a constructor, and those values are
     * still written to resourceMap.
     */
    public final void setDrawables(int style) {
        switch (style) {
            case 1:
                imageResId = R.drawable.sur_112309_12;
                overlayResId = R.drawable.sur_112309_11;
                break;
            case 2:
                imageResId = R.drawable.sur_112309_22;
                overlayResId = R.drawable.sur_112309_21;
                break;
            case 3:
                imageResId = R.drawable.sur_112309_32;
                overlayResId = R.drawable.sur_112309_31;
                break;
            case 4:
                imageResId = R.drawable.sur_112309_42;
                overlayResId = R.drawable.sur_112309_41;
                break;
        }
        // Overwrites earlier entries under keys 3 and 4, so a repeated call replaces the two ids
        // rather than adding more.
        resourceMap.put(3, imageResId);
        resourceMap.put(4, overlayResId);
        // Replaces any earlier renderer; the new one has no bounds until updateLayout next runs
        // with non-empty bounds.
        renderer = new SpinnerAnimator();
    }

    @Override
    public void prepareFrame() {
        // The superclass step runs first; the image frame and then the overlay frame are appended
        // to children, in that order.
        super.prepareFrame();
        // Looks bitmaps up by the ids set in setDrawables, so a style outside 1 to 4 looks up id
        // 0.
        AspectFitCalculator image = createFrame(bitmaps.get(imageResId), true);
        AspectFitCalculator overlay = createFrame(bitmaps.get(overlayResId), true);
        children.add(image);
        children.add(overlay);
    }

    @Override
    public void drawContent(DrawContext context, float globalProgress, boolean simulated) {
        // The simulated flag is not used; only the context, renderer, keyframe set and progress
        // reach animate.
        animate(context, renderer, animationSet, globalProgress);
    }

    @Override
    public boolean updateLayout() {
        // With empty bounds the renderer keeps its previous setup; otherwise each edge is
        // truncated to int, so a right edge of 199.6 becomes 199.
        if (!bounds.isEmpty()) {
            renderer.prepare();
            renderer.setBounds(
                    (int) (bounds.left),
                    (int) (bounds.top),
                    (int) (bounds.right),
                    (int) (bounds.bottom));
        }
        // Returns true in both branches.
        return true;
    }


}
