package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One span [start, end] of a KeyframeSet's timeline, with the keyframes animated inside it. Its
 * local progress runs 0 to 1 across the span (backwards when reversed), is eased by its easing when
 * it has one, and holds at its end once past it when hold is set. mode is the segment's type, -1
 * when it has none. The rest is what a filter reads while the segment plays: its colour, the
 * cached fill flags and the transform the BitmapLayerGroup hands on.
 */
public class Segment {
    public int index;
    public float start;
    public float end;
    public List<Keyframe2> keyframes;
    public Interpolator2 easing;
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
    public float offsetX;
    public float offsetY;
    public float rotation;
    public float scale = 1.0f;
    public float[] matrixValues;

    public Segment(int index, float start, float end) {
        this(index, start, end, new ArrayList<>());
    }

    public Segment(int index, float start, float end, List<Keyframe2> keyframes) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.keyframes = keyframes;
    }

    /** Progress inside the span, 0 to 1, eased, reversed if set. */
    public float progress(float time) {
        float span = end - start;
        float local = span <= 0.0f ? 1.0f : Math.max(0.0f, Math.min(1.0f, (time - start - startOffset) / span));
        if (easing != null) {
            local = easing.interpolate(local);
        }
        return reversed ? 1.0f - local : local;
    }
}
