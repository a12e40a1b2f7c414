package unnamed;

import android.graphics.PointF;

/**
 * One animated property inside a Segment. type says which property (for example 1 translate x, 2
 * translate y, 5 rotate z, 8 scale, 9 fill, 13 bulge). The value runs from 'from' to 'to' over the
 * segment's local progress, eased by easing; a value curve, when set, turns the eased progress
 * into the value instead.
 */
public class SegmentKeyframe {
    public int type;
    public float from;
    public float to;
    public Easing easing;
    public Easing value;
    public Easing curveB;
    public Easing curveC;
    public Easing curveD;
    public boolean enabled;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean inverted;
    public boolean linear;
    public boolean cumulative;
    public boolean head;
    public boolean pairStart;
    public boolean pairEnd;
    public boolean holdBefore;
    public boolean loop;
    public float amount;
    public float valueB;
    public PointF anchor;
    public float[] color;
    public float[] tint;
    public float[] factors;
    public PointF[] points;

    public SegmentKeyframe(int type) {
        this.type = type;
    }

    public void setRange(float from, float to) {
        this.from = from;
        this.to = to;
    }

    public void setValue(float value) {
        setRange(value, value);
    }

    /** Adds one point to the keyframe's point list. */
    public void addPoint(float x, float y) {
        int n = points == null ? 0 : points.length;
        PointF[] grown = new PointF[n + 1];
        if (n > 0) {
            System.arraycopy(points, 0, grown, 0, n);
        }
        grown[n] = new PointF(x, y);
        points = grown;
    }

    public float valueAt(float progress) {
        float eased = easing != null ? easing.interpolate(progress) : progress;
        if (value != null) {
            return value.interpolate(eased);
        }
        return from + (to - from) * eased;
    }
}
