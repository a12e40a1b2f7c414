/*
 * Size-bounded cache that evicts the least recently used entries: the map keeps access order, and
 * every put trims from the oldest end until the summed sizeOf values fit within maxSize. sizeOf
 * and entryRemoved are hooks; with the default size of 1 the limit is an entry count.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public final Map<T, Y> map = new LinkedHashMap(100, 0.75f, true);
    public long maxSize;
    public long size;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Y get(T key) {
        return map.get(key);
    }

    public synchronized Y put(T key, Y item) {
        Y y;
        long sizeOf = (long) sizeOf(item);
        // An item whose own size reaches maxSize is never stored and is reported through
        // entryRemoved; with maxSize 1 and the default size, every put is rejected.
        if (sizeOf >= this.maxSize) {
           this.entryRemoved(key, item);
           return null;
        }
        if (item != null) {
            this.size += sizeOf;
        }
        y = this.map.put(key, item);
        if (y != null) {
            this.size -= (long) this.sizeOf(y);
            if (!y.equals(item)) {
               this.entryRemoved(key, y);
            }
        }
        this.trimToSize(this.maxSize);
        return y;
    }

    public synchronized void trimToSize(long targetSize) {
        while (this.size > targetSize) {
            Iterator<Map.Entry<T, Y>> it = this.map.entrySet().iterator();
            Map.Entry<T, Y> next = it.next();
            Y value = next.getValue();
            this.size -= (long) sizeOf(value);
            T key = next.getKey();
            it.remove();
            entryRemoved(key, value);
        }
    }

    public int sizeOf(Y item) {
        return 1;
    }

    public void entryRemoved(T key, Y old) {
    }
}
