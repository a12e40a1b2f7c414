/*
 * Shows or hides a preview row's placeholder layout from image load results: hidden when the cover
 * loads and shown when it fails.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;

public class CoverLoadListener implements GlideLoader.ImageLoadCallback {

    public final VideoPreviewAdapter.PreviewViewHolder viewHolder;
    public final VideoInfo video;

    public CoverLoadListener(VideoPreviewAdapter.PreviewViewHolder viewHolder, VideoInfo info) {
        this.viewHolder = viewHolder;
        this.video = info;
    }

    @Override
    public void onResourceReady(Drawable resource, String url) {
        // A result for any url other than this video's current image url is ignored, so a stale
        // load cannot change the placeholder.
        if (TextUtils.equals(url, video.getImageUrl())) {
            viewHolder.placeholderLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable, String url) {
        if (TextUtils.equals(url, video.getImageUrl())) {
            viewHolder.placeholderLayout.setVisibility(View.VISIBLE);
        }
    }
}
