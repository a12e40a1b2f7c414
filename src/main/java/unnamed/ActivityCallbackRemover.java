/*
 * A Runnable that removes one listener from the list the registry keeps for one activity. It does
 * nothing when that activity has no list, or an empty one.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

public class ActivityCallbackRemover implements Runnable {
    public final Activity activity;
    public final ActivityListener callback;
    public final ActivityListenerRegistry registry;

    public ActivityCallbackRemover(ActivityListenerRegistry activityListenerRegistry, Activity activity2, ActivityListener activityListener) {
        this.registry = activityListenerRegistry;
        this.activity = activity2;
        this.callback = activityListener;
    }

    @Override public void run() {
        ActivityListenerRegistry activityListenerRegistry = this.registry;
        Activity activity2 = this.activity;
        ActivityListener activityListener = this.callback;
        List<ActivityListener> list = activityListenerRegistry.listeners.get(activity2);
        if (list != null && !list.isEmpty()) {
            // List.remove(Object) drops only the first matching entry, so a listener registered
            // twice stays in the list once.
            list.remove(activityListener);
        }
    }
}
