/*
 * Bridges a pending result to a task. On a status callback, it either reads the finished result,
 * maps it through the converter and completes the task, or turns the status into an ApiException
 * and fails the task. The marker argument is accepted but not kept.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class StatusResultCallback implements PendingResult.StatusListener {
    public final PendingResult pendingResult;
    public final TaskCompleter taskSource;
    public final PendingResultUtil.ResultMapper resultConverter;

    public StatusResultCallback(PendingResult pendingResult, TaskCompleter taskCompleter,
                         PendingResultUtil.ResultMapper converter, PendingResultUtil.ResultMarker marker) {
        super();
        this.pendingResult = pendingResult;
        this.taskSource = taskCompleter;
        this.resultConverter = converter;
    }

    @Override
    public final void onStatus(Status status) {
        if (status.p()) {
            PendingResult pending = this.pendingResult;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            BasePendingResult result = (BasePendingResult) pending;
            Objects.requireNonNull(result);
            // Fails if the result was already consumed; the second check always passes.
            Preconditions.checkState(!result.h, "Result has already been consumed.");
            Preconditions.checkState(true, "Cannot await if then() has been called.");

            try {
                // The wait gets zero milliseconds; a false return and an interruption each hand a
                // different Status constant to the result.
                if (!result.c.await(0L, unit)) {
                    result.h(Status.j);
                }
            } catch (InterruptedException e) {
                result.h(Status.h);
            }

            // If the result still isn't ready, this check throws and the task is not completed
            // here.
            Preconditions.checkState(result.d(), "Result is not ready.");
            Result value = result.c();
            TaskCompleter completer = this.taskSource;
            Object mapped = this.resultConverter.map(value);
            completer.source.setResult(mapped);
            return;
        }
        // Otherwise the status is wrapped as an ApiException and the task fails with it.
        TaskCompleter completer = this.taskSource;
        ApiException exception = Preconditions.toApiException(status);
        completer.source.setException(exception);
    }
}
