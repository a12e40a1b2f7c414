/*
 * Two process-wide mutable switches, both false until something sets them.
 */
package unnamed;

public final class Flags {
    public static boolean enabled;
    public static boolean verbose;
}
