/*
 * Exposes a target class, its callback methods and a parent node of the same type, so nodes link
 * upward into a chain.
 */
package unnamed;

public interface TypeNode {
    CallbackMethod[] getCallbacks();

    Class<?> getTargetClass();

    TypeNode getParent();
}
