/*
 * Builds a device identifier from a caller prefix and a 32-character hex UUID, stores it in a
 * static field and saves it to preferences under KEY_UDID. getOrCreateUdid derives the UUID from
 * the Android ID and appends 2 to the prefix. When the ID is null, empty or the one excluded
 * value, or when the lookup throws, it uses a random UUID and appends 9 instead.
 */
package unnamed;

import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdentifier {
    public DeviceIdentifier() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static volatile String cachedUdid;


    public static String getOrCreateUdid(String code) {
        try {
            String androidId =  Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            // This fixed value is treated as no usable ID
            if ("9774d56d682e549c".equals(androidId)) {
                androidId = "";
            }
            if (androidId == null) {
                androidId = "";
            }

            if (!TextUtils.isEmpty(androidId)) {
                return generateUdid(code + "2", androidId);
            }

        } catch (Exception e) {
        }
        return generateUdid(code + "9", "");
    }

    public static String generateUdid(String code, String androidId){

        // An empty ID gets a new random UUID on every call; a non-empty one always maps to the
        // same name-based UUID.
        if (androidId.equals("")) {
            cachedUdid = StringUtil.newBuilder(code).append(UUID.randomUUID().toString().replace("-", "")).toString();
        } else {
            cachedUdid = StringUtil.newBuilder(code).append(UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "")).toString();
        }
        Prefs.getInstance().preferences.edit().putString("KEY_UDID", cachedUdid).apply();
        return cachedUdid;
    }
}
