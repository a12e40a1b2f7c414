package unnamed;

/** An ease-out of the given power, 1 - (1 - t)^power: the counterpart of PowerInterpolator. Easing type 10. */
public class ScaleEffect extends Easing {
    public float power;

    public ScaleEffect(float power) {
        this.power = power;
    }

    public ScaleEffect(float[] values) {
        this(values != null && values.length > 0 ? values[0] : 2.0f);
    }

    @Override
    public float interpolate(float input) {
        return (float) (1 - Math.pow(1 - input, power));
    }
}
