package unnamed;

/**
 * A shake value curve: amplitude times a sine of count half-waves over the input, dying away
 * exponentially with damping, so it starts and settles at 0. Template config type 10.
 */
public class BlurEffect extends Easing {
    public float amplitude;
    public int count;
    public float damping;

    public BlurEffect(float amplitude, int count, float damping) {
        this.amplitude = amplitude;
        this.count = count;
        this.damping = damping;
    }

    /** amplitude, count and damping, in that order. */
    public BlurEffect(float[] values) {
        this(values[0], (int) values[1], values[2]);
    }

    @Override
    public float interpolate(float input) {
        return (float) (amplitude * Math.sin(count * Math.PI * input) * Math.exp(-damping * input / count));
    }
}
