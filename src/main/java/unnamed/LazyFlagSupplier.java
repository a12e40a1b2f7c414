/*
 * Holds one shared StatusProvider supplier, built in the constructor around a default supplier;
 * get delegates to it, and triggerInit forces one get and always returns true.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class LazyFlagSupplier implements Provider3<StatusProvider> {
  public static final LazyFlagSupplier INSTANCE = new LazyFlagSupplier();
  public final Provider3<StatusProvider> delegate;

  public LazyFlagSupplier() {
    this.delegate = Preconditions.wrap(new zzfr<>(new DefaultFlagSupplier()));
  }

  public static boolean triggerInit() {
    INSTANCE.get().isReady();
    return true;
  }

  @Override
  public final StatusProvider get() {
    return delegate.get();
  }
}
