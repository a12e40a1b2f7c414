package unnamed;

/** A swirl value curve: amplitude times a sine of the given number of turns. Template config type 70. */
public class TwirlEffect extends Easing {
    public float amplitude;
    public float turns;

    /** amplitude and turns; a missing turn count means one. */
    public TwirlEffect(float[] values) {
        amplitude = values.length > 0 ? values[0] : 1.0f;
        turns = values.length > 1 ? values[1] : 1.0f;
    }

    @Override
    public float interpolate(float input) {
        return (float) (amplitude * Math.sin(2 * Math.PI * turns * input));
    }
}
