/*
 * Named group of media items whose description and uri come from one representative item; with a
 * null item both stay null. The items list is kept by reference, not copied.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

public class EntryGroup {
    public String description;
    public String name;
    public ArrayList<MediaItem> entries;
    public Uri uri;

    public EntryGroup(int id, String name, MediaItem item, ArrayList<MediaItem> items) {
        this.name = name;
        this.entries = items;
        if (item != null) {
            this.description = item.path;
            this.uri = item.uri;
        }
    }
}
