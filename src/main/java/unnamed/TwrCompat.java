/*
 * Selects, once at class load, the strategy used to record suppressed exceptions. It reads
 * Build.VERSION.SDK_INT by reflection so that no Android class is needed at compile time.
 */
package unnamed;

import java.io.PrintStream;

public final class TwrCompat {
    public static final ThrowableSuppressor2 strategy;

    static {
        Integer num = null;
        ThrowableSuppressor2 suppress;
        try {
            try {
                num = (Integer) Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            } catch (Exception e) {
                e.printStackTrace(System.err);
            }
            // When SDK_INT is unknown or below 19, the recording strategy is used unless the
            // twr_disable_mimic system property is set to "true", in which case the no-op strategy
            // is used; otherwise SuppressedExceptionStrategy2 is used.
            if (num == null || num.intValue() < 19) {
                suppress = !Boolean.getBoolean("com.google.devtools.build.android.desugar.runtime.twr_disable_mimic") ? new SuppressedExceptionRecorder() : new NoOpSuppressor();
            } else {
                suppress = new SuppressedExceptionStrategy2();
            }
        } catch (Throwable th) {
            PrintStream err = System.err;
            NoOpSuppressor.class.getName().length();
            th.printStackTrace(System.err);
            suppress = new NoOpSuppressor();
        }
        strategy = suppress;
        if (num != null) {
            num.intValue();
        }
    }
}
