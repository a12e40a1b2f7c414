/*
 * Eases progress with an overshoot controlled by the factor, which stays 0 when no argument is
 * given.
 */
package unnamed;

/**
 * 过冲插值器
 */
public class OvershootInterpolator extends Easing {
    public float factor;

    public OvershootInterpolator(float factor) {
        this(new float[]{factor});
    }

    public OvershootInterpolator(float[] args) {
        if (args != null && args.length > 0) {
            factor = args[0];
        }
    }

    @Override
    public float interpolate(float progress) {
        float f = progress - 1;
        // With factor 2 and progress 0.5: f is -0.5, and 0.25 × (3 × -0.5 + 2) + 1 gives 1.125,
        // past the end value.
        return (f * f) * ((factor + 1) * f + factor) + 1;
    }
}
