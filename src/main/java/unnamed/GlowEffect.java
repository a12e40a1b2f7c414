package unnamed;

/**
 * A settling value curve: starts at amplitude and swings about 0 with count half-waves over the
 * input, dying away exponentially with damping. Template config type 50.
 */
public class GlowEffect extends Easing {
    public float amplitude;
    public int count;
    public float damping;

    public GlowEffect(float amplitude, int count, float damping) {
        this.amplitude = amplitude;
        this.count = count;
        this.damping = damping;
    }

    /** amplitude, count and damping, in that order. */
    public GlowEffect(float[] values) {
        this(values[0], (int) values[1], values[2]);
    }

    @Override
    public float interpolate(float input) {
        return (float) (amplitude * Math.cos(count * Math.PI * input) * Math.exp(-damping * input / count));
    }
}
