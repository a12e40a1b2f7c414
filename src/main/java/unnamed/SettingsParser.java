/*
 * Picks a parser by the settings_version field: qu1 for version 3 and ku1 for any other. A missing
 * or non-integer version throws JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置JSON解析器
 */
public class SettingsParser {
    public final fs1 settingsStore;


    public SettingsParser(fs1 settingsStore) {
        this.settingsStore = settingsStore;
    }

    public vu1 parse(JSONObject response) throws JSONException {
        final int settingsVersion = response.getInt("settings_version");
        return (settingsVersion != 3 ? new ku1() : new qu1()).a(
                settingsStore, response);
    }
}
