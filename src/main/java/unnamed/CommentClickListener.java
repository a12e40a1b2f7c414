/*
 * Opens the comment bottom sheet for one video when its comment entry is tapped. The click logs an
 * analytics event with the video uid and the activity's fromSource, and builds a
 * CommentSheetDialogFragment that carries the position and VideoInfo. It then pauses playback,
 * hides the cover and shows the sheet, with a PreviewVideoCallback that restores the activity when
 * the sheet closes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ralrilor.common.videoplayer.player.AbstractVideoView;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.PreViewVideoActivity;
import unnamed.VideoPreviewAdapter.PreviewViewHolder;

public class CommentClickListener implements View.OnClickListener {
    public final PreviewViewHolder listener;
    public final int position;
    public final VideoInfo videoInfo;

    public CommentClickListener(PreviewViewHolder holder, int position, VideoInfo info) {
        this.listener = holder;
        this.position = position;
        this.videoInfo = info;
    }

    @Override
    public void onClick(View v) {
        VideoPreviewAdapter.VideoActionListener action = this.listener.adapter.listener;
        if (action != null) {
            // The adapter's action listener is cast straight to PreViewVideoActivity, so it must
            // be that activity; nothing happens when there is no listener or no videoInfo.
            final PreViewVideoActivity activty = (PreViewVideoActivity)action;
            if (videoInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", videoInfo.getUid());
                bundle.putString("from", String.valueOf(activty.fromSource));
                Analytics.Holder.INSTANCE.logEvent("user_click_comment_entry", bundle);
                Bundle arguments = new Bundle();
                arguments.putInt("key_video_position", position);
                arguments.putSerializable("key_video_info", videoInfo);
                CommentSheetDialogFragment commentSheet = new CommentSheetDialogFragment();
                commentSheet.setArguments(arguments);
                // Stored on the activity before it is configured, so the following lines and the
                // activity work on the same sheet instance.
                activty.dialogFragment = commentSheet;
                AbstractVideoView videoView = activty.videoView;
                if (videoView != null) {
                    videoView.pause();
                }
                activty.setCoverVisible(false);
                // The sheet's height becomes the screen height minus this offset; see onStart in
                // CommentSheetDialogFragment.
                activty.dialogFragment.topOffset = DensityUtils.dp2px(200.0F);
                CommentSheetDialogFragment dialog = activty.dialogFragment;
                dialog.dismissListener = new PreviewVideoCallback(activty);
                dialog.show(activty.getSupportFragmentManager(), "comment");
                // Cleared as the sheet opens, so the "posted" value logged on dismiss reflects
                // only what was set after this opening.
                CommentApi.inProgress = false;
            }
        }
    }
}
