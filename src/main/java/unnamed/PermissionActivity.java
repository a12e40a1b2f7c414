/*
 * A base activity that debounces clicks, keeps a single lazily created PermissionHelper, and
 * routes permission outcomes to that helper's callbacks. Results from both the permission dialog
 * and onActivityResult end in onGranted or in one onDenied per callback followed by clearing the
 * list. onResume swallows exceptions from the superclass, and onDestroy dismisses the helper's
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {
    public Activity activity;
    /**
     * The id and time of the last accepted click; both start at 0.
     */
    public int lastClickedId = 0;
    public long lastClickTime = 0;
    public PermissionHelper permissionHelper;

    /**
     * Subclasses may override this to widen or narrow the debounce window, in milliseconds.
     */
    public long getClickInterval() {
        return 500;
    }

    public void onDebouncedClick(View view) {
    }

    // Ignores repeated clicks on the same view within the click interval.
    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // With the default 500 ms, a second click on the same view 300 ms later is dropped, but a
        // click on another view passes at once. Math.abs also lets a click through if the clock
        // has jumped backward by more than the interval.
        if (this.lastClickedId != v.getId() || Math.abs(currentTime - this.lastClickTime) > getClickInterval()) {
            this.lastClickedId = v.getId();
            this.lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
            // Marks the super call as made so the failed resume does not crash the activity.
            try {
                // mCalled is a private Activity field set by the framework, so reflection is
                // needed. Any failure here is ignored too, so onResume never throws.
                Field mCalled = Activity.class.getDeclaredField("mCalled");
                mCalled.setAccessible(true);
                mCalled.setBoolean(this, true);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Resets handled and leaves the helper with only this callback. On API levels without runtime
     * permissions, the callback is granted at once.
     */
    public void requestPermission(String permission, PermissionCallback requestPermissionCallback) {
        boolean runtimePermissions;
        if (this.permissionHelper == null) {
            this.permissionHelper = new PermissionHelper(this);
        }
        PermissionHelper permissionHelper = this.permissionHelper;
        permissionHelper.handled = false;
        HashMap<String, Integer> requestCodes = PermissionConfig.requestCodes;
        // Runtime permissions only apply when both the app target and the device are on API 23 or later.
        if (AppContext.getContext().getApplicationInfo().targetSdkVersion >= 23 && Build.VERSION.SDK_INT >= 23) {
            runtimePermissions = true;
        } else {
            runtimePermissions = false;
        }
        if (runtimePermissions) {
            // Clearing first means only the latest request's callback is notified later.
            if (permissionHelper.callbacks != null) {
                permissionHelper.callbacks.clear();
            }
            try {
                if (permissionHelper.callbacks != null) {
                    permissionHelper.callbacks.add(requestPermissionCallback);
                }
                permissionHelper.request(permission);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // The legacy path reports the grant with request code -1 instead of a real code.
        requestPermissionCallback.onGranted(permission, -1);
    }

    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Passing false dims the whole window to half opacity; true restores it fully.
     */
    public void setWindowAlpha(boolean fullAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = fullAlpha ? 1.0f : 0.5f;
        getWindow().setAttributes(lp);
    }

    public void showDialogSafely(Dialog dialog) {
        // Skips null dialogs, finishing or destroyed activities, and dialogs already showing, so
        // repeated calls do not stack windows.
        if (dialog != null && isAlive() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null && permissionHelper.isActive()) {
            boolean isPermissionOk = false;
            // Only codes 100 and 103 re-check a permission: storage and coarse location. A value
            // of 0 is PERMISSION_GRANTED, and any other code is treated as denied.
            switch (requestCode) {
                case 100:
                    if (ContextCompat.checkSelfPermission(permissionHelper.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                        isPermissionOk = true;
                        break;
                    }
                    break;
                case 103:
                    if (ContextCompat.checkSelfPermission(permissionHelper.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        isPermissionOk = true;
                        break;
                    }
                    break;
            }
            try {
                if (isPermissionOk) {
                    permissionHelper.onGranted(permissionHelper.permission);
                } else if (!permissionHelper.callbacks.isEmpty()) {
                    for (int i = 0; i < permissionHelper.callbacks.size(); i++) {
                        permissionHelper.callbacks.get(i).onDenied(permissionHelper.permission, requestCode);
                    }
                    permissionHelper.callbacks.clear();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper == null || !permissionHelper.isActive()) {
            return;
        }
        int i;
        // Codes 100–108 are handled and all others are ignored. Only the first grant result
        // counts, and an empty array counts as a denial.
        switch (requestCode) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                try {
                    if (grantResult.length > 0 && grantResult[0] == 0) {
                        permissionHelper.onGranted(permissionHelper.permission);
                        return;
                    } else if (!permissionHelper.callbacks.isEmpty()) {
                        for (i = 0; i < permissionHelper.callbacks.size(); i++) {
                            permissionHelper.callbacks.get(i).onDenied(permissionHelper.permission, requestCode);
                        }
                        permissionHelper.callbacks.clear();
                        return;
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PermissionHelper permissionHelper = this.permissionHelper;
        // Keeps the helper's dialog from staying on screen after the activity is destroyed.
        if (permissionHelper != null && permissionHelper.dialog != null && permissionHelper.dialog.isShowing()) {
            permissionHelper.dialog.dismiss();
        }
    }
}
