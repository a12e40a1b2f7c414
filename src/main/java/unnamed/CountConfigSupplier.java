/*
 * Supplies the count read from NetworkSettings' current configuration on each get() call.
 */
package unnamed;

public final class CountConfigSupplier implements Supplier {
   public static final Supplier INSTANCE = new CountConfigSupplier();

   @Override
   public final Object get() {
      Key<Long> key = ConfigKeys.longFlag;
      return NetworkSettings.instance.current().getCount();
   }
}
