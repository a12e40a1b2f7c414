package unnamed;

import android.graphics.PointF;

/**
 * A curve through control points ordered by x: between two neighbouring points the value runs in
 * a straight line, and before the first or after the last point it holds that point's y.
 */
public class BezierInterpolator2 extends Easing {
    public final PointF[] points;

    public BezierInterpolator2(PointF... points) {
        this.points = points;
    }

    /** A straight run from {@code from} at 0 to {@code to} at 1. */
    public BezierInterpolator2(float from, float to) {
        this(new PointF(0.0f, from), new PointF(1.0f, to));
    }

    /** Pairs of x and y. */
    public BezierInterpolator2(float[] values) {
        int count = values == null ? 0 : values.length / 2;
        points = new PointF[count];
        for (int i = 0; i < count; i++) {
            points[i] = new PointF(values[i * 2], values[i * 2 + 1]);
        }
    }

    @Override
    public float interpolate(float x) {
        if (points.length == 0) {
            return x;
        }
        if (x <= points[0].x) {
            return points[0].y;
        }
        for (int i = 1; i < points.length; i++) {
            PointF a = points[i - 1];
            PointF b = points[i];
            if (x <= b.x) {
                float span = b.x - a.x;
                return span <= 0.0f ? b.y : a.y + (b.y - a.y) * (x - a.x) / span;
            }
        }
        return points[points.length - 1].y;
    }
}
