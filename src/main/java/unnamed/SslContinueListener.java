package unnamed;

import android.view.View;
import android.webkit.SslErrorHandler;

/**
 * Continue button of the SSL error dialog: loads the page anyway.
 */
public class SslContinueListener implements View.OnClickListener {
    public final SslErrorHandler handler;

    public SslContinueListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.proceed();
    }
}
