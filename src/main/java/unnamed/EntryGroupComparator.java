package unnamed;

import java.util.Comparator;

/**
 * Folders with more photos first, so the "all media" group leads the list.
 */
public class EntryGroupComparator implements Comparator<EntryGroup> {
    @Override
    public int compare(EntryGroup o1, EntryGroup o2) {
        return Integer.compare(o2.entries.size(), o1.entries.size());
    }
}
