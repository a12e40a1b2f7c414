/*
 * Supplies a Config by forwarding each get() to a supplier that the constructor builds once around
 * a new ConfigFactory.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class CachedSupplier implements Provider3
{

  public final Provider3<Config> supplier;

  public CachedSupplier() {
    ConfigFactory provider = new ConfigFactory();
    this.supplier = Preconditions.wrap(new zzfr<>(provider));
  }

  @Override
  public Config get() {
    return  supplier.get();
  }

  public static final CachedSupplier INSTANCE = new CachedSupplier();
}
