/*
 * Holds a context and two Storage references, primary then secondary, fixed at construction.
 */
package unnamed;

import android.content.Context;

public class DependencyBundle {
    public final Context context;
    public final Storage primary;
    public final Storage secondary;

    public DependencyBundle(Context context, Storage storage, Storage secondaryStorage) {
        this.context = context;
        this.primary = storage;
        this.secondary = secondaryStorage;
    }
}
