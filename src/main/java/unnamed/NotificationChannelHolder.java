/*
 * Holds a NotificationChannel that is created only on Android O and later; on older releases the
 * channel field stays null, so callers must check it.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class NotificationChannelHolder {
    /**
     * The default channel uses the app package name as both its id and its display name, at
     * default importance.
     */
    public static final NotificationChannelHolder DEFAULT_CHANNEL = new NotificationChannelHolder(AppContext.getContext().getPackageName(), AppContext.getContext().getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
    public NotificationChannel channel;

    public NotificationChannelHolder(String str, CharSequence channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(str, channelName, importance);
        }
    }
}
