/*
 * Singleton Supplier whose get returns the current value of the flags from
 * SettingsManager.INSTANCE.
 */
package unnamed;

public final class SettingsValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new SettingsValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return SettingsManager.INSTANCE.getFlags().getValue();
    }
}
