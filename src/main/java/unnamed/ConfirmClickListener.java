package unnamed;

import android.view.View;

import com.ralrilor.app.permissionlib.sdcard.RequestSDCardActivity;

/**
 * The request dialog's confirm button: closes the dialog and opens the system's SD card picker.
 */
public class ConfirmClickListener implements View.OnClickListener {

    public final RequestSDCardActivity activity;

    public ConfirmClickListener(RequestSDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Cleared first, so closing the dialog does not end the request.
        activity.canRetry = false;
        if (activity.requestDialog != null) {
            activity.requestDialog.dismiss();
        }
        activity.requestSdCardAccess();
    }
}
