package unnamed;

import com.google.android.gms.internal.measurement.zzcc;

/**
 * {@link IntValidator} instance backed by {@code zzcc}.
 */
public final class ValueValidator implements IntValidator {
    /**
     * Singleton instance for convenience.
     */
    public static final IntValidator INSTANCE = new ValueValidator();

    /**
     * @param body The number to check.
     * @return true if {@code zzcc} has a value for the number, otherwise false.
     */
    @Override
    public final boolean isValid(final int body) {
        // Valid exactly when zzcc.d(body) returns non-null; the returned value is not kept.
        return zzcc.d(body) != null;
    }
}
