/*
 * RecyclerView adapter that shows a list of VideoInfo as cards in a StaggeredGridLayoutManager,
 * followed by one full-span footer row at position videoList.size(). Each card's layout and holder
 * follow the item's preview type: 100 and 102 show a preview image, 103 shows an image loaded from
 * the video URL, and 104 shows a muted preview player over a cover image. Only positions set
 * through updatePreVideoPositions start playback, and their previews go through VideoCacheManager
 * and play from the cache or the remote URL. Cache and start-up durations are timed in the
 * adapter's maps and logged to Analytics once per video URL.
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
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.ui.video.VideoController;
import com.calnonex.video.maker.ui.video.VideoViewEx;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Footer states read from layoutMode: 0 shows the end tip, 1 posts FooterShowRunnable to the
     * loading view and 2 hides the whole footer.
     */
    private static final int MODE_HIDE_FOOTER = 2;
    private static final int MODE_LOADING_FOOTER = 1;
    private static final int MODE_SHOW_FOOTER = 0;

    public Context context;
    public List<VideoInfo> videoList;
    public OnItemClickListener itemClickListener;
    public OnPreVideoReadyListener preVideoReadyListener;
    public int itemWidth;
    /**
     * Starts as MODE_HIDE_FOOTER; the constructor switches it to MODE_SHOW_FOOTER when
     * showLoadMore is false, and setLayoutMode changes it later.
     */
    public int layoutMode = MODE_HIDE_FOOTER;
    /**
     * Maps a preview URL to the time its caching started; onCacheStart writes it and onCacheReady
     * reads it.
     */
    public HashMap<String, Long> preImageLoadTimes = new HashMap<>();
    /**
     * Maps a preview URL to the time playVideo scheduled playback; onPlaying reads it to measure
     * start-up time.
     */
    public HashMap<String, Long> preVideoStartTimes = new HashMap<>();
    /**
     * cachedVideoUrls and readyVideoUrls hold video URLs whose cache or ready duration was already
     * logged; nothing here removes entries.
     */
    public List<String> cachedVideoUrls = new ArrayList<>();
    public List<String> readyVideoUrls = new ArrayList<>();
    /**
     * Adapter positions whose preview-video cells may play; updatePreVideoPositions replaces the
     * list and PreVideoViewHolder.bind reads it.
     */
    public List<Integer> preVideoPositions = new ArrayList<>();
    /**
     * One buffer shared by every holder for formatting durations on bind.
     */
    public StringBuffer durationFormatBuffer;

    public VideoListAdapter(Context context, List<VideoInfo> videos, boolean showLoadMore, OnItemClickListener itemClickListener) {
        this.context = context;
        this.videoList = videos;
        this.itemClickListener = itemClickListener;
        int screenWidth = AppContext.getScreenWidth();
        int margin = DensityUtils.dpToPx(48.0F);
        // Example: with a 1080 px screen and 48 dp converting to 144 px, each card is (1080 - 144)
        // / 2 = 468 px wide.
        itemWidth = (screenWidth - margin) / 2;
        durationFormatBuffer = new StringBuffer();
        if (!showLoadMore) {
            layoutMode = MODE_SHOW_FOOTER;
        }
    }

    /**
     * Keeps the given list itself, so later appendVideos calls add to the caller's list.
     */
    public void setVideos(List<VideoInfo> videos) {
        this.videoList = videos;
        notifyDataSetChanged();
    }

    public void appendVideos(List<VideoInfo> videos) {
        if (VibeUtils.isListNotEmpty(videos)) {
            int startPosition = videoList.size();
            videoList.addAll(videos);
            // The count includes the footer only when the list was empty, since getItemCount is 0
            // for an empty list and size + 1 otherwise. Example: appending 6 to an empty list
            // inserts 7 rows at 0, while appending 4 to a list of 10 inserts 4 rows at 10, ahead
            // of the footer.
            notifyItemRangeInserted(startPosition, startPosition == 0 ? videos.size() + 1 : videos.size());
        }
    }

    public void setLayoutMode(int mode) {
        layoutMode = mode;
        // The footer is the row at index videoList.size(), so only that row is rebound.
        notifyItemChanged(videoList.size());
    }

    @Override
    public int getItemCount() {
        // When VibeUtils.isListNotEmpty is false there are no rows, footer included.
        return VibeUtils.isListNotEmpty(videoList) ? videoList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra last position is the footer.
        return position == videoList.size() ? -1 : videoList.get(position).getPreViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The footer's type -1 and any other unlisted value inflate the footer layout.
        if (viewType == 100 || viewType == 102) {
            view = LayoutInflater.from(context).inflate(R.layout.item_template_preimg, parent, false);
            return new PreImageViewHolder(view);
        } else if (viewType == 103) {
            view = LayoutInflater.from(context).inflate(R.layout.item_template_preimg, parent, false);
            return new VideoImageViewHolder(view);
        } else if (viewType == 104) {
            view = LayoutInflater.from(context).inflate(R.layout.item_template_prevideo, parent, false);
            return new PreVideoViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_template_footer, parent, false);
            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) footerHolder.itemView.getLayoutParams();
            // Full span makes the footer cross every column; the cast requires the RecyclerView to
            // use a StaggeredGridLayoutManager.
            layoutParams.setFullSpan(true);
            // The span is set before this check, so with an invalid context the footer keeps its
            // previous visibility.
            if (!AppContext.isContextValid(context)) {
                return;
            }
            switch (layoutMode) {
                case MODE_SHOW_FOOTER:
                    footerHolder.loadingView.cancelAnimation();
                    footerHolder.loadingView.setVisibility(View.GONE);
                    footerHolder.endTipView.setVisibility(View.VISIBLE);
                    footerHolder.itemView.setVisibility(View.VISIBLE);
                    break;
                case MODE_LOADING_FOOTER:
                    footerHolder.loadingView.post(new FooterShowRunnable(footerHolder));
                    break;
                case MODE_HIDE_FOOTER:
                    footerHolder.itemView.setVisibility(View.GONE);
                    footerHolder.loadingView.setVisibility(View.GONE);
                    footerHolder.endTipView.setVisibility(View.GONE);
                    break;
            }
        } else {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // Every non-footer holder from onCreateViewHolder extends VideoViewHolder, so the cast
            // holds for video rows.
            videoHolder.bind(position, videoList.get(position));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only PreVideoViewHolder does work here, stopping and releasing its player.
        if (holder instanceof VideoViewHolder) {
            ((VideoViewHolder) holder).recycle();
        }
    }

    /**
     * Decides which preview-video cells may autoplay and rebinds the affected rows. Nothing
     * happens when the old and new lists are both empty or isSameList matches them, or when no new
     * position inside videoList has preview type 104. Null positions also leave preVideoPositions
     * as it was. An exception while scanning is reported and breaks out of the labelled block,
     * which skips that check so the update still proceeds.
     */
    public void updatePreVideoPositions(List<Integer> positions) {
        if ((VibeUtils.isListNullOrEmpty(positions) && VibeUtils.isListNullOrEmpty(preVideoPositions)) || AppContext.isSameList(positions, preVideoPositions)) {
            return;
        }
        boolean updated = false;
        checkPositions:
        {
            if (positions != null) {
                try {
                    if (positions.size() > 0) {
                        for (int i = 0; i < positions.size(); i++) {
                            int pos = positions.get(i);
                            if (videoList != null && videoList.size() > pos) {
                                VideoInfo video = videoList.get(pos);
                                if (video != null && video.getPreViewType() == 104) {
                                    updated = true;
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    VibeUtils.reportError(e);
                    break checkPositions;
                }
            }
            if (!updated) {
                return;
            }
        }
        ArrayList<Integer> allPositions = new ArrayList<>();
        if (preVideoPositions != null && preVideoPositions.size() > 0) {
            allPositions.addAll(preVideoPositions);
        }
        if (positions != null && positions.size() > 0) {
            allPositions.addAll(positions);
        }
        if (preVideoPositions != null) {
            preVideoPositions.clear();
        } else {
            preVideoPositions = new ArrayList<>();
        }
        if (positions != null) {
            preVideoPositions.addAll(positions);
        }
        // The rebound range spans both old and new positions, so cells that stop and cells that
        // start are both covered. Example: old [2, 3] and new [6, 7] give min 2 and max 7, so
        // notifyItemRangeChanged(2, 6) is called.
        int min = Collections.min(allPositions);
        int max = Collections.max(allPositions);
        notifyItemRangeChanged(min, max - min + 1);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, VideoInfo video);
    }

    public interface OnPreVideoReadyListener {
        void onPreVideoReady(int position, VideoInfo video);
    }

    /**
     * Base card holder that sizes the card, fills in the count, duration, title and uploader, and
     * routes taps to itemClickListener; recycle is a hook for subclasses.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public TextView downloadText;
        public TextView timeText;
        public TextView titleText;
        public ImageView avatarImage;
        public TextView nameText;

        public VideoViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv_root);
            downloadText = itemView.findViewById(R.id.tv_download);
            timeText = itemView.findViewById(R.id.tv_time);
            titleText = itemView.findViewById(R.id.tv_title);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
        }

        public void bind(int position, VideoInfo video) {
            try {
                ViewGroup.LayoutParams params = cardView.getLayoutParams();
                params.width = itemWidth;
                TemplateInfo template = video.getTemplateInfo();
                // Height is itemWidth divided by the ratio for the template's video ratio, or for
                // type 3 when there is no template. Example: a 468 px card with ratio 0.75 gets
                // height 624. An exception here is printed and the rest of bind still runs.
                float ratio = RatioUtils.ratioForType(3);
                if (template != null) {
                    ratio = RatioUtils.ratioForType(template.getVideoRatio());
                }
                int height = (int) (itemWidth / ratio);
                params.height = height;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener reports the position and video captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position, video);
                    }
                }
            });

            downloadText.setText(VibeUtils.formatLikeCount(video.getViewCount()));
            timeText.setText(DurationFormatter.formatDuration(video.getVideoDuration(), durationFormatBuffer));
            titleText.setText(video.getVideoTitle());

            // A missing user gives an empty name and the default avatar, and an empty avatar URL
            // also uses the default.
            String avatarUrl = "";
            String name = "";
            VideoUserInfo userInfo = video.getVideoUserInfo();
            if (userInfo != null) {
                avatarUrl = userInfo.getAvatar();
                name = userInfo.getName();
            }

            try {
                if (!TextUtils.isEmpty(avatarUrl)) {
                    GlideLoader.getInstance().loadCircle(null, avatarImage, avatarUrl, R.drawable.ic_avatar_item);
                } else {
                    avatarImage.setImageResource(R.drawable.ic_avatar_item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            nameText.setText(name);
        }

        public void recycle() {
        }
    }

    /**
     * Card for types 100 and 102 that loads the preview image URL; an empty URL leaves the
     * ImageView as it was.
     */
    public class PreImageViewHolder extends VideoViewHolder {
        public ImageView imageView;

        public PreImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int position, VideoInfo video) {
            super.bind(position, video);
            String imageUrl = video.getPreImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideLoader.getInstance().loadWithPlaceholders(imageView, imageUrl, video.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Card for type 103, whose cover image is loaded from the video URL itself.
     */
    public class VideoImageViewHolder extends VideoViewHolder {
        public ImageView imageView;

        public VideoImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void bind(int position, VideoInfo video) {
            super.bind(position, video);
            String imageUrl = video.getVideoUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                GlideLoader.getInstance().loadWithPlaceholders(imageView, imageUrl, video.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Card for type 104: a cover image over a muted player that plays the preview video only when
     * its position is in preVideoPositions.
     */
    public class PreVideoViewHolder extends VideoViewHolder {
        public String cachePath;
        public VideoViewEx videoView;
        public ImageView imageView;

        public PreVideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            imageView = itemView.findViewById(R.id.iv_image);
            videoView.setVideoController(new VideoController<>(context));
            videoView.setEnableAudioFocus(false);
            // Preview playback is muted and does not request audio focus.
            videoView.setPlayRepeatType(2002);
            videoView.setMute(true);
        }

        @Override
        public void recycle() {
            // Shows the cover again before stopping and releasing the player, so the next bind
            // starts from the cover.
            if (videoView != null) {
                imageView.setVisibility(View.VISIBLE);
                videoView.stop();
                videoView.release();
            }
        }

        @Override
        public void bind(final int position, final VideoInfo video) {
            super.bind(position, video);
            boolean shouldPreviewPlay = VibeUtils.isListNotEmpty(preVideoPositions) && preVideoPositions.contains(position);

            String imageUrl = video.getPreImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.VISIBLE);
                // A tag equal to this URL counts as already loaded, which avoids a second request
                // when the row is rebound.
                if (!TextUtils.equals(imageUrl, (String) imageView.getTag())) {
                    GlideLoader.getInstance().loadWithPlaceholders(imageView, imageUrl, video.getTemplateId(), R.drawable.ic_image_default_new, R.drawable.ic_image_error_new, ImageView.ScaleType.CENTER, ImageView.ScaleType.CENTER_CROP);
                }
            }

            if (shouldPreviewPlay) {
                String videoUrl = video.getPreVideoUrl();
                // Cache the preview only when at least 20 MB of space is free.
                if (AppContext.getFreeSpace() >= 20971520L) {
                    // Tagging the view with this URL marks it as the preview this holder wants;
                    // isCurrentUrl drops cache callbacks once the tag changes or playVideo has
                    // cleared it.
                    videoView.setTag(videoUrl);
                    VideoCacheManager cacheManager = VideoCacheManager.Holder.INSTANCE;
                    // cachePath receives what getCacheUrl returns for the preview and is the
                    // source that onCacheProgress plays from.
                    cachePath = cacheManager.getCacheUrl(videoUrl, true, new RequestHeaders() {
                        @Override
                        public void onCacheStart(String url) {
                            // Records when caching of this URL began, for the duration logged in
                            // onCacheReady.
                            preImageLoadTimes.put(url, System.currentTimeMillis());
                        }

                        @Override
                        public void onCacheReady(String url, int cachedSize) {
                            // On completion the cache duration is logged, then the proxy's local
                            // URL is played if fileExists accepts it, otherwise the remote preview
                            // URL.
                            if (isCurrentUrl(videoUrl, url)) {
                                if (preImageLoadTimes.containsKey(url)) {
                                    reportVideoDuration(PreVideoViewHolder.this, video, System.currentTimeMillis() - preImageLoadTimes.get(url), true);
                                }
                                LocalProxyServer proxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
                                String cachedUrl = null;
                                if (proxyServer != null) {
                                    cachedUrl = proxyServer.getProxyUrl(url, false, null);
                                }

                                playVideo(VibeUtils.fileExists(cachedUrl) ? cachedUrl : videoUrl, videoUrl);
                            }
                        }

                        @Override
                        public void onCacheProgress(String url, long percentageProgress, long cachedSize, int errorCode) {
                            // Start playing once 1 MB has been cached.
                            if (cachedSize >= 1048576L && isCurrentUrl(videoUrl, url)) {
                                playVideo(cachePath, videoUrl);
                            }
                        }

                        private boolean isCurrentUrl(String template, String result) {
                            return TextUtils.equals(template, result) && TextUtils.equals(result, (String) videoView.getTag());
                        }

                        @Override
                        public void onCacheError(int errorCode, String url, String path) {
                        }
                    });
                    boolean cacheReady = cacheManager.isCached(videoUrl);
                    // An already cached preview plays at once, from cachePath when that file
                    // exists.
                    if (cacheReady) {
                        playVideo(VibeUtils.fileExists(cachePath) ? cachePath : videoUrl, videoUrl);
                    }
                } else {
                    // Below the space threshold, the preview streams straight from its remote URL
                    // with no caching.
                    videoView.setTag(videoUrl);
                    playVideo(videoUrl, videoUrl);
                }

                videoView.setOnVideoPlayListener(new VideoViewEx.PlayStateListener() {
                    @Override
                    public void onStopped() {
                    }

                    @Override
                    public void onPlaying() {
                        // Logs the time from playVideo to playback, then hides the cover 50 ms
                        // later.
                        if (preVideoStartTimes.containsKey(videoUrl)) {
                            reportVideoDuration(PreVideoViewHolder.this, video, System.currentTimeMillis() - preVideoStartTimes.get(videoUrl), false);
                        }
                        videoView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setVisibility(View.GONE);
                            }
                        }, 50L);
                    }

                    @Override
                    public void onPaused() {
                    }

                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

                // The ready listener is called on every bind of a playing cell, not only the
                // first.
                if (preVideoReadyListener != null) {
                    preVideoReadyListener.onPreVideoReady(position, video);
                }

            } else {
                // Cells outside preVideoPositions stop and release their player, which is how
                // updatePreVideoPositions turns playback off.
                videoView.stop();
                videoView.release();
            }
        }

        /**
         * Logs a cache duration (cached true) or a playback start-up duration (false) to
         * Analytics. Entries are keyed by the item's video URL, not the preview URL being timed,
         * and the template id and duration are sent as strings.
         */
        public static void reportVideoDuration(PreVideoViewHolder holder, VideoInfo video, long duration, boolean cached) {
            if (video != null) {
                String videoUrl = video.getVideoUrl();
                // Each URL is reported only once per event type.
                if (cached && holder.outerAdapter().cachedVideoUrls.contains(videoUrl) ||
                        !cached && holder.outerAdapter().readyVideoUrls.contains(videoUrl)) {
                    return;
                }
                Bundle params = new Bundle();
                params.putString("template_id", video.getTemplateId() + "");
                params.putString("videoUid", video.getUid());
                params.putString("userId", video.getUserId());
                params.putString("duration", duration + "");
                params.putString("url", VibeUtils.truncateText(videoUrl, true));
                params.putString("videoRegion", HomeDataProcessor.regionCode);
                params.putString("videoLan", VibeUtils.getLanguageCode());
                if (cached) {
                    holder.outerAdapter().cachedVideoUrls.add(videoUrl);
                    Analytics analytics = Analytics.Holder.INSTANCE;
                    AnalyticsPosition position = AnalyticsPosition.HOME_VIDEO_CACHE_DURATION;
                    analytics.logEvent("home_video_cache_duration", params);
                } else {
                    holder.outerAdapter().readyVideoUrls.add(videoUrl);
                    Analytics analytics = Analytics.Holder.INSTANCE;
                    AnalyticsPosition position = AnalyticsPosition.HOME_VIDEO_READY_DURATION;
                    analytics.logEvent("home_video_ready_duration", params);
                }
            }
        }

        /**
         * Does nothing for an empty URL or when the view's tag is null. The tag is cleared at once,
         * so later callbacks do not start playback again. The player is changed only on the UI
         * thread, and the start time recorded here is what onPlaying measures from.
         */
        public final void playVideo(final String playUrl, final String videoUrl) {
            if (!TextUtils.isEmpty(playUrl)) {
                if (videoView != null && videoView.getTag() != null && videoView != null) {
                    videoView.setTag(null);
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            preVideoStartTimes.put(videoUrl, System.currentTimeMillis());
                            videoView.setUrl(playUrl, null);
                            videoView.start();
                        }
                    });
                }
            }
        }

        /**
         * Lets the static reportVideoDuration reach the enclosing adapter's URL lists through a
         * holder.
         */
        private VideoListAdapter outerAdapter() {
            return VideoListAdapter.this;
        }
    }

    /**
     * Footer row with a loading animation and an end-of-list tip, shown or hidden by
     * onBindViewHolder according to layoutMode.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public VibeLottieAnimationView loadingView;
        public TextView endTipView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.lav_loading);
            endTipView = itemView.findViewById(R.id.tv_end_tip);
        }
    }
}
