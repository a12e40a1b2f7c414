package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Drawing over other apps (type 2).
 */
public class WindowPermissionAction implements PermissionAction {

    @Override
    public boolean isGranted(Context context) {
        return WindowPermissionChecker.hasWindowPermission(context);
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
    }

    /**
     * The list of all apps, for systems without a page per app.
     */
    @Override
    public Intent createFallbackIntent(Context context) {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }
}
