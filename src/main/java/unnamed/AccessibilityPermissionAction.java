/*
 * Checks whether the system's accessibility setting lists an enabled service of this app,
 * optionally a specific class named in ExtraDataHolder. It also supplies the accessibility
 * settings screen as the intent to open, and the general settings screen as the fallback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The app's accessibility service (type 3), named in ExtraDataHolder, is switched on.
 */
public class AccessibilityPermissionAction implements PermissionAction {

    @Override
    public boolean isGranted(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // With no services enabled, the setting is null or empty, so the permission counts as not
        // granted.
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        // Without a service name any enabled service of this app counts.
        for (String item : enabled.split(":")) {
            // Entries are colon-separated flattened names such as "pkg/pkg.Service". Entries that
            // cannot be parsed come back null and are skipped.
            ComponentName name = ComponentName.unflattenFromString(item);
            if (name != null && name.getPackageName().equals(context.getPackageName())
                    && (TextUtils.isEmpty(ExtraDataHolder.extraData) || name.getClassName().equals(ExtraDataHolder.extraData))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        return new Intent(Settings.ACTION_SETTINGS);
    }
}
