package unnamed;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final UserVideoFragment fragment;

    public CancelClickListener(UserVideoFragment userVideoFragment) {
        this.fragment = userVideoFragment;
    }

    @Override
    public void onClick(View view) {
        // Set first, so the flag is already true when the cancellations below take effect.
        this.fragment.uploadCancelled = true;
        FileUploader.InstanceHolder.instance.cancel();
        HttpClientHolder uploadTask = this.fragment.uploadTask;
        // The network call is cancelled only when both the task and its call exist.
        if (uploadTask != null) {
            Request2 request2 = uploadTask.call;
            if (request2 != null) {
                request2.cancel();
            }
        }
    }
}
