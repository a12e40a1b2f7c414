/*
 * Resolves a relative URL against a session's base URL, records the result in the session and its
 * history, and then asks the session to change state with a follow-up that posts the callback
 * carrying the resolved URL.
 */
package unnamed;

import java.net.URI;

public class ResolveUrlTask implements Runnable {
    public final HttpSession target;
    public final String relativeUrl;

    public ResolveUrlTask(HttpSession session, String relativeUrl) {
        this.target = session;
        this.relativeUrl = relativeUrl;
    }

    @Override
    public void run() {
        this.target.resolvedUrl = URI.create(this.target.baseUrl).resolve(this.relativeUrl).toString();
        this.target.urlHistory.add(this.target.resolvedUrl);
        this.target.changeState(2, 3, new Runnable() {
            @Override
            public void run() {
                HttpSession session = ResolveUrlTask.this.target;
                // The resolved URL is read from the session when this follow-up runs, not captured
                // now, so any later change to resolvedUrl is what gets delivered.
                session.dispatcher.post(new DeferredCallbackTask(session.dispatcher, session.callback, session.resolvedUrl));
            }
        });
    }
}
