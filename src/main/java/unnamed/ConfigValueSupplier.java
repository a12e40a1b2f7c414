/*
 * Singleton Supplier whose get returns the value held by the supplier in CachedSupplier.INSTANCE.
 */
package unnamed;

public final class ConfigValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return CachedSupplier.INSTANCE.supplier.get().getValue();
    }
}
