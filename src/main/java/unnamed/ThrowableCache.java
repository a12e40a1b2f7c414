/*
 * Holds a concurrent map from weak keys to lists of throwables, plus a reference queue of
 * throwables.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {
  public final ConcurrentHashMap<WeakKey, List<Throwable>> suppressedExceptions;
  public final ReferenceQueue<Throwable> referenceQueue;

  public ThrowableCache() {
    // Initial capacity 16, load factor 0.75 and concurrency level 10.
    suppressedExceptions = new ConcurrentHashMap<>(16, 0.75f, 10);
    referenceQueue = new ReferenceQueue<>();
  }
}
