package unnamed;

import android.Manifest;

import java.util.HashMap;

/**
 * The request code each runtime permission is asked with; PermissionActivity re-checks storage
 * (100) and location (103) when their settings screen returns.
 */
public class PermissionConfig {
    public static final HashMap<String, Integer> requestCodes = new HashMap<>();

    static {
        requestCodes.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 100);
        requestCodes.put(Manifest.permission.ACCESS_COARSE_LOCATION, 103);
    }
}
