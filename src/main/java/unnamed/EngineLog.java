/*
 * Static wrappers over android.util.Log: log writes at info level, debug and d at debug level, and
 * error at error level; the forms that take a Throwable also log its stack trace.
 */
package unnamed;

import android.util.Log;

/** The engine's log: plain android.util.Log lines under the caller's tag. */
public class EngineLog {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
