/*
 * Keeps one shared supplier of MeasurementFlags, built by wrapping a new MeasurementFlagsImpl in
 * zzfr and then SupplierUtils.wrap. get delegates to it, and ensureReady fetches the flags, calls
 * evaluate and always returns true.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class ConfigSupplier4 implements Provider3<MeasurementFlags> {

  public static final ConfigSupplier4 INSTANCE = new ConfigSupplier4();

  public final Provider3<MeasurementFlags> delegate;

  public ConfigSupplier4() {
    MeasurementFlagsImpl flags = new MeasurementFlagsImpl();
    zzfr supplier = new zzfr<>(flags);
    this.delegate = SupplierUtils.wrap(supplier);
  }

  public static boolean ensureReady() {
    INSTANCE.get().evaluate();
    return true;
  }

  @Override
  public final MeasurementFlags get() {
    return delegate.get();
  }
}
