/*
 * Handles a tap that cancels a video upload: it marks the owning fragment's upload as cancelled,
 * cancels the shared file uploader and then cancels the fragment's pending network call.
 */
package unnamed;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final UserVideoFragment fragment;

    public CancelClickListener(UserVideoFragment userVideoFragment) {
        this.fragment = userVideoFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.uploadCancelled = true;
        FileUploader.InstanceHolder.instance.cancel();
        okhttp3.Call uploadTask = this.fragment.uploadTask;
        // The network call is cancelled only when it exists.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }
}
