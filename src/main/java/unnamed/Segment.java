package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One span [start, end] of a KeyframeSet's timeline, with the keyframes animated inside it. Its
 * local progress runs 0 to 1 across the span (backwards when reversed) and is eased by its
 * interpolator when it has one.
 */
public class Segment {
    public int index;
    public float start;
    public float end;
    public List<Keyframe2> keyframes;
    public Interpolator2 interpolator;
    public float[] color;
    public boolean reversed;
    public int repeatCount;

    public Segment(int index, float start, float end) {
        this(index, start, end, new ArrayList<>());
    }

    public Segment(int index, float start, float end, List<Keyframe2> keyframes) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.keyframes = keyframes;
    }

    /** Progress inside the span, 0 to 1, repeated repeatCount more times and reversed if set. */
    public float localProgress(float progress) {
        float span = end - start;
        float local = span <= 0.0f ? 1.0f : Math.max(0.0f, Math.min(1.0f, (progress - start) / span));
        if (repeatCount > 0 && local < 1.0f) {
            local = (local * (repeatCount + 1)) % 1.0f;
        }
        return reversed ? 1.0f - local : local;
    }

    /** The local progress through the segment's interpolator. */
    public float valueAt(float progress) {
        float local = localProgress(progress);
        return interpolator != null ? interpolator.interpolate(local) : local;
    }
}
