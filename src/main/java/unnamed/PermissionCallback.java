package unnamed;

/**
 * Hears the answer to one runtime permission request.
 */
public interface PermissionCallback {
    void onGranted(String permission, int requestCode);

    void onDenied(String permission, int requestCode);
}
