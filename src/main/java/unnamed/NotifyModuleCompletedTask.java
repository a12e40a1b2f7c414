/*
 * A deferred call that tells the module manager a named module finished for a session, passing a
 * fixed value of 4. A LocalTestingException is logged as a warning and not rethrown, while
 * unchecked exceptions still leave run.
 */
package unnamed;

import android.util.Log;

import com.google.android.play.core.common.LocalTestingException;

/**
 * A {@link Runnable} that notifies module completion.
 */
public final class NotifyModuleCompletedTask implements Runnable {
    public final ModuleManager2 manager;
    public final int sessionId;
    public final String moduleName;

    public NotifyModuleCompletedTask(ModuleManager2 manager, int sessionId, String moduleName) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
    }

    @Override
    public final void run() {
        try {
            manager.notifyModuleCompleted(sessionId, moduleName, 4);
        } catch (LocalTestingException e) {
            ModuleManager2.LOGGER.log(Log.WARN, "notifyModuleCompleted failed", new Object[]{e});
        }
    }
}
