/*
 * Reads the app's own version code from the PackageManager on first use and returns the stored
 * value after that. The method is synchronized, so concurrent first calls do the lookup only once.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * 缓存应用版本号
 */
public final class PackageVersionCache {

    public final Context context;

    /**
     * 应用的版本号
     */
    public int cachedVersionCode = -1;

    public static final Logger3 LOG = new Logger3("PackageStateCache");

    public PackageVersionCache(final Context context) {
        this.context = context;
    }

    /**
     * @return 获取到的应用的版本号
     */
    public final synchronized int getVersionCode() {
        // -1 marks a value not yet read; a failed lookup leaves it at -1, so that call returns -1
        // and the next call tries again.
        if (cachedVersionCode == -1) {
            try {
                final String packageName = context.getPackageName();
                final PackageInfo packageInfo =
                        context.getPackageManager().getPackageInfo(packageName,  0);
                cachedVersionCode = packageInfo.versionCode;
            } catch (final PackageManager.NameNotFoundException  e) {
                LOG.log(
                        Log.ERROR,
                        "The current version of the app could not be retrieved");
            }
        }
        return cachedVersionCode;
    }
}
