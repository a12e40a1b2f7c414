/*
 * Feeds a staggered grid with one row per VideoInfo plus a full-span footer row after the last
 * video. Each item's preview type picks its holder: 100 and 102 show the preview image, 103 loads
 * the video URL into the cover, and 104 adds an inline muted player. Any other type, including the
 * footer's -1, gets the footer holder. setSelectedPositions records which positions may play and
 * rebinds the affected range. Binding a selected 104 item starts playback directly or through
 * VideoCacheManager, while unselected binds and recycling stop and release the player.
 * setFooterState switches the footer between hidden, an end tip and a loading animation.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.calnonex.video.maker.ui.PreViewVideoActivity;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.ui.video.VideoController;
import com.calnonex.video.maker.ui.video.VideoViewEx;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreviewVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for the footer position; onCreateViewHolder maps it, like any unknown type, to
     * FooterViewHolder.
     */
    private static final int VIEW_TYPE_FOOTER = -1;

    /**
     * Footer states as onBindViewHolder renders them: 0 shows the end tip text, 1 shows a 36dp
     * loading animation, and 2 hides the whole footer.
     */
    private static final int FOOTER_STATE_NO_DATA = 0;
    private static final int FOOTER_STATE_LOADING = 1;
    private static final int FOOTER_STATE_EMPTY = 2;

    private Context context;
    /**
     * Kept by reference, not copied, so callers that change the list must also notify the adapter.
     */
    public List<VideoInfo> videos;
    private ItemClickListener clickListener;
    /**
     * Only gates the preview analytics event in PreVideoViewHolder.bind.
     */
    PreviewCallback favouriteListener;
    private int footerState = FOOTER_STATE_EMPTY;
    /**
     * Positions whose preview video may play; setSelectedPositions rewrites it, and a 104 item
     * reads it when it binds.
     */
    public List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Card width in pixels, shared by all items; each card's height follows from this width and
     * the item's ratio.
     */
    private int itemWidth;
    /**
     * One buffer, reused by every holder of this adapter when formatting durations.
     */
    private StringBuffer timeFormatBuffer;

    public PreviewVideoAdapter(Context context, List<VideoInfo> videos, boolean useFullSpan, ItemClickListener clickListener) {
        this.context = context;
        this.videos = videos;
        this.clickListener = clickListener;
        int padding = DensityUtils.dp2px(48.0F);
        // Two items across with 48dp of total horizontal padding. For example, if dp2px(48) gives
        // 144 on a 1080-pixel-wide screen, each card is (1080 - 144) / 2 = 468 pixels.
        itemWidth = (AppContext.getScreenWidth() - padding) / 2;
        timeFormatBuffer = new StringBuffer();
        // useFullSpan false starts the footer showing the end tip; true leaves it hidden.
        if (!useFullSpan) {
            footerState = FOOTER_STATE_NO_DATA;
        }
    }

    @Override
    public int getItemCount()
    {
        // An empty list yields no rows at all, footer included; otherwise the extra row is the
        // footer.
        if (VibeUtils.isListNotEmpty(videos)) {
            return videos.size() + 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row after the last video is the footer.
        if (position == videos.size()) {
            return VIEW_TYPE_FOOTER;
        }
        VideoInfo videoInfo = videos.get(position);

        return videoInfo.getPreViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            VibeLottieAnimationView loadingView = footerViewHolder.loadingView;
            TextView textView = footerViewHolder.endTipView;

            // Requires a StaggeredGridLayoutManager, since the cast fails under any other layout
            // manager; full span stretches the footer across all columns.
            StaggeredGridLayoutManager.LayoutParams sgllp = (StaggeredGridLayoutManager.LayoutParams)footerViewHolder.itemView.getLayoutParams();
            sgllp.setFullSpan(true);

            switch (footerState) {
                case FOOTER_STATE_EMPTY:
                    loadingView.setVisibility(View.GONE);
                    textView.setVisibility(View.GONE);
                    footerViewHolder.itemView.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_NO_DATA:
                    loadingView.cancelAnimation();
                    loadingView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    footerViewHolder.itemView.setVisibility(View.VISIBLE);
                    break;
                case FOOTER_STATE_LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    // Only the loading state sets a height; the other states leave the height as
                    // it was last set.
                    footerViewHolder.itemView.getLayoutParams().height = DensityUtils.dp2px(36.0F);
                    footerViewHolder.itemView.setVisibility(View.VISIBLE);
                    loadingView.playAnimation();
                    break;
            }
        } else {
            ((InfoViewHolder) holder).bind(position, videos.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types 100/102 and 103 share the image layout but bind different URLs; 104 uses the video
        // layout.
        if (viewType == 100 || viewType == 102) {
            return new PreImageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_preimg, viewGroup, false));
        } else  if (viewType == 103) {
            return new VideoCoverViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_preimg, viewGroup, false));
        } else  if (viewType == 104) {
            return new PreVideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_prevideo, viewGroup, false));
        }
        return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template_footer, viewGroup, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only PreVideoViewHolder does work on recycle, stopping and releasing its player.
        if (holder instanceof InfoViewHolder) {
            ((InfoViewHolder)holder).onRecycled();
        }
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer sits at index videos.size().
        notifyItemChanged(videos.size());
    }

    public void setSelectedPositions(List<Integer> videoPositions) {
        // Nothing happens when both the new and current selections are empty, or when
        // AppContext.isSameList finds the two lists the same.
        if ((VibeUtils.isListNullOrEmpty(videoPositions) && VibeUtils.isListNullOrEmpty(selectedPositions)) || AppContext.isSameList(videoPositions, selectedPositions)) {
            return;
        }

        boolean hasVideo = false;

        try {
            // Looks for any in-range position whose item is a 104 preview video; positions past
            // the end of videos are ignored.
            if (videoPositions != null && videoPositions.size() > 0) {
                for (int i = 0; i < videoPositions.size(); i++) {
                    int position = videoPositions.get(i);

                    if (videos != null && videos.size() > position) {
                        VideoInfo info = videos.get(position);
                        if (info != null && info.getPreViewType() == 104) {
                            hasVideo = true;
                            break;
                        }
                    }

                }
            }

            // With no preview video among the new positions, the method returns here and
            // selectedPositions keeps its previous contents.
            if (!hasVideo) {
                return;
            }
        } catch (Exception e) {
            // on failure the range is refreshed anyway
            VibeUtils.logException(e);
        }

        // The union of old and new positions covers both the items that stop and the items that
        // start playing, because each rebind decides play or stop from selectedPositions.
        List<Integer> allVideoPositions = new ArrayList<>();
        if (selectedPositions != null && selectedPositions.size() > 0) {
            allVideoPositions.addAll(selectedPositions);
        }
        if (videoPositions != null && videoPositions.size() > 0) {
            allVideoPositions.addAll(videoPositions);
        }


        // The list is refilled in place when it exists, so anyone holding the reference sees the
        // new selection.
        if (selectedPositions != null){
            selectedPositions.clear();
        } else {
            selectedPositions = new ArrayList<>();
        }
        if (videoPositions != null) {
            selectedPositions.addAll(videoPositions);
        }
        // At least one new position is present here, so min and max have a value. For example, old
        // [2, 3] and new [5, 6] rebind positions 2 to 6, a count of 5.
        int firstIndex = Collections.min(allVideoPositions);
        int lastIndex = Collections.max(allVideoPositions);

        notifyItemRangeChanged(firstIndex, lastIndex - firstIndex + 1);
    }

    public interface ItemClickListener {

    }
    public interface PreviewCallback {

    }

    /**
     * Base holder for every video row: it sizes the card, wires the click and fills the count,
     * duration, title, avatar and name. Subclasses add their own media after calling super.bind.
     */
    public class InfoViewHolder extends RecyclerView.ViewHolder {
        CardView cardRoot;
        TextView downloadView;
        TextView timeView;
        TextView titleView;
        ImageView avatarView;
        TextView nameView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            cardRoot = itemView.findViewById(R.id.cv_root);
            downloadView = itemView.findViewById(R.id.tv_download);
            timeView = itemView.findViewById(R.id.tv_time);
            titleView = itemView.findViewById(R.id.tv_title);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        public void bind(int position, final VideoInfo videoInfo) {

            try {
                ViewGroup.LayoutParams layoutParams = cardRoot.getLayoutParams();
                layoutParams.width = itemWidth;

                // The ratio defaults to that of type 3 and is replaced by the template's ratio
                // when a template is attached. Height is width divided by ratio, so a ratio of
                // 0.75 on a 468-pixel card gives 624. Any exception here is printed, and the rest
                // of the bind still runs.
                float videoRatio = RatioUtils.ratioForType(3);
                TemplateInfo templateInfo = videoInfo.getTemplateInfo();
                if (templateInfo != null) {
                    videoRatio = RatioUtils.ratioForType(templateInfo.getVideoRatio());
                }

                layoutParams.height = (int)(itemWidth / videoRatio);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener must be a VideoListFragment, because it is cast to one to reach the
            // host activity and page info.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        VideoListFragment fragment = (VideoListFragment) clickListener;
                        if (videoInfo != null) {
                            // Passes the fragment's loaded page of videos with the clicked position, so the
                            // preview screen can page through the items.
                            PreViewVideoActivity.startFromChannel(fragment.hostActivity, 103, position, fragment.secondItemInfo, "user_favorite", videoInfo.getVideoTitle(), videoInfo.getUid());
                            // Logged after the preview screen is started, with the video's uid.
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", videoInfo.getUid());
                            Analytics.Holder.INSTANCE.logEvent("user_click_favourite_item", bundle);
                        }
                    }
                }
            });

            // The download label shows the view count, formatted by formatLikeCount.
            long downloadCount = videoInfo.getViewCount();
            String downloadText = VibeUtils.formatLikeCount(downloadCount);
            downloadView.setText(downloadText);

            long time = videoInfo.getVideoDuration();
            timeView.setText(DurationFormatter.formatDuration(time, timeFormatBuffer));

            String videoTitle = videoInfo.getVideoTitle();
            titleView.setText(videoTitle);

            String avatar = "";
            String userName = "";
            // Without user info, the name is blank and the default avatar is shown.
            VideoUserInfo videoUserInfo = videoInfo.getVideoUserInfo();
            if (videoUserInfo != null) {
                avatar = videoUserInfo.getAvatar();
                userName = videoUserInfo.getName();
            }

            try {
                if (!TextUtils.isEmpty(avatar)) {
                    GlideLoader
                            .getInstance()
                            .loadCircle(null, avatarView, avatar, R.drawable.ic_avatar_item);
                } else {
                    avatarView.setImageResource(R.drawable.ic_avatar_item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            nameView.setText(userName);
        }

        /**
         * Plain rows hold nothing to release; PreVideoViewHolder overrides this.
         */
        public void onRecycled() {

        }
    }

    public class PreImageViewHolder extends InfoViewHolder {
        ImageView coverImage;

        public PreImageViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int position, VideoInfo videoInfo) {
            super.bind(position, videoInfo);
            final String imageUrl = videoInfo.getPreImageUrl();
            // An empty preview image URL loads nothing into the cover.
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideLoader
                        .getInstance()
                        .loadWithPlaceholders(coverImage, imageUrl, videoInfo.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    public class PreVideoViewHolder extends InfoViewHolder {
        VideoViewEx videoView;
        ImageView coverView;
        String cachedUrl;

        /**
         * Plays only while the view's tag is set. The tag is set when a cache request starts and
         * cleared when playback starts, so repeated progress or complete callbacks start playback
         * once. The check and the clearing run on the caller's thread, playback on the UI thread.
         */
        public final void playUrl(final String preVideoUrl) {
            if (!TextUtils.isEmpty(preVideoUrl) && videoView != null && videoView.getTag() != null && videoView != null) {
                videoView.setTag(null);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoView.setUrl(preVideoUrl, null);
                        videoView.start();
                    }
                });
            }
        }

        public PreVideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            coverView = itemView.findViewById(R.id.iv_image);

            // Previews play muted and without requesting audio focus.
            videoView.setVideoController(new VideoController<>(context));
            videoView.setEnableAudioFocus(false);
            videoView.setPlayRepeatType(2002);
            videoView.setMute(true);
        }

        @Override
        public void onRecycled() {
            // Shows the cover again, so a later bind starts with the cover in place until playback
            // begins; then stops and releases the player.
            if (videoView != null) {
                coverView.setVisibility(View.VISIBLE);
                videoView.stop();
                videoView.release();
            }
        }

        @Override
        public void bind(int position, VideoInfo videoInfo) {
            super.bind(position, videoInfo);

            // Only positions in selectedPositions play; any other bind stops and releases the
            // player below.
            boolean isPlaying = VibeUtils.isListNotEmpty(selectedPositions) && selectedPositions.contains(position);

            final String imageUrl = videoInfo.getPreImageUrl();

            if (!TextUtils.isEmpty(imageUrl)) {
                coverView.setVisibility(View.VISIBLE);
                // Skips the load when coverView's tag already equals this URL.
                if (!TextUtils.equals(imageUrl, (String)coverView.getTag())) {
                    GlideLoader
                            .getInstance()
                            .loadWithPlaceholders(coverView, imageUrl, videoInfo.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
                }
            }

            if (isPlaying) {
                final String preVideoUrl = videoInfo.getPreVideoUrl();
                // With under 20 MiB (20,971,520 bytes) of available storage, caching is bypassed
                // and the source URL plays directly. The tag is set first because playUrl plays
                // only while the tag is non-null.
                if (AppContext.getAvailableStorage() < 20 * 1024 * 1024) {
                    videoView.setTag(preVideoUrl);
                    playUrl(preVideoUrl);
                } else {
                    // The tag marks the URL this bind is waiting for, and the callbacks compare
                    // against it.
                    videoView.setTag(preVideoUrl);
                    // cachedUrl is whatever getCacheUrl returns; the callbacks below may fire
                    // later, after the holder has been rebound.
                    cachedUrl = VideoCacheManager.Holder.INSTANCE.getCacheUrl(preVideoUrl, true, new RequestHeaders() {
                        @Override
                        public void onCacheStart(String url) {

                        }

                        @Override
                        public void onCacheReady(String url, int totalSize) {
                            // Plays the proxy's local file when it exists, otherwise the source
                            // URL.
                            if (isCurrent(preVideoUrl, url)) {
                                String filePath = null;
                                LocalProxyServer proxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
                                if (proxyServer != null) {
                                    filePath = proxyServer.getProxyUrl(url, false, null);
                                }
                                if (VibeUtils.fileExists(filePath)) {
                                    playUrl(filePath);
                                } else {
                                    playUrl(preVideoUrl);
                                }
                            }
                        }

                        @Override
                        public void onCacheError(int code, String message, String url) {

                        }

                        @Override
                        public void onCacheProgress(String url, long currentSize, long totalSize, int progress) {
                            // Once the reported total size is at least 1 MiB, playback starts from
                            // cachedUrl without waiting for the cache to finish.
                            if (totalSize >= 1024 * 1024 && isCurrent(preVideoUrl, url)) {
                                playUrl(cachedUrl);
                            }
                        }

                        // True only for this bind's URL while the tag still holds it. playUrl
                        // clears the tag and a rebind to another video replaces it, so late
                        // callbacks do nothing.
                        private boolean isCurrent(final String originUrl, final String url) {
                            return TextUtils.equals(originUrl, url) && TextUtils.equals(url, (String)videoView.getTag());
                        }
                    });

                    VideoCacheManager videoCacheManager = VideoCacheManager.Holder.INSTANCE;
                    // An already cached video starts at once, from cachedUrl if that file exists
                    // and otherwise from the source; clearing the tag then silences the callbacks.
                    if (videoCacheManager.isCached(preVideoUrl)) {
                        playUrl(VibeUtils.fileExists(cachedUrl) ? cachedUrl : preVideoUrl);
                    }
                }

                videoView.setOnVideoPlayListener(new VideoViewEx.PlayStateListener() {
                    @Override
                    public void onPlaying() {
                        // The cover is hidden 50 ms after playback reports playing, not at once.
                        videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                coverView.setVisibility(View.GONE);
                            }
                        }, 50);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onStopped() {

                    }

                    @Override
                    public void onPaused() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });

                // Logs the preview with its position and uid only when favouriteListener is set.
                if (favouriteListener != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("position", String.valueOf(position));
                    bundle.putString("uid", videoInfo.getUid());
                    Analytics.Holder.INSTANCE.logEvent("user_preview_favourite_item", bundle);
                }


            } else {
                // Unselected rows stop and release the player; the cover's visibility is left as
                // it is.
                videoView.stop();
                videoView.release();
            }
        }


    }

    public class VideoCoverViewHolder extends InfoViewHolder {

        ImageView coverImage;

        public VideoCoverViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int position, VideoInfo videoInfo) {
            super.bind(position, videoInfo);

            // Loads the item's video URL, not its preview image URL, into the cover.
            final String imageUrl = videoInfo.getVideoUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideLoader
                        .getInstance()
                        .loadWithPlaceholders(coverImage, imageUrl, videoInfo.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }

        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        VibeLottieAnimationView loadingView;
        TextView endTipView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.lav_loading);
            endTipView = itemView.findViewById(R.id.tv_end_tip);
        }
    }
}
