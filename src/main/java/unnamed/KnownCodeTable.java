/*
 * CodeTable holding a fixed array of integer codes in the order listed.
 */
package unnamed;

public final class KnownCodeTable extends CodeTable {
    public static final int[] CODES = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
