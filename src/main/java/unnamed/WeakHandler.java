/*
 * Handler that holds its Target only weakly, so queued messages do not keep the target alive, and
 * passes each message to Target.onMessage. The no-argument Handler constructor ties it to the
 * Looper of the thread that creates it.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler
{
    public WeakReference<Target> ref;

    public WeakHandler(Target object)
    {
        ref = new WeakReference<>(object);
    }

    @Override
    public void handleMessage(Message msg)
    {
        Target object = ref.get();
        // If the target has been garbage-collected, the message is dropped.
        if (object != null)
        {
            // Skip delivery to a finishing or destroyed activity or a detached fragment
            if (object instanceof Activity)
            {
                Activity activity = (Activity) object;
                if (activity.isFinishing() || activity.isDestroyed())
                {
                    return;
                }
            }
            else if (object instanceof Fragment && ((Fragment) object).isDetached())
            {
                return;
            }
            object.onMessage(msg);
        }
    }

    public interface Target
    {
        void onMessage(Message msg);
    }
}
