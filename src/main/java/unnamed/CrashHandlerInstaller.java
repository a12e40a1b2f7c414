/*
 * When the feature turns on, flushes stored exception reports if automatic logging is enabled. It
 * also installs one CrashReporter as the default uncaught-exception handler, wrapping whichever
 * handler was set before.
 */
package unnamed;

public final class CrashHandlerInstaller implements FeatureStateListener {

    @Override
    public void onStateChanged(boolean enabled) {
        if (enabled) {
            // The class lock keeps two concurrent enable events from installing two reporters.
            synchronized (CrashReporter.class) {
                if (SdkSettings.isAutoLogEnabled()) {
                    CrashReporter.sendExceptionReports();
                }
                if (CrashReporter.instance == null) {
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(CrashReporter.instance = new CrashReporter(defaultHandler));
                }
            }
        }
    }
}
