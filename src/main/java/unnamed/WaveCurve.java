package unnamed;

/**
 * A shake in pixels: amplitude times a sine of frequency waves over the progress, signed by
 * direction and dying away with damping.
 */
public class WaveCurve {
    public final float amplitude;
    public final float frequency;
    public final int direction;
    public final int damping;

    public WaveCurve(float amplitude, float frequency, int direction, int damping) {
        this.amplitude = amplitude;
        this.frequency = frequency;
        this.direction = direction;
        this.damping = damping;
    }

    public float valueAt(float progress) {
        return (float) (direction * amplitude * Math.sin(2 * Math.PI * frequency * progress) * Math.exp(-damping * progress));
    }
}
