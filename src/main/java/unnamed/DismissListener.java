package unnamed;

import android.content.DialogInterface;

import com.ralrilor.app.permissionlib.sdcard.RequestSDCardActivity;

/**
 * The request dialog closed without its confirm button: the request fails and the page closes.
 */
public class DismissListener implements DialogInterface.OnDismissListener {

    public final RequestSDCardActivity activity;

    public DismissListener(RequestSDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.canRetry && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
