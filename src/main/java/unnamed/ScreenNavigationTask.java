/*
 * Timed task that reports a screen change. When executed, it wraps the activity in an
 * ActivityHolder and passes it to the owner's lifecycle listener, together with the screen name,
 * the parameter and the start time inherited from the base class.
 */
package unnamed;

import android.app.Activity;

public final class ScreenNavigationTask extends TimedRunnable {
   public final Activity activity;
   public final String screenName;
   public final String screenParam;
   public final ApplicationHost owner2;

   public ScreenNavigationTask(ApplicationHost owner, Activity activity, String screenName, String screenParam) {
      super(owner, true);
      this.owner2 = owner;
      this.activity = activity;
      this.screenName = screenName;
      this.screenParam = screenParam;
   }

   @Override
   public final void execute() {
      ActivityLifecycleListener activityLifecycleListener = this.owner2.listener;
      Activity activity = this.activity;
      ActivityHolder activityHolder = new ActivityHolder(activity);
      activityLifecycleListener.setCurrentScreen(activityHolder, this.screenName, this.screenParam, this.startTimeMillis);
   }
}
