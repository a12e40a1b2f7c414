/*
 * Supplier singleton whose get returns the config object from ValueConfig.INSTANCE, unconverted.
 */
package unnamed;

public final class ConfigProvider implements Supplier {

  public static final Supplier INSTANCE = new ConfigProvider();

  @Override
  public final Object get() {
    Flag<Long> defaultFlag = FlagRegistry.defaultLongFlag;
    return ValueConfig.INSTANCE.get().getConfig();
  }
}
