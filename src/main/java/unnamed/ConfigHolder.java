package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's small settings (flags such as shown tips and times), kept in shared preferences.
 */
public class ConfigHolder {

    public static class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }

    public SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("vibe_config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
