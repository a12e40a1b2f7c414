/*
 * Holds a three-minute timeout expressed as 180,000 milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutConstants {

  public static final long TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3);
}
