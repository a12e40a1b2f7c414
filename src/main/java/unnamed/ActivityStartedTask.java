/*
 * Passes on an activity-start event: execute wraps the stored activity in a new ActivityHolder and
 * reports it, with this task's timestamp, to the owner's activity listener.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStartedTask extends BaseTask {
  public final ActivityLifecycleDispatcher manager;
  public final Activity activity;

  public ActivityStartedTask(ActivityLifecycleDispatcher manager, Activity activity) {
    super(manager.owner, true);
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public final void execute() {
    this.manager.owner.activityListener.onActivityStarted(new ActivityHolder<>(this.activity), this.timestamp);
  }
}
