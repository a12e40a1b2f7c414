package unnamed;

import android.Manifest;
import android.view.View;

import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

/**
 * The "make" button of one feed page: once the storage permission is granted, opens the photo
 * picker for the video's template; picking leads on to the template preview.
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
            BaseActivity activity = (BaseActivity) holder.adapter.context;
            activity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                @Override
                public void onGranted(String permission, int requestCode) {
                    ImagePickerActivity.start(activity, videoInfo);
                }

                @Override
                public void onDenied(String permission, int requestCode) {
                }
            });
        }
    }
}
