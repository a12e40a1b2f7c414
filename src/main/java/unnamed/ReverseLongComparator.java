package unnamed;

import java.util.Comparator;

/** Orders entries by their Long timestamp, newest first; entries without one come first. */
public final class ReverseLongComparator implements Comparator<CacheEntry> {

  @Override
  public int compare(CacheEntry a, CacheEntry b) {
    Long lastModifiedA = a.timestamp;
    Long lastModifiedB = b.timestamp;
    // Two null timestamps compare as equal.
    if (lastModifiedA == null) {
      return lastModifiedB == null ? 0 : -1;
    }
    if (lastModifiedB == null) {
      return 1;
    }

    return lastModifiedB.compareTo(lastModifiedA);
  }
}
