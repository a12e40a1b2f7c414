package unnamed;

/** An elastic ease-out that overshoots and rings down to 1 with the given period (0.3 by default). Easing type 30. */
public class ElasticInterpolator extends Easing {
    public float period;

    public ElasticInterpolator(float[] values) {
        period = values != null && values.length > 0 && values[0] > 0 ? values[0] : 0.3f;
    }

    @Override
    public float interpolate(float t) {
        return (float) (Math.pow(2, -10 * t) * Math.sin((t - period / 4) * (2 * Math.PI) / period) + 1);
    }
}
