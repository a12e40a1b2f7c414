/*
 * When the feature is switched on, marks RestrictiveParams as enabled and rebuilds its entry list
 * from the fetched app settings. The settings' eventsEndpoint string is parsed as a JSON object
 * whose keys become entry names, and whose values may hold a "restrictive_param" object mapping
 * parameter names to strings. Switching the feature off changes nothing here, and every exception
 * is swallowed.
 */
package unnamed;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class RestrictiveParamsLoader implements FeatureStateListener {

    @Override
    public void onStateChanged(boolean isEnabled) {
        if (isEnabled) {
            RestrictiveParams.enabled = true;
            try {
                HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
                SdkUtils.checkInitialized();
                FacebookAppSettings settings = FetchedAppSettingsManager.f(SdkSettings.applicationId, false);
                if (settings != null) {
                    String str = settings.eventsEndpoint;
                    if (str != null && !str.isEmpty()) {
                        JSONObject settingsJson = new JSONObject(str);
                        // The list is cleared only after a JSON object has been read, so null
                        // settings or an empty string keep the previous entries. A later
                        // exception, such as getJSONObject meeting a value that is not an object,
                        // leaves only the entries added up to that point.
                        RestrictiveParams.entries.clear();
                        Iterator<String> keys = settingsJson.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject entryJson = settingsJson.getJSONObject(key);
                            if (entryJson != null) {
                                JSONObject paramJson = entryJson.optJSONObject("restrictive_param");
                                final RestrictiveParams.Entry entry = new RestrictiveParams.Entry(key, new HashMap());
                                // Keys without a restrictive_param object are skipped and never
                                // added to the list.
                                if (paramJson != null) {
                                    HashMap paramMap = new HashMap();
                                    Iterator<String> paramKeys = paramJson.keys();
                                    while (paramKeys.hasNext()) {
                                        String paramKey = paramKeys.next();
                                        String paramValue = paramJson.optString(paramKey);
                                        if (paramValue != null) {
                                            paramMap.put(paramKey, paramValue);
                                        }
                                    }
                                    entry.params = paramMap;
                                    RestrictiveParams.entries.add(entry);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
