/*
 * Runs on the callback executor and delivers a response to the user's callback, unless the
 * delegate has been cancelled by then.
 */
package unnamed;

import java.io.IOException;

public class ResponseRunnable implements Runnable {
    public final ExecutorCallback executorCallback;
    public final Response response;

    public ResponseRunnable(ExecutorCallback executorCallback, Response response) {
        this.executorCallback = executorCallback;
        this.response = response;
    }

    @Override
    public void run() {
        // Checked at delivery time, so a cancel between the response arriving and this run turns
        // the success into an IOException("Canceled") failure.
        if (this.executorCallback.owner.delegate.isCanceled()) {
            ExecutorCallback executorCallback = this.executorCallback;
            executorCallback.callback.onFailure(executorCallback.owner, new IOException("Canceled"));
            return;
        }
        ExecutorCallback executorCallback2 = this.executorCallback;
        executorCallback2.callback.onSuccess(executorCallback2.owner, this.response);
    }
}
