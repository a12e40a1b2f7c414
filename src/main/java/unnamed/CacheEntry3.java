/*
 * Declares a cache entry that sits in a hash-bucket chain and in two doubly linked queues, one by
 * access order and one by write order. It also carries its key, hash, a LocalCache.r value
 * reference, and access and write times.
 */
package unnamed;

import com.google.common.cache.LocalCache;

public interface CacheEntry3<K, V> {

    LocalCache.r<K, V> getValueReference();

    void setValueReference(LocalCache.r<K, V> valueReference);

    CacheEntry3<K, V> getNextInAccessQueue();

    void setNextInAccessQueue(CacheEntry3<K, V> next);

    CacheEntry3<K, V> getPreviousInAccessQueue();

    void setPreviousInAccessQueue(CacheEntry3<K, V> previous);

    CacheEntry3<K, V> getNextInWriteQueue();

    void setNextInWriteQueue(CacheEntry3<K, V> next);

    CacheEntry3<K, V> getPreviousInWriteQueue();

    void setPreviousInWriteQueue(CacheEntry3<K, V> previous);

    int getHash();

    /**
     * Only a getter exists for the bucket chain link, unlike the queue links, so callers cannot
     * relink the chain through this interface.
     */
    CacheEntry3<K, V> getNextEntryInChain();

    K getKey();

    long getAccessTime();

    void setAccessTime(long time);

    long getWriteTime();

    void setWriteTime(long time);

}
