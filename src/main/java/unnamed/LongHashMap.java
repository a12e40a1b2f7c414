/*
 * Chained hash table keyed by primitive long, whose put inserts or replaces a value and doubles
 * the bucket array once the count passes threshold.
 */
package unnamed;

public class LongHashMap<T> {

  public int capacity = 16;
  public int threshold = 21; // capacity * 4 / 3;

  public Entry<T>[] buckets = new Entry[capacity];

  public volatile int size;

  public static final class Entry<T> {

    public final long key;
    public T value;
    public Entry<T> next;

    public Entry(long key, T value, Entry<T> next) {
      this.key = key;
      this.value = value;
      this.next = next;
    }
  }

  public T put(long key, T value) {
    // % binds tighter than &, and capacity stays a power of two, so Integer.MAX_VALUE % capacity
    // equals capacity - 1 and works as a mask; with 16 buckets, key 5 lands in bucket 5.
    int bucket = ((int) (key ^ (key >>> 32))) & Integer.MAX_VALUE % capacity;
    Entry<T> entry = buckets[bucket];
    Entry<T> next = entry;
    // A matching key only swaps the value and returns the old one, leaving size unchanged. A new
    // key goes to the head of its chain, and put returns null.
    while (next != null) {
      if (next.key == key) {
        T old = next.value;
        next.value = value;
        return old;
      } else {
        next = next.next;
      }
    }
    buckets[bucket] = new Entry<T>(key, value, entry);
    size++;
    // With the first threshold of 21, the 22nd distinct key grows the table to 32 buckets. Entries
    // are relinked rather than copied, which reverses their order within each chain.
    if (size > threshold) {
      int newCapacity = capacity * 2;
      Entry<T>[] newBuckets = new Entry[newCapacity];
      for (Entry<T> tEntry : buckets) {
        while (tEntry != null) {
          long tKey = tEntry.key;
          int newBucket = ((int) (tKey ^ (tKey >>> 32))) & Integer.MAX_VALUE % newCapacity;
          Entry<T> tNext = tEntry.next;
          tEntry.next = newBuckets[newBucket];
          newBuckets[newBucket] = tEntry;
          tEntry = tNext;
        }
      }
      buckets = newBuckets;
      capacity = newCapacity;
      threshold = newCapacity * 4 / 3;
    }
    return null;
  }
}
