/*
 * Captures a handler and a long so that target.handle(offset) can run later as a Runnable.
 */
package unnamed;

public final class ScheduledLongTask implements Runnable {
   public final LongValueHandler target;
   public final long offset;

   @Override
   public final void run() {
      this.target.handle(this.offset);
   }

   public ScheduledLongTask(LongValueHandler target, long offset) {
      this.target = target;
      this.offset = offset;
   }
}
