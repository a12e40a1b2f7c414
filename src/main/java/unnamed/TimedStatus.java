/*
 * Immutable error record that adds a status code, timestamp and type to the id and message it
 * passes to ErrorBase, and also keeps message here.
 */
package unnamed;

public final class TimedStatus extends ErrorBase {
    public final int statusCode;
    public final long timestamp;
    public final String message;
    public final String type;
    public TimedStatus(int id, String message, int statusCode, long timestamp, String type) {
        super(id, message);
        this.statusCode = statusCode;
        this.timestamp = timestamp;
        this.message = message;
        this.type = type;
    }
}
