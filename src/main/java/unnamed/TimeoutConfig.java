/*
 * Timeout settings whose duration is always 60 seconds and whose interval is taken from the
 * builder, which defaults to FetchDefaults.defaultFetchInterval.
 */
package unnamed;

public class TimeoutConfig {

    public final long durationSeconds;
    public final long intervalMillis;

    private TimeoutConfig(TimeoutConfigBuilder builder) {
        this.durationSeconds = 60L;
        this.intervalMillis = builder.defaultInterval;
    }

    public static class TimeoutConfigBuilder {
        public long defaultInterval = FetchDefaults.defaultFetchInterval;
    }
}
