/*
 * Immutable event with a required payload and priority and no code.
 */
package unnamed;

import com.google.android.datatransport.Priority;

import java.util.Objects;

public final class EventData<T> extends Event2<T> {

  public final T payload;
  public final Priority priority;

  /**
   * The code argument is ignored and getCode always returns null; a null payload or priority
   * throws NullPointerException with the given message.
   */
  public EventData(Integer code, T payload, Priority priority) {
    this.payload = Objects.requireNonNull(payload, "Null payload");
    this.priority = Objects.requireNonNull(priority, "Null priority");
  }

  @Override
  public Integer getCode() {
    return null;
  }

  @Override
  public T getPayload() {
    return this.payload;
  }

  @Override
  public Priority getPriority() {
    return this.priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof Event2) {
      Event2 mighEqual = (Event2) o;
      return mighEqual.getCode() == null &&
          this.payload.equals(mighEqual.getPayload()) &&
          this.priority.equals(mighEqual.getPriority());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int code = 0;
    // Null code counts as 0, so the seed is 1000003 squared with int overflow; payload and
    // priority are then mixed in by multiply and xor.
    int h1 = ((code ^ 1000003) * 1000003) ^ this.payload.hashCode();
    int h2 = (h1 * 1000003) ^ this.priority.hashCode();
    return h2;
  }

  @Override
  public String toString() {
    return "Event{code=" + null + ", payload=" + this.payload + ", priority=" + this.priority + "}";
  }
}
