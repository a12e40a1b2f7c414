package unnamed;

/**
 * One animated property of a FilterLayer over its own span [start, end] of the layer's progress. type
 * says which property (1 translate x, 2 translate y, 5 rotate, 8 scale, 15 opacity, 17 stroke, 18
 * colour). The value runs from 'from' to 'to' across the span, eased by easing; a value curve, when
 * set, turns the eased span progress into the value instead.
 */
public class LayerKeyframe {
    public int type;
    public float start;
    public float end;
    public float from;
    public float to;
    public Easing easing;
    public Easing curve;

    public LayerKeyframe(int type, float start, float end) {
        this.type = type;
        this.start = start;
        this.end = end;
    }

    public void setRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public void setValue(float value) {
        setRange(value, value);
    }

    /** Whether progress lies inside the keyframe's span. */
    public boolean isActive(float progress) {
        return progress >= start && progress <= end;
    }

    public float getValue(float progress) {
        float span = end - start;
        float local = span <= 0.0f ? 1.0f : Math.max(0.0f, Math.min(1.0f, (progress - start) / span));
        float eased = easing != null ? easing.interpolate(local) : local;
        if (curve != null) {
            return curve.interpolate(eased);
        }
        return from + (to - from) * eased;
    }
}
