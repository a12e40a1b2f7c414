package unnamed;

/**
 * A single deferred user data write operation.
 */
public final class PreferenceWriter implements Runnable {
    /** The key of the preference value to set. */
    public final String key;
    /** The value to write. */
    public final String value;

    /**
     * Constructs an operation to write a single key-value pair.
     * @param key the preference key
     * @param value the value associated with the key
     */
    public PreferenceWriter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // Initialize if needed
        if (!UserDataStore.initialized.get()) {
            UserDataStore.loadUserDataOnce();
        }
        // apply() saves in the background and returns before the value reaches disk.
        UserDataStore.prefs.edit().putString(key, value).apply();
    }
}
