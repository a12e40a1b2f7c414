package unnamed;

/**
 * A wave value curve: amount times a sine (or a cosine when sine is false) of frequency whole
 * waves over the input. Stops, when set, give their own amplitude inside their span. Template
 * config type 60: frequency, sine flag and amount.
 */
public class GradientParams extends Easing {
    public float frequency;
    public boolean sine;
    public float amount = 1.0f;
    public Stop[] stops;

    public GradientParams(float frequency, boolean sine) {
        this.frequency = frequency;
        this.sine = sine;
    }

    public GradientParams(float[] values) {
        this(values[0], values.length < 2 || values[1] == 1.0f);
        if (values.length > 2) {
            amount = values[2];
        }
    }

    @Override
    public float interpolate(float input) {
        float amplitude = amount;
        if (stops != null) {
            for (Stop stop : stops) {
                if (input >= stop.start && input < stop.end) {
                    amplitude = stop.amplitude;
                    break;
                }
            }
        }
        double angle = 2 * Math.PI * frequency * input;
        return (float) (amplitude * (sine ? Math.sin(angle) : Math.cos(angle)));
    }

    /** An amplitude for the span [start, end). */
    public static class Stop {
        public final float start;
        public final float end;
        public final float amplitude;

        public Stop(float start, float end, float amplitude) {
            this.start = start;
            this.end = end;
            this.amplitude = amplitude;
        }
    }
}
