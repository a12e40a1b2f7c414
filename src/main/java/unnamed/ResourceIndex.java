/*
 * Contract for a string-keyed index of cached resource entries. An entry is added with insert,
 * changed with update, setTimestamp or markReady, read with get, and dropped with remove.
 */
package unnamed;

public interface ResourceIndex {
    CacheEntry2 get(String key);
    void insert(String key, int priority, String path, int state, long size, long timestamp, boolean isZip, int order, String zipFlag, String etag);
    void update(String key, String path, String etag, String zipFlag, String referer, int state, String lastAccessTime);
    void setTimestamp(String key, String lastUpdateTime, long timestamp);
    void markReady(String key, String path, String etag, boolean isZip);
    boolean remove(String key);
    boolean contains(String key);
    boolean isLocked(String key);
}
