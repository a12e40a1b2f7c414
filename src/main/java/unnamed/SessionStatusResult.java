/*
 * Decides whether a session status update applies. It returns TRUE when the bundle names no known
 * session and FALSE when the session's status is 6. Otherwise it returns the negation of
 * canChangeStatus for the current status and the new status.
 */
package unnamed;

import android.os.Bundle;

/**
 * 会话状态结果
 */
public final class SessionStatusResult implements ResultSource {
    public final TaskExecutor2 manager;
    public final Bundle extras;

    @Override
    public final Object evaluate() {
        TaskExecutor2 manager = this.manager;
        Bundle extras = this.extras;

        // getInt returns 0 for a missing key, so a bundle without a session id takes the TRUE
        // branch.
        int i = extras.getInt("session_id");
        if (i != 0 && manager.sessions.containsKey(i)) {
            SessionInfo session = manager.sessions.get(i);
            if (session.state.status == 6) {
                return Boolean.FALSE;
            }

            // The new status is read under a key formatted from "status" and a suffix taken from
            // the same bundle.
            int j = extras.getInt(ColorUtils.formatKey("status", TaskExecutor2.keySuffix(extras)));
            return !ColorUtils.canChangeStatus(session.state.status, j);
        } else {
            return Boolean.TRUE;
        }
    }

    public SessionStatusResult(TaskExecutor2 manager, Bundle extras) {
        this.manager = manager;
        this.extras = extras;
    }
}
