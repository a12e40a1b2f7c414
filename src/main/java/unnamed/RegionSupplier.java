/*
 * A shared ValueSupplier singleton whose get returns the flag value currently produced by
 * RegionFlags.INSTANCE's supplier.
 */
package unnamed;

public final class RegionSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new RegionSupplier();

    @Override
    public final Object get() {
        TypedKey<Long> typedKey = KeyRegistry.longKey;
        return RegionFlags.INSTANCE.supplier.get().flagValue();
    }
}
