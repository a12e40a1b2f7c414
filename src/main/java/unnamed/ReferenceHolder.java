/*
 * Pairs a required non-null clock with a mutable timestamp that starts at 0.
 */
package unnamed;

import java.util.Objects;

public final class ReferenceHolder {
    public final ClockSource clock;
    public long timestamp;

    public ReferenceHolder(ClockSource clock) {
        Objects.requireNonNull(clock, "null reference");
        this.clock = clock;
    }
}
