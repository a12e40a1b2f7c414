/*
 * Holds two constant int arrays: firstAttrs with two entries and secondAttrs with seven.
 */
package unnamed;

public final class StyleableAttrs {
    public static final int[] firstAttrs = new int[]{2130903506, 2130903871};
    public static final int[] secondAttrs = new int[]{16842931, 2130903515, 2130903516, 2130903517, 2130903562, 2130903571, 2130903572};
}
