package unnamed;

/**
 * Monotone cubic spline algorithm (Fritsch-Carlson method).
 */
public class MonotoneCubicSpline extends CurveFitter {

    public double[] xValues;
    public double[][] yValues;
    public double[][] tangents;

    /**
     * The constructor.
     *
     * @param x Function entry/node x values
     * @param y Function entry/node y values
     */
    public MonotoneCubicSpline(final double[] x,
                               final double[][] y) {

        int n = x.length;
        int dim = y[0].length;
        double[][] s = new double[n - 1][dim];
        double[][] t = new double[n][dim];

        // 使用有限差分近似微分
        for (int dm = 0; dm < dim; dm++) {

            for (int i = 0; i < n - 1; i++) {

                double h = x[i + 1] - x[i];
                s[i][dm] = (y[i + 1][dm] - y[i][dm]) / h;

                if (0 == i) {

                    t[i][dm] = s[i][dm];

                }

                else {

                    t[i][dm] = (s[i - 1][dm] + s[i][dm]) * 0.5;

                }
            }

            t[n - 1][dm] = s[n - 2][dm];

        }

        for (int i = 0; i < n - 1; i++) {

            for (int dm = 0; dm < dim; dm++) {

                if (0 == s[i][dm]) { // 当前段斜率为0，为平段

                    t[i][dm] = 0.0;
                    t[i + 1][dm] = 0.0;
                    continue;

                }

                double alpha = t[i][dm] / s[i][dm];
                double beta = t[i + 1][dm] / s[i][dm];
                double dist = Math.hypot(alpha, beta);

                if (dist > 9) {

                    double tau = 3 / dist;
                    t[i][dm] = tau * alpha * s[i][dm];
                    t[i + 1][dm] = tau * beta * s[i][dm];

                }
            }
        }

        // Store the data for calculation.
        xValues = x;
        yValues = y;
        tangents = t;

    }

    @Override
    public double getValue(final double x, final int dim) {

        // Handle extrapolation.
        int n = xValues.length;
        if (x <= xValues[0]) {
            return yValues[0][dim];
        } else if (x >= xValues[n - 1]) {
            return yValues[n - 1][dim];
        }

        // Find the segment containing x and perform cubic Hermite spline interpolation.
        for (int i = 0; i < n - 1; i++) {

            if (x == xValues[i]) {

                return yValues[i][dim];

            }

            if (x < xValues[i + 1]) {

                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;
                return hermiteValue(h, t,
                        yValues[i][dim],
                        yValues[i + 1][dim],
                        tangents[i][dim],
                        tangents[i + 1][dim]);

            }
        }

        return 0;

    }

    @Override
    public void getPos(double x, double[] v) {
        // Handle extrapolation.

        int n = xValues.length;
        int dim = yValues[0].length;
        if (x <= xValues[0]) {
            for (int j = 0; j < dim; j++) {
                v[j] = yValues[0][j];
            }
            return;
        } else if (x >= xValues[n - 1]) {
            for (int j = 0; j < dim; j++) {
                v[j] = yValues[n - 1][j];
            }
            return;
        }

        // Find the segment containing x and perform cubic Hermite spline interpolation.
        for (int i = 0; i < n - 1; i++) {

            if (x == xValues[i]) {

                for (int j = 0; j < dim; j++) {
                    v[j] = yValues[i][j];
                }

            }

            if (x < xValues[i + 1]) {

                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] = hermiteValue(h,
                            t,
                            yValues[i][j],
                            yValues[i + 1][j],
                            tangents[i][j],
                            tangents[i + 1][j]);
                }
                return;

            }
        }
    }

    @Override
    public void getPosFloat(double x, float[] v) {
        // Handle extrapolation.
        int n = xValues.length;
        int dim = yValues[0].length;
        if (x <= xValues[0]) {
            for (int j = 0; j < dim; j++) {
                v[j] = (float) yValues[0][j];
            }
            return;

        } else if (x >= xValues[n - 1]) {
            for (int j = 0; j < dim; j++) {
                v[j] = (float) yValues[n - 1][j];
            }
            return;
        }

        // Find the segment containing x and perform cubic Hermite spline interpolation.
        for (int i = 0; i < n - 1; i++) {
            if (x == xValues[i]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) yValues[i][j];
                }
            }

            if (x < xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) hermiteValue(h,
                            t,
                            yValues[i][j],
                            yValues[i + 1][j],
                            tangents[i][j],
                            tangents[i + 1][j]);

                }
                return;
            }
        }

    }

    @Override
    public double getSlope(double x, int dim) {
        // Handle extrapolation.
        int n = xValues.length;
        if (x < xValues[0]) {
            x = xValues[0];
        } else if (x >= xValues[n - 1]) {
            x = xValues[n - 1];
        }

        // Find the segment containing x and compute the slope of that segment at x.
        for (int i = 0; i < n - 1; i++) {
            if (x <= xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;

                return hermiteSlopeTerm(h,
                        t,
                        yValues[i][dim],
                        yValues[i + 1][dim],
                        tangents[i][dim],
                        tangents[i + 1][dim]) / h;
            }
        }

        return 0;

    }

    @Override
    public void getSlopes(double x, double[] v) {
        // Handle extrapolation.
        int n = xValues.length;
        int dim = yValues[0].length;
        if (x <= xValues[0]) {
            x = xValues[0];
        } else if (x >= xValues[n - 1]) {
            x = xValues[n - 1];
        }

        // Find the segment containing x and compute the slope of that segment at x.
        for (int i = 0; i < n - 1; i++) {
            if (x <= xValues[i + 1]) {
                double h = xValues[i + 1] - xValues[i];
                double t = (x - xValues[i]) / h;

                for (int j = 0; j < dim; j++) {
                    v[j] = hermiteSlopeTerm(h,
                            t,
                            yValues[i][j],
                            yValues[i + 1][j],
                            tangents[i][j],
                            tangents[i + 1][j]) / h;

                }
                break;
            }
        }


    }

    @Override
    public double[] getTimePoints() {
        return xValues;
    }

    /**
     * Cubic Hermite spline slope evaluation.
     *
     * @param h  The horizontal scale relating t to X.  That is, X = X0 + t * h.  In other words, h equals X1 minus X0.
     * @param t  The interpolation parameter (0 <= t <= 1).
     * @param y0 The dependent value at the left edge (t = 0).
     * @param y1 The dependent value at the right edge (t = 1).
     * @param t0 The tangent at the left edge (t = 0).
     * @param t1 The tangent at the right edge (t = 1).
     * @return The slope of the spline multiplied by h.
     */
    public static double hermiteSlopeTerm(double h,
                                          double t,
                                          double y0,
                                          double y1,
                                          double t0,
                                          double t1) {

        double t2 = t * t;
        double t3 = 6 * t;

        return -6 * t2 * y1 + t3 * y1 + 6 * t2 * y0 -
                t3 * y0 + 3 * h * t1 * t2 +
                3 * h * t0 * t2 - 2 * h * t1 * t -
                4 * h * t0 * t + h * t0;

    }

    /**
     * Cubic Hermite spline interpolation.
     *
     * @param h  The horizontal scale relating t to X.  That is, X = X0 + t * h.  In other words, h equals X1 minus X0.
     * @param t  The interpolation parameter (0 <= t <= 1).
     * @param y0 The dependent value at the left edge (t = 0).
     * @param y1 The dependent value at the right edge (t = 1).
     * @param t0 The tangent at the left edge (t = 0).
     * @param t1 The tangent at the right edge (t = 1).
     * @return The hermite spline interpolation value.
     */
    public static double hermiteValue(double h,
                                      double t,
                                      double y0,
                                      double y1,
                                      double t0,
                                      double t1) {

        double t2 = t * t;
        double t3 = t2 * t;

        return -2 * t3 * y1 + 3 * t2 * y1 + 2 * t3 * y0 -
                3 * t2 * y0 + y0 + h * t1 * t3 + h * t0 * t3 -
                h * t1 * t2 - 2 * h * t0 * t2 + h * t0 * t;

    }
}
