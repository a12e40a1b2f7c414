package unnamed;

/** A stepped value curve from 'from' to 'to' in a fixed number of equal steps. Template config type 90. */
public class PixelateEffect extends Easing {
    public float from;
    public float to;
    public int steps;

    /** from, to and the step count (at least one). */
    public PixelateEffect(float[] values) {
        from = values.length > 0 ? values[0] : 0.0f;
        to = values.length > 1 ? values[1] : 1.0f;
        steps = values.length > 2 ? Math.max(1, (int) values[2]) : 1;
    }

    @Override
    public float interpolate(float input) {
        float stepped = Math.min(steps, (int) (Math.max(0.0f, input) * steps)) / (float) steps;
        return from + (to - from) * stepped;
    }
}
