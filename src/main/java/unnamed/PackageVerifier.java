/*
 * Provides two static package checks. isGmsTrusted inspects com.google.android.gms once per
 * process and caches the outcome. isPackageAvailable counts a package as available when an
 * installer session exists for it, or when it is installed and enabled. For packages other than
 * com.google.android.gms, the app's restrictions must also not mark a restricted profile.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PackageVerifier {

    public static boolean gmsTrusted;
    public static boolean gmsChecked;
    public static final AtomicBoolean sInitializedFlag = new AtomicBoolean();
    public static final AtomicBoolean sDisabledFlag = new AtomicBoolean();

    public static boolean isGmsTrusted(Context context) {
        if (!gmsChecked) {
            try {
                // Flag 64 asks for signature data along with the package info.
                PackageInfo gmsInfo = HelperProvider.getHelper(context).helper.getPackageManager().getPackageInfo("com.google.android.gms", 64);
                GmsChecker.prepare(context);
                if (gmsInfo != null && !GmsChecker.matches(gmsInfo, false) && GmsChecker.matches(gmsInfo, true)) {
                    gmsTrusted = true;
                } else {
                    gmsTrusted = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // ignore
            } finally {
                // Set in finally, so a missing package also counts as checked. gmsTrusted then
                // keeps its last value and the lookup is never retried.
                gmsChecked = true;
            }
        }
        // Any build type other than "user" returns true regardless of the check.
        return gmsTrusted || !"user".equals(Build.TYPE);
    }

    @TargetApi(21)
    public static boolean isPackageAvailable(Context context, String packageName) {
        boolean isGms = packageName.equals("com.google.android.gms");
        List<PackageInstaller.SessionInfo> sessions;
        try {
            sessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception e) {
            return false;
        }
        for (PackageInstaller.SessionInfo info : sessions) {
            // A matching install session counts even before the package is installed.
            if (packageName.equals(info.getAppPackageName())) {
                return true;
            }
        }
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 8192 also finds packages that are uninstalled but keep their data, so
            // appInfo.enabled decides rather than mere presence.
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 8192);
            if (isGms) {
                return appInfo.enabled;
            }
            if (!appInfo.enabled) {
                return false;
            }
            UserManager userManager = (UserManager) context.getSystemService("user");
            Bundle restrictions = userManager.getApplicationRestrictions(context.getPackageName());
            boolean isRestricted = (restrictions != null && "true".equals(restrictions.getString("restricted_profile")));
            if (!isRestricted) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
