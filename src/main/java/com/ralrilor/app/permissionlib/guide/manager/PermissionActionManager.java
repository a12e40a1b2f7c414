/*
 * Keeps two process-wide static maps keyed by the integer permission-type constants. One caches a
 * PermissionAction per type, created on first request. The other records a granted flag per type,
 * written only through chagePermissionState. hasPermission and hasAllPermission read recorded
 * flags, not a live check, so they reflect whatever was last stored. releaseSource empties only
 * the state map, while clearActionSource resets every cached action and then empties the action
 * cache.
 */
package com.ralrilor.app.permissionlib.guide.manager;

import androidx.annotation.Keep;

import java.util.HashMap;

import unnamed.AccessibilityPermissionAction;
import unnamed.BgStartActivityPermissionAction;
import unnamed.NotificationListenerHelper;
import unnamed.PermissionAction;
import unnamed.UsagePermissionAction;
import unnamed.WindowPermissionAction;

@Keep
public class PermissionActionManager {

    /**
     * These codes are the keys of both maps and the switch values in getPermissionAction;
     * PermissionUtils.hasPermission switches on the same values.
     */
    public static final int USAGE = 0;
    public static final int NOTIFICATION = 1;
    public static final int WINDOW = 2;
    public static final int ACCESSIBILITY = 3;
    public static final int BGSTARTACT = 4;

    public static HashMap<Integer, Boolean> permissionStateMap = new HashMap<>();
    public static HashMap<Integer, PermissionAction> permissionActionHashMap = new HashMap<>();

    /**
     * 根据传入的 permissionType  得到对应权限类型
     *
     * @param permissionType ：PermissionActionManager.USAGE PermissionActionManager.NOTIFICATION PermissionActionManager.WINDOW PermissionActionManager.ACCESSIBILITY PermissionActionManager.BGSTARTACT
     * @return PermissionAction, or null for an unknown type
     */

    public static PermissionAction getPermissionAction(int permissionType) {
        // A cached action is returned as is, so repeated calls for one type share a single
        // instance until clearActionSource runs.
        if (permissionActionHashMap.containsKey(permissionType)) {
            return permissionActionHashMap.get(permissionType);
        }

        PermissionAction notificationIntentProvider = null;
        switch (permissionType) {
            case USAGE:
                notificationIntentProvider = new UsagePermissionAction();
                break;

            case NOTIFICATION:
                notificationIntentProvider = new NotificationListenerHelper();
                break;

            case WINDOW:
                notificationIntentProvider = new WindowPermissionAction();
                break;

            case ACCESSIBILITY:
                notificationIntentProvider = new AccessibilityPermissionAction();
                break;

            case BGSTARTACT:
                notificationIntentProvider = new BgStartActivityPermissionAction();
                break;

            // An unknown type, for example 7, returns null and caches nothing.
            default:
                return null;
        }
        permissionActionHashMap.put(permissionType, notificationIntentProvider);
        return notificationIntentProvider;
    }

    /**
     * 判断是否有某个权限
     */
    public static boolean hasPermission(int permissionType) {
        // A type that was never recorded counts as not granted.
        if (permissionStateMap != null && permissionStateMap.containsKey(permissionType)) {
            return permissionStateMap.get(permissionType);
        }
        return false;
    }

    /**
     * 判断是否拥有所有的权限
     */
    public static boolean hasAllPermission() {
        // An empty map returns true, so "all granted" holds before any state is recorded.
        // Otherwise one false entry is enough: {USAGE=true, WINDOW=false} gives false.
        if (permissionStateMap != null && permissionStateMap.size() > 0) {
            for (Integer key : permissionStateMap.keySet()) {
                if (!permissionStateMap.get(key)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * change the permission state
     *
     * @param permissionType :PermissionActionManager.USAGE PermissionActionManager.NOTIFICATION PermissionActionManager.WINDOW PermissionActionManager.ACCESSIBILITY
     * @param hasPermission  : 当前权限状态
     */
    public static void chagePermissionState(int permissionType, boolean hasPermission) {
        // Overwrites any earlier state for the same type.
        permissionStateMap.put(permissionType, hasPermission);
    }

    /**
     * release the stored permission states
     */
    public static void releaseSource() {
        permissionStateMap.clear();
    }

    /**
     * reset and clear the cached permission actions
     */
    public static void clearActionSource() {
        // Each cached action's reset() runs before the cache is cleared, so the next
        // getPermissionAction call builds a fresh instance.
        if (permissionActionHashMap != null && permissionActionHashMap.size() > 0) {
            for (Integer key : permissionActionHashMap.keySet()) {
                PermissionAction notificationIntentProvider = permissionActionHashMap.get(key);
                if (notificationIntentProvider != null) {
                    notificationIntentProvider.reset();
                }
            }
            permissionActionHashMap.clear();
        }
    }


}
