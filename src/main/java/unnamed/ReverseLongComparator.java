package unnamed;

import java.util.Comparator;

/** Orders entries by their Long timestamp, newest first; entries without one come first. */
public final class ReverseLongComparator implements Comparator<CacheEntry> {

  @Override
  public int compare(CacheEntry a, CacheEntry b) {
    Long lastModifiedA = a.timestamp;
    Long lastModifiedB = b.timestamp;
    // The first argument is checked first, so two null timestamps compare as -1.
    if (lastModifiedA == null) {
      return -1;
    }
    if (lastModifiedB == null) {
      return 1;
    }

    return lastModifiedB.compareTo(lastModifiedA);
  }
}
