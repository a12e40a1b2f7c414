/*
 * Adapts the Facebook callback manager's result callback: each activity result is handed, with the
 * stored request, to the dispatcher, and it is always reported as handled by returning true.
 */
package unnamed;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public class ActivityResultForwarder implements CallbackManagerImpl.Callback {
    public final ResultDispatcher handler;
    public final ActivityRequest request;

    public ActivityResultForwarder(ResultDispatcher handler, ActivityRequest request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public boolean onActivityResult(int resultCode, Intent data) {
        handler.handleActivityResult(resultCode, data, request);
        return true;
    }
}
