package unnamed;

import android.util.Log;

/**
 * Debug log of the beautify screens.
 */
public class BeautifyLog {
    public static final String TAG = "Beautify";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
