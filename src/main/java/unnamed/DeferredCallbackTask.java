/*
 * Runnable that passes one response event and its response info to the delegate of the holder's
 * forwarding callback, together with the holder's session.
 */
package unnamed;

public class DeferredCallbackTask implements IoRunnable {
    public final HttpSession.Holder target;
    public final ResponseInfo response;
    public final String event;

    @Override
    public void run() {
        HttpSession.Holder holder = target;
        // The callback and session are read from the holder when the task runs, not when it is
        // built.
        ForwardingUrlCallback callback = holder.callback;
        HttpSession session = holder.session;
        callback.delegate.onResponseEvent(session, response, event);
    }

    public DeferredCallbackTask(HttpSession.Holder holder, ResponseInfo response, String event)
    {
        target = holder;
        this.response = response;
        this.event = event;
    }
}
