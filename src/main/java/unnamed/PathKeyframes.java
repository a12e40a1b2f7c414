package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A value curve made of spans: inside [start, end] a span's own curve gives the value for the
 * span's local progress. Outside every span the nearest span's end value holds.
 */
public class PathKeyframes extends Easing {
    public final List<PathSegment> segments;

    public PathKeyframes(List<PathSegment> segments) {
        this.segments = segments;
    }

    /** Groups of start, end, from-value and to-value, each span running straight from one to the other. */
    public PathKeyframes(float[] values) {
        segments = new ArrayList<>();
        for (int i = 0; values != null && i + 3 < values.length; i += 4) {
            segments.add(new PathSegment(values[i], values[i + 1], new BezierInterpolator2(values[i + 2], values[i + 3])));
        }
    }

    @Override
    public float interpolate(float input) {
        if (segments.isEmpty()) {
            return input;
        }
        for (PathSegment segment : segments) {
            if (input >= segment.start && input <= segment.end) {
                float span = segment.end - segment.start;
                return segment.curve.interpolate(span <= 0.0f ? 1.0f : (input - segment.start) / span);
            }
        }
        PathSegment nearest = segments.get(0);
        float best = Float.MAX_VALUE;
        for (PathSegment segment : segments) {
            float gap = input < segment.start ? segment.start - input : input - segment.end;
            if (gap < best) {
                best = gap;
                nearest = segment;
            }
        }
        return nearest.curve.interpolate(input < nearest.start ? 0.0f : 1.0f);
    }

    /** One span of the curve. */
    public static class PathSegment {
        public final float start;
        public final float end;
        public final Easing curve;

        public PathSegment(float start, float end, Easing curve) {
            this.start = start;
            this.end = end;
            this.curve = curve;
        }
    }
}
