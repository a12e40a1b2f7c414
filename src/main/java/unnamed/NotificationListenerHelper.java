/*
 * Checks whether this app is among the enabled notification listeners. It keeps a parsed package
 * set in NotificationCache, so the setting string is reparsed only when it changes. Both intent
 * factories return the same settings intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public class NotificationListenerHelper implements PermissionAction {

    @Override
    public boolean isGranted(Context context) {
        String enabledSetting = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        Set<String> enabledPackages;
        synchronized (NotificationCache.lock) {
            // A null setting, or one equal to the cached string, skips parsing and reuses
            // cachedPackages. Example: "com.a/.Svc:com.b/.Other" yields {com.a, com.b}.
            if (enabledSetting != null && !enabledSetting.equals(NotificationCache.cachedSetting)) {
                String[] listeners = enabledSetting.split(":", -1);
                HashSet<String> packages = new HashSet<>(listeners.length);
                for (String listener : listeners) {
                    ComponentName cn = ComponentName.unflattenFromString(listener);
                    // Entries that unflattenFromString cannot parse are skipped, including the
                    // empty strings that split keeps with limit -1.
                    if (cn != null) {
                        packages.add(cn.getPackageName());
                    }
                }
                NotificationCache.cachedPackages = packages;
                NotificationCache.cachedSetting = enabledSetting;
            }
            enabledPackages = NotificationCache.cachedPackages;
        }
        // Runs outside the lock on the snapshot taken inside it, comparing against the calling
        // context's own package name.
        return enabledPackages.contains(context.getPackageName());
    }

    @Override
    public void reset() {
        // No persistent state to reset
    }

    @Override
    public Intent createIntent(Context context) {
        return buildSettingsIntent();
    }

    @Override
    public Intent createFallbackIntent(Context context) {
        return buildSettingsIntent();
    }

    public final Intent buildSettingsIntent() {
        try {
            return Build.VERSION.SDK_INT >= 22
                    ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    : new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        } catch (Exception e) {
            return null;
        }
    }
}
