/*
 * Continuation that, for a non-null result, logs the settings, sends reports on the given executor
 * and stores null; it resolves with a null result either way.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ResetOnSuccess implements TaskContinuation {

    public final SettingsBundle owner;
    public final Executor executor;

    public ResetOnSuccess(SettingsBundle settingsBundle, Executor executor) {
        this.owner = settingsBundle;
        this.executor = executor;
    }

    @Override
    public Task2 handleSuccess(Object obj) {
        Task2 task;
        // The cast throws ClassCastException for results of other types.
        if (((RequestParams) obj) == null) {
            task = TaskResults.forResult(null);
        } else {
            CrashHandler.logSettings(this.owner.handler.outer);
            this.owner.handler.outer.reportManager.sendReports(this.executor);
            this.owner.handler.outer.dataStore.store(null);
            task = TaskResults.forResult(null);
        }
        return task;
    }
}
