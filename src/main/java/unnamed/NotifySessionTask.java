/*
 * Task that reports a failed session to the module service. It packs the session id into a Bundle
 * under "session_id" and calls notifySessionFailed with the manager's package name, default
 * options and a ModuleCallback tied to the manager and the callback task. A RemoteException is
 * logged and not rethrown, so a binder failure still returns normally.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionTask extends ServiceTask {
    public final ModuleTask callback;
    public final ModuleManager sessionManager;
    public final int sessionId;

    public NotifySessionTask(ModuleManager moduleManager, ModuleTask task, int sessionId, ModuleTask callback) {
        super(task);
        this.sessionManager = moduleManager;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    public final void notifySession() {
        try {
            ModuleManager moduleManager = this.sessionManager;
            ModuleService service = moduleManager.connection.service;
            String packageName = moduleManager.packageName;
            int id = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", id);
            service.notifySessionFailed(packageName, bundle, ModuleManager.createOptions(), new ModuleCallback<>(this.sessionManager, this.callback, (int[]) null));
        } catch (RemoteException e) {
            ModuleManager.logger.error(e, "notifySessionFailed");
        }
    }
}
