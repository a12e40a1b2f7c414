/*
 * Passes each Android activity lifecycle callback to the owner's executor instead of handling it
 * on the calling thread. Every callback wraps this dispatcher and its arguments in a task object
 * and queues it. Saving instance state is the exception, because the framework's Bundle must be
 * filled before the callback returns. That callback waits briefly on a result callback (getBundle
 * is given 50 ms) for the task to hand back a Bundle, and merges any Bundle it gets into outState.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
   /**
    * Supplies the executor that runs every task; each task also receives this dispatcher.
    */
   public final ApplicationHost owner;

   public ActivityLifecycleDispatcher(ApplicationHost owner) {
      this.owner = owner;
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      ApplicationHost owner = this.owner;
      ActivityCreatedTask task = new ActivityCreatedTask(this, savedInstanceState, activity);
      owner.executor.execute(task);
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      ApplicationHost owner = this.owner;
      ActivityStartedTask task = new ActivityStartedTask(this, activity);
      owner.executor.execute(task);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      ApplicationHost owner = this.owner;
      ActivityResumedTask task = new ActivityResumedTask(this, activity);
      owner.executor.execute(task);
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      ApplicationHost owner = this.owner;
      ActivityPausedTask task = new ActivityPausedTask(this, activity);
      owner.executor.execute(task);
   }

   @Override
   public final void onActivityStopped(Activity activity) {
      ApplicationHost owner = this.owner;
      ActivityStoppedTask task = new ActivityStoppedTask(this, activity);
      owner.executor.execute(task);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      ResultCallback2 callback = new ResultCallback2();
      ApplicationHost owner = this.owner;
      // The task gets the callback so that its Bundle can reach this thread, which blocks on it on
      // the next lines.
      SaveInstanceStateTask task = new SaveInstanceStateTask(this, activity, callback);
      owner.executor.execute(task);
      // Wait briefly for the saved state
      Bundle bundle = callback.getBundle(50L);
      // A null result leaves outState as the framework passed it.
      if (bundle != null) {
         outState.putAll(bundle);
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      ApplicationHost owner = this.owner;
      ActivityDestroyedTask task = new ActivityDestroyedTask(this, activity);
      owner.executor.execute(task);
   }
}
