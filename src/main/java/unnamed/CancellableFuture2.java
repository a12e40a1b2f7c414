/*
 * A CompletableFuture carrying an ApiCall. Cancelling with mayInterruptIfRunning true cancels that
 * call first and then the future; with false, only the future is cancelled.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

/** Wrapper for {@link ApiCall} that adds cancellation support. */
public class CancellableFuture2<T> extends CompletableFuture<T> {

  public final ApiCall<?> task;

  public CancellableFuture2(Executor2.Task task, ApiCall<?> future) {
    super();
    this.task = future;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (mayInterruptIfRunning) {
      task.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
