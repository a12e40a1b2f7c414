package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * One kind of special permission the guide walks the user through: whether it is granted, and
 * the settings screen that grants it, with a plainer screen to fall back on.
 */
public interface PermissionAction {

    boolean isGranted(Context context);

    Intent createIntent(Context context);

    Intent createFallbackIntent(Context context);

    /**
     * Drops what the action kept from the last request.
     */
    default void reset() {
    }
}
