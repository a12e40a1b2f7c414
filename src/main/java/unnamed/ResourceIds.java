/*
 * Holds a fixed table of sixteen consecutive integer resource IDs in a single public static array.
 */
package unnamed;

public final class ResourceIds {
   public static final int[] resourceIds = new int[]{
           2130903602, 2130903603, 2130903604, 2130903605, 2130903606, 2130903607, 2130903608,
           2130903609, 2130903610, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617
   };
}
