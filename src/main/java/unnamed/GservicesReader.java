package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;

/**
 * The no-argument form has a null context, so getStringValue always returns null.
 */
public final class GservicesReader implements ConfigReader {
    public final Context context;
    public final ContentObserver observer;
    public static GservicesReader instance;

    public GservicesReader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver();
        // The observer is registered for the whole URI subtree and is not unregistered in this
        // class.
        context.getContentResolver().registerContentObserver(GservicesUris.CONTENT_URI, true, observer);
    }

    /**
     * Retrieves a instance of the GServices database reader depending
     * on whether the calling app has the appropriate permissions.
     *
     * @param context the context instance
     *
     * @return an instance of the GServices reader
     */
    public static GservicesReader getInstance(Context context) {
        synchronized (GservicesReader.class) {
            // The instance is created once under the class lock. The first caller's context and
            // permission result hold for every later caller.
            if (instance == null) {
                instance = MiscUtils.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES")
                        == PackageManager.PERMISSION_GRANTED ? new GservicesReader(context) : new GservicesReader();
            }

            return instance;
        }
    }

    @Override
    public final String getStringValue(String str) {
        if (context == null) {
            return null;
        } else {
            try {
                // IllegalStateException and SecurityException both come back as null, the same as
                // a missing value.
                return (String) GmsUtils.callUnchecked(new GservicesCallable(this, str));
            } catch (IllegalStateException | SecurityException e) {
                String valueOf = String.valueOf(str);
                new StringBuilder(valueOf.length() + 28).append("Unable to read GServices for: ").append(valueOf);
                return null;
            }
        }
    }

    // this empty constructor skips performing GService checks
    public GservicesReader() {
        this.context = null;
        this.observer = null;
    }
}
