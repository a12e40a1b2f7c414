/*
 * Counts content change notifications by atomically incrementing the shared
 * ObserverCounter.changeCount on every onChange call.
 */
package unnamed;

import android.database.ContentObserver;

public final class ChangeCounterObserver extends ContentObserver {
   public ChangeCounterObserver() {
      super(null);
   }

   @Override
   public final void onChange(boolean selfChange) {
      ObserverCounter.changeCount.incrementAndGet();
   }
}
