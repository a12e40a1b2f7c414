/*
 * Holds one constant, ZERO, set to 0 in a static initializer that also calls getClassLoader and
 * discards the result.
 */
package unnamed;

public class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
        Defaults.class.getClassLoader();
    }
}
