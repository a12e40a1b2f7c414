/*
 * Supplies the flag value read from AppConfig's current configuration on each get() call.
 */
package unnamed;

public final class ConfigValueSupplier2 implements Supplier {
   public static final Supplier INSTANCE = new ConfigValueSupplier2();

   @Override
   public final Object get() {
      Key<Long> key = ConfigKeys.longFlag;
      return AppConfig.instance.current().getFlagValue();
   }
}
