package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calnonex.video.maker.bean.VideoInfo;

/**
 * The "make" button of one feed page: opens the template preview of the video's template.
 */
public class PreviewItemClickListener implements View.OnClickListener {
    public final VideoPreviewAdapter.PreviewViewHolder holder;
    public final int position;
    public final VideoInfo videoInfo;

    public PreviewItemClickListener(VideoPreviewAdapter.PreviewViewHolder holder, int position, VideoInfo info) {
        this.holder = holder;
        this.position = position;
        this.videoInfo = info;
    }

    @Override
    public void onClick(View v) {
        if (videoInfo != null && videoInfo.getTemplateInfo() != null) {
            Context context = holder.adapter.context;
            Intent intent = new Intent().setClassName(context, "com.calnonex.video.maker.ui.PreviewTemplateActivity");
            intent.putExtra("key_videoinfo", videoInfo);
            context.startActivity(intent);
        }
    }
}
