/*
 * Checks whether AppOpsManager lets this app's uid and package read usage stats; the intents open
 * the system's usage access screen or, as a fallback, the general settings.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access (type 0): the app may read other apps' usage statistics.
 */
public class UsagePermissionAction implements PermissionAction {

    @Override
    public boolean isGranted(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Any mode other than allowed, default included, counts as not granted.
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        return new Intent(Settings.ACTION_SETTINGS);
    }
}
