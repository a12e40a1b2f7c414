/*
 * Process-wide free list of Segment2 objects guarded by poolLock. take pops the head, or allocates
 * a new segment when the list is empty. recycle pushes unlinked, unshared segments back after
 * resetting pos and limit. Each pooled segment counts as 8192 bytes, and the pool stops accepting
 * at 65536, which is eight segments.
 */
package unnamed;

public final class SegmentPool {
    public static Segment2 head;
    public static long byteCount;
    public static final SegmentPool poolLock = new SegmentPool();

    public static final Segment2 take() {
        synchronized (poolLock) {
            Segment2 segment = head;
            if (segment == null) {
                return new Segment2();
            }
            head = segment.next;
            // The taken segment is unlinked before it is handed out, which matches the unlinked
            // state recycle requires.
            segment.next = null;
            byteCount -= (long) 8192;
            return segment;
        }
    }

    public static final void recycle(Segment2 segment) {
        // A segment that is still linked throws IllegalArgumentException; a shared segment is
        // silently not pooled.
        if (!(segment.next == null && segment.prev == null)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!segment.shared) {
            synchronized (poolLock) {
                long total = byteCount;
                // Once eight segments are pooled, a ninth would reach 73728 bytes and is dropped.
                if (total + ((long) 8192) <= 65536) {
                    byteCount = total + ((long) 8192);
                    segment.next = head;
                    segment.limit = 0;
                    segment.pos = 0;
                    head = segment;
                }
            }
        }
    }
}
