/*
 * Shared supplier that reads the current time flag value on every get call.
 */
package unnamed;

public final class TimeValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new TimeValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.longKey;
        return TimeFlags.holder.get().readValue();
    }
}
