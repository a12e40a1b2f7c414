package unnamed;

/**
 * One animated property inside a Segment. type says which property (for example 1 translate x, 2
 * translate y, 5 rotate z, 8 scale, 18 mask alpha). The value runs from 'from' to 'to' over the
 * segment's local progress, eased by easing; an interpolator, when set, maps the eased progress
 * itself, and a value curve, when set, turns that into the value.
 */
public class Keyframe2 {
    public int type;
    public float from;
    public float to;
    public Interpolator2 easing;
    public Interpolator2 interpolator;
    public Interpolator2 value;
    public boolean enabled;
    public float[] color;

    public Keyframe2(int type) {
        this.type = type;
    }

    public void setRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public void setValues(float from, float to) {
        setRange(from, to);
    }

    public void setValue(float value) {
        setRange(value, value);
    }

    public float valueAt(float progress) {
        float eased = easing != null ? easing.interpolate(progress) : progress;
        if (value != null) {
            return value.interpolate(interpolator != null ? interpolator.interpolate(eased) : eased);
        }
        if (interpolator != null) {
            return interpolator.interpolate(eased);
        }
        return from + (to - from) * eased;
    }
}
