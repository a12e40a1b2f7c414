/*
 * Returns the long value from AppConfig's shared config on every call.
 */
package unnamed;

public final class DataSupplier implements Supplier {

  @Override
  public Object get() {
    return AppConfig.INSTANCE.get().getLongValue();
  }

  public static final Supplier INSTANCE = new  DataSupplier();
}
