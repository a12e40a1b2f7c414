package unnamed;

import java.util.TreeMap;

/**
 * A timeline split into segments keyed by their index. A progress value selects the segment whose
 * span holds it; before the first span the first segment is used, after the last the last one.
 */
public class KeyframeSet {
    public TreeMap<Integer, Segment> segments = new TreeMap<>();

    public Segment addSegment(int index, float start, float end, Interpolator2 interpolator) {
        Segment segment = new Segment(index, start, end);
        segment.interpolator = interpolator;
        segments.put(index, segment);
        return segment;
    }

    public Segment findSegment(float progress) {
        Segment found = null;
        for (Segment segment : segments.values()) {
            if (found == null || progress >= segment.start) {
                found = segment;
            }
            if (progress >= segment.start && progress < segment.end) {
                return segment;
            }
        }
        return found;
    }
}
