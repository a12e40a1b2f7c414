/*
 * Forwards EventBus log calls to Android's Log under the fixed tag "EventBus", translating
 * java.util.logging levels into Android priorities; anything logged at Level.OFF is dropped.
 */
package unnamed;

import android.util.Log;

import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

public class AndroidLogger implements Logger {
    /**
     * Probed once at class load; true only when the android.util.Log class can be loaded.
     */
    public static final boolean ANDROID_LOG_AVAILABLE;

    static {
        boolean z;
        try {
            Class.forName("android.util.Log");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        ANDROID_LOG_AVAILABLE = z;
    }

    public AndroidLogger(String str) {
    }

    /**
     * Threshold mapping by level value: below 500 gives 2 (VERBOSE, e.g. FINER at 400), 500 to 799
     * gives 3 (DEBUG), 800 to 899 gives 4 (INFO), 900 to 999 gives 5 (WARN), 1000 and above gives
     * 6 (ERROR).
     */
    public final int toAndroidPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        }
        if (intValue < 900) {
            return 4;
        }
        if (intValue < 1000) {
            return 5;
        }
        return 6;
    }

    @Override
    public void log(Level level, String str) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str);
        }
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        if (level != Level.OFF) {
            Log.println(toAndroidPriority(level), "EventBus", str + "\n" + Log.getStackTraceString(th));
        }
    }
}
