/*
 * Deferred task that, on execute, tells the owner's lifecycle listener that the activity is saving
 * state. It passes the activity wrapped in an ActivityHolder, the bundle holder and the inherited
 * startElapsedMillis.
 */
package unnamed;

import android.app.Activity;

public final class SaveInstanceStateTask extends TimedRunnable {
    public final ActivityLifecycleDispatcher manager;
    public final ResultCallback2 bundleHolder;
    public final Activity activity;
    public SaveInstanceStateTask(ActivityLifecycleDispatcher manager, Activity activity, ResultCallback2 bundleHolder) {
        super(manager.owner, true);
	this.manager = manager;
	this.activity = activity;
	this.bundleHolder = bundleHolder;
    }
    @Override
    public final void execute() {
        ActivityLifecycleListener listener = this.manager.owner.client;
	Activity activity = this.activity;
	listener.onActivitySaveInstanceState(new ActivityHolder<>(activity), this.bundleHolder, this.startElapsedMillis);
    }
}
