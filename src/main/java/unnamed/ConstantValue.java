package unnamed;

/**
 * A piecewise constant curve: each segment holds one value over [start, end). A single value holds
 * over the whole range. Inputs outside every segment take the nearest segment's value.
 */
public class ConstantValue extends Easing {
    public final ValueSegment[] segments;

    public ConstantValue(float value) {
        this(new ValueSegment(0.0f, 1.0f, value));
    }

    /** Either one value, or triples of start, end and value. */
    public ConstantValue(float[] values) {
        if (values == null || values.length == 0) {
            segments = new ValueSegment[]{new ValueSegment(0.0f, 1.0f, 0.0f)};
        } else if (values.length < 3) {
            segments = new ValueSegment[]{new ValueSegment(0.0f, 1.0f, values[0])};
        } else {
            segments = new ValueSegment[values.length / 3];
            for (int i = 0; i < segments.length; i++) {
                segments[i] = new ValueSegment(values[i * 3], values[i * 3 + 1], values[i * 3 + 2]);
            }
        }
    }

    public ConstantValue(ValueSegment... segments) {
        this.segments = segments;
    }

    @Override
    public float interpolate(float input) {
        for (ValueSegment segment : segments) {
            if (input >= segment.start && input < segment.end) {
                return segment.value;
            }
        }
        return input < segments[0].start ? segments[0].value : segments[segments.length - 1].value;
    }

    /** One constant span of the curve. */
    public static class ValueSegment {
        public final float start;
        public final float end;
        public final float value;

        public ValueSegment(float start, float end, float value) {
            this.start = start;
            this.end = end;
            this.value = value;
        }
    }
}
