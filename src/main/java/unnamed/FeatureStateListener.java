/*
 * Callback told whether a feature is now enabled or disabled.
 */
package unnamed;

public interface FeatureStateListener {
    void onStateChanged(boolean enabled);
}
