package unnamed;

import android.graphics.PointF;

/**
 * A smooth value curve through x, y pairs ordered by x: between two neighbouring points the value
 * eases in and out (smoothstep); outside the points it holds the nearest one. Template config type
 * 20.
 */
public class CurvePathEntry extends Easing {
    public final float[] values;

    public CurvePathEntry(float[] values) {
        this.values = values;
    }

    public CurvePathEntry(PointF... points) {
        this.values = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            values[i * 2] = points[i].x;
            values[i * 2 + 1] = points[i].y;
        }
    }

    @Override
    public float interpolate(float input) {
        int n = values.length / 2;
        if (n == 0) {
            return input;
        }
        if (input <= values[0]) {
            return values[1];
        }
        for (int i = 1; i < n; i++) {
            float x0 = values[i * 2 - 2], x1 = values[i * 2];
            if (input <= x1) {
                float t = x1 > x0 ? (input - x0) / (x1 - x0) : 1.0f;
                t = t * t * (3 - 2 * t);
                return values[i * 2 - 1] + (values[i * 2 + 1] - values[i * 2 - 1]) * t;
            }
        }
        return values[n * 2 - 1];
    }
}
