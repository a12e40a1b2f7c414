/*
 * Callback installed by ExecutorCallbackCall.enqueue that moves each result onto the owner's
 * executor, wrapping successes in ResponseRunnable and failures in FailureRunnable.
 */
package unnamed;

public class ExecutorCallback implements ResultCallback6 {
    public final ExecutorCallAdapterFactory.ExecutorCallbackCall owner;
    public final ResultCallback6 callback;

    public ExecutorCallback(ExecutorCallAdapterFactory.ExecutorCallbackCall owner, ResultCallback6 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Call victim, Response response) {
        // The call argument is dropped; the runnables report the owner wrapper instead.
        owner.callbackExecutor.execute(new ResponseRunnable(this, response));
    }

    @Override
    public void onFailure(Call victim, Throwable throwable) {
        owner.callbackExecutor.execute(new FailureRunnable(this, throwable));
    }


}
