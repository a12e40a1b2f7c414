package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.lang.reflect.Method;

/**
 * System look-ups for the permission library: other packages' strings, MIUI's app-op for starting
 * pages from the background, and the removable SD card with the tree access granted to it.
 */
public class SystemUtils {

    public static String getStringFromPackage(Context context, String name, String packageName) {
        try {
            Context other = context.createPackageContext(packageName, 0);
            int id = other.getResources().getIdentifier(name, "string", packageName);
            return id == 0 ? "" : other.getString(id);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * MIUI keeps starting pages from the background under app-op 10021.
     */
    public static boolean isOverlayOpAllowed(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) checkOp.invoke(manager, 10021, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Root of the first removable storage volume, or "" when there is none.
     */
    public static String getRemovableStoragePath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            StorageManager sm = context.getSystemService(StorageManager.class);
            for (StorageVolume volume : sm.getStorageVolumes()) {
                if (volume.isRemovable() && volume.getDirectory() != null) {
                    return volume.getDirectory().getAbsolutePath();
                }
            }
            return "";
        }
        // Older systems: the app's folders sit under each volume's root, the first on the
        // primary one.
        File[] dirs = context.getExternalFilesDirs(null);
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null) {
                String path = dirs[i].getAbsolutePath();
                int end = path.indexOf("/Android/data");
                return end > 0 ? path.substring(0, end) : path;
            }
        }
        return "";
    }

    public static Uri getGrantedTreeUri(Context context) {
        String uri = SdCardSettings.Holder.settings.getPreferences(context).getString("request_sdcard__uri", null);
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
    }

    /**
     * True when there is no SD card, or the tree access granted to it is still held.
     */
    public static boolean isSdCardWritable(Context context) {
        if (TextUtils.isEmpty(getRemovableStoragePath(context))) {
            return true;
        }
        Uri granted = getGrantedTreeUri(context);
        if (granted == null) {
            return false;
        }
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(granted) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deletes the file directly, or on the SD card through the granted tree.
     */
    public static boolean deleteFile(File file, Context context) {
        if (file.delete() || !file.exists()) {
            return true;
        }
        String root = getRemovableStoragePath(context);
        Uri tree = getGrantedTreeUri(context);
        if (TextUtils.isEmpty(root) || tree == null || !file.getAbsolutePath().startsWith(root + "/")) {
            return false;
        }
        DocumentFile document = DocumentFile.fromTreeUri(context, tree);
        for (String name : file.getAbsolutePath().substring(root.length() + 1).split("/")) {
            document = document == null ? null : document.findFile(name);
        }
        return document != null && document.delete();
    }
}
