/*
 * Immutable crash-report session event holding a timestamp, a type, app, device and an optional
 * log. equals compares these fields with any CrashReport.Session.Event through its getters, and
 * hashCode combines the same fields.
 */
package unnamed;

public final class SessionEvent extends CrashReport.Session.Event {
  
  public final long timestamp;
  public final String type;
  public final CrashReport.Session.Event.App app;
  public final CrashReport.Session.Event.Device device;
  public final CrashReport.Session.Event.Log log;

  @SuppressWarnings("unused")
public SessionEvent(long timestamp, String type, CrashReport.Session.Event.App app, CrashReport.Session.Event.Device device, CrashReport.Session.Event.Log log, SessionEventBuilder builder) {
    this.timestamp = timestamp;
    this.type = type;
    this.app = app;
    this.device = device;
    this.log = log;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public CrashReport.Session.Event.App getApp() {
    return app;
  }

  @Override
  public CrashReport.Session.Event.Device getDevice() {
    return device;
  }

  @Override
  public CrashReport.Session.Event.Log getLog() {
    return log;
  }

  @Override
  public String toString() {
    return "Event{"
        + "timestamp=" + timestamp + ", "
        + "type=" + type + ", "
        + "app=" + app + ", "
        + "device=" + device + ", "
        + "log=" + log
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality reaches any Event implementation through its getters, not only SessionEvent, so
    // mixed implementations with equal fields compare equal.
    if (o instanceof CrashReport.Session.Event) {
      CrashReport.Session.Event that = (CrashReport.Session.Event) o;
      return (this.timestamp == that.getTimestamp())
           && (this.type.equals(that.getType()))
           && (this.app.equals(that.getApp()))
           && (this.device.equals(that.getDevice()))
           && (this.log == null ? that.getLog() == null : this.log.equals(that.getLog()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing its hash; a null log
    // contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves; for timestamp 1
    // the term is 1.
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= app.hashCode();
    h$ *= 1000003;
    h$ ^= device.hashCode();
    h$ *= 1000003;
    h$ ^= (log == null) ? 0 : log.hashCode();
    return h$;
  }

}
