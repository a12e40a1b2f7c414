/*
 * Sorted map that keeps up to maxArraySize of the smallest keys in a sorted ArrayList searched by
 * binary search, and keeps larger keys in a TreeMap created on demand. Inserting into a full array
 * pushes its largest entry into the overflow map. Removing from the array pulls the smallest
 * overflow entry back, so put and remove keep every array key below every overflow key. After
 * makeImmutable, every mutator throws UnsupportedOperationException. Entry iteration goes through
 * a lazily created SortedEntrySet.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {

  public static final int EMPTY_SIZE;

  static {
    EMPTY_SIZE = 0;
  }

  public final int maxArraySize;

  public List<SortedMapEntry> entryList;
  public boolean isImmutable;
  /**
   * Created on the first entrySet call and reused afterwards.
   */
  public volatile SortedEntrySet entrySetView;
  public Map<K, V> overflowMap;
  public Map<K, V> descendingOverflowMap;

  public SmallSortedMap(int maxArraySize) {
    this.maxArraySize = maxArraySize;
    // Shared empty placeholders avoid allocation until the first insert; put and getOverflowMap
    // replace them with an ArrayList and a TreeMap.
    this.entryList = Collections.emptyList();
    this.overflowMap = Collections.emptyMap();
    this.descendingOverflowMap = Collections.emptyMap();
  }

  public void makeImmutable() {
    if (!isImmutable) {
      // Only the overflow maps are wrapped; the array list stays as it is, and checkMutable in
      // each mutator guards it.
      overflowMap = overflowMap.isEmpty() ? Collections.emptyMap()
          : Collections.unmodifiableMap(overflowMap);
      descendingOverflowMap = descendingOverflowMap.isEmpty() ? Collections.emptyMap()
          : Collections.unmodifiableMap(descendingOverflowMap);
      isImmutable = true;
    }
  }

  public final int getNumArrayEntries() {
    return entryList.size();
  }

  public final Map.Entry<K, V> getArrayEntryAt(int index) {
    return entryList.get(index);
  }

  @Override
  public final void clear() {
    checkMutable();
    // The isEmpty checks skip clear calls on the empty placeholders; clearing the TreeMap also
    // empties its descending view.
    if (!entryList.isEmpty()) {
      entryList.clear();
    }
    if (!overflowMap.isEmpty()) {
      overflowMap.clear();
    }
  }

  @Override
  public final boolean containsKey(Object key) {
    // A null key throws a NullPointerException from compareTo once the array holds entries.
    @SuppressWarnings("unchecked") Comparable<K> comparable = (Comparable<K>) key;
    return indexOf((K) comparable) >= 0 || overflowMap.containsKey(comparable);
  }

  @Override
  public final V put(K key, V value) {
    checkMutable();
    int index = indexOf(key);
    if (index >= 0) {
      SortedMapEntry entry = entryList.get(index);
      entry.map.checkMutable();
      Object oldValue = entry.value;
      entry.value = value;
      return (V) oldValue;
    }
    checkMutable();

    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList<SortedMapEntry>(maxArraySize);
    }

    // indexOf encodes a miss as -(insertionPoint + 1). With maxArraySize 2 and array [a, c],
    // putting b gives -2, so point 1: c moves to overflow and the array becomes [a, b]. Putting d
    // then gives -3, point 2, so d goes straight to overflow.
    int insertionPoint = -(index + 1);
    if (insertionPoint >= maxArraySize) {
      return getOverflowMap().put(key, value);
    }
    if (entryList.size() == maxArraySize) {// array full: move its last entry to the overflow map
      SortedMapEntry lastEntry = entryList.remove(maxArraySize - 1);
      getOverflowMap().put((K) lastEntry.key, (V) lastEntry.value);
    }

    entryList.add(insertionPoint, new SortedMapEntry(this, key, value));
    return null;
  }

  /**
   * Returns the index of a match, or -(insertionPoint + 1) on a miss.
   */
  public final int indexOf(K key) {
    int lastIndex = entryList.size() - 1;
    // A key above the last entry needs no search: with 3 entries this returns -4, insertion point
    // 3, so ascending inserts cost one comparison.
    if (lastIndex >= 0) {// fast path: compare with the last entry first
      int cmp = key.compareTo(entryList.get(lastIndex).key);
      if (cmp > 0) {
        return -(lastIndex + 2);
      } else if (cmp == 0) {
        return lastIndex;
      }
    }
    int firstIndex = 0;
    while (firstIndex <= lastIndex) {
      int middleIndex = (firstIndex + lastIndex) / 2;
      int cmp = key.compareTo(entryList.get(middleIndex).key);
      if (cmp < 0) {
        lastIndex = middleIndex - 1;
      } else if (cmp > 0) {
        firstIndex = middleIndex + 1;
      } else {
        return middleIndex;
      }
    }
    return -(firstIndex + 1);
  }

  @Override
  public final V remove(Object key) {
    checkMutable();
    @SuppressWarnings("unchecked") Comparable<K> comparable = (Comparable<K>) key;
    int index = indexOf((K) comparable);
    if (index >= 0) {
      return removeArrayEntryAt(index);
    }

    // Reached only when the key is not in the array; the empty placeholder is skipped without a
    // lookup.
    if (overflowMap.isEmpty()) {
      return null;
    }
    return overflowMap.remove(comparable);
  }

  @Override
  public final int size() {
    return entryList.size() + overflowMap.size();
  }

  @Override
  public final V get(Object key) {
    @SuppressWarnings("unchecked") Comparable<K> comparable = (Comparable<K>) key;
    int index = indexOf((K) comparable);
    if (index >= 0) {
      return (V) entryList.get(index).value;
    }
    return overflowMap.get(comparable);
  }

  public final void checkMutable() {
    if (isImmutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final Set<Map.Entry<K, V>> entrySet() {
    if (entrySetView == null) {
      entrySetView = new SortedEntrySet(this);
    }
    return (Set<Map.Entry<K, V>>) (Set) entrySetView;
  }

  /**
   * After the removal the smallest overflow entry is appended to the array. Because it exceeds
   * every array key, the array stays sorted and full while overflow entries exist.
   */
  public final V removeArrayEntryAt(int index) {
    checkMutable();
    V removed = (V) entryList.remove(index).value;
    if (!overflowMap.isEmpty()) {
      Iterator<Map.Entry<K, V>> iterator = getOverflowMap().entrySet().iterator();
      Map.Entry<K, V> first = iterator.next();
      entryList.add(new SortedMapEntry(this, first.getKey(), first.getValue()));
      iterator.remove();
    }
    return removed;
  }

  /**
   * Called only from put and removeArrayEntryAt, so its checkMutable never blocks a read. The
   * first call swaps the empty placeholder for a TreeMap and builds the descending view over it.
   */
  public final SortedMap<K, V> getOverflowMap() {
    checkMutable();
    if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      overflowMap = new TreeMap<K, V>();
      descendingOverflowMap = ((TreeMap<K, V>) overflowMap).descendingMap();
    }
    return (SortedMap<K, V>) overflowMap;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SmallSortedMap)) {
      // Other maps fall back on AbstractMap's entry-by-entry comparison.
      return super.equals(o);
    }
    SmallSortedMap<?, ?> other = (SmallSortedMap<?, ?>) o;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    int myArrayLength = getNumArrayEntries();
    // Equal sizes but different array counts mean the entries are split differently, so only a
    // whole-set comparison can decide.
    if (myArrayLength != other.getNumArrayEntries()) {
      // Fall back on the generic implementation.
      return entrySet().equals(other.entrySet());
    }
    for (int i = 0; i < myArrayLength; i++) {
      if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
        return false;
      }
    }
    // Overflow maps are compared only when the arrays do not hold every entry.
    if (myArrayLength != size) {
      return overflowMap.equals(other.overflowMap);
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Sums the array entries' hashes and adds the overflow TreeMap's hash, which is itself the sum
    // of its entries' hashes.
    int arrayLength = getNumArrayEntries();
    int hash = 0;
    for (int i = 0; i < arrayLength; i++) {
      hash += entryList.get(i).hashCode();
    }
    if (overflowMap.size() > 0) {
      return overflowMap.hashCode() + hash;
    }
    return hash;
  }

}
