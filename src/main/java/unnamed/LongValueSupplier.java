/*
 * Shared supplier that reads the current long flag value on every get call.
 */
package unnamed;

public final class LongValueSupplier implements Supplier {
    public static final Supplier INSTANCE = new LongValueSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.longKey;
        return LongFlags.holder.get().readValue();
    }
}
