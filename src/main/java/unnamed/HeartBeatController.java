/*
 * Decides for each key whether a heartbeat is due, at most once per formatted day. Days are
 * compared as day/month/year strings with the time zone, and the last send time for each key is
 * kept in shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatController {
    public static HeartBeatController instance;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy z");
    public final SharedPreferences prefs;

    public HeartBeatController(Context context) {
        this.prefs = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    /**
     * The first call for a key stores the time and returns true. Later calls return true, and
     * store the new time, only when the formatted date differs. For example, 23:59 and 00:01 the
     * next day give true, while 08:00 and 20:00 on the same day give false.
     */
    public synchronized boolean shouldSendHeartBeat(String str, long currentTimeMillis) {
        if (this.prefs.contains(str)) {
            Date date = new Date(this.prefs.getLong(str, -1L));
            Date currentDate = new Date(currentTimeMillis);
            if (!HeartBeatController.dateFormat.format(date).equals(HeartBeatController.dateFormat.format(currentDate))) {
                this.prefs.edit().putLong(str, currentTimeMillis).apply();
                return true;
            }
            return false;
        }
        this.prefs.edit().putLong(str, currentTimeMillis).apply();
        return true;

    }
}
