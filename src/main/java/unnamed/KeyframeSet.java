package unnamed;

import java.util.HashMap;

/**
 * A timeline split into segments keyed by their index. A progress value selects the segment whose
 * span holds it; before the first span the first segment is used, after the last the last one.
 */
public class KeyframeSet {
    public HashMap<Integer, Segment> segments = new HashMap<>();

    public Segment addSegment(int index, float start, float end, Easing easing) {
        Segment segment = new Segment(index, start, end);
        segment.easing = easing;
        segments.put(index, segment);
        return segment;
    }

    public Segment segmentAt(float progress) {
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
