/*
 * Adapts an ApiCall result callback to a coroutine: success resumes the continuation with the
 * response, and failure resumes it with the cause wrapped by VibeUtils.wrapFailure. Null arguments
 * are routed to Checks.throwParameterIsNull instead of resuming.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationCallback implements ResultCallback6 {
    /**
     * Must also be a ContinuationResumer, since both callbacks cast to it before resuming.
     */
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onSuccess(ApiCall call, Response response) {
        if (call == null) {
            Checks.throwParameterIsNull("call");
            throw null;
        } else if (response == null) {
            Checks.throwParameterIsNull("response");
            throw null;
        } else {
            ((ContinuationResumer) this.continuation).resume(response);
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable cause) {
        if (call == null) {
            Checks.throwParameterIsNull("call");
            throw null;
        } else if (cause == null) {
            Checks.throwParameterIsNull("");
            throw null;
        } else {
            ((ContinuationResumer) this.continuation).resume(VibeUtils.wrapFailure(cause));
        }
    }
}
