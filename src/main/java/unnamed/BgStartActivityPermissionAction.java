package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ralrilor.app.permissionlib.guide.util.PermissionUtils;

/**
 * Starting pages from the background (type 4), which Vivo and MIUI gate; it is granted on the
 * app's details page.
 */
public class BgStartActivityPermissionAction implements PermissionAction {

    @Override
    public boolean isGranted(Context context) {
        return PermissionUtils.hasBgStartActivityPermission(context);
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        return new Intent(Settings.ACTION_SETTINGS);
    }
}
