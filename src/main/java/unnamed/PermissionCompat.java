/*
 * Holds a default request code of 0 and two callback types, one for permission results and one for
 * receiving a request code.
 */
package unnamed;

public class PermissionCompat extends ContextHelper {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public interface PermissionResultCallback {
        void onRequestPermissionsResult(int i, String[] strArr, int[] iArr);
    }

    public interface RequestCodeCallback {
        void onRequestCodeReceived(int i);
    }
}
