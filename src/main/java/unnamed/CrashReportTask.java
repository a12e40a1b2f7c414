/*
 * A Callable that records one crash. It converts the timestamp to seconds, and when a session is
 * open it creates the session file, writes the crash, stores the session time, clears the disabled
 * flag and runs session cleanup. The result is always a task. It is already completed when there
 * is no session or automatic collection is off. Otherwise it is chained from the stored settings
 * task through a SettingsSuccessHandler on the settings executor.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class CrashReportTask implements Callable {
    public final CrashHandler reporter;
    public final Date timestamp;
    public final Throwable exception;
    public final Thread thread;
    public final SettingsProvider settings;

    public CrashReportTask(CrashHandler crashReporter,
                           Date date,
                           Throwable throwable,
                           Thread thread,
                           SettingsProvider settingsProvider) {
        reporter = crashReporter;
        timestamp = date;
        exception = throwable;
        this.thread = thread;
        settings = settingsProvider;
    }

    @Override
    public Object call() {
        // Create the crash timestamp in seconds.
        long seconds = timestamp.getTime() / 1000L;
        String currentSessionId = reporter.getCurrentSessionId();
        Task task;

        // If the current session ID is unknown, skip the crash handling and
        // return a task that finishes immediately.
        if (currentSessionId == null) {
            task = GmsUtils.completedTask(null);
        } else {

            try {
                // createNewFile returns false if the file exists. Any IOException is ignored, so
                // the crash is still written.
                reporter.sessionFile.file().createNewFile();
            } catch (IOException ex) { }

            reporter.crashWriter.write(exception, thread,
                    currentSessionId, "crash", seconds, true);

            reporter.writeSessionTime(timestamp.getTime());
            reporter.setDisabled(false);

            // Cleanup runs after the crash and session time are written, so the current session's
            // data is already stored.
            CrashHandler.cleanupSessions(reporter);

            if (!reporter.dataCollection.isAutomaticCollectionEnabled()) {
                task = GmsUtils.completedTask(null);
            } else {
                Executor executor = reporter.settingsProvider.executor;
                // The cast requires settings to be a SettingsProviderImpl; any other provider
                // causes a ClassCastException here.
                task = ((SettingsProviderImpl)settings).settingsTask.get().a.p(executor,
                        new SettingsSuccessHandler(this, executor));
            }
        }

        return task;
    }
}
