/*
 * Runs a task and turns anything it throws, errors included, into a Cronet exception passed to the
 * session's onError, so no throwable escapes run.
 */
package unnamed;

import org.chromium.net.impl.CronetExceptionImpl;

public class ErrorReportingRunnable implements Runnable {

  public final HttpSession callback;
  public final IoRunnable task;

  public ErrorReportingRunnable(HttpSession callback, IoRunnable task) {
    this.callback = callback;
    this.task = task;
  }

  @Override
  public void run() {
    try {
      task.run();
    } catch (Throwable e) {
      callback.onError(new CronetExceptionImpl("System error", e));
    }
  }
}
