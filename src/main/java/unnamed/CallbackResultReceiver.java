/*
 * Bridges an Android ResultReceiver to a ModuleTask: each result delivered through the given
 * Handler completes the task with null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class CallbackResultReceiver extends ResultReceiver {
    public final ModuleTask callback;

    public CallbackResultReceiver(Handler handler, ModuleTask callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and bundle are not passed on; the task only learns that some result
        // arrived.
        callback.setResult(null);
    }
}
