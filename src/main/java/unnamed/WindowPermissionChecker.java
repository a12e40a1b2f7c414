package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks around the draw-over-other-apps window that deep clean needs.
 */
public class WindowPermissionChecker {

    /**
     * Before Android 6 the window needs no grant.
     */
    public static boolean isCheckRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasWindowPermission(Context context) {
        return !isCheckRequired() || Settings.canDrawOverlays(context);
    }

    /**
     * Forbidden where the window is needed but the system has no page to grant it.
     */
    public static boolean isDeepCleanForbidden(Context context) {
        return isCheckRequired() && !hasWindowPermission(context)
                && new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).resolveActivity(context.getPackageManager()) == null;
    }
}
