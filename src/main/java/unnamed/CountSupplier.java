/*
 * Shared supplier that returns the current settings provider's count, cast to int.
 */
package unnamed;

public final class CountSupplier implements Supplier {
    public static final Supplier INSTANCE = new CountSupplier();

    @Override
    public final Object get() {
        Key<Long> key = ConfigKeys.COUNT_LIMIT;
        return (int) SettingsManager.provider.get().getCount();
    }
}
