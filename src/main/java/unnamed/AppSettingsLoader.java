/*
 * Refreshes user-data rules from fetched app settings unless attribution info marks the device as
 * limited. When allowed, it sets UserDataState.initialized, reads the settings for the SDK
 * application id, replaces UserDataRule.rules with the rules parsed from the settings' dialogUrl
 * JSON, and then syncs user data.
 */
package unnamed;

import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsLoader implements Runnable {
   @Override
   public void run() {
      HashSet<LoggingBehavior> loggingBehaviors = SdkSettings.loggingBehaviors;
      SdkUtils.ensureInitialized();
      AttributionInfo attribution = AttributionInfo.from(SdkSettings.context);
      boolean limited;
      // Missing attribution info counts as not limited.
      if (attribution != null && attribution.limited) {
         limited = true;
      } else {
         limited = false;
      }

      if (!limited) {
         UserDataState.initialized.set(true);
         SdkUtils.ensureInitialized();
         String applicationId = SdkSettings.applicationId;
         FacebookAppSettings settings = FetchedAppSettingsManager.f(applicationId, false);
         if (settings != null) {
            String rulesJson = settings.dialogUrl;
            if (rulesJson != null) {
               List<UserDataRule> rules = UserDataRule.rules;

               try {
                  // Rules are cleared before parsing, and if the JSON is malformed, syncUserData
                  // is skipped.
                  UserDataRule.rules.clear();
                  UserDataRule.parseRules(new JSONObject(rulesJson));
                  UserDataRule.syncUserData();
               } catch (JSONException e) {
               }
            }
         }
      }

   }
}
