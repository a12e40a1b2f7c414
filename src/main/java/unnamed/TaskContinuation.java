/*
 * Links a finished task to a dependent TaskSource. When the first task completes, a
 * ContinuationRunnable holding this object and the task runs on the given executor. The success,
 * failure and cancel callbacks forward a result, exception or cancellation into source, so
 * whatever this listener is attached to settles source.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskContinuation<TResult, TContinuationResult> implements CancelListener, FailureListener, SuccessListener<TContinuationResult>, CompletionListener<TResult> {
    public final Executor executor;
    public final ContinuationFunction<TResult, TContinuationResult> continuation;
    public final TaskSource<TContinuationResult> source;

    public TaskContinuation(Executor executor, ContinuationFunction<TResult, TContinuationResult> continuation, TaskSource<TContinuationResult> source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override // unnamed.SuccessListener
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        this.source.setResult(tcontinuationresult);
    }

    @Override // unnamed.CompletionListener
    public final void onComplete(Task2<TResult> task) {
        // The continuation work goes to the executor rather than running on the completing thread.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override // unnamed.FailureListener
    public final void onFailure(Exception exc) {
        this.source.setException(exc);
    }

    @Override // unnamed.CancelListener
    public final void onCanceled() {
        this.source.setCanceled();
    }
}
