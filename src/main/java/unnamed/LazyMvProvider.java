/*
 * Singleton Provider3 whose get forwards to a delegate, built once per instance by wrapping a
 * ConfigValuesFactory in zzfr and Preconditions.lazyProvider.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class LazyMvProvider implements Provider3<ConfigValues> {

  public final Provider3<ConfigValues> delegate =
      Preconditions.lazyProvider(new zzfr<>(new ConfigValuesFactory()));

  public static final LazyMvProvider INSTANCE = new LazyMvProvider();

  @Override
  public final ConfigValues get() {
    return delegate.get();
  }
}
