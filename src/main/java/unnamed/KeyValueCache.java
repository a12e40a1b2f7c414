/*
 * Contract for a cache keyed by int, with typed lookups, insertion, removal of one entry and
 * clearing.
 */
package unnamed;

public interface KeyValueCache {
    void remove(int i);

    void clear();

    <T> T get(int i, Class<T> cls);

    <T> T getIfPresent(int i, Class<T> cls);

    <T> void put(T t);
}
