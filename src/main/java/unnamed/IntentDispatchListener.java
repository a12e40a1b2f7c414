/*
 * When a task completes, passes the stored intent to the stored handler whatever the task's
 * outcome, since the task itself is never inspected.
 */
package unnamed;

import android.content.Intent;

public final class IntentDispatchListener implements CompletionListener {
   public final IntentHandler listener;
   public final Intent intent;

   @Override
   public void onComplete(Task2 task) {
      this.listener.handle(this.intent);
   }

   public IntentDispatchListener(IntentHandler listener, Intent intent) {
      this.listener = listener;
      this.intent = intent;
   }
}
