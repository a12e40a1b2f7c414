package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Device facts for the video player: the app context, the activity behind a context, and the
 * display cutout (notch).
 */
public class DeviceUtils {
    public static Context appContext = Utils.getApp();

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** The activity a context is or wraps, or null. */
    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return scanForActivity(context);
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    /** The window's display cutout, or null (none, before API 28, or not attached yet). */
    public static DisplayCutout getCutout(Context context) {
        Activity activity = scanForActivity(context);
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean hasCutout(Context context) {
        return getCutout(context) != null;
    }

    public static boolean hasNotch(Context context) {
        return hasCutout(context);
    }

    /** The cutout's depth, taken as the status bar height the system reserves for it. */
    public static int getCutoutHeight(Context context) {
        return hasCutout(context) ? getStatusBarHeight(context) : 0;
    }

    public static int getNotchHeight(Context context) {
        return getCutoutHeight(context);
    }
}
