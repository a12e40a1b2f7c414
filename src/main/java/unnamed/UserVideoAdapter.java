/*
 * Shows a user's videos in a staggered grid, with items sized two per row, followed by one footer
 * row that reports load-more state. Each video row is bound by a holder chosen from the item's
 * preview type. BaseViewHolder.bind gives all rows their sizing, status label, counts and click
 * handling, and sends taps and menu actions to the UserVideoFragment passed as click listener.
 * setSelectedPositions decides which rows play a muted preview. The video holder caches and starts
 * that preview, hides its cover image once playback begins and releases the player when the row
 * leaves preview or is recycled.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.ui.video.VideoController;
import com.calnonex.video.maker.ui.video.VideoViewEx;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<VideoInfo> videos;

    /**
     * Each card is half of the screen width left after 48 dp of margins and gaps; on a 1080 px
     * screen at density 3, 48 dp is 144 px, giving (1080 - 144) / 2 = 468 px.
     */
    public int itemWidth;

    public ItemClickListener clickListener;

    public PreviewListener listener;
    /**
     * Positions of rows currently allowed to play a preview; setSelectedPositions replaces its
     * contents and video rows read it when they bind.
     */
    public List<Integer> previewPositions = new ArrayList();
    // 0: end tip shown, 1: loading shown, 2: footer hidden
    public int footerState = 2;

    public interface ItemClickListener {
    }

    public interface PreviewListener {
    }

    public UserVideoAdapter(Context context, List<VideoInfo> list, boolean canLoadMore, ItemClickListener clickListener) {
        this.context = context;
        this.videos = list;
        this.clickListener = clickListener;
        this.itemWidth = (AppContext.getScreenWidth() - DensityUtils.dpToPx(48.0f)) / 2;
        // A list that cannot load more starts with the end tip; otherwise the footer starts
        // hidden.
        if (!canLoadMore) {
            this.footerState = 0;
        }
    }

    @Override
    public int getItemCount() {
        // One extra position is kept for the footer, which always sits at index videos.size(); an
        // empty or missing list shows no rows at all, the footer included.
        if (VibeUtils.isListNotEmpty(this.videos)) {
            return this.videos.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // The footer position reports -1, and every other row reports its item's preview type,
        // which onCreateViewHolder maps to a holder class.
        if (i == this.videos.size()) {
            return -1;
        }
        return this.videos.get(i).getPreViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof FooterViewHolder) {
            // The footer spans every column of the staggered grid, so it stays a full-width row at
            // the end.
            FooterViewHolder footer = (FooterViewHolder) viewHolder;
            ((StaggeredGridLayoutManager.LayoutParams) footer.itemView.getLayoutParams()).setFullSpan(true);
            int state = UserVideoAdapter.this.footerState;
            // State 0 stops the loading animation and shows only the end tip, 1 shows and plays
            // the loading animation in a 36 dp row, 2 hides the whole footer, and any other value
            // leaves the views as they were.
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        footer.itemView.setVisibility(8);
                        footer.lottieLoading.setVisibility(8);
                        footer.endTip.setVisibility(8);
                        return;
                    }
                    return;
                }
                footer.lottieLoading.setVisibility(0);
                footer.endTip.setVisibility(8);
                footer.itemView.getLayoutParams().height = DensityUtils.dpToPx(36.0f);
                footer.itemView.setVisibility(0);
                footer.lottieLoading.playAnimation();
                return;
            }
            footer.lottieLoading.cancelAnimation();
            footer.lottieLoading.setVisibility(8);
            footer.endTip.setVisibility(0);
            footer.itemView.setVisibility(0);
            return;
        }
        ((BaseViewHolder) viewHolder).bind(i, this.videos.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Types 100 and 102 share the plain image holder, 103 uses the image holder that loads the
        // video URL, and 104 gets the video preview holder.
        if (i == 100 || i == 102) {
            return new ImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_video_preimg, viewGroup, false));
        }
        if (i == 103) {
            return new PreviewImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_video_preimg, viewGroup, false));
        }
        if (i == 104) {
            return new PreviewVideoViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_user_video_prevideo, viewGroup, false));
        }
        // Every other type, including the footer's -1, gets a footer holder.
        return new FooterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_template_footer, viewGroup, false));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Lets a holder stop and release its player before the view is reused for another item;
        // footer holders are skipped.
        if (viewHolder instanceof BaseViewHolder) {
            ((BaseViewHolder) viewHolder).recycle();
        }
    }

    public void setFooterState(int i) {
        this.footerState = i;
        // Only the footer row is rebound, since it always sits at videos.size().
        notifyItemChanged(this.videos.size());
    }

    public void setSelectedPositions(List<Integer> list) {
        int i = 0;
        // Nothing happens when both the new and the current position lists are null or empty, or
        // when AppContext.isSameList reports them equal.
        if (!VibeUtils.isListNullOrEmpty(list) || !VibeUtils.isListNullOrEmpty(this.previewPositions)) {
            if (AppContext.isSameList(list, this.previewPositions)) {
                return;
            }
            try {
                if (list != null) {
                    if (list.size() > 0) {
                        // The scan looks for any listed position that lies inside the video list
                        // and points at a video preview item of type 104; without one, the method
                        // returns and the current previews stay as they are.
                        for (int index = 0; index < list.size(); index++) {
                            int intValue = list.get(index).intValue();
                            List<VideoInfo> videoList = this.videos;
                            if (videoList != null && videoList.size() > intValue) {
                                VideoInfo videoInfo = this.videos.get(intValue);
                                if (videoInfo != null && videoInfo.getPreViewType() == 104) {
                                    i = 1;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Only refresh when a video preview item is involved
                if (i == 0) {
                    return;
                }
            } catch (Exception e) {
                // An exception during the scan is reported, and the refresh still goes ahead as if
                // a video item had been found.
                VibeUtils.reportError(e);
            }
            // Old and new positions are both rebound, so rows leaving preview stop and rows
            // entering it start.
            ArrayList arrayList = new ArrayList();
            List<Integer> oldPositions = this.previewPositions;
            if (oldPositions != null && oldPositions.size() > 0) {
                arrayList.addAll(this.previewPositions);
            }
            if (list != null && list.size() > 0) {
                arrayList.addAll(list);
            }
            List<Integer> currentPositions = this.previewPositions;
            if (currentPositions != null) {
                // The existing list is emptied and refilled rather than replaced, so
                // previewPositions keeps the same list object when it has one.
                currentPositions.clear();
            } else {
                this.previewPositions = new ArrayList();
            }
            if (list != null) {
                this.previewPositions.addAll(list);
            }
            // One range covers every changed row; with old [2, 5] and new [7], min is 2 and max is
            // 7, so 7 - 2 + 1 = 6 rows from position 2 are rebound.
            int minPosition = ((Integer) Collections.min(arrayList)).intValue();
            notifyItemRangeChanged(minPosition, (((Integer) Collections.max(arrayList)).intValue() - minPosition) + 1);
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadText;
        public ImageView moreButton;
        public TextView likeCountText;
        public CardView cardRoot;
        public TextView stateText;
        public TextView titleText;

        public BaseViewHolder(View view) {
            super(view);
            this.cardRoot = (CardView) view.findViewById(R.id.cv_root);
            this.downloadText = (TextView) view.findViewById(R.id.tv_download);
            this.likeCountText = (TextView) view.findViewById(R.id.tv_like_count);
            this.stateText = (TextView) view.findViewById(R.id.tv_state);
            this.titleText = (TextView) view.findViewById(R.id.tv_title);
            this.moreButton = (ImageView) view.findViewById(R.id.iv_more);
        }

        public void recycle() {
        }

        public void bind(final int i, final VideoInfo videoInfo) {
            try {
                ViewGroup.LayoutParams layoutParams = this.cardRoot.getLayoutParams();
                layoutParams.width = UserVideoAdapter.this.itemWidth;
                // Type 3 gives the default ratio when the item has no template; a template's own
                // video ratio overrides it.
                float ratio = RatioUtils.ratioForType(3);
                TemplateInfo templateInfo = videoInfo.getTemplateInfo();
                if (templateInfo != null) {
                    ratio = RatioUtils.ratioForType(templateInfo.getVideoRatio());
                }
                // Height is width divided by ratio, so a ratio of 0.5 on a 468 px card gives 936
                // px; any failure while sizing is printed, and binding goes on with the rest.
                layoutParams.height = (int) (((float) UserVideoAdapter.this.itemWidth) / ratio);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The click listeners cast clickListener to UserVideoFragment and open the video with
            // the position and item captured at this bind.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener itemClickListener = UserVideoAdapter.this.clickListener;
                    if (itemClickListener != null) {
                        UserVideoFragment userVideoFragment = (UserVideoFragment) itemClickListener;
                        userVideoFragment.openVideo(i, videoInfo);
                    }
                }
            });
            // Status 1 shows the auditing label, 3 the audit failure label and 4 the upload
            // failure label; any other status hides the label.
            int status = videoInfo.getStatus();
            this.stateText.setVisibility(0);
            if (status == 1) {
                this.stateText.setText(R.string.state_auditing);
            } else if (status == 3) {
                this.stateText.setText(R.string.state_audit_fail);
            } else if (status != 4) {
                this.stateText.setVisibility(8);
            } else {
                this.stateText.setText(R.string.state_upload_fail);
            }
            this.moreButton.setVisibility(0);
            this.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener itemClickListener = UserVideoAdapter.this.clickListener;
                    if (itemClickListener != null) {
                        UserVideoFragment userVideoFragment = (UserVideoFragment) itemClickListener;
                        if (userVideoFragment.isActiveFragment()) {
                            // The dialog is stored on the fragment and built only while the
                            // fragment reports itself active; its selection callback receives the
                            // fragment, the position and the item.
                            DeleteVideoDialog deleteVideoDialog = userVideoFragment.popupWindow = new DeleteVideoDialog(userVideoFragment.hostActivity, videoInfo.getStatus(), new VideoSelection(userVideoFragment, i, videoInfo));
                            int margin = DensityUtils.dpToPx(6.0f);
                            int offsetX = margin * 2;
                            int offsetY = -margin;
                            if (view != null && AppContext.isActivityAlive(deleteVideoDialog.activity)) {
                                // Measuring with an unspecified size gives the popup's natural
                                // width before it is shown.
                                deleteVideoDialog.contentView.measure(0, 0);
                                // The x offset moves the popup left by its own width and back
                                // right by 12 dp, so its right edge lands 12 dp past the anchor's
                                // left edge; the y offset lifts it by 6 dp.
                                deleteVideoDialog.showAsDropDown(view, offsetX - deleteVideoDialog.contentView.getMeasuredWidth(), offsetY);
                            }
                        }
                    }
                }
            });
            // Counts are shown only for status 2: downloadText shows the formatted view count and
            // likeCountText the formatted like count.
            if (status == 2) {
                this.downloadText.setVisibility(0);
                this.likeCountText.setVisibility(0);
                this.downloadText.setText(VibeUtils.formatLikeCount(videoInfo.getViewCount()));
                this.likeCountText.setText(VibeUtils.formatCount(videoInfo.getLikeCount()));
            } else {
                this.downloadText.setVisibility(8);
                this.likeCountText.setVisibility(8);
            }
            this.titleText.setText(videoInfo.getVideoTitle());
        }
    }

    public class ImageViewHolder extends BaseViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int i, VideoInfo videoInfo) {
            super.bind(i, videoInfo);
            String preImageUrl = videoInfo.getPreImageUrl();
            // An empty preview image URL loads nothing, so the image view keeps what it showed
            // before.
            if (!TextUtils.isEmpty(preImageUrl)) {
                GlideLoader.getInstance().loadWithPlaceholders(this.imageView, preImageUrl, videoInfo.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    public class PreviewImageViewHolder extends BaseViewHolder {
        public ImageView imageView;

        public PreviewImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int i, VideoInfo videoInfo) {
            super.bind(i, videoInfo);
            // Unlike the plain image holder, this one loads the item's video URL into the image
            // view.
            String videoUrl = videoInfo.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                GlideLoader.getInstance().loadWithPlaceholders(this.imageView, videoUrl, videoInfo.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    public class PreviewVideoViewHolder extends BaseViewHolder {
        public String cachedUrl;
        public ImageView imageView;
        public VideoViewEx videoView;

        public PreviewVideoViewHolder(View view) {
            super(view);
            this.videoView = (VideoViewEx) view.findViewById(R.id.video_view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_image);
            // The preview player gets a controller, is set not to take audio focus and is muted;
            // the repeat type is passed through as given.
            this.videoView.setVideoController(new VideoController<>(UserVideoAdapter.this.context));
            this.videoView.setEnableAudioFocus(false);
            this.videoView.setPlayRepeatType(2002);
            this.videoView.setMute(true);
        }

        @Override
        public void recycle() {
            if (this.videoView != null) {
                // Restores the cover image, which is hidden once playback starts, then stops and
                // releases the player.
                this.imageView.setVisibility(0);
                this.videoView.stop();
                this.videoView.release();
            }
        }

        @Override
        public void bind(final int i, final VideoInfo videoInfo) {
            super.bind(i, videoInfo);
            // The card root gets its own listener, which opens the same video as the row click set
            // in the base bind.
            this.cardRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ItemClickListener itemClickListener = UserVideoAdapter.this.clickListener;
                    if (itemClickListener != null) {
                        UserVideoFragment userVideoFragment = (UserVideoFragment) itemClickListener;
                        userVideoFragment.openVideo(i, videoInfo);
                    }
                }
            });
            boolean inPreview = true;
            // A row previews only when its position is in previewPositions.
            if (!VibeUtils.isListNotEmpty(UserVideoAdapter.this.previewPositions) || !UserVideoAdapter.this.previewPositions.contains(Integer.valueOf(i))) {
                inPreview = false;
            }
            String preImageUrl = videoInfo.getPreImageUrl();
            if (!TextUtils.isEmpty(preImageUrl)) {
                this.imageView.setVisibility(0);
                // The image is reloaded only when the image view's tag differs from this URL.
                if (!TextUtils.equals(preImageUrl, (String) this.imageView.getTag())) {
                    GlideLoader.getInstance().loadWithPlaceholders(this.imageView, preImageUrl, videoInfo.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
                }
            }
            if (inPreview) {
                final String preVideoUrl = videoInfo.getPreVideoUrl();
                // Cache the preview only when at least 20 MB are available
                if (AppContext.getAvailableStorage() >= 20971520) {
                    // The video view's tag holds the URL this bind expects to play; callbacks
                    // compare against it, so late events for an earlier item are ignored, and
                    // playUrl clears it once playback starts.
                    this.videoView.setTag(preVideoUrl);
                    VideoCacheManager cacheManager = VideoCacheManager.Holder.INSTANCE;
                    final String videoUrl = preVideoUrl;
                    // getCacheUrl returns the address kept in cachedUrl and registers callbacks
                    // that report on the caching of preVideoUrl.
                    this.cachedUrl = cacheManager.getCacheUrl(preVideoUrl, true, new RequestHeaders() {
                        @Override
                        public void onCacheStart(String key) {
                        }

                        @Override
                        public void onCacheReady(String key, int code) {
                            if (isCurrent(videoUrl, key)) {
                                LocalProxyServer localProxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
                                // When caching completes, the local proxy's address for the key is
                                // used if it names an existing file; otherwise the original
                                // network URL plays.
                                String proxyUrl = localProxyServer != null ? localProxyServer.getProxyUrl(key, false, null) : null;
                                if (!VibeUtils.fileExists(proxyUrl)) {
                                    proxyUrl = videoUrl;
                                }
                                PreviewVideoViewHolder.this.playUrl(proxyUrl);
                            }
                        }

                        @Override
                        public void onCacheError(int code, String message, String key) {
                        }

                        @Override
                        public void onCacheProgress(String key, long cachedBytes, long totalBytes, int percent) {
                            // Start playing once 1 MB is available
                            if (totalBytes >= 1048576 && isCurrent(videoUrl, key)) {
                                PreviewVideoViewHolder holder = PreviewVideoViewHolder.this;
                                holder.playUrl(holder.cachedUrl);
                            }
                        }

                        // A callback counts only when its key matches the URL this bind requested
                        // and the video view is still tagged with that key.
                        public final boolean isCurrent(String expected, String key) {
                            return TextUtils.equals(expected, key) && TextUtils.equals(key, (String) PreviewVideoViewHolder.this.videoView.getTag());
                        }
                    });
                    // An already cached file plays at once, from cachedUrl when that file exists
                    // and from the network URL otherwise.
                    if (cacheManager.isCached(preVideoUrl)) {
                        playUrl(VibeUtils.fileExists(this.cachedUrl) ? this.cachedUrl : preVideoUrl);
                    }
                } else {
                    // With less free storage, caching is skipped and the preview plays straight
                    // from its URL.
                    this.videoView.setTag(preVideoUrl);
                    playUrl(preVideoUrl);
                }
                this.videoView.setOnVideoPlayListener(new VideoViewEx.PlayStateListener() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onPaused() {
                    }

                    @Override
                    public void onPlaying() {
                        // The cover image stays over the video until 50 ms after playback reports
                        // playing.
                        PreviewVideoViewHolder.this.videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PreviewVideoViewHolder.this.imageView.setVisibility(8);
                            }
                        }, 50L);
                    }

                    @Override
                    public void onStopped() {
                    }
                });
                // Each bind of a previewing row logs an analytics event with its position and uid
                // when a preview listener is set; only the listener's presence matters here.
                PreviewListener previewListener = UserVideoAdapter.this.listener;
                if (previewListener != null) {
                    UserVideoFragment userVideoFragment = (UserVideoFragment) previewListener;
                    Bundle bundle = new Bundle();
                    bundle.putString("position", String.valueOf(i));
                    bundle.putString("uid", videoInfo.getUid());
                    Analytics.TrackerHolder.INSTANCE.logEvent("user_preview_my_video_item", bundle);
                    return;
                }
                return;
            }
            // Rows outside the preview set stop and release their player on every bind.
            this.videoView.stop();
            this.videoView.release();
        }

        public final synchronized void playUrl(final String url) {
            VideoViewEx videoViewEx;
            // Playback starts only for a non-empty URL while the video view still carries a tag,
            // which is the URL the bind expects.
            if (!TextUtils.isEmpty(url) && (videoViewEx = this.videoView) != null && videoViewEx.getTag() != null && this.videoView != null) {
                // Clearing the tag makes this the only start for the current bind: later cache
                // callbacks fail isCurrent and later calls fail the tag check, and synchronization
                // keeps two callers from both passing before the tag is cleared.
                this.videoView.setTag(null);
                // runOnUiThread moves setUrl and start onto the UI thread, whichever thread calls
                // playUrl.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreviewVideoViewHolder.this.videoView.setUrl(url, null);
                        PreviewVideoViewHolder.this.videoView.start();
                    }
                });
            }
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView endTip;
        public VibeLottieAnimationView lottieLoading;

        public FooterViewHolder(View view) {
            super(view);
            this.lottieLoading = (VibeLottieAnimationView) view.findViewById(R.id.lav_loading);
            this.endTip = (TextView) view.findViewById(R.id.tv_end_tip);
        }
    }
}
