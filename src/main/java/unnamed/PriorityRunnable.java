package unnamed;

import android.os.Process;

/**
 * <tt>PriorityRunnable</tt> used to wrap the target runnable
 * and run it at background thread priority.
 */
public final class PriorityRunnable implements Runnable {

   public final Runnable delegate;
   /** Set when a PriorityThreadFactory made the thread; its priority is used then. */
   public final PriorityThreadFactory factory;

   public PriorityRunnable(Runnable runnable) {
     this.delegate = runnable;
     this.factory = null;
   }

   public PriorityRunnable(PriorityThreadFactory factory, Runnable delegate) {
     this.factory = factory;
     this.delegate = delegate;
   }

  @Override
    public final void run() {
      // Lowers the priority of whichever thread calls run, and it stays lowered after the delegate
      // returns.
      if (factory != null) {
          // This runs on the pool thread itself, because setThreadPriority applies to the calling
          // thread.
          Thread.currentThread().setName("JavaCronetEngine");
          Process.setThreadPriority(factory.priority);
      } else {
          Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
      }
      delegate.run();
    }
}
