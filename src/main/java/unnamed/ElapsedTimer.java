/*
 * Converts the time since an elapsed-realtime nanosecond stamp into fractional milliseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimer {

  public static final int ZERO_VALUE = 0;
  public static final double MILLIS_PER_NANO = 1 / Math.pow(10, 6);

  /**
   * nanoTime must come from SystemClock.elapsedRealtimeNanos; for example, a 250,000,000 ns gap
   * gives 250.0.
   */
  public static double elapsedMillis(long nanoTime) {
    return (SystemClock.elapsedRealtimeNanos() - nanoTime) * MILLIS_PER_NANO;
  }
}
