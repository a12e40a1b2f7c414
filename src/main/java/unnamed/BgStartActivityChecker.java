package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads Vivo's permission manager for whether the app may start pages from the background
 * (state 0 allows it). Where the manager can't be read, the app is taken to be allowed.
 */
public class BgStartActivityChecker {

    public static final Uri URI = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity");

    public static boolean isGranted(Context context) {
        try (Cursor cursor = context.getContentResolver().query(URI, null, "pkgname = ?",
                new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow("currentstate")) == 0;
            }
        } catch (Exception e) {
            // no readable permission manager
        }
        return true;
    }
}
