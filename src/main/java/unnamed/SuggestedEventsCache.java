/*
 * Records, for each event name, the suggested event last saved for it, and persists the whole map
 * as one JSON string in a dedicated SharedPreferences file.
 */
package unnamed;

import android.content.SharedPreferences;

import com.facebook.LoggingBehavior;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SuggestedEventsCache {
    public static final Map<String, String> historyMap = new HashMap<>();
    public static SharedPreferences preferences;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);


    public static void saveSuggestedEvent(String eventName, String suggestedEvent) {
        // On the first save the SDK must already be initialized; the file is opened and its stored
        // JSON is merged into historyMap before the flag is set.
        if (!initialized.get() && !initialized.get()) {
            HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
            SdkValidation.checkInitialized();
            preferences = SdkSettings.applicationContext.getSharedPreferences("com.facebook.internal.SUGGESTED_EVENTS_HISTORY", 0);
            historyMap.putAll(JsonUtils2.jsonStringToMap(preferences.getString("SUGGESTED_EVENTS_HISTORY", "")));
            initialized.set(true);
        }
        historyMap.put(eventName, suggestedEvent);
        // Every save rewrites the full map, and saving an existing event name replaces its
        // previous value.
        preferences.edit()
                .putString("SUGGESTED_EVENTS_HISTORY", JsonUtils2.mapToJsonString(historyMap)).apply();
    }
}
