/*
 * Caches one boolean preference from the owner's SharedPreferences. The stored value is read at
 * most once, on the first getValue, and setValue writes it with apply while updating the cached
 * copy.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CachedBooleanPref {
    public final PreferenceHost owner;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public CachedBooleanPref(PreferenceHost owner, String key, boolean defaultValue) {
        this.owner = owner;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }
    public final boolean getValue() {
        // On the first read, a key that is missing yields defaultValue.
        if (!loaded) {
            loaded = true;
            this.value = owner.getPreferences().getBoolean(key, defaultValue);
        }
        return this.value;
    }
    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        this.value = z;
    }
}
