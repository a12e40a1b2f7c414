/*
 * Runnable that calls the owner's evict with its stored timestamp and true, then sets the owner's
 * cache store to a new empty AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ClearCacheRunnable implements Runnable {
  public final CacheManager owner;
  public final long timestamp;

  @Override
  public final void run() {
    this.owner.evict(timestamp, true);
    this.owner.cache.getStore().set(new AtomicReference<>());
  }

  public ClearCacheRunnable(CacheManager owner, long timestamp) {
    super();
    this.owner = owner;
    this.timestamp = timestamp;
  }
}
