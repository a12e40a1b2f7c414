package unnamed;

import java.util.concurrent.TimeUnit;

/** Computes retry time based on a random exponential backoff. */
public class RetryBackoff {

  public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
  public static final long LONG_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);

  public final Clock2 clock = Clock2.getInstance();

  public int attemptCount = 0;

  public long nextRequestTime;

  /** Returns true if the caller can go ahead with the request. */
  public synchronized boolean canRequest() {
    if (attemptCount == 0) {
      return true;
    }

    return clock.currentTimeMillis() > nextRequestTime;
  }

  /**
   * 2xx, 401 and 404 reset the count. nextRequestTime is then ignored, since canRequest allows any
   * request at zero attempts.
   */
  public void onResponse(int responseCode) {
    synchronized (this) {
      if ((responseCode >= 200 && responseCode < 300)
          || responseCode == 401
          || responseCode == 404) {
        attemptCount = 0;
        return;
      }
      attemptCount++;
      long nextTime;

      // throttling and server errors back off exponentially, other failures wait a long delay
      if ((responseCode == 429) || (responseCode >= 500 && responseCode < 600)) {
        double exponentialDelay = Math.pow(2, attemptCount);
        // Units are milliseconds: attempt 3 waits 8 ms plus 0–999 ms of jitter. The 30-minute cap
        // matters only once 2^attempt nears it.
        nextTime = (long) Math.min(exponentialDelay + (long)(Math.random() *1000), MAX_BACKOFF_MILLIS);
      } else {
        nextTime = LONG_DELAY_MILLIS;
      }

      nextRequestTime = clock.currentTimeMillis() + nextTime;
    }
  }
}
