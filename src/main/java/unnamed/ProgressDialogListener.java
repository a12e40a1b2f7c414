package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.VideoShareActivity;

import okhttp3.Call;

/**
 * Cancel button of the share screen's upload progress dialog: stops the file upload and the
 * publish call.
 */
public class ProgressDialogListener implements View.OnClickListener {
    public final VideoShareActivity activity;

    public ProgressDialogListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set first, so the callbacks of the cancelled calls show no error dialog.
        activity.uploadCancelled = true;
        FileUploader.InstanceHolder.INSTANCE.cancel();
        Call uploadCall = activity.uploadCall;
        if (uploadCall != null) {
            uploadCall.cancel();
        }
    }
}
