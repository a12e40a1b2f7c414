/*
 * Mutable pool entry holding a payload, index and timestamp for a required, non-null owner.
 */
package unnamed;

import java.util.Objects;

public final class PoolItem {
    public Object payload;
    public final OwnerRef owner;
    public int index;
    public long timestamp;

    public PoolItem(OwnerRef ownerRef) {
        Objects.requireNonNull(ownerRef);
        this.owner = ownerRef;
    }
}
