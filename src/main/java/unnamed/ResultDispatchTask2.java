/*
 * Runnable that hands a finished task's result to the dispatcher's current callback while holding
 * the dispatcher's lock, and drops the result if the callback is null at run time.
 */
package unnamed;

public final class ResultDispatchTask2 implements Runnable {
    public final ResultDispatcher owner;
    public final ResultTask result;

    public ResultDispatchTask2(ResultDispatcher listener, ResultTask task) {
        this.owner = listener;
        this.result = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            FileListCallback callback = owner.callback;
            if (callback != null) {
                callback.onResult(this.result.getResult());
            }
        }
    }
}
