/*
 * Bridges a callback-style API call to a CompletableFuture: a successful response completes the
 * future with its body, and an unsuccessful response or a call failure completes it exceptionally.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public class CompletableFutureCallback implements ResultCallback6 {
    public final CompletableFuture future;

    public CompletableFutureCallback(Executor2.FutureAdapter owner, CompletableFuture future) {
        this.future = future;
    }

    @Override // unnamed.ResultCallback6
    public void onSuccess(ApiCall call, Response response) {
        if (response.isSuccessful()) {
            future.complete(response.body);
        } else {
            // An unsuccessful response is wrapped in HttpException, so the caller sees a failure
            // that carries the response.
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override // unnamed.ResultCallback6
    public void onFailure(ApiCall call, Throwable e) {
        future.completeExceptionally(e);
    }
}
