/*
 * Completes a TaskCompleter: a non-null exception fails it, and otherwise it succeeds with the
 * result given at construction.
 */
package unnamed;

public final class ResultCallback3 implements CompletionListener {

    public final TaskCompleter completer;
    public final Result2 result;

    public ResultCallback3(TaskCompleter completer, Result2 result) {
        this.completer = completer;
        this.result = result;
    }

    @Override
    public void onComplete(Exception exception) {
        CallbackExecutor executor = TaskCallbacks.DEFAULT_EXECUTOR;
        if (exception != null) {
            completer.setException(exception);
        } else {
            completer.setResult(result);
        }
    }
}
