package unnamed;

import java.util.List;

/**
 * A piecewise easing: inside a span [start, end] the progress is eased by the span's own curve and
 * mapped back into the span, so the spans can ease, hold and ease again across one timeline.
 */
public class ColorKeyframes extends Easing {
    public final List<ColorSegment> segments;

    public ColorKeyframes(List<ColorSegment> segments) {
        this.segments = segments;
    }

    @Override
    public float interpolate(float input) {
        for (ColorSegment segment : segments) {
            if (input >= segment.start && input <= segment.end) {
                float span = segment.end - segment.start;
                float local = span <= 0.0f ? 1.0f : (input - segment.start) / span;
                return segment.start + span * segment.easing.interpolate(local);
            }
        }
        return input;
    }

    /** One eased span. */
    public static class ColorSegment {
        public final float start;
        public final float end;
        public final Easing easing;

        public ColorSegment(float start, float end, Easing easing) {
            this.start = start;
            this.end = end;
            this.easing = easing;
        }
    }
}
