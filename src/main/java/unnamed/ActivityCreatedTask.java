/*
 * Handles an activity's creation for the measurement service. From any saved state it keeps only
 * the Bundle stored under the screen_service key, copied into a fresh Bundle. It then passes the
 * wrapped activity, that data and the task's start time to the owner's measurement service.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedTask extends TimedRunnable {

    public final ActivityLifecycleDispatcher host;
    public final Bundle savedInstanceState;
    public final Activity activity;

    public ActivityCreatedTask(ActivityLifecycleDispatcher lifecycleDispatcher, Bundle bundle,
                               Activity activity) {
        super(lifecycleDispatcher.owner, true);
        host = lifecycleDispatcher;
        savedInstanceState = bundle;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        Bundle screenIdData;
        Bundle persistedState = savedInstanceState;
        if (persistedState != null) {
            // The new Bundle holds at most that one entry. A missing key or a non-Bundle value
            // leaves it empty, but never null, whenever saved state exists.
            Bundle retainedData = new Bundle();
            String key = "com.google.app_measurement.screen_service";
            if (persistedState.containsKey(key)) {
                Object value = persistedState.get(key);
                if (value instanceof Bundle) {
                    retainedData.putBundle(key, (Bundle) value);
                }
            }
            screenIdData = retainedData;
        } else {
            // Null is passed only when the activity had no saved state at all.
            screenIdData = null;
        }
        host.owner.measurementService.onActivityCreated(new ActivityHolder<>(activity), screenIdData, startElapsedMillis);
    }
}
