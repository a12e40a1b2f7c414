/*
 * Exposes a single shared MeasurementFlags supplier. It wraps a new MeasurementFlagsImpl in zzfr
 * and passes the result through Preconditions.memoize. get simply delegates to that wrapped
 * supplier.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;

public final class CachedSupplier2 implements Provider3<MeasurementFlags> {
    public static final CachedSupplier2 INSTANCE = new CachedSupplier2();
    public final Provider3<MeasurementFlags> supplier;

    public CachedSupplier2() {
        MeasurementFlagsImpl delegate = new MeasurementFlagsImpl();
        zzfr wrapped = new zzfr<>(delegate);
        supplier = Preconditions.memoize(wrapped);
    }

    @Override
    public final MeasurementFlags get() {
        return supplier.get();
    }
}
