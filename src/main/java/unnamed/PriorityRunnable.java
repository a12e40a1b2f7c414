package unnamed;

import android.os.Process;

/**
 * <tt>PriorityRunnable</tt> used to wrap the target runnable
 * and run it at background thread priority.
 */
public final class PriorityRunnable implements Runnable {

   public final Runnable delegate;

   public PriorityRunnable(Runnable runnable) {
     this.delegate = runnable;
   }

  @Override
    public final void run() {
      // Lowers the priority of whichever thread calls run, and it stays lowered after the delegate
      // returns.
      Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      delegate.run();
    }
}
