/*
 * Runs a Callable on whichever thread executes this Runnable, then posts the outcome to a Handler
 * so the reply callback runs on that handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallbackTaskRunnable implements Runnable {
    public final WorkerThread.ReplyCallback callback;
    public final Callable task;
    public final Handler handler;

    public CallbackTaskRunnable(WorkerThread owner, Callable callable, Handler handler, WorkerThread.ReplyCallback callback) {
        this.task = callable;
        this.handler = handler;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Stays null when call throws, so the callback receives null for a failed task and the
        // exception itself is not passed on.
        Object result = null;
        try {
            result = this.task.call();
        } catch (Exception unused) {
        }
        // Copied into a final local so the anonymous Runnable can capture it.
        final Object val = result;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                CallbackTaskRunnable.this.callback.onReply(val);
            }
        });
    }
}
