/*
 * Keeps key/value pairs in two parallel arrays: hashes holds each key's hash code, and array holds
 * the key at slot 2i and the value at 2i+1. size counts the live entries. Lookups take the index
 * j4.a returns over hashes and then scan neighbouring slots with the same hash for an equal key. A
 * negative result is the complement of the position where put inserts, shifting later entries
 * right. Arrays of capacity 4 and 8 are recycled through static pools shared by all instances
 * under the class lock.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public class PackedArrayMap<K, V> {
    /**
     * Head of the pool of spare capacity-4 arrays; each pooled Object[] keeps the next pooled
     * array in slot 0 and its own hashes array in slot 1.
     */
    public static Object[] baseCache;
    /**
     * Number of arrays in baseCache, capped at 10 by freeArrays.
     */
    public static int baseCacheSize;
    
    /**
     * Same linked pool for capacity 8, that is hashes of length 8 with Object arrays of length 16.
     */
    public static Object[] twiceBaseCache;
    public static int twiceBaseCacheSize;
    
    /**
     * hashes[i] is the hash of the key at array[2i], and 0 is used for a null key.
     */
    public int[] hashes;
    /**
     * Allocated at twice the length of hashes; removeAt nulls the slots it vacates.
     */
    public Object[] array;
    public int size;
    
    public PackedArrayMap() {
        this.hashes = j4.a;
        this.array = j4.c;
        this.size = 0;
    }
    
    // Arrays of capacity 4 and 8 are kept in small shared pools for reuse
    public static void freeArrays(int[] hashes, Object[] array, int size) {
        // Only hashes lengths of exactly 4 or 8 are pooled; other sizes, and arrays arriving while
        // a pool already holds 10, are left to the garbage collector.
        if (hashes.length == 8) {
            synchronized (PackedArrayMap.class) {
                if (twiceBaseCacheSize < 10) {
                    // The freed array becomes the new list head: slot 0 links to the previous head
                    // and slot 1 carries its hashes, so both arrays are reused together.
                    array[0] = twiceBaseCache;
                    array[1] = hashes;
                    // Only slots 2 to 2*size-1 are cleared, because slots past the live entries
                    // are expected to be null already and slots 0 and 1 now hold pool links.
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    twiceBaseCache = array;
                    twiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (PackedArrayMap.class) {
                if (baseCacheSize < 10) {
                    array[0] = baseCache;
                    array[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    baseCache = array;
                    baseCacheSize++;
                }
            }
        }
    }
    
    /**
     * Example: allocArrays(8) with a non-empty pool pops twiceBaseCache, restores hashes from slot
     * 1 and nulls both link slots before this map uses the array; an empty pool or any other size
     * falls through to fresh allocation.
     */
    public final void allocArrays(int size) {
        if (size == 8) {
            synchronized (PackedArrayMap.class) {
                if (twiceBaseCache != null) {
                    final Object[] array = twiceBaseCache;
                    this.array = array;
                    twiceBaseCache = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    twiceBaseCacheSize--;
                    return;
                }
            }
        } else if (size == 4) {
            synchronized (PackedArrayMap.class) {
                if (baseCache != null) {
                    final Object[] array = baseCache;
                    this.array = array;
                    baseCache = (Object[]) array[0];
                    hashes = (int[]) array[1];
                    array[1] = null;
                    array[0] = null;
                    baseCacheSize--;
                    return;
                }
            }
        }
        // Fresh arrays: size slots for hashes and twice that for keys and values.
        hashes = new int[size];
        array = new Object[size << 1];
    }
    
    public void ensureCapacity(final int minimumCapacity) {
        final int n = size;
        final int[] hashes = this.hashes;
        // Only grows; a minimumCapacity not above the current length leaves the arrays alone. The
        // old arrays are copied and then handed to freeArrays, which may pool them.
        if (hashes.length < minimumCapacity) {
            final Object[] array = this.array;
            allocArrays(minimumCapacity);
            if (size > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, n);
                System.arraycopy(array, 0, this.array, 0, n << 1);
            }
            freeArrays(hashes, array, n);
        }
        // A change of size during the copy is reported as a ConcurrentModificationException.
        if (size != n) {
            throw new ConcurrentModificationException();
        }
    }
    
    public void clear() {
        final int size = this.size;
        // The fields are switched to the static j4 arrays before freeArrays runs, so this map no
        // longer refers to arrays that may now sit in a pool.
        if (size > 0) {
            final int[] hashes = this.hashes;
            final Object[] array = this.array;
            this.hashes = j4.a;
            this.array = j4.c;
            this.size = 0;
            freeArrays(hashes, array, size);
        }
        if (this.size > 0) {
            throw new ConcurrentModificationException();
        }
    }
    
    public boolean containsKey(final Object o) {
        return this.indexOfKey(o) >= 0;
    }
    
    public boolean containsValue(final Object o) {
        return this.indexOfValue(o) >= 0;
    }
    
    /**
     * Example: with hashes [5, 7, 7, 9], if j4.a returns 1 for hash 7 and neither key at 1 nor 2
     * is equal, the forward scan stops at n2 = 3 and the backward scan stops at once on 5, giving
     * ~3 = -4.
     */
    public int indexOfKeyHash(final Object o, final int hash) {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        int n;
        try {
            n = j4.a(this.hashes, size, hash);
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
        if (n < 0) {
            return n;
        }
        // o is non-null here because indexOfKey sends null keys to indexOfNull.
        if (o.equals(this.array[n << 1])) {
            return n;
        }
        int n2;
        for (n2 = n + 1; n2 < size && this.hashes[n2] == hash; ++n2) {
            if (o.equals(this.array[n2 << 1])) {
                return n2;
            }
        }
        for (int i = n - 1; i >= 0 && this.hashes[i] == hash; --i) {
            if (o.equals(this.array[i << 1])) {
                return i;
            }
        }
        // Returning the complement of the end of the equal-hash run makes put place a new key
        // after the existing keys that share its hash.
        return ~n2;
    }
    
    public int indexOfKey(final Object o) {
        if (o == null) {
            return this.indexOfNull();
        }
        return this.indexOfKeyHash(o, o.hashCode());
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Each of this map's keys is looked up in the other map. A null value also requires the
        // key to be present there, and a ClassCastException or NullPointerException from those
        // lookups yields false.
        if (o instanceof PackedArrayMap) {
            final PackedArrayMap otherMap = (PackedArrayMap)o;
            if (this.size != otherMap.size) {
                return false;
            }
            int n = 0;
            try {
                while (n < this.size) {
                    final K key = this.keyAt(n);
                    final V value = this.valueAt(n);
                    final Object value2 = otherMap.get(key);
                    if (value == null) {
                        if (value2 != null || !otherMap.containsKey(key)) {
                            return false;
                        }
                    }
                    else if (!value.equals(value2)) {
                        return false;
                    }
                    ++n;
                }
                return true;
            }
            catch (ClassCastException | NullPointerException ex) {
                return false;
            }
        }
        if (o instanceof Map) {
            final Map map = (Map)o;
            if (this.size != map.size()) {
                return false;
            }
            int n2 = 0;
            try {
                while (n2 < this.size) {
                    final K key2 = this.keyAt(n2);
                    final V value3 = this.valueAt(n2);
                    final Object value4 = map.get(key2);
                    if (value3 == null) {
                        if (value4 != null || !map.containsKey(key2)) {
                            return false;
                        }
                    }
                    else if (!value3.equals(value4)) {
                        return false;
                    }
                    ++n2;
                }
                return true;
            }
            catch (ClassCastException | NullPointerException ex2) {
                return false;
            }
        }
        return false;
    }
    
    /**
     * Same search as indexOfKeyHash for hash 0, but slots are tested against null by identity
     * because null has no equals.
     */
    public int indexOfNull() {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int binarySearchHashes;
        try {
            binarySearchHashes = j4.a(this.hashes, size, 0);
        }
        catch (ArrayIndexOutOfBoundsException ex) {
            throw new ConcurrentModificationException();
        }
        if (binarySearchHashes < 0) {
            return binarySearchHashes;
        }
        if (this.array[binarySearchHashes << 1] == null) {
            return binarySearchHashes;
        }
        int n;
        for (n = binarySearchHashes + 1; n < size && this.hashes[n] == 0; ++n) {
            if (this.array[n << 1] == null) {
                return n;
            }
        }
        for (int i = binarySearchHashes - 1; i >= 0 && this.hashes[i] == 0; --i) {
            if (this.array[i << 1] == null) {
                return i;
            }
        }
        return ~n;
    }
    
    public int indexOfValue(final Object o) {
        // Linear scan over the odd value slots only; the first match is returned as an entry
        // index, so a hit at slot 5 gives 2.
        final int n = size * 2;
        final Object[] array = this.array;
        int n2 = 1;
        if (o == null) {
            while (n2 < n) {
                if (array[n2] == null) {
                    return n2 >> 1;
                }
                n2 += 2;
            }
        }
        else {
            while (n2 < n) {
                if (o.equals(array[n2])) {
                    return n2 >> 1;
                }
                n2 += 2;
            }
        }
        return -1;
    }
    
    public V get(final Object o) {
        return this.getOrDefault(o, null);
    }
    
    public V getOrDefault(final Object o, final V v) {
        final int key = this.indexOfKey(o);
        // A present key mapped to null returns that null, not the default.
        if (key >= 0) {
            return (V)this.array[(key << 1) + 1];
        }
        return v;
    }
    
    public K keyAt(final int n) {
        return (K)this.array[n << 1];
    }
    
    @Override
    public int hashCode() {
        final int[] hashes = this.hashes;
        final Object[] array = this.array;
        final int size = this.size;
        int n = 1;
        int n2 = 0;
        for (int i = 0; i < size; ++i) {
            final Object o = array[n];
            int hashCode;
            if (o == null) {
                hashCode = 0;
            }
            else {
                hashCode = o.hashCode();
            }
            // Each entry adds its value hash XOR its stored key hash, the formula java.util.Map
            // defines, so it agrees with other Map implementations holding the same entries.
            n2 += (hashCode ^ hashes[i]);
            n += 2;
        }
        return n2;
    }
    
    public void putAll(final PackedArrayMap<? extends K, ? extends V> otherMap) {
        final int size = otherMap.size;
        this.ensureCapacity(this.size + size);
        final int size2 = this.size;
        int i = 0;
        // When this map is empty, the other map's arrays are copied wholesale in their order;
        // otherwise each entry goes through put. Duplicate keys then leave the capacity reserved
        // by ensureCapacity partly unused.
        if (size2 == 0) {
            if (size > 0) {
                System.arraycopy(otherMap.hashes, 0, this.hashes, 0, size);
                System.arraycopy(otherMap.array, 0, this.array, 0, size << 1);
                this.size = size;
            }
        }
        else {
            while (i < size) {
                this.put(otherMap.keyAt(i), otherMap.valueAt(i));
                ++i;
            }
        }
    }
    
    public boolean isEmpty() {
        return this.size <= 0;
    }
    
    public V put(final K k, final V v) {
        final int size = this.size;
        int n2 = 0;
        int indexOfNull;
        int hashCode;
        if (k == null) {
            hashCode = 0;
            indexOfNull = this.indexOfNull();
        }
        else {
            hashCode = k.hashCode();
            indexOfNull = this.indexOfKeyHash(k, hashCode);
        }
        // Existing key: only the value slot changes and the old value is returned; size and order
        // stay as they were.
        if (indexOfNull >= 0) {
            final int n = (indexOfNull << 1) + 1;
            final Object[] array = this.array;
            final Object o = array[n];
            array[n] = v;
            return (V)o;
        }
        final int n3 = ~indexOfNull;
        final int[] hashes = this.hashes;
        // Growth example: a full map of 8 grows to 8 + 4 = 12, and one of 12 grows to 18. Under 4
        // entries the capacity becomes 4, and from 4 to 7 entries it becomes 8; these two sizes
        // come from the pools when available.
        if (size >= hashes.length) {
            int size2;
            if (size >= 8) {
                size2 = (size >> 1) + size;
            }
            else if (size >= 4) {
                size2 = 8;
            }
            else {
                size2 = 4;
            }
            final Object[] array2 = this.array;
            this.allocArrays(size2);
            if (size != this.size) {
                throw new ConcurrentModificationException();
            }
            final int[] hashes2 = this.hashes;
            if (hashes2.length > 0) {
                // The old arrays are full here, since size is at least their length, so copying
                // their whole length moves exactly the live entries.
                System.arraycopy(hashes, 0, hashes2, 0, hashes.length);
                System.arraycopy(array2, 0, this.array, 0, array2.length);
            }
            freeArrays(hashes, array2, size);
        }
        if (n3 < size) {
            final int[] hashes3 = this.hashes;
            // Shifting opens slot n3; the target and length are (n3 + 1) << 1 and (size - n3) << 1
            // because << binds looser than + and -.
            System.arraycopy(hashes3, n3, hashes3, n3 + 1, size - n3);
            final Object[] array3 = this.array;
            System.arraycopy(array3, n3 << 1, array3, n3 + 1 << 1, this.size - n3 << 1);
        }
        final int size3 = this.size;
        insert: {
            // Writes happen only if size is unchanged and n3 fits; otherwise
            // ConcurrentModificationException is thrown and size is not updated.
            if (size == size3) {
                final int[] hashes4 = this.hashes;
                if (n3 < hashes4.length) {
                    hashes4[n3] = hashCode;
                    final Object[] array4 = this.array;
                    array4[n3 << 1] = k;
                    array4[(n3 << 1) + 1] = v;
                    n2 = size3 + 1;
                    break insert;
                }
            }
            throw new ConcurrentModificationException();
        }
        this.size = n2;
        return null;
    }
    
    public V putIfAbsent(final K k, final V v) {
        // A key mapped to null counts as absent and is overwritten.
        final V orDefault = this.getOrDefault(k, null);
        if (orDefault == null) {
            return this.put(k, v);
        }
        return orDefault;
    }
    
    public V removeAt(final int n) {
        final Object[] array = this.array;
        final int n2 = n << 1;
        final V v = (V)array[n2 + 1];
        final int size = this.size;
        int size2 = 0;
        // Removing the last entry returns the arrays to the pools and switches back to the static
        // j4 arrays.
        if (size <= 1) {
            freeArrays(this.hashes, array, size);
            this.hashes = j4.a;
            this.array = j4.c;
        }
        else {
            size2 = size - 1;
            final int[] hashes = this.hashes;
            // Shrink example: at capacity 36 with 11 entries, 11 < 12, so the new capacity is 11 +
            // 5 = 16; at capacity 24 with 7 entries it becomes 8. Entries before and after n are
            // copied around the removed slot.
            if (hashes.length > 8 && size < hashes.length / 3) {
                int size3;
                if (size > 8) {
                    size3 = size + (size >> 1);
                }
                else {
                    size3 = 8;
                }
                this.allocArrays(size3);
                if (size != this.size) {
                    throw new ConcurrentModificationException();
                }
                if (n > 0) {
                    System.arraycopy(hashes, 0, this.hashes, 0, n);
                    System.arraycopy(array, 0, this.array, 0, n2);
                }
                if (n < size2) {
                    final int n3 = n + 1;
                    System.arraycopy(hashes, n3, this.hashes, n, size2 - n);
                    System.arraycopy(array, n3 << 1, this.array, n2, size2 - n << 1);
                }
            }
            else {
                if (n < size2) {
                    final int n4 = n + 1;
                    System.arraycopy(hashes, n4, hashes, n, size2 - n);
                    final Object[] array2 = this.array;
                    System.arraycopy(array2, n4 << 1, array2, n2, size2 - n << 1);
                }
                final Object[] array3 = this.array;
                // Without shrinking, the vacated last pair is nulled so the removed key and value
                // are not kept reachable.
                array3[size2 << 1] = (array3[(size2 << 1) + 1] = null);
            }
        }
        if (size != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = size2;
        return v;
    }
    
    public V replace(final K k, final V v) {
        final int key = this.indexOfKey(k);
        if (key >= 0) {
            return this.setValueAt(key, v);
        }
        return null;
    }
    
    public boolean remove(final Object o, final Object o2) {
        final int key = this.indexOfKey(o);
        if (key >= 0) {
            final V value = this.valueAt(key);
            // Removes only when the stored value is the same reference as o2 or equal to it; a
            // null o2 matches only a stored null.
            if ((o2 == value) || (o2 != null && o2.equals(value))) {
                this.removeAt(key);
                return true;
            }
        }
        return false;
    }
    
    public boolean replace(final K k, final V v, final V v2) {
        final int key = this.indexOfKey(k);
        if (key >= 0) {
            final V value = this.valueAt(key);
            if (value == v || (v != null && v.equals(value))) {
                this.setValueAt(key, v2);
                return true;
            }
        }
        return false;
    }
    
    public V remove(final Object o) {
        final int key = this.indexOfKey(o);
        if (key >= 0) {
            return this.removeAt(key);
        }
        return null;
    }
    
    public int size() {
        return this.size;
    }
    
    public V setValueAt(final int n, final V v) {
        // No check against size; callers pass an index obtained from indexOfKey.
        final int n2 = (n << 1) + 1;
        final Object[] array = this.array;
        final Object o = array[n2];
        array[n2] = v;
        return (V)o;
    }
    
    public PackedArrayMap(final int n) {
        // A capacity of 4 or 8 may reuse pooled arrays, and 0 keeps the static j4 arrays.
        if (n == 0) {
            this.hashes = j4.a;
            this.array = j4.c;
        }
        else {
            this.allocArrays(n);
        }
        this.size = 0;
    }
    
    @Override
    public String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        // 28 characters per entry is the initial buffer estimate; entries referring to this map
        // print as "(this Map)", so a map containing itself does not recurse.
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final K key = this.keyAt(i);
            if (key != this) {
                sb.append(key);
            }
            else {
                sb.append("(this Map)");
            }
            sb.append('=');
            final V value = this.valueAt(i);
            if (value != this) {
                sb.append(value);
            }
            else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
    
    public V valueAt(final int n) {
        return (V)this.array[(n << 1) + 1];
    }
}
