/*
 * Supplies the current AppConfig value, cast to int and boxed as an Object.
 */
package unnamed;

public final class ConfigIntSupplier implements Supplier {

    public static final Supplier INSTANCE = new ConfigIntSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.VALUE_FLAG;
        return (int) AppConfig.INSTANCE.get().getValue();
    }
}
