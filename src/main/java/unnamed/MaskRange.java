package unnamed;

import android.util.Pair;

/** A span of progress (first to second, both included) during which MaskOffsetFilter draws its tinted mask pass. */
public class MaskRange {
    public Pair<Float, Float> range;
}
