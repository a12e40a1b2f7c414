/*
 * Holds a Context, fixed at construction, as a CacheHost.
 */
package unnamed;

import android.content.Context;

public class ContextHolder2 implements CacheHost {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
