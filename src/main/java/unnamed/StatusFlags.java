/*
 * Interface with three boolean status queries: enabled, active and ready.
 */
package unnamed;

public interface StatusFlags {
    boolean isEnabled();

    boolean isActive();

    boolean isReady();
}
