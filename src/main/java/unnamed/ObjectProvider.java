/*
 * Provider whose get() returns a new ExtrasHolder on every call.
 */
package unnamed;

public final class ObjectProvider implements Provider2 {
    @Override
    public final Object get() {
        return new ExtrasHolder();
    }
}
