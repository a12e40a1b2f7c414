/*
 * Lets implementors report two boolean states, ready and active.
 */
package unnamed;

public interface StatusProvider {

    boolean isReady();

    boolean isActive();
}
