package unnamed;

/**
 * Supplies the configured value as an int.
 */
public final class ZeroArgConfigProvider implements Supplier {
    /**
     * The shared instance.
     */
    public static final Supplier instance = new ZeroArgConfigProvider();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        // The long config value is narrowed to int, so values outside int range wrap.
        return (int) AppConfig.instance.get().getLongValue();
    }
}
