package unnamed;

/** A scale keyframe (type 8) of a FilterLayer that overshoots its target by factor before settling. */
public class FactorKeyframe extends LayerKeyframe {
    public float factor;

    public FactorKeyframe(float start, float end) {
        super(8, start, end);
    }

    @Override
    public float getValue(float progress) {
        if (easing == null && curve == null) {
            easing = new OvershootInterpolator(factor);
        }
        return super.getValue(progress);
    }
}
