/*
 * Forwards a finished task to the handler by running a CompleteRunnable on the given executor. The
 * mutable listener field is checked under the lock, a null listener drops the task, and the
 * executor is called after the lock is released.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskListenerWrapper<TResult> implements CompleteListener<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    public CompleteHandler<TResult> listener;

    public TaskListenerWrapper(Executor executor, CompleteHandler<TResult> handler) {
        this.executor = executor;
        this.listener = handler;
    }

    @Override
    public final void onComplete(Task2<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }

        this.executor.execute(new CompleteRunnable(this, task));
    }
}
