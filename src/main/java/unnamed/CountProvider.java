/*
 * Supplier singleton that reads the count from CountConfig.INSTANCE and returns it, cast to int,
 * as a boxed Integer.
 */
package unnamed;

public final class CountProvider implements Supplier {

  public static final Supplier INSTANCE = new CountProvider();

  @Override
  public final Object get() {
    Flag<Long> defaultFlag = FlagRegistry.defaultLongFlag;
    return (int)
        CountConfig.INSTANCE.get().getCount();
  }
}
