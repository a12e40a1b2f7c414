package unnamed;

/**
 * The array is shared and mutable, so callers must not write to it.
 */
public final class AttrIds2 {
    // Attribute resource ids.
    public static final int[] ATTRIBUTES = {
            2130903156,
            2130903240,
            2130903752
    };
}
