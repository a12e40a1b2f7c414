/*
 * Records suppressed exceptions per exception in a map keyed by weak references, so an entry lasts
 * only while its exception is reachable. Each call first purges keys whose exceptions have been
 * collected, then appends to the exception's list, creating the list when absent.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public final class SuppressedExceptionRecorder extends ThrowableSuppressor2 {

    public final ThrowableCache suppressedMap = new ThrowableCache();


    @Override
    public final void addSuppressed(Throwable exception, Throwable aSuppressed) {
        // The self check comes before the null check, so null for both arguments throws
        // IllegalArgumentException.
        if (aSuppressed == exception) {
            throw new IllegalArgumentException("Self suppression is not allowed.", aSuppressed);
        }
        Objects.requireNonNull(aSuppressed, "The suppressed exception cannot be null.");
        ThrowableCache cache = this.suppressedMap;
        // drop entries whose exceptions have been garbage collected
        while (true) {
            Reference<?> reference = cache.queue.poll();
            if (reference == null) {
                break;
            }
            cache.map.remove(reference);
        }
        // The lookup key has no queue and is never enqueued; only the stored key is registered for
        // cleanup.
        WeakThrowableKey lookupKey = new WeakThrowableKey(exception, null);
        List<Throwable> suppressed = cache.map.get(lookupKey);
        if (suppressed == null) {
            suppressed = new Vector<>(2);
            // If another thread stored a list first, putIfAbsent returns it and that list is used,
            // so no addition is lost.
            List<Throwable> existing = cache.map.putIfAbsent(new WeakThrowableKey(exception, cache.queue), suppressed);
            if (existing != null) {
                suppressed = existing;
            }
        }
        suppressed.add(aSuppressed);
    }
}
