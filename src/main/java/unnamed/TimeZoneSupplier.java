/*
 * A shared ValueSupplier singleton whose get returns the flag value of the object
 * AppConfig.INSTANCE currently yields.
 */
package unnamed;

public final class TimeZoneSupplier implements ValueSupplier {
    public static final ValueSupplier INSTANCE = new TimeZoneSupplier();

    @Override
    public final Object get() {
        TypedKey<Long> typedKey = KeyRegistry.longKey;
        return AppConfig.INSTANCE.get().flagValue();
    }
}
