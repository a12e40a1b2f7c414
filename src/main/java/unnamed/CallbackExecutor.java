/*
 * Runs callbacks on a delegate executor, and when the delegate refuses a task, reports the refusal
 * as an upload error on the owning connection instead of throwing to the caller.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.chromium.net.impl.CallbackExceptionImpl;

public class CallbackExecutor implements Executor {
    public final Executor delegate;
    public final ResponseHandler provider;

    public CallbackExecutor(ResponseHandler responseHandler, Executor executor) {
        this.provider = responseHandler;
        this.delegate = executor;
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            ConnectionHolder connectionHolder = ((ConnectionHolder.ConnectionTask) this.provider).outer;
            String tag = ConnectionHolder.TAG;
            Objects.requireNonNull(connectionHolder);
            connectionHolder.onUploadError(new CallbackExceptionImpl("Exception received from UploadDataProvider", e));
        }
    }
}
