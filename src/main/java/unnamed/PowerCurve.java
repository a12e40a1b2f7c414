/*
 * Easing that returns (1 - dt) raised to an integer power; exponent 2 at dt 0.25 gives 0.5625. A
 * null or empty array leaves the exponent at 0.
 */
package unnamed;

public class PowerCurve extends Easing {
    public int exponent;

    public PowerCurve(int exponent) {
        this(new float[]{exponent});
    }

    public PowerCurve(float[] control) {
        if (control != null && control.length > 0) {
            this.exponent = (int) control[0];
        }
    }

    @Override
    public float interpolate(float dt) {
        return (float) Math.pow(1F - dt, this.exponent);
    }
}
