/*
 * Defers one message dispatch: when run, passes the stored message to the dispatcher held by the
 * stored callback.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

  public final Dispatcher.Callback callback;
  public final Message message;

  public DispatchRunnable(Dispatcher.Callback callback, Message message) {
    this.callback = callback;
    this.message = message;
  }

  @Override public final void run() {
    callback.dispatcher.dispatch(message);
  }
}
