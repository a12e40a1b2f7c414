/*
 * Shared supplier that reads RegistryState.counter, discards the value and returns null.
 */
package unnamed;

public final class NullSupplier implements ValueSupplier4 {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object get() {
        int counter = RegistryState.counter;
        return null;
    }
}
