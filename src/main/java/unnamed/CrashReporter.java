/*
 * Records throwables by queueing an ExceptionEvent on the crash handler's background queue;
 * getInstance fetches the shared instance from the app's component locator after making sure the
 * app is initialized.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;

public class CrashReporter {

    public final CrashCore core;

    public CrashReporter(CrashCore crashCore) {
        this.core = crashCore;
    }

    public static CrashReporter getInstance() {
        CoreApp app = CoreApp.getInstance();
        app.ensureInitialized();
        CrashReporter crashlytics = app.componentLocator.get(CrashReporter.class);
        // Throws NullPointerException when no instance is registered.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        return crashlytics;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        CrashHandler crashHandler = this.core.crashHandler;
        Thread thread = Thread.currentThread();

        Objects.requireNonNull(crashHandler);

        // Date and thread are taken on the calling thread before queueing, so the event carries
        // the time and thread of the call, not of the background run.
        Date date = new Date();
        BackgroundQueue backgroundQueue = crashHandler.backgroundQueue;
        ExceptionEvent exceptionEvent = new ExceptionEvent(crashHandler, date, throwable, thread);
        backgroundQueue.submit(new QueuedTask(backgroundQueue, exceptionEvent));
    }
}
