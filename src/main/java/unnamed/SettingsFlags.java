package unnamed;

/**
 * Read-only view of settings state: four boolean flags and a timestamp.
 */
public interface SettingsFlags {
    boolean isEnabled();

    boolean isReady();

    boolean isFatal();

    boolean isSuppressed();

    long getTimestamp();
}
