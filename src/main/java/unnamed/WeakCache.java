/*
 * Declares a cache with get, put and remove by key, plus a ConcurrentMap view of its contents.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public interface WeakCache<K, V> {

    V get(Object key);

    void remove(Object key);

    void put(K key, V value);

    ConcurrentMap<K, V> asMap();

}
