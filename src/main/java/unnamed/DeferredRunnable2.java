/*
 * Deferred task that sets an entry on the cache manager and then commits it with the captured
 * index, timestamp and force flag, always passing false as the fifth commit argument.
 */
package unnamed;

public final class DeferredRunnable2 implements Runnable {

  public final CacheManager host;
  public final CacheEntry entry;
  public final int index;
  public final long timestamp;
  public final boolean force;

  public DeferredRunnable2(CacheManager host,
      CacheEntry entry, int index, long timestamp, boolean force) {
    this.host = host;
    this.entry = entry;
    this.index = index;
    this.timestamp = timestamp;
    this.force = force;
  }

  @Override
  public final void run() {
    host.setEntry(entry);
    CacheManager.commitEntry(host, entry, index, timestamp, false, force);
  }
}
