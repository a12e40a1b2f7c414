package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the SD card request keeps the granted tree uri and the refusal count.
 */
public class SdCardSettings {

    public static class Holder {
        public static final SdCardSettings settings = new SdCardSettings();
    }

    public SharedPreferences getPreferences(Context context) {
        return context == null ? null : context.getSharedPreferences("request_sdcard", Context.MODE_PRIVATE);
    }
}
