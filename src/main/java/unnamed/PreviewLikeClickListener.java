package unnamed;

import android.view.View;

import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

/**
 * The like button of one feed page: hands the tap to the feed, which asks for a login first.
 */
public class PreviewLikeClickListener implements View.OnClickListener {
    public final VideoPreviewAdapter.PreviewViewHolder holder;
    public final int position;
    public final VideoInfo videoInfo;

    public PreviewLikeClickListener(VideoPreviewAdapter.PreviewViewHolder holder, int position, VideoInfo info) {
        this.holder = holder;
        this.position = position;
        this.videoInfo = info;
    }

    @Override
    public void onClick(View v) {
        VideoPreviewAdapter.VideoActionListener listener = holder.adapter.listener;
        if (listener != null) {
            ((PreViewVideoActivity) listener).onLikeClick(videoInfo);
        }
    }
}
