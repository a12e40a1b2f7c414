/*
 * Relays a completed task to a result listener by posting a ResultDispatchTask to the given
 * executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SafeTaskListener<ResultT> implements OnCompleteListener<ResultT> {
    public final Executor executor;
    public final Object lock = new Object();

    public final ResultListener<ResultT> listener;

    public SafeTaskListener(Executor executor, ResultListener<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Future<ResultT> task) {
        // Only the null check holds the lock; execute is called after the lock is released.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new ResultDispatchTask(this, task));
    }
}
