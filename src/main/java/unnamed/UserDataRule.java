/*
 * Parses rules from a JSON object into the static rules list and uses their names to prune stored
 * user data. parseRules appends one rule per qualifying entry and never removes any. syncUserData
 * then drops every stored key that no rule is named after. It saves what remains as JSON through a
 * preference write run on the SDK executor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserDataRule {
    public String name;
    public List<String> keys;
    public String value;

    public UserDataRule(String name, List<String> keys, String value) {
        this.name = name;
        this.keys = keys;
        this.value = value;
    }

    public static List<UserDataRule> rules = new ArrayList<>();

    public static void parseRules(JSONObject jsonObject) {
        // A JSONException ends parsing, and the rules added so far are kept.
        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String rule = iterator.next();
                Object ruleObject = jsonObject.get(rule);
                // Entries that are not objects, or that lack a non-empty k or v, are skipped.
                if (!(ruleObject instanceof JSONObject)) {
                    continue;
                }
                JSONObject r = jsonObject.getJSONObject(rule);
                if (!r.has("k") || !r.has("v")) {
                    continue;
                }
                if (r.getString("k").isEmpty() || r.getString("v").isEmpty()) {
                    continue;
                }
                // The entry's key becomes the rule name and k is split on commas, so "a,b" gives
                // keys [a, b].
                rules.add(new UserDataRule(rule, Arrays.asList(r.getString("k").split(",")), r.getString("v")));
            }
        } catch (JSONException e) {
        }
    }

    // Removes stored user data whose keys no longer have a rule
    public static void syncUserData() {
        if (!UserDataStore.b.get()) {
            UserDataStore.a();
        }
        // Works on a copy, so the key scan is unaffected by the later removals.
        Map<String, String> userData = new HashMap<>(UserDataStore.internalUserData);
        if (userData.isEmpty()) {
            return;
        }
        Set<String> rulesNames = new HashSet<>();
        for (UserDataRule rule : rules) {
            rulesNames.add(rule.name);
        }
        ArrayList<String> needRemoveKeys = new ArrayList<>();
        for (String key : userData.keySet()) {
            if (!rulesNames.contains(key)) {
                needRemoveKeys.add(key);
            }
        }
        if (!needRemoveKeys.isEmpty()) {
            if (!UserDataStore.b.get()) {
                UserDataStore.a();
            }
            for (String key : needRemoveKeys) {
                if (UserDataStore.internalUserData.containsKey(key)) {
                    UserDataStore.internalUserData.remove(key);
                }
            }
            String userDataStr = JsonUtils2.mapToJsonString(UserDataStore.internalUserData);
            // The write runs on the SDK executor, so this method returns before the data is
            // stored.
            SdkSettings.getExecutor().execute(new PreferenceWriter("com.facebook.appevents.UserDataStore.internalUserData", userDataStr));
        }
    }
}
