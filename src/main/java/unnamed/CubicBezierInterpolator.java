/*
 * Maps a time fraction to an eased value on a cubic Bézier curve that runs from (0,0) to (1,1)
 * through two given control points. interpolate first bisects for the curve parameter whose x
 * equals the input, then evaluates the curve's y at that parameter.
 */
package unnamed;

import android.graphics.PointF;

public class CubicBezierInterpolator extends Easing {

    public PointF startPoint = new PointF(0f, 0f);
    public PointF endPoint = new PointF(1f, 1f);
    public PointF controlPoint1;
    public PointF controlPoint2;

    public CubicBezierInterpolator(float x1, float y1, float x2, float y2) {
        this(new float[]{x1, y1, x2, y2});
    }

    /**
     * Reads x1, y1, x2 and y2 from the first four entries, so a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public CubicBezierInterpolator(float[] controlPoints) {
        controlPoint1 = new PointF(controlPoints[0], controlPoints[1]);
        controlPoint2 = new PointF(controlPoints[2], controlPoints[3]);
    }

    @Override
    public float interpolate(float t) {
        t = solveCurveX(t);
        double value = Math.pow(1.0f - t, 3.0) * startPoint.y;
        value += Math.pow(1.0f - t, 2.0) * (controlPoint1.y * 3.0f * t);
        value += Math.pow(t, 2.0) * (controlPoint2.y * 3.0f) * (1.0f - t);
        value += Math.pow(t, 3.0) * endPoint.y;
        return (float) value;
    }

    private float solveCurveX(float x) {
        float lo = 0f, hi = 1f, u = x;
        // 32 halvings of [0,1] narrow the parameter well past float precision. Bisection relies on
        // x rising with the parameter, which holds when both control x values lie in [0,1].
        for (int i = 0; i < 32; i++) {
            u = (lo + hi) / 2f;
            double cx = Math.pow(1.0f - u, 3.0) * startPoint.x
                    + Math.pow(1.0f - u, 2.0) * (controlPoint1.x * 3.0f * u)
                    + Math.pow(u, 2.0) * (controlPoint2.x * 3.0f) * (1.0f - u)
                    + Math.pow(u, 3.0) * endPoint.x;
            if (cx < x) lo = u; else hi = u;
        }
        return u;
    }
}
