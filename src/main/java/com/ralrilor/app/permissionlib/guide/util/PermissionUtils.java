/*
 * Static permission and capability queries that combine the API level, ROM detection from RomUtils
 * and WindowPermissionChecker. canDeepClean and isForbiddenDeepClean both treat API 29 (Q) and
 * later as disallowing deep clean before consulting the checker. hasPermission builds a new
 * PermissionAction on every call and asks it directly, unlike PermissionActionManager, which
 * caches actions and recorded states. Within this class the public requesting flag is only read,
 * by isRequesting.
 */
package com.ralrilor.app.permissionlib.guide.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.ralrilor.app.permissionlib.guide.manager.PermissionActionManager;
import com.ralrilor.app.permissionlib.guide.util.permission.RomUtils;

import unnamed.AccessibilityPermissionAction;
import unnamed.BgStartActivityChecker;
import unnamed.BgStartActivityPermissionAction;
import unnamed.NotificationListenerHelper;
import unnamed.PermissionAction;
import unnamed.SystemUtils;
import unnamed.UsagePermissionAction;
import unnamed.WindowPermissionAction;
import unnamed.WindowPermissionChecker;

public class PermissionUtils {

    public static boolean requesting = false;

    @Keep
    public static boolean canDeepClean(Context context) {
        // The API check comes before the null check, so on Q and later a null context still yields
        // false; a forbidden state also wins over the "no check required" shortcut.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (WindowPermissionChecker.isDeepCleanForbidden(context)) {
            return false;
        }
        // When no check is required, the window permission itself is not consulted and the answer
        // is true.
        if (!WindowPermissionChecker.isCheckRequired()) {
            return true;
        }
        return WindowPermissionChecker.hasWindowPermission(context);
    }

    @Keep
    public static String getBgStartActivityDesc(Context context) {
        // The label comes from a string resource in a system package, for the two ROMs detected
        // here; any other ROM gets an empty string.
        if (RomUtils.isVivo()) {
            return SystemUtils.getStringFromPackage(context, "bg_activity_manager_title", "com.vivo.permissionmanager");
        } else if (RomUtils.isMiui()) {
            return SystemUtils.getStringFromPackage(context, "HIPS_Perm_background_start_activity", "com.lbe.security.miui");
        }
        return "";
    }

    @Keep
    public static boolean hasBgStartActivityPermission(Context context) {
        if (RomUtils.isVivo()) {
            return BgStartActivityChecker.isGranted(context);
        } else if (RomUtils.isMiui()) {
            return SystemUtils.isOverlayOpAllowed(context);
        }
        // Devices matched by neither ROM check are reported as granted.
        return true;
    }

    @Keep
    public static boolean hasPermission(Context context, int permissionType) {

        PermissionAction permissionAction = null;
        switch (permissionType) {
            case PermissionActionManager.USAGE:
                permissionAction = new UsagePermissionAction();
                break;

            case PermissionActionManager.NOTIFICATION:
                permissionAction = new NotificationListenerHelper();
                break;

            case PermissionActionManager.WINDOW:
                permissionAction = new WindowPermissionAction();
                break;

            case PermissionActionManager.ACCESSIBILITY:
                permissionAction = new AccessibilityPermissionAction();
                break;

            case PermissionActionManager.BGSTARTACT:
                permissionAction = new BgStartActivityPermissionAction();
                break;
        }
        // An unrecognized type leaves permissionAction null and falls through to true, whereas
        // PermissionActionManager.hasPermission returns false for a type it has never recorded.
        if (permissionAction != null) {
            return permissionAction.isGranted(context);
        }
        return true;
    }

    @Keep
    public static boolean hasWindowPermission(Context context) {
        return WindowPermissionChecker.hasWindowPermission(context);
    }

    @Keep
    public static boolean isRequesting() {
        return requesting;
    }

    @Keep
    public static boolean isForbiddenDeepClean(Context context) {
        // This mirrors the first check in canDeepClean: Q and later always counts as forbidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return WindowPermissionChecker.isDeepCleanForbidden(context);
    }

    @Keep
    public static boolean needCheckWindowPermission() {
        return WindowPermissionChecker.isCheckRequired();
    }
}
