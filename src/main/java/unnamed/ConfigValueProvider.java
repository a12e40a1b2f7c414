/*
 * Singleton supplier whose get returns the value currently held by the remote config instance.
 */
package unnamed;

public final class ConfigValueProvider implements Supplier {

  public static final Supplier INSTANCE = new ConfigValueProvider();

  @Override
  public final Object get() {
    Flag<Long> flag = Flags.LONG_FLAG;
    return RemoteConfig.INSTANCE.get().getValue();
  }
}
