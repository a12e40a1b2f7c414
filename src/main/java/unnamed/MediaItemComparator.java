/*
 * Sorts by dateTaken, largest value first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Newest photo first.
 */
public class MediaItemComparator implements Comparator<MediaItem> {
    @Override
    public int compare(MediaItem o1, MediaItem o2) {
        // Swapping the arguments gives descending order, and Long.compare avoids the overflow that
        // subtraction could cause.
        return Long.compare(o2.dateTaken, o1.dateTaken);
    }
}
