/*
 * Supplies ConfigValues from one shared instance, forwarding each get to a delegate built once in
 * the constructor by Preconditions.lazy around a ConfigValuesImpl.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class MemoizedConfigValuesSupplier implements Provider3<ConfigValues> {
  public static final MemoizedConfigValuesSupplier INSTANCE = new MemoizedConfigValuesSupplier();
  public final Provider3<ConfigValues> delegate;

  public MemoizedConfigValuesSupplier() {
    delegate = Preconditions.lazy(new zzfr<>(new ConfigValuesImpl()));
  }

  @Override
  public final ConfigValues get() {
    return delegate.get();
  }
}
