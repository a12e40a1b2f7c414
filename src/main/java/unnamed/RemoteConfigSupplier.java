package unnamed;

/**
 * Supplies the current RemoteConfig value through the shared INSTANCE.
 */
public final class RemoteConfigSupplier implements Supplier {
  public static final Supplier INSTANCE = new RemoteConfigSupplier();

  @Override
  public final Object get() {
    // reads the flag holder so that it is loaded before the value is taken
    ConfigFlag<Long> flag = ConfigFlags.longFlag;
    return RemoteConfig.INSTANCE.supplier.get().getValue();
  }
}
