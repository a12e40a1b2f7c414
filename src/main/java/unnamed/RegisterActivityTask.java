/*
 * Performs a deferred listener registration when run. It looks up the registry's list for the
 * activity, creates and stores a new list on first use, and appends the listener at most once.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegisterActivityTask implements Runnable {
   public final Activity activity;
   public final ActivityListener listener;
   public final ActivityListenerRegistry registry;

   public RegisterActivityTask(ActivityListenerRegistry registry, Activity activity, ActivityListener listener) {
      this.registry = registry;
      this.activity = activity;
      this.listener = listener;
   }

   // Adds the listener for the activity unless it is already registered
   @Override
   public void run() {
      ActivityListenerRegistry registry = this.registry;
      Activity activity = this.activity;
      ActivityListener listener = this.listener;
      List<ActivityListener> registered = registry.listeners.get(activity);
      if (registered == null) {
         // CopyOnWriteArrayList lets the list be iterated while listeners are added, without
         // ConcurrentModificationException.
         registered = new CopyOnWriteArrayList<>();
         registry.listeners.put(activity, registered);
      } else if (registered.contains(listener)) {
         return;
      }

      registered.add(listener);
   }
}
