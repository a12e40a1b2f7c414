/*
 * Supplies, through the ValueSupplier interface, the flag value read from the supplier held by
 * ConfigFlags.INSTANCE.
 */
package unnamed;

public final class ConfigSupplier3 implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new ConfigSupplier3();

    @Override
    public final Object get() {
        TypedKey<Long> typedKey = KeyRegistry.longKey;
        return ConfigFlags.INSTANCE.supplier.get().flagValue();
    }
}
