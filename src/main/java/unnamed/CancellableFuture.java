/*
 * A completable future tied to a call. Cancelling with interruption allowed also cancels that call
 * before the future itself is cancelled.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CancellableFuture extends CompletableFuture {

  public final ApiCall canceller;

  public CancellableFuture(CallAdapter.Callback callback, ApiCall canceller) {
    super();
    this.canceller = canceller;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    if (mayInterruptIfRunning) {
      canceller.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
