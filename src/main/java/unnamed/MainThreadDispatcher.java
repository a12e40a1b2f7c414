/*
 * Abstract hook for checking whether the caller is on the main thread and for posting runnables.
 */
package unnamed;

public abstract class MainThreadDispatcher {

  public abstract boolean isMainThread();

  public abstract void post(Runnable r);
}
