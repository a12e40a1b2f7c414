package unnamed;

import android.app.Dialog;

import com.calnonex.video.maker.bean.VideoInfo;

/**
 * Post button of the user list's title dialog: uploads and posts a not yet published video under
 * the entered title.
 */
public class PublishDialogListener implements VibeUtils.EditDialogListener {
    public final UserVideoFragment fragment;
    public final VideoInfo videoInfo;

    public PublishDialogListener(UserVideoFragment fragment, VideoInfo videoInfo) {
        this.fragment = fragment;
        this.videoInfo = videoInfo;
    }

    @Override
    public void onConfirm(Dialog dialog, String text) {
        UserVideoFragment.uploadVideo(fragment, text, videoInfo);
    }
}
