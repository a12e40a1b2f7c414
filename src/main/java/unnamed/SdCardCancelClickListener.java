package unnamed;

import android.view.View;

import com.ralrilor.app.permissionlib.sdcard.RequestSDCardActivity;

/**
 * The request dialog's cancel button: the request fails and the page closes.
 */
public class SdCardCancelClickListener implements View.OnClickListener {

    public final RequestSDCardActivity activity;

    public SdCardCancelClickListener(RequestSDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
