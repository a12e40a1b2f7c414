/*
 * When no session is held yet, restores the last app-events session from the default
 * SharedPreferences into SessionState.currentSession. It rebuilds the session only if start time,
 * end time and id are all stored, and otherwise sets currentSession to null. A rebuilt session
 * also gets its interruption count, the stored source-app details and the current time.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.LoggingBehavior;

import java.util.HashSet;
import java.util.UUID;

public final class SessionInfoRestorer implements Runnable {
    @Override
    public final void run() {
        if (SessionState.currentSession == null) {
            HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
            // SdkSettings.applicationContext is read right after this, so the SDK is initialized
            // first. The same call is repeated before the second preferences lookup.
            SdkGuard.ensureInitialized();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SdkSettings.applicationContext);
            long startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0);
            long endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0);
            String sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId", null);
            StoredSession sessionInfo = null;
            // A stored 0 for either time counts as missing, as does a null id.
            if (!(startTime == 0 || endTime == 0 || sessionId == null)) {
                sessionInfo = new StoredSession(startTime, endTime);
                sessionInfo.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                SdkGuard.ensureInitialized();
                SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(SdkSettings.applicationContext);
                SourceAppInfo sourceApp = preferences2.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage") ? new SourceAppInfo(preferences2.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null), preferences2.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)) : null;
                sessionInfo.sourceApp = sourceApp;
                sessionInfo.restoredAt = System.currentTimeMillis();
                // UUID.fromString throws IllegalArgumentException for a malformed id string, and
                // currentSession then stays null.
                sessionInfo.sessionId = UUID.fromString(sessionId);
            }
            SessionState.currentSession = sessionInfo;
        }
    }
}
