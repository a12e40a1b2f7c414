/*
 * Supplier singleton that reads a value from RemoteConfig2.INSTANCE and returns it, cast to int,
 * as a boxed Integer.
 */
package unnamed;

public final class IntValueProvider2 implements Supplier {

  public static final Supplier INSTANCE = new IntValueProvider2();

  @Override
  public final Object get() {
    Flag<Long> defaultFlag = FlagRegistry.defaultLongFlag;
    return (int)
        RemoteConfig2.INSTANCE.get().getValue();
  }
}
