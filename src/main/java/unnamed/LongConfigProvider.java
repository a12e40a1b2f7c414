/*
 * Supplies the current value from LongConfigSource's shared instance, boxed as a Long, through the
 * Supplier interface.
 */
package unnamed;

public final class LongConfigProvider implements Supplier {
    public static final Supplier INSTANCE = new LongConfigProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.LONG_FLAG;
        return Long.valueOf(LongConfigSource.INSTANCE.get().getLongValue());
    }
}
