/*
 * Holds one constant int array, ids, with thirteen entries.
 */
package unnamed;

public final class ThemeAttrIds {
    public static final int[] ids = new int[]{16843071, 16843072, 2130903161, 2130903162, 2130903163, 2130903165, 2130903166, 2130903167, 2130903271, 2130903272, 2130903274, 2130903275, 2130903277};
}
