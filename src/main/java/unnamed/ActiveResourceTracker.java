/*
 * Tracks resources that are currently in use, keyed by cache key, through weak references that all
 * report to one shared reference queue. activate stores a fresh reference for a key and detaches
 * any earlier one for that key. The constructor starts a ReferenceCleaner for this tracker on its
 * own background thread. deactivate drops the entry and, when the reference was cacheable and
 * still holds its data, wraps that data in a new EngineResource and passes it to the listener. The
 * map is guarded by the tracker's monitor, and the listener is called outside it.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ActiveResourceTracker {
  public final boolean cacheEnabled;
  public final Map<CacheKey, ActiveResourceRef> activeResources;
  /**
   * Each ActiveResourceRef made in activate is registered here, so it is enqueued once the garbage
   * collector clears its EngineResource.
   */
  public final ReferenceQueue<EngineResource<?>> releaseQueue = new ReferenceQueue<>();
  /**
   * deactivate calls this whenever a cacheable reference still holds data, so it must be set
   * before that happens.
   */
  public EngineResource.ResourceListener listener;

  public ActiveResourceTracker(boolean cacheEnabled) {
    // ActiveResourceTracker's constructor initializes a glide-active-resources thread
    final Executor executor = Executors.newSingleThreadExecutor(
      new ThreadFactory() {
        @Override public Thread newThread(final Runnable r) {
          return new Thread(new Runnable() {
              @Override public void run() {
                // The priority is lowered inside the thread itself, before the cleaner starts
                // running.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                  r.run();
              }
          }, "glide-active-resources");
        }
      }
    );

    activeResources = new HashMap<>();
    this.cacheEnabled = cacheEnabled;

    // The executor is not kept in a field; its single thread runs the cleaner, which is given this
    // tracker.
    executor.execute(new ReferenceCleaner(this));
  }

  public synchronized void activate(CacheKey cacheKey, EngineResource<?> engineResource) {
    ActiveResourceRef ref = new ActiveResourceRef(cacheKey, engineResource, releaseQueue, cacheEnabled);
    ActiveResourceRef previous = activeResources.put(cacheKey, ref);

    if (previous != null) {
      // A replaced reference is detached: dropping its data means a later deactivate hands nothing
      // back, and clear() stops it from being enqueued.
      previous.resource = null;
      previous.clear();
    }
  }

  public void deactivate(ActiveResourceRef ref) {
    Resource<?> data;

    synchronized (this) {
      activeResources.remove(ref.key);

      // Non-cacheable references, and those whose data was never retained or was dropped by
      // activate, end here after the map removal.
      if (!ref.isCacheable || (data = ref.resource) == null) {
        return;
      }
    }

    // The wrapper is built and handed to the listener after the lock is released, so the callback
    // does not run while holding the tracker's monitor.
    EngineResource<?> resource = new EngineResource<>(data, true, false, ref.key, listener);
    listener.onResourceReleased(ref.key, resource);
  }

  public static final class ActiveResourceRef extends WeakReference<EngineResource<?>> {
    public final CacheKey key;
    public final boolean isCacheable;

    public Resource<?> resource;

    public ActiveResourceRef(
        CacheKey cacheKey,
        EngineResource<?> engineResource,
        ReferenceQueue<? super EngineResource<?>> queue,
        boolean isActiveResourceRetentionAllowed) {

      super(engineResource, queue);
      this.key = Objects.requireNonNull(cacheKey, "Argument must not be null");

      // Data is kept by strong reference only when the resource is memory-cacheable and retention
      // is allowed. This lets the data outlive the collected EngineResource. Otherwise it is null.
      resource =
          engineResource.isMemoryCacheable && isActiveResourceRetentionAllowed
              ? Objects.requireNonNull(engineResource.resource, "Argument must not be null")
              : null;

      isCacheable = engineResource.isMemoryCacheable;
    }
  }
}
