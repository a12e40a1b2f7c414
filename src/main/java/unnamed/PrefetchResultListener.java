/*
 * When the watched feature turns on, submits an AppSettingsLoader to the SDK executor. Any
 * exception from obtaining the executor or submitting the task is caught here, so the state
 * callback never throws.
 */
package unnamed;

import com.facebook.LoggingBehavior;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PrefetchResultListener implements FeatureStateListener {
    @Override
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            AtomicBoolean atomicBoolean = PrefetchState.started;
            try {
                SdkSettings.getExecutor().execute(new AppSettingsLoader());
            } catch (Exception e) {
                HashSet<LoggingBehavior> hashSet = SdkSettings.loggingBehaviors;
            }
        }
    }
}
