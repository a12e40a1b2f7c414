/*
 * Eases progress as progress raised to exponent, so exponent 2 maps 0.5 to 0.25; null or empty
 * params leave exponent 0, which gives 1.
 */
package unnamed;

public class PowerInterpolator extends Easing {
    public float exponent;

    public PowerInterpolator(float exponent) {
        this(new float[]{exponent});
    }

    public PowerInterpolator(float[] params) {
        if (params != null && params.length > 0) {
            float p0 = params[0];
            exponent = p0;
        }
    }

    @Override
    public float interpolate(float progress) {
        return (float) Math.pow(progress, exponent);
    }
}
