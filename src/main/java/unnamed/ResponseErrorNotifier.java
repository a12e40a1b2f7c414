/*
 * Runnable that reports a failed request by passing the session, response info and error to the
 * delegate of the holder's callback. Any exception thrown there is caught and not passed on, so it
 * does not leave run.
 */
package unnamed;

import org.chromium.net.CronetException;

public class ResponseErrorNotifier implements Runnable {
    public final ResponseInfo response;
    public final CronetException error;
    public final HttpSession.Holder listener;
    public ResponseErrorNotifier(HttpSession.Holder listener, ResponseInfo response, CronetException error) {
        this.listener = listener;
        this.response = response;
        this.error = error;
    }

    @Override
    public void run() {
	    try {
	        HttpSession.Holder holder = this.listener;
		ForwardingUrlCallback fuc = holder.callback;
		HttpSession session = holder.session;
		ResponseInfo response = this.response;
		CronetException error = this.error;
		fuc.delegate.onFailed(session, response, error);
	    } catch (Exception ex) {
		String TAG = HttpSession.TAG;
	    }
	   }
}
