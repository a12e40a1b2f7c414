package unnamed;

/**
 * Supplies the current AppConfig value through the shared INSTANCE.
 */
public final class AppConfigSupplier implements Supplier {
  public static final Supplier INSTANCE = new AppConfigSupplier();

  @Override
  public final Object get() {
    // reads the flag holder so that it is loaded before the value is taken
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    return AppConfig.INSTANCE.get().getValue();
  }
}
