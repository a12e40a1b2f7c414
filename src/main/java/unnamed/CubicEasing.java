package unnamed;

/**
 * A cubic Bezier easing from (0, 0) to (1, 1) with control points (x1, y1) and (x2, y2): the input
 * is taken as x, the curve parameter for it is solved, and its y is returned.
 */
public class CubicEasing extends Easing {
    public final float x1, y1, x2, y2;

    public CubicEasing(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public CubicEasing(float[] values) {
        this(values[0], values[1], values[2], values[3]);
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1.0f - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float interpolate(float x) {
        if (x <= 0.0f || x >= 1.0f) {
            return x <= 0.0f ? 0.0f : 1.0f;
        }
        // x(t) rises from 0 to 1 for control x in [0, 1], so bisection finds t.
        float lo = 0.0f, hi = 1.0f, t = x;
        for (int i = 0; i < 30; i++) {
            float value = bezier(t, x1, x2);
            if (Math.abs(value - x) < 1e-5f) {
                break;
            }
            if (value < x) {
                lo = t;
            } else {
                hi = t;
            }
            t = (lo + hi) / 2;
        }
        return bezier(t, y1, y2);
    }
}
