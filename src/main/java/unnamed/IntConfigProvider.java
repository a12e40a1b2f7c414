/*
 * Supplies the current value from IntConfigSource's shared instance, cast to int and boxed as an
 * Integer.
 */
package unnamed;

public final class IntConfigProvider implements Supplier {
    public static final Supplier INSTANCE = new IntConfigProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return Integer.valueOf((int) IntConfigSource.INSTANCE.get().getIntValue());
    }
}
