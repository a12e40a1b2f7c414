/*
 * Runs on the callback executor and passes a failure to the user's callback, naming the wrapper
 * call rather than the delegate.
 */
package unnamed;

public class FailureRunnable implements Runnable {
    public final ExecutorCallback executorCallback;
    public final Throwable throwable;

    public FailureRunnable(ExecutorCallback executorCallback, Throwable throwable) {
        this.executorCallback = executorCallback;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        ExecutorCallback executorCallback = this.executorCallback;
        executorCallback.callback.onFailure(executorCallback.owner, this.throwable);
    }
}
