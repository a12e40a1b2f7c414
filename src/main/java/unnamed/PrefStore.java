/*
 * Holds one SharedPreferences file, opened privately by name through the app context; getInstance
 * builds a new wrapper on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named preferences file of the app. */
public class PrefStore {
    public final SharedPreferences prefs;

    public PrefStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PrefStore getInstance(String name) {
        return new PrefStore(AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
