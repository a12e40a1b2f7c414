package unnamed;

/**
 * Single-method supplier, so it can be used as a lambda target.
 */
public interface ValueSupplier2<T> {
    T getValue();
}
