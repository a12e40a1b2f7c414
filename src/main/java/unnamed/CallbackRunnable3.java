/*
 * Runnable that passes the holder's session and a response to the forwarding callback's delegate.
 */
package unnamed;

public class CallbackRunnable3 implements Runnable {
    public final HttpSession.Holder holder;
    public final ResponseInfo request;
    public CallbackRunnable3(HttpSession.Holder holder, ResponseInfo request) {
        this.holder = holder;
        this.request = request;
    }
    @Override public void run() {
        // Only Exception subclasses are swallowed; an Error from the delegate still propagates.
        try {
            ForwardingUrlCallback callback = this.holder.callback;
            callback.delegate.onResponse(this.holder.session, this.request);
        } catch (Exception e) {
            // Callback failures are ignored.
            String tag = HttpSession.TAG;
        }
    }
}
