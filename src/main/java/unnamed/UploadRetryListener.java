package unnamed;

import android.view.View;

import com.calnonex.video.maker.bean.VideoInfo;

/**
 * Retry button of the user list's upload error dialog: uploads and posts the video again.
 */
public class UploadRetryListener implements View.OnClickListener {
    public final UserVideoFragment fragment;
    public final String title;
    public final VideoInfo videoInfo;

    public UploadRetryListener(UserVideoFragment fragment, String title, VideoInfo videoInfo) {
        this.fragment = fragment;
        this.title = title;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onClick(View v) {
        UserVideoFragment.uploadVideo(fragment, title, videoInfo);
    }
}
