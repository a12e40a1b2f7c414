/*
 * Each stored value is a whole collection C, so put replaces a key's entire collection and get
 * returns the stored collection itself; no method here adds or removes single elements. Every
 * operation forwards unchanged to the delegate, and equals and hashCode compare and hash the
 * delegate's contents, not the wrapper.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map of keys to whole value collections, where every call locks on this wrapper before reaching
 * the delegate.
 */
public abstract class SynchronizedMultiMap<K, V, C extends Collection<V>> implements Map {
    /**
     * Public and non-final; the methods read the delegate only at call time, so a reassignment
     * applies to the next call.
     */
    public Map<K, C> delegate;

    public SynchronizedMultiMap(Map<K, C> delegate) {
        this.delegate = delegate;
    }

    @Override // java.util.Map
    public synchronized void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Map
    public synchronized boolean containsKey(Object obj) {
        return this.delegate.containsKey(obj);
    }

    @Override // java.util.Map
    public synchronized boolean containsValue(Object obj) {
        return this.delegate.containsValue(obj);
    }

    @Override // java.util.Map
    public synchronized Set<Entry<K, C>> entrySet() {
        // The delegate's own view is returned unwrapped; only the call that fetches it holds the
        // lock, and later reads and iteration through it do not.
        return this.delegate.entrySet();
    }

    @Override // java.util.Map
    public synchronized boolean equals(Object obj) {
        // The wrapper equals any map whose contents equal the delegate's contents.
        return this.delegate.equals(obj);
    }

    @Override // java.util.Map
    public synchronized Object get(Object obj) {
        return this.delegate.get(obj);
    }

    @Override // java.util.Map
    public synchronized int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.util.Map
    public synchronized boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // java.util.Map
    public synchronized Set<K> keySet() {
        // Like entrySet, this hands out the delegate's live key view, which reads outside the
        // lock.
        return this.delegate.keySet();
    }

    @Override // java.util.Map
    public synchronized void putAll(Map map) {
        // The argument is passed to the delegate as is; no element types are checked.
        this.delegate.putAll(map);
    }

    @Override // java.util.Map
    public synchronized int size() {
        return this.delegate.size();
    }

    @Override // java.util.Map
    public synchronized Collection<C> values() {
        // A live view of the stored collections themselves, so a change to one of them changes the
        // map's contents without passing through this wrapper.
        return this.delegate.values();
    }

    @Override // java.util.Map
    public synchronized Object remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override // java.util.Map
    public synchronized Object put(Object key, Object value) {
        // These casts are unchecked because of erasure, so a key or value of the wrong type is
        // accepted here and fails only when something later uses it as K or C.
        return this.delegate.put((K) key, (C) value);
    }
}
