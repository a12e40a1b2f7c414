/*
 * Immutable event with a code, timestamp, reason and details, passing the node and organism
 * identifiers to ErrorBase.
 */
package unnamed;

public final class EventRecord extends ErrorBase {
  public final int code;
  public final long timestamp;
  public final String reason;
  public final String details;

  public EventRecord(int nodeId, String organismId, int code,
      long timestamp, String reason, String details) {
    super(nodeId, organismId);
    this.code = code;
    this.timestamp = timestamp;
    this.reason = reason;
    this.details = details;
  }
}
