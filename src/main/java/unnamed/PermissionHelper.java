package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks one runtime permission for a PermissionActivity and tells its callbacks; a permission held
 * already is granted at once. PermissionActivity hands the system's answer back.
 */
public class PermissionHelper {
    public final Activity activity;
    public final Context context;
    public final List<PermissionCallback> callbacks = new ArrayList<>();
    public String permission;
    public boolean handled;
    public Dialog dialog;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void request(String permission) {
        this.permission = permission;
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            onGranted(permission);
            return;
        }
        Integer requestCode = PermissionConfig.requestCodes.get(permission);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode == null ? 100 : requestCode);
    }

    public boolean isActive() {
        return AppContext.isActivityAlive(activity);
    }

    /** Tells every waiting callback once, then forgets them. */
    public void onGranted(String permission) {
        handled = true;
        Integer requestCode = PermissionConfig.requestCodes.get(permission);
        List<PermissionCallback> granted = new ArrayList<>(callbacks);
        callbacks.clear();
        for (PermissionCallback callback : granted) {
            callback.onGranted(permission, requestCode == null ? -1 : requestCode);
        }
    }
}
