package unnamed;

import android.view.View;
import android.webkit.SslErrorHandler;

/**
 * Cancel button of the SSL error dialog: the page is not loaded.
 */
public class SslCancelListener implements View.OnClickListener {
    public final SslErrorHandler handler;

    public SslCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.cancel();
    }
}
