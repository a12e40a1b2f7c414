/*
 * Defines time-based interpolation over several value channels at once, plus a factory that picks
 * the implementation. The single-point case is a constant curve: its positions ignore the time
 * argument and its slopes are always zero.
 */
package unnamed;

public abstract class CurveFit {
    public abstract void getPos(double d, double[] dArr);

    public abstract void getPosFloat(double d, float[] fArr);

    public abstract double getSlope(double j, int i);

    public abstract void getSlopes(double d, double[] dArr);

    public abstract double getPos(double t, int j);

    public abstract double[] getTimePoints();

    /**
     * A one-element time array forces type 2, whatever type was passed. Type 0 gives a monotone
     * cubic spline, type 2 a single point, and any other type a linear fit.
     */
    public static CurveFit create(int type, double[] t, double[][] y) {
        if (t.length == 1) {
            type = 2;
        }
        switch (type) {
            case 0:
                return new MonotoneCubicSpline(t, y);
            case 2:
                return new SinglePointCurveFit(t[0], y[0]);
            default:
                return new LinearCurveFit(t, y);
        }
    }

    /**
     * Holds one sample, returned as-is for every t; values is kept by reference.
     */
    public static class SinglePointCurveFit extends CurveFit {
        public double time;
        public double[] values;

        public SinglePointCurveFit(double time, double[] values) {
            this.time = time;
            this.values = values;
        }

        @Override
        public void getPos(double t, double[] v) {
            // Copies values.length entries, so v must be at least that long.
            System.arraycopy(this.values, 0, v, 0, this.values.length);
        }

        @Override
        public void getPosFloat(double t, float[] v) {
            for (int i = 0; i < this.values.length; i++) {
                v[i] = (float) this.values[i];
            }
        }

        @Override
        public double getPos(double t, int j) {
            return this.values[j];
        }

        @Override
        public void getSlopes(double t, double[] v) {
            for (int i = 0; i < this.values.length; i++) {
                v[i] = 0.0d;
            }
        }

        @Override
        public double[] getTimePoints() {
            // A new one-element array is built on each call.
            return new double[]{this.time};
        }

        @Override
        public double getSlope(double t, int j) {
            return 0.0d;
        }
    }
}
