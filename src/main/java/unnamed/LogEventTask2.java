/*
 * Deferred analytics logging: it captures an event's name, origin, parameters and flags when it is
 * built, and forwards them to the host's event logger when it is executed.
 */
package unnamed;

import android.os.Bundle;

public final class LogEventTask2 extends TimedRunnable {
    public final ApplicationHost analytics;
    public final Long timestampMillis;
    public final String eventName;
    public final String origin;
    public final Bundle params;
    public final boolean internal;
    public final boolean realtime;

    public LogEventTask2(ApplicationHost applicationHost, Long timestamp, String eventName, String origin, Bundle bundle, boolean internal, boolean realtime) {
        super(applicationHost, true);
        this.analytics = applicationHost;
        this.timestampMillis = timestamp;
        this.eventName = eventName;
        this.origin = origin;
        this.params = bundle;
        this.internal = internal;
        this.realtime = realtime;
    }

    @Override
    public final void execute() {
        Long l = this.timestampMillis;
        // Without an explicit timestamp, the event is stamped with the inherited startTimeMillis,
        // so the time the task ends up running is not used.
        long time = l == null ? this.startTimeMillis : l.longValue();
        this.analytics.eventLogger.logEvent(this.eventName, this.origin, this.params, this.internal, this.realtime, time);
    }
}
