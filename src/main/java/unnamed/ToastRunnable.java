/*
 * Builds and shows a toast from a ToastUtils setup: either a custom view, or a text message with
 * optional icons. It first posts a ToastCancelTask, then picks a ToastUtils variant from the
 * notification permission, the API level and the overlay permission. The chosen instance is kept
 * through a static weak reference, receives its view, and finally gets the gravity through
 * toast.a.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ToastRunnable implements Runnable {

    /**
     * Passed to whichever ToastUtils variant is constructed, and read for its icon slots through
     * that variant.
     */
    public final ToastUtils utils;
    /**
     * When non-null, this replaces the text layout entirely.
     */
    public final View customView;
    public final CharSequence message;
    /**
     * Applied through toast.a as the last step of run.
     */
    public final int gravity;

    public ToastRunnable(ToastUtils toastUtils, View customView, CharSequence message, int gravity) {
        utils = toastUtils;
        this.customView = customView;
        this.message = message;
        this.gravity = gravity;
    }

    @Override
    public void run() {
        // The cancel task goes through ThreadUtils.runOnUiThread before anything else in run
        // happens.
        ThreadUtils.runOnUiThread(new ToastCancelTask());
        ToastUtils toastUtils = utils;
        Objects.requireNonNull(toastUtils);
        // The application context from AppHolder is used for the permission checks, the overlay
        // checks and view inflation.
        Context context = AppHolder.getApp();
        NotificationHelper helper = new NotificationHelper(context);
        boolean areNotificationsEnabled;
        // From API 24 on, NotificationManager reports directly whether notifications are enabled.
        if (Build.VERSION.SDK_INT >= 24) {
            areNotificationsEnabled = helper.notificationManager.areNotificationsEnabled();
        } else {
            // Before API 24 the notification permission is only visible through AppOpsManager.
            AppOpsManager appOps = (AppOpsManager) context.getSystemService("appops");
            ApplicationInfo applicationInfo = helper.context.getApplicationInfo();
            String packageName = helper.context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                // Reflection calls AppOpsManager.checkOpNoThrow(int, int, String) with the
                // OP_POST_NOTIFICATION constant, the app uid and the package name. A result of 0,
                // AppOpsManager.MODE_ALLOWED, means notifications are enabled; any other mode
                // means disabled.
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Class[] paramTypes = new Class[3];
                paramTypes[1] = paramTypes[0] = int.class;
                paramTypes[2] = String.class;
                if (((Integer) appOpsClass.getMethod("checkOpNoThrow", paramTypes)
                        .invoke(appOps,
                        Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class))
                        .intValue()), Integer.valueOf(uid), packageName)).intValue() != 0) {
                    areNotificationsEnabled = false;
                } else {
                    areNotificationsEnabled = true;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ex) {
                // Any reflection failure is treated as notifications being enabled.
                areNotificationsEnabled = true;
            }
        }
        ToastUtils.a toast;
        // With notifications enabled, ToastUtils.d is chosen below API 23 or when overlay
        // permission is missing. Otherwise, including whenever notifications are off, control
        // falls through to the window-based choice below.
        chooseToast: {
            if (areNotificationsEnabled) {
                if (Build.VERSION.SDK_INT < 23) {
                    toast = new ToastUtils.d(toastUtils);
                    break chooseToast;
                }
                if (!Settings.canDrawOverlays(AppHolder.getApp())) {
                    toast = new ToastUtils.d(toastUtils);
                    break chooseToast;
                }
            }
            // Below API 25 the choice is ToastUtils.e with 2005. With overlay permission it is
            // ToastUtils.e with 2038 from API 26, or with 2002 on API 25; without permission it is
            // ToastUtils.b. For example, API 28 with notifications on and overlay permission
            // reaches here and gets 2038.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk < 25) {
                toast = new ToastUtils.e(toastUtils, 2005);
            } else if (Settings.canDrawOverlays(AppHolder.getApp())) {
                if (sdk >= 26) {
                    toast = new ToastUtils.e(toastUtils, 2038);
                } else {
                    toast = new ToastUtils.e(toastUtils, 2002);
                }
            } else {
                toast = new ToastUtils.b(toastUtils);
            }
        }
        // The latest toast is held only weakly in a static field, so this reference alone does not
        // keep it alive.
        ToastUtils.c = new WeakReference<>(toast);
        View custom = customView;
        // A custom view is installed as is and skips the text layout; toast.c() is not called on
        // this path.
        if (custom != null) {
            toast.c = custom;
            toast.a.setView(custom);
        } else {
            CharSequence text = message;
            ToastUtils owner = toast.b;
            ToastUtils defaultUtils = ToastUtils.b;
            Objects.requireNonNull(owner);
            Drawable[] icons;
            View toastView;
            // Both equals calls against null are false, so this test is true exactly when all four
            // icon slots of owner.a are null; toastView then stays null.
            if (!"dark".equals(null) && !"light".equals(null) && (icons = owner.a)[0] == null && icons[1] == null
                    && icons[2] == null && icons[3] == null) {
                toastView = null;
            } else {
                // With at least one icon, utils_toast_view is inflated and its
                // android.R.id.message TextView receives the text.
                toastView = ((LayoutInflater) AppHolder.getApp().getSystemService("layout_inflater"))
                        .inflate(R.layout.utils_toast_view, null);
                TextView messageView = (TextView) toastView.findViewById(android.R.id.message);
                if ("dark".equals(null)) {
                    ((GradientDrawable) toastView.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                    messageView.setTextColor(-1);
                }
                messageView.setText(text);
                // Each non-null slot of owner.a, indices 0 to 3, becomes the background of the
                // left, top, right or bottom icon view, which is then made visible (0 is
                // View.VISIBLE).
                if (owner.a[0] != null) {
                    View iconView = toastView.findViewById(R.id.utvLeftIconView);
                    Drawable drawable = owner.a[0];
                    AtomicInteger idCounter = ViewCompatHelper.nextGeneratedId;
                    iconView.setBackground(drawable);
                    iconView.setVisibility(0);
                }
                if (owner.a[1] != null) {
                    View iconView = toastView.findViewById(R.id.utvTopIconView);
                    Drawable drawable = owner.a[1];
                    AtomicInteger idCounter = ViewCompatHelper.nextGeneratedId;
                    iconView.setBackground(drawable);
                    iconView.setVisibility(0);
                }
                if (owner.a[2] != null) {
                    View iconView = toastView.findViewById(R.id.utvRightIconView);
                    Drawable drawable = owner.a[2];
                    AtomicInteger idCounter = ViewCompatHelper.nextGeneratedId;
                    iconView.setBackground(drawable);
                    iconView.setVisibility(0);
                }
                if (owner.a[3] != null) {
                    View iconView = toastView.findViewById(R.id.utvBottomIconView);
                    Drawable drawable = owner.a[3];
                    AtomicInteger idCounter = ViewCompatHelper.nextGeneratedId;
                    iconView.setBackground(drawable);
                    iconView.setVisibility(0);
                }
            }
            // An inflated icon layout is installed directly. Otherwise the toast's current view is
            // reused when it already has a message TextView.
            if (toastView != null) {
                toast.c = toastView;
                toast.a.setView(toastView);
                toast.c();
            } else {
                View systemView = toast.a.getView();
                toast.c = systemView;
                // A missing view, or one without android.R.id.message, is replaced by inflating
                // utils_toast_view and passing it to toast.d. The text is then set through
                // toast.c, so toast.c must hold a view with that id.
                if (systemView == null || systemView.findViewById(android.R.id.message) == null) {
                    toast.d(((LayoutInflater) AppHolder.getApp().getSystemService("layout_inflater"))
                            .inflate(R.layout.utils_toast_view, null));
                }
                ((TextView) toast.c.findViewById(android.R.id.message)).setText(text);
                Objects.requireNonNull(toast.b);
                Objects.requireNonNull(toast.b);
                Objects.requireNonNull(toast.b);
                Objects.requireNonNull(toast.b);
                toast.c();
            }
        }
        // On every path the view is in place before the gravity call.
        toast.a(gravity);
    }
}
