/*
 * Interpolates between two packed ARGB ints. It decodes each channel to 0..1 and raises red, green
 * and blue to the power 2.2, blends in that linear space, then re-encodes with the inverse power.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator {

    /**
     * Shared instance; evaluate keeps no fields, so one object can serve every animator.
     */
    public static final GammaColorEvaluator ARGB_EVALUATOR = new GammaColorEvaluator();

    /**
     * Both values are cast to int, so anything other than an Integer start or end value throws
     * ClassCastException.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Alpha stays linear; only the three colour channels are gamma-decoded.
        final float alphaStart = ((int) startValue >> 24 & 0xff) / 255f;
        final float redStart = (float) Math.pow(((int) startValue >> 16 & 0xff) / 255f, 2.2);
        final float greenStart = (float) Math.pow(((int) startValue >> 8 & 0xff) / 255f, 2.2);
        final float blueStart = (float) Math.pow(((int) startValue & 0xff) / 255f, 2.2);
        final float alphaEnd = ((int) endValue >> 24 & 0xff) / 255f;
        final float redEnd = (float) Math.pow(((int) endValue >> 16 & 0xff) / 255f, 2.2);
        final float greenEnd = (float) Math.pow(((int) endValue >> 8 & 0xff) / 255f, 2.2);
        final float blueEnd = (float) Math.pow(((int) endValue & 0xff) / 255f, 2.2);

        // interpolate in linear space
        final float alpha = StringUtil.lerp(alphaEnd, alphaStart, fraction, alphaStart);
        float red = StringUtil.lerp(redEnd, redStart, fraction, redStart);
        float green = StringUtil.lerp(greenEnd, greenStart, fraction, greenStart);
        float blue = StringUtil.lerp(blueEnd, blueStart, fraction, blueStart);

        // back to sRGB
        red = (float) Math.pow(red, 1 / 2.2) * 255;
        green = (float) Math.pow(green, 1 / 2.2) * 255;
        blue = (float) Math.pow(blue, 1 / 2.2) * 255;

        // Alpha is scaled back to 0..255 here, the colour channels earlier. Example: a linear
        // value of 0.5 re-encodes as 0.5^(1/2.2)·255 ≈ 186, not 128.
        return Math.round(alpha * 255) << 24 |
                Math.round(red) << 16 |
                Math.round(green) << 8 |
                Math.round(blue);
    }
}
