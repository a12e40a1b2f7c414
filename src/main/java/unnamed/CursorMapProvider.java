/*
 * Loads settings rows from a content provider into a map from column 0 to column 1, choosing the
 * map type by row count and closing the cursor when done.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CursorMapProvider implements Loader {
    public final SettingsCache source;

    @Override
    public final Object load() {
        SettingsCache configlib = this.source;
        Cursor query = configlib.resolver.query(configlib.uri, SettingsCache.SETTINGS_COLUMNS, null, null, null);
        // A null cursor gives an empty map.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            Map compactMap;
            if (count == 0) {
                compactMap = Collections.emptyMap();
            } else {
                // Up to 256 rows use CompactMap. Larger counts use a HashMap with capacity count
                // and load factor 1.0, so it does not resize while filling.
                if (count <= 256) {
                    compactMap = new CompactMap(count);
                } else {
                    compactMap = new HashMap(count, 1.0f);
                }
                while (query.moveToNext()) {
                    compactMap.put(query.getString(0), query.getString(1));
                }
            }
            return compactMap;
        } finally {
            // The cursor is closed even if reading throws.
            query.close();
        }
    }

    public CursorMapProvider(SettingsCache configlib) {
        this.source = configlib;
    }
}
