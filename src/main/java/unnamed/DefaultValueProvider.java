/*
 * Supplier singleton whose get() returns the value read from the current FlagStore instance on
 * each call.
 */
package unnamed;

public final class DefaultValueProvider implements Supplier {
    public static final Supplier INSTANCE = new DefaultValueProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.longFlag;
        return FlagStore.instance.get().readValue();
    }
}
