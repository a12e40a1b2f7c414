/*
 * Singleton supplier; each get calls triggerInit on the object from LazyFlagSupplier and returns
 * its result.
 */
package unnamed;

public final class ValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ValueSupplier();

    @Override
    public final Object get() {
        Key<Long> key = ConfigKeys.LONG_KEY;
        return LazyFlagSupplier.INSTANCE.get().triggerInit();
    }
}
