/*
 * Lazily creates one shared HelperImpl under a lock on the singleton instance, preferring the
 * application context. Later calls return that same helper and ignore their context argument.
 */
package unnamed;

import android.content.Context;

public class HelperProvider {
    public static HelperProvider instance = new HelperProvider();
    public HelperImpl helper = null;

    public static HelperImpl getHelper(Context context) {
        HelperProvider helperProvider = instance;
        HelperImpl result;
        synchronized (helperProvider) {
            if (helperProvider.helper == null) {
                Context appContext = context;
                // Falls back to the given context when it has no application context.
                if (context.getApplicationContext() != null) {
                    appContext = context.getApplicationContext();
                }
                helperProvider.helper = new HelperImpl(appContext);
            }
            result = helperProvider.helper;
        }
        return result;
    }
}
