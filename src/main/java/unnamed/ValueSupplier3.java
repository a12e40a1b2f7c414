/*
 * Shared singleton Provider3 whose get returns the value of a delegate built once in the
 * constructor. The delegate comes from a ServiceConfigFactory wrapped in zzfr and passed through
 * Preconditions.memoize.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class ValueSupplier3 implements Provider3 {

    public static final ValueSupplier3 INSTANCE = new ValueSupplier3();
    public final Provider3<ServiceConfig> delegate;

    public ValueSupplier3() {
        ServiceConfigFactory factory = new ServiceConfigFactory();
        zzfr<ServiceConfig> provider = new zzfr<>(factory);
        this.delegate = Preconditions.memoize(provider);
    }

    @Override
    public final Object get() {
        return delegate.get();
    }
}
