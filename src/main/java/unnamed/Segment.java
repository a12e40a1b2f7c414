package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One span [start, end] of a KeyframeSet's timeline, with the keyframes animated inside it. Its
 * local progress runs 0 to 1 across the span, starting startOffset late, eased by its easing when it
 * has one. mode is the segment's type (-1 for none). While the segment plays, BitmapLayerGroup
 * hands its mirror flags (reversed, hold), mode and rect on to the filter drawing it.
 */
public class Segment {
    public int index;
    public float start;
    public float end;
    public List<SegmentKeyframe> keyframes;
    public Easing easing;
    public float[] color;
    public float colorMix;
    public boolean reversed;
    public boolean hold;
    public float startOffset;
    public int mode = -1;
    public float[] rect;
    public float[] factors;
    public Boolean hasNonInvertedFill;
    public Boolean hasInvertedFill;

    public Segment(int index, float start, float end) {
        this(index, start, end, new ArrayList<>());
    }

    public Segment(int index, float start, float end, List<SegmentKeyframe> keyframes) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.keyframes = keyframes;
    }

    /** Progress inside the span, 0 to 1, eased. */
    public float progress(float time) {
        float span = end - start;
        float local = span <= 0.0f ? 1.0f : Math.max(0.0f, Math.min(1.0f, (time - start - startOffset) / span));
        if (easing != null) {
            local = easing.interpolate(local);
        }
        return local;
    }
}
