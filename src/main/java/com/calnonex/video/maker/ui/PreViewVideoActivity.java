/*
 * Shows a vertically paged list of videos in which one shared player moves into whichever page is
 * snapped into view. The static starters hand the video list over in static fields and pass the
 * position and source code as intent extras. onCreate checks these, copies the videos into
 * videoList and builds the pager. handlePageSelected then moves the player into the new page,
 * loads and caches the video, requests more items near the end and preloads the neighbours. Like
 * taps toggle the state locally and count the taps; the server is synced after a one-second delay,
 * or at once on page change or onStop. Analytics events are logged at almost every step.
 */
package com.calnonex.video.maker.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.video.VideoController;
import com.calnonex.video.maker.ui.video.VideoViewEx;
import com.calnonex.video.maker.widget.GuideView;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.CubicBezierInterpolator;
import unnamed.CommentCountEvent;
import unnamed.CommentSheetDialogFragment;
import unnamed.GuideShowTask;
import unnamed.HomeDataProcessor;
import unnamed.HomeLoadCallback;
import unnamed.LikeListener;
import unnamed.LikeVideoCallback;
import unnamed.LocalProxyServer;
import unnamed.PreviewLoadCallback;
import unnamed.RequestHeaders;
import unnamed.StringUtil;
import unnamed.UserSession;
import unnamed.VibeUtils;
import unnamed.VideoCacheManager;
import unnamed.VideoErrorDialogShower;
import unnamed.VideoLikeManager;
import unnamed.VideoPreviewAdapter;
import unnamed.VideoScrollListener;

/**
 * Implements the player state callbacks, the controller tap callbacks and the adapter action
 * callbacks, and all of them act on the single videoView and on the views of the page that is
 * currently snapped.
 */
public class PreViewVideoActivity extends BaseActivity implements VideoViewEx.PlayStateListener, VideoController.VideoClickListener,
        VideoPreviewAdapter.VideoActionListener {

    /**
     * Keys for the extras that onCreate reads back; if the position or the source extra is
     * missing, the field keeps -1 and onCreate finishes.
     */
    public static final String INTENT_KEY_VIDEO_POSITION = "key_video_position";
    public static final String INTENT_KEY_ACTION = "key_action";
    public static final String INTENT_KEY_FROM = "key_from";
    public static final String INTENT_KEY_FROM_CHANNEL_TYPE = "key_from_channel_type";
    public static final String INTENT_KEY_FROM_CHANNEL_TITLE = "key_from_channel_title";
    public static final String INTENT_KEY_FROM_CHANNEL_ID = "key_from_channel_id";
    /**
     * The video data is handed over in these static fields instead of the intent; both starters
     * shown here set one of them and null the other two, and onCreate reads the one that matches
     * fromSource.
     */
    public static HomeSecondItemInfo channelItemInfo;
    public static HomeBannerInfo bannerInfo;
    public static VideoInfo singleVideoInfo;
    /**
     * Playback list filled in onCreate; a page's index into it is the adapter position, taken
     * modulo its size when the adapter loops.
     */
    public List<VideoInfo> videoList = new ArrayList<>();
    /**
     * The value -1 means the extra was absent, and onCreate treats that as invalid input for both
     * the source and the position.
     */
    public int fromSource = -1;
    public int videoPosition = -1;
    public String fromChannelType;

    public String fromChannelTitle;
    public String fromChannelId;
    public int action = -1;
    /**
     * One player reused for every page; handlePageSelected detaches it from the old page's
     * container and adds it to the new one.
     */
    public VideoViewEx videoView;
    public VideoController videoController;
    public RecyclerView recyclerView;
    public VideoPreviewAdapter pagerAdapter;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public ImageView coverImage;
    public VibeLottieAnimationView lottieView;
    public VibeLottieAnimationView loadingAnimation;
    public FrameLayout placeholderLayout;
    public Dialog loginDialog;
    public Dialog confirmDialog;
    /**
     * Video of the snapped page; the like, comment, play and analytics code all read it.
     */
    public VideoInfo currentVideo;
    public TextView likeCountView;
    public TextView commentCountView;
    public View slideAnchor;
    public GuideView likeGuide;
    public GuideView slideGuide;
    public GuideView doubleTapGuide;
    public CommentSheetDialogFragment dialogFragment;
    public ViewGroup.MarginLayoutParams marginLayoutParams;
    /**
     * Together with currentIndex, this identifies the page the player sits in; handlePageSelected
     * returns early when both are unchanged, so a repeated call for the same page does not restart
     * playback.
     */
    public FrameLayout currentContainer;
    public int currentIndex = -1;
    /**
     * Compared with the source's current page token so that handlePageSelected skips a load-more
     * request for a token equal to this one.
     */
    public String lastPageToken = "";
    public TextView makeButton;
    public ImageView likeIcon;
    public AnimatorSet likeAnimatorSet;
    /**
     * Carries the delayed like sync as message 100, whose obj is the VideoInfo to sync.
     */
    public PreviewHandler handler = new PreviewHandler();
    public CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.32F, 0.94F, 0.6F, 1.0F);

    /**
     * Opens the preview on one video at position 0 and passes the video's own title and uid as the
     * channel title and id, so onCreate logs them in the channel event. It does nothing when the
     * context or the video is null. A from value of 100 or of 102 to 104 makes onCreate finish,
     * because this method clears the fields those sources read.
     */
    public static void startWithVideo(Context context, VideoInfo videoInfo, int from, String channelType) {
        if (context != null && videoInfo != null) {
            singleVideoInfo = videoInfo;
            bannerInfo = null;
            channelItemInfo = null;
            Intent intent = new Intent(context, PreViewVideoActivity.class);
            intent.putExtra(INTENT_KEY_VIDEO_POSITION, 0);
            intent.putExtra(INTENT_KEY_FROM, from);
            intent.putExtra(INTENT_KEY_FROM_CHANNEL_TYPE, channelType);
            intent.putExtra(INTENT_KEY_FROM_CHANNEL_TITLE, videoInfo.getVideoTitle());
            intent.putExtra(INTENT_KEY_FROM_CHANNEL_ID, videoInfo.getUid());
            context.startActivity(intent);
        }
    }

    /**
     * Opens the preview on one item of a channel's list and returns without starting when the list
     * is null or the position is at or past its end; the position is only checked against that
     * upper bound here.
     */
    public static void startWithChannelItem(Context context, int from, int action, int position,
                                            HomeSecondItemInfo itemInfo, String fromChannelType, String fromChannelTitle, String fromChannelId) {
        if (context != null && itemInfo != null && itemInfo.getVideoInfoList() != null
                && position < itemInfo.getVideoInfoList().size()) {
            singleVideoInfo = null;
            bannerInfo = null;
            channelItemInfo = itemInfo;
            Intent intent = new Intent(context, PreViewVideoActivity.class);
            intent.putExtra(INTENT_KEY_VIDEO_POSITION, position);
            intent.putExtra(INTENT_KEY_ACTION, action);
            intent.putExtra(INTENT_KEY_FROM, from);
            intent.putExtra(INTENT_KEY_FROM_CHANNEL_TYPE, fromChannelType);
            intent.putExtra(INTENT_KEY_FROM_CHANNEL_TITLE, fromChannelTitle);
            intent.putExtra(INTENT_KEY_FROM_CHANNEL_ID, fromChannelId);
            context.startActivity(intent);
        }
    }

    /**
     * Passes action -1, the same value onCreate uses as its default when the extra is absent.
     */
    public static void startFromChannel(Context context, int from, int position, HomeSecondItemInfo itemInfo, String fromChannelType, String fromChannelTitle, String fromChannelId) {
        startWithChannelItem(context, from, -1, position, itemInfo, fromChannelType, fromChannelTitle, fromChannelId);
    }

    /**
     * Proxy URL returned by getCacheUrl for the current video; it is played once enough data has
     * been cached, or at once when the file already exists.
     */
    public String cacheUrl;
    /**
     * Volatile because it is read inside the runnable that playUrl posts; onPause sets it and
     * resumePlayback clears it.
     */
    public volatile boolean paused;
    /**
     * Start times keyed by video URL: cache starts are recorded from the cache callback, and ready
     * starts are recorded just before videoView.start in playUrl.
     */
    public HashMap<String, Long> cacheStartTimes = new HashMap<>();
    public HashMap<String, Long> readyStartTimes = new HashMap<>();
    /**
     * URLs whose cache or ready duration has already been logged; reportVideoDuration checks these
     * lists so each URL is logged at most once per kind per activity.
     */
    public List<String> cachedUrls = new ArrayList<>();
    public List<String> readyUrls = new ArrayList<>();

    /**
     * Logs how long a video took to cache (fromCache true) or to reach playing after start
     * (false). Example: a cache that starts at 1000 ms and is ready at 1800 ms logs 800 in
     * preview_video_cache_duration; a second call for the same URL is dropped because cachedUrls
     * already holds it.
     */
    public final void reportVideoDuration(VideoInfo videoInfo, long duration, boolean fromCache) {
        if (videoInfo != null) {
            String videoId = videoInfo.getVideoUrl();
            // Because && binds tighter than ||, this reads "already logged for this kind"; the
            // cache kind and the ready kind are tracked separately.
            if (fromCache && cachedUrls.contains(videoId) || !fromCache && readyUrls.contains(videoId)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("template_id", "" + videoInfo.getTemplateId());
            bundle.putString("videoUid", videoInfo.getUid());
            bundle.putString("userId", videoInfo.getUserId());
            bundle.putString("duration", duration + "");
            bundle.putString("url", VibeUtils.truncateText(videoId, true));
            bundle.putString("videoRegion", HomeDataProcessor.regionCode);
            bundle.putString("videoLan", VibeUtils.getLanguageCode());
            if (fromCache) {
                cachedUrls.add(videoId);
                Analytics.TrackerHolder.INSTANCE.logEvent("preview_video_cache_duration", bundle);
            } else {
                readyUrls.add(videoId);
                Analytics.TrackerHolder.INSTANCE.logEvent("preview_video_ready_duration", bundle);
            }
        }
    }

    /**
     * Reads the extras, logs where the preview came from, checks that the static field for the
     * source is set, and only then fills videoList and builds the player and the pager. The static
     * fields must be set before the activity starts, which the starters do.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previewvideo);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(INTENT_KEY_FROM)) {
                fromSource = intent.getIntExtra(INTENT_KEY_FROM, -1);
            }
            if (intent.hasExtra(INTENT_KEY_ACTION)) {
                action = intent.getIntExtra(INTENT_KEY_ACTION, -1);
            }
            if (intent.hasExtra(INTENT_KEY_VIDEO_POSITION)) {
                videoPosition = intent.getIntExtra(INTENT_KEY_VIDEO_POSITION, -1);
            }
            if (intent.hasExtra(INTENT_KEY_FROM_CHANNEL_TYPE)) {
                fromChannelType = intent.getStringExtra(INTENT_KEY_FROM_CHANNEL_TYPE);
            }
            if (intent.hasExtra(INTENT_KEY_FROM_CHANNEL_TITLE)) {
                fromChannelTitle = intent.getStringExtra(INTENT_KEY_FROM_CHANNEL_TITLE);
            }
            if (intent.hasExtra(INTENT_KEY_FROM_CHANNEL_ID)) {
                fromChannelId = intent.getStringExtra(INTENT_KEY_FROM_CHANNEL_ID);
            }
        }
        // The channel event is logged only when at least one of the type, the title and the id is
        // non-empty; the title is truncated first.
        boolean hasValue = false;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(fromChannelType)) {
            bundle.putString("videoChannelType", fromChannelType);
            hasValue = true;
        }
        if (!TextUtils.isEmpty(fromChannelTitle)) {
            bundle.putString("videoChannelTitle", VibeUtils.truncateText(fromChannelTitle, false));
            hasValue = true;
        }
        if (!TextUtils.isEmpty(fromChannelId)) {
            bundle.putString("videoChannelId", fromChannelId);
            hasValue = true;
        }
        if (hasValue) {
            Analytics.TrackerHolder.INSTANCE.logEvent("preview_video_from_channel", bundle);
        }
        // Finishes without showing anything when the source or the position is missing, or when
        // the static field this source reads is null. Sources 100 to 105 are checked here; any
        // other value falls to the single-video branch below.
        if (fromSource == -1 || videoPosition == -1
                || (fromSource == 100 && bannerInfo == null)
                || ((fromSource == 102 || fromSource == 103 || fromSource == 104) && channelItemInfo == null)
                || ((fromSource == 101 || fromSource == 105) && singleVideoInfo == null)) {
            finish();
            return;
        }
        // Registered only past the early finish; the isRegistered check in onDestroy covers the
        // case where onCreate returned before this line.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A failure while copying is reported, and videoList keeps whatever was added before the
        // failure; the pager is built from that list.
        try {
            if (fromSource == 100) {
                videoList.addAll(bannerInfo.getVideoInfoList());
            } else if (fromSource == 102 || fromSource == 103 || fromSource == 104) {
                videoList.addAll(channelItemInfo.getVideoInfoList());
            } else {
                videoList.add(singleVideoInfo);
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
        // Created once for the whole activity; later code only stops, releases and moves it.
        videoView = new VideoViewEx(this);
        videoView.setClickable(true);
        videoView.setFocusable(true);
        videoView.setEnableAudioFocus(true);
        videoView.setEnableParallelPlay(true);

        videoView.setOnVideoPlayListener(this);

        videoController = new VideoController(this);
        videoController.setVideoClickListener(this);
        videoView.setVideoController(videoController);
        videoView.setPlayRepeatType(2002);
        slideAnchor = findViewById(R.id.view_slide_anchor);
        loadingAnimation = (VibeLottieAnimationView) findViewById(R.id.lav_loading);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        // Source 104 passes this flag to the adapter; the same source also skips the double-tap
        // like in onVideoDoubleClick.
        boolean faked = fromSource == 104;
        pagerAdapter = new VideoPreviewAdapter(this, videoList, faked);
        pagerAdapter.listener = this;
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snaps one item per swipe; handlePageSelected later asks it which view is snapped.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new VideoScrollListener(this));
        recyclerView.setAdapter(pagerAdapter);
        // Posting runs the guide task later on the main thread, after onCreate has returned.
        recyclerView.post(new GuideShowTask(PreViewVideoActivity.this));
        likeAnimatorSet = new AnimatorSet();
    }

    /**
     * Removes the comment sheet fragment; commitAllowingStateLoss lets this run from onDestroy,
     * after the state may already have been saved.
     */
    public final void removeGuideFragment() {
        if (dialogFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(dialogFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Makes the snapped page current. It flushes a pending like for the old video, moves the
     * player into the new page, rebinds the page's views and logs an open or swipe event
     * (isOpenAction picks user_open_video). It then loads the video, requests more items near the
     * end, preloads the neighbours and reports a view.
     */
    public static void handlePageSelected(PreViewVideoActivity activity, boolean isOpenAction) {
        View snapView = activity.snapHelper.findSnapView(activity.layoutManager);
        if (snapView == null) {
            return;
        }
        int position = activity.layoutManager.getPosition(snapView);
        // in loop mode the adapter position wraps around the list
        if (activity.pagerAdapter.hasMultipleVideos) {
            // Example: with 4 videos, adapter position 9 becomes index 1.
            position %= activity.videoList.size();
        }

        FrameLayout newContainer = snapView.findViewById(R.id.fl_video_container);
        // The same container at the same index means the settle happened on the page that is
        // already playing, so returning here avoids restarting it.
        if (newContainer == activity.currentContainer && activity.currentIndex == position) {
            return;
        }

        activity.currentIndex = position;
        // The flush must run before currentVideo is replaced, so that the sync goes out for the
        // video that was tapped.
        if (activity.currentVideo != null && activity.shouldSyncLike()) {
            activity.sendLikeRequest(activity.currentVideo);
        }
        // Reset even when no sync was sent, so an even tap count on the old video does not carry
        // over to the new one.
        activity.likeClickCount = 0;
        activity.setLoadingVisible(true);
        activity.currentContainer = newContainer;
        // The player is stopped and released before it is detached, so the new page starts from a
        // fresh state; an attached view must be removed from its parent before addView accepts it.
        if (activity.videoView != null) {
            activity.videoView.stop();
            activity.videoView.release();
            ViewGroup originParent = (ViewGroup) activity.videoView.getParent();
            if (originParent != null) {
                originParent.removeView(activity.videoView);
            }
        }
        // Shows the old page's cover again before coverImage is pointed at the new page's cover;
        // onPlaying hides the new one once playback starts.
        if (activity.coverImage != null) {
            activity.coverImage.setVisibility(View.VISIBLE);
        }
        if (activity.currentContainer != null) {
            // Inserted at child index 0 so that it is drawn below the page's cover and other
            // children.
            activity.currentContainer.addView(activity.videoView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activity.coverImage = activity.currentContainer.findViewById(R.id.iv_image);
        }
        activity.likeIcon = snapView.findViewById(R.id.iv_like);
        activity.likeCountView = snapView.findViewById(R.id.tv_like_count);
        activity.commentCountView = snapView.findViewById(R.id.tv_comment_count);
        activity.makeButton = snapView.findViewById(R.id.tv_make);
        activity.placeholderLayout = snapView.findViewById(R.id.fl_placeholder);
        // Guards against an index past the end of videoList; none of the binding or loading below
        // runs in that case.
        if (position >= 0 && activity.videoList.size() > position) {
            activity.currentVideo = activity.videoList.get(position);
            activity.likeCountView.setText(VibeUtils.formatCount(VideoLikeManager.Holder.INSTANCE.getLikeCount(activity.currentVideo)));
            activity.commentCountView.setText(VibeUtils.formatCount(activity.currentVideo.getCommentCount()));
            if (isOpenAction) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", activity.currentVideo.getUid());
                bundle.putString("from", String.valueOf(activity.fromSource));
                bundle.putString("position", String.valueOf(position));
                Analytics.TrackerHolder.INSTANCE.logEvent("user_open_video", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("uid", activity.currentVideo.getUid());
                bundle.putString("from", String.valueOf(activity.fromSource));
                Analytics.TrackerHolder.INSTANCE.logEvent("user_swipe_video", bundle);
            }
            activity.loadCurrentVideo();
            // The load-more inputs come from the static source; sources 103 and 104 pass the check
            // below even with an empty dataset code, because they fetch by page token.
            String dataSetCode = "";
            String pageToken = "";
            boolean hasMoreData = true;
            if (activity.fromSource == 100 && bannerInfo != null) {
                dataSetCode = bannerInfo.getDataSetCode();
                pageToken = bannerInfo.getPageToken();
                hasMoreData = bannerInfo.hasMoreData();
            } else if (activity.fromSource == 102 || activity.fromSource == 103 || activity.fromSource == 104) {
                if (channelItemInfo != null) {
                    dataSetCode = channelItemInfo.getCode();
                    pageToken = channelItemInfo.getPageToken();
                    hasMoreData = channelItemInfo.hasMoreData();
                }
            }
            // Requests 20 more items when there may be more, the index is within the last five,
            // and this token was not the last one requested. Example: with 20 videos, index 15
            // passes (15 >= 15) and index 14 does not.
            if ((activity.fromSource == 103 || activity.fromSource == 104 || !TextUtils.isEmpty(dataSetCode)) && hasMoreData
                    && position >= activity.videoList.size() - 5 && !TextUtils.equals(activity.lastPageToken, pageToken)) {
                if (activity.fromSource == 103) {
                    UserSession userSession = UserSession.UserSessionHolder.INSTANCE;
                    VibeUtils.requestLikedVideos(userSession.accessToken, userSession.openId, pageToken, 20,
                            new PreviewLoadCallback(activity, pageToken));
                } else if (activity.fromSource == 104) {
                    UserSession userSession = UserSession.UserSessionHolder.INSTANCE;
                    VibeUtils.requestUserVideos(userSession.accessToken, userSession.openId, pageToken, 20,
                            new PreviewLoadCallback(activity, pageToken));
                } else {
                    HomeDataProcessor.loadMoreData(dataSetCode, pageToken, 20,
                            new HomeLoadCallback(activity, pageToken));
                }
            }
            // Preloads the next video, plus either the previous one or, on the first page, the one
            // two ahead, each only if it is not cached yet. Example: with 5 videos, index 0
            // preloads 1 and 2, and index 3 preloads 4 and 2.
            String nextVideoUrl = null;
            String preVideoUrl = null;
            if (activity.videoList.size() > position + 1) {
                VideoInfo nextVideo = activity.videoList.get(position + 1);
                if (!VideoCacheManager.Holder.INSTANCE.isCached(nextVideo.getVideoUrl())) {
                    nextVideoUrl = nextVideo.getVideoUrl();
                }
            }
            if (0 == position) {
                if (activity.videoList.size() > position + 2) {
                    VideoInfo preVideo = activity.videoList.get(position + 2);
                    if (!VideoCacheManager.Holder.INSTANCE.isCached(preVideo.getVideoUrl())) {
                        preVideoUrl = preVideo.getVideoUrl();
                    }
                }
            } else {
                int prePosition = position - 1;
                if (prePosition >= 0 && activity.videoList.size() > prePosition) {
                    VideoInfo preVideo = activity.videoList.get(prePosition);
                    if (!VideoCacheManager.Holder.INSTANCE.isCached(preVideo.getVideoUrl())) {
                        preVideoUrl = preVideo.getVideoUrl();
                    }
                }
            }
            if (!TextUtils.isEmpty(nextVideoUrl)) {
                LocalProxyServer proxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
                if (proxyServer != null) {
                    proxyServer.getProxyUrl(nextVideoUrl, true, null);
                }
            }
            if (!TextUtils.isEmpty(preVideoUrl)) {
                LocalProxyServer proxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
                if (proxyServer != null) {
                    proxyServer.getProxyUrl(preVideoUrl, true, null);
                }
            }
            // Reports a view for each page change that reaches this point; the request is signed
            // over the uid plus "_view" and the time, and no callback is passed, so the response
            // is not handled.
            String videoUid = activity.currentVideo.getUid();
            if (!TextUtils.isEmpty(videoUid)) {
                long time = System.currentTimeMillis();
                HashMap<String, String> params = StringUtil.newMap("action", "view", "videoUid", videoUid);
                params.put("time", String.valueOf(time));
                params.put("sign", VibeUtils.buildSign(videoUid + "_view", time));
                String url = "https://api-vm.example/vibe/video/action";
                VibeUtils.postAsync(url, params, null);
            }
        }
    }

    /**
     * Unregisters the event bus, closes the dialogs, stops the animations and the player,
     * dismisses the guides and clears the proxy cache. A clearCache failure is swallowed so that
     * removing the comment fragment still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        setLoadingVisible(false);
        dismissDialog(confirmDialog);
        dismissDialog(loginDialog);
        if (likeAnimatorSet != null) {
            likeAnimatorSet.cancel();
        }
        if (lottieView != null) {
            lottieView.cancelAnimation();
        }
        if (videoView != null) {
            videoView.stop();
            videoView.release();
        }

        if (likeGuide != null) {
            likeGuide.dismiss();
            likeGuide = null;
        }
        if (slideGuide != null) {
            slideGuide.dismiss();
            slideGuide = null;
        }
        if (doubleTapGuide != null) {
            doubleTapGuide.dismiss();
            doubleTapGuide = null;
        }
        LocalProxyServer proxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
        if (proxyServer != null) {
            try {
                proxyServer.clearCache();
            } catch (Exception e) {
            }
        }
        removeGuideFragment();
    }

    /**
     * resumed stays false until the first onResume, so a pause before it only sets paused;
     * otherwise the player pauses and the controller's play logo is shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (resumed) {
            if (videoView != null) {
                videoView.pause();
            }
            setCoverVisible(false);
        }
    }

    /**
     * The first call only sets resumed, so resumePlayback runs only when the activity comes back
     * after a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            resumePlayback();
        } else {
            resumed = true;
        }
    }

    public boolean resumed = false;

    /**
     * Returns without touching the player while dialogFragment exists and its dismissed flag is
     * set. Otherwise it clears paused, starts the player when it is in its idle state or resumes
     * it, and hides the play logo.
     */
    public final void resumePlayback() {
        boolean isDialogShowing = dialogFragment != null && dialogFragment.dismissed;
        if (isDialogShowing) {
            return;
        }
        paused = false;
        if (videoView != null) {
            if (videoView.isInIdleState()) {
                videoView.start();
            } else {
                videoView.resume();
            }
        }
        setCoverVisible(true);
    }

    public final void setLoadingVisible(boolean visible) {
        if (loadingAnimation != null) {
            if (visible) {
                loadingAnimation.setVisibility(View.VISIBLE);
                loadingAnimation.playAnimation();
            } else {
                loadingAnimation.setVisibility(View.GONE);
                loadingAnimation.cancelAnimation();
            }
        }
    }

    /**
     * The argument is inverted against the logo: true hides the controller's play logo (used while
     * playing), and false shows it.
     */
    public void setCoverVisible(boolean isVisible) {
        if (videoController != null) {
            ImageView coverView = videoController.playLogo;
            if (coverView != null) {
                coverView.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Sends an odd like tap count when the activity stops, so the sync is sent now instead of
     * waiting for the delayed message.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (currentVideo != null) {
            boolean willSendRequest = shouldSyncLike();
            if (willSendRequest) {
                sendLikeRequest(currentVideo);
            }
        }
        likeClickCount = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the login that onLikeClick starts; after a successful login,
        // the like that was waiting in pendingLikeVideo is applied.
        if (isActivityAlive() && resultCode == RESULT_OK && requestCode == 100) {
            if (pendingLikeVideo != null) {
                updateLikeState(pendingLikeVideo);
            }
        }
    }

    /**
     * Posted through ThreadUtils so it can be called from any thread, including the cache
     * callbacks.
     */
    public final void onVideoLoadFailed() {
        final VideoErrorDialogShower task = new VideoErrorDialogShower(this);
        ThreadUtils.runOnUiThread(task);
    }

    /**
     * Clears the player tag so that playUrl accepts one new URL for this video. Remote videos go
     * through the cache only with at least 20 MiB free (20971520 bytes); local videos, or low free
     * space, play the original URL directly.
     */
    public final void loadCurrentVideo() {
        if (videoView != null && currentVideo != null) {
            videoView.setTag(null);
            if (AppContext.getFreeSpace() >= 20 * 1024 * 1024 && !currentVideo.isLocal()) {
                VideoCacheManager cacheManager = VideoCacheManager.Holder.INSTANCE;
                // Several of these callbacks can call playUrl for the same video; only the first
                // one plays, because playUrl sets the tag.
                cacheUrl = cacheManager.getCacheUrl(currentVideo.getVideoUrl(), true, new RequestHeaders() {
                    @Override
                    public void onCacheProgress(String url, final long fileLength, long contentLength, int cachePercent) {
                        // Plays the proxy URL once contentLength reaches 1 MiB (1048576); the URL
                        // check drops progress for a video that has already been swiped away.
                        if (contentLength >= 1024 * 1024 && TextUtils.equals(currentVideo.getVideoUrl(), url)) {
                            playUrl(cacheUrl);
                        }
                    }

                    @Override
                    public void onCacheStart(String fullUrl) {
                        cacheStartTimes.put(fullUrl, System.currentTimeMillis());
                    }

                    @Override
                    public void onCacheReady(final String fullUrl, final int resultCode) {
                        // Prefers the proxy's file path and falls back to the network URL when
                        // that file does not exist; events for other URLs are ignored.
                        if (TextUtils.equals(currentVideo.getVideoUrl(), fullUrl)) {
                            if (cacheStartTimes.containsKey(fullUrl)) {
                                long duration = System.currentTimeMillis() - cacheStartTimes.get(fullUrl);
                                reportVideoDuration(currentVideo, duration, true);
                            }
                            String proxyPathUrl = null;
                            LocalProxyServer proxyServer = VideoCacheManager.Holder.INSTANCE.proxyServer;
                            if (proxyServer != null) {
                                proxyPathUrl = proxyServer.getProxyUrl(fullUrl, false, null);
                            }
                            if (!VibeUtils.fileExists(proxyPathUrl)) {
                                proxyPathUrl = currentVideo.getVideoUrl();
                            }
                            playUrl(proxyPathUrl);
                        }
                    }

                    @Override
                    public void onCacheError(final int resultCode, final String errorMessage, final String fullUrl) {
                        // Only a failure for the current video shows the error dialog.
                        if (TextUtils.equals(currentVideo.getVideoUrl(), fullUrl)) {
                            onVideoLoadFailed();
                        }
                    }
                });
                // Already cached: plays at once instead of waiting for a callback, using the cache
                // URL only if its file exists.
                if (cacheManager.isCached(currentVideo.getVideoUrl())) {
                    String play_url = VibeUtils.fileExists(cacheUrl) ? cacheUrl : currentVideo.getVideoUrl();
                    playUrl(play_url);
                }
            } else {
                playUrl(currentVideo.getVideoUrl());
            }
        }
    }

    /**
     * Accepts only the first non-empty URL after loadCurrentVideo clears the tag. The tag is set
     * before the runnable is posted, so calls made while it is still queued are dropped as well.
     */
    public final void playUrl(final String url) {
        if (TextUtils.isEmpty(url) || videoView == null) {
            return;
        }
        if (videoView.getTag() != null) {
            return;
        }
        videoView.setTag(url);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity may have been destroyed or the player cleared by the time the
                // posted runnable runs.
                if (!isActivityAlive()) {
                    return;
                }
                if (videoView == null) {
                    return;
                }
                videoView.setUrl(url, null);
                // The ready time recorded just before start is what onPlaying measures from. When
                // paused, the URL is set but not started, and resumePlayback starts it later.
                if (!paused) {
                    if (currentVideo != null) {
                        readyStartTimes.put(currentVideo.getVideoUrl(), System.currentTimeMillis());
                    }
                    videoView.start();
                    setCoverVisible(true);
                } else {
                    setLoadingVisible(false);
                    setCoverVisible(false);
                }
            }
        });
    }

    /**
     * Set only in onPaused and never cleared here, so video_play_complete is logged at most once
     * per activity.
     */
    public boolean playCompleted = false;

    // an odd number of taps since the last sync means the like state has changed
    public final boolean shouldSyncLike() {
        // Example: like then unlike gives 2, which returns false, and nothing is sent because the
        // state is back where it started.
        return likeClickCount > 0 && likeClickCount % 2 != 0;
    }

    /**
     * Sends the like state currently held by VideoLikeManager, not the tap count. Any delayed sync
     * still queued is removed first, so a flush from onStop or a page change is not followed by a
     * second request for the same taps. The tap count restarts from this sync.
     */
    public final void sendLikeRequest(VideoInfo videoInfo) {
        handler.removeMessages(100);
        likeClickCount = 0;
        VideoLikeManager manager = VideoLikeManager.Holder.INSTANCE;
        int likeState = manager.getLikeState(videoInfo.getUid());
        boolean isLiked = (likeState == 1);
        UserSession userSession = UserSession.UserSessionHolder.INSTANCE;
        String accessToken = userSession.accessToken;
        String openId = userSession.openId;
        String videoUid = videoInfo.getUid();
        LikeListener listener = new VideoLikeListener(videoInfo);
        Exception exception = null;
        if (TextUtils.isEmpty(accessToken)) {
            exception = new ErrorCodeException(1000, "invalid accesstoken");
        } else if (TextUtils.isEmpty(openId)) {
            exception = new ErrorCodeException(1001, "invalid openId");
        } else if (TextUtils.isEmpty(videoUid)) {
            exception = new ErrorCodeException(1002, "invalid publishVideoInfo");
        }
        // When the access token, the open id or the video uid is empty, the method returns without
        // a request and without calling the listener.
        if (exception != null) {
            return;
        }
        Analytics.TrackerHolder.INSTANCE.logEvent("like_video");
        long timestamp = System.currentTimeMillis();
        HashMap<String, String> params = StringUtil.newMap("openId", openId, "accessToken", accessToken);
        params.put("timestamp", String.valueOf(timestamp));
        String url = "https://fud.example/vibe/user/video/like";
        String data = "";
        try {
            JSONObject object = new JSONObject();
            object.put("videoUid", videoUid);
            // The like value is sent as the string true or false.
            object.put("like", String.valueOf(isLiked));
            data = object.toString();
        } catch (Exception e) {
            // data stays empty if the JSON cannot be built
        }
        params.put("data", data);
        // The sign covers the token, the open id, the JSON data and the timestamp, so data must be
        // final before it is signed.
        final String sign = VibeUtils.buildPublishSign(accessToken, openId, data, timestamp);
        params.put("sign", sign);
        VibeUtils.postAsync(url, params, new LikeVideoCallback(listener, isLiked));
    }

    /**
     * Hides the loading animation, the cover and the placeholder, logs the ready duration measured
     * from the start call in playUrl, and logs play start.
     */
    @Override
    public void onPlaying() {
        setLoadingVisible(false);
        if (coverImage != null) {
            coverImage.setVisibility(View.GONE);
        }
        if (placeholderLayout != null) {
            placeholderLayout.setVisibility(View.GONE);
        }
        if (currentVideo != null) {
            if (readyStartTimes.containsKey(currentVideo.getVideoUrl())) {
                long duration = (System.currentTimeMillis() - readyStartTimes.get(currentVideo.getVideoUrl()));
                reportVideoDuration(currentVideo, duration, false);
            }
            Bundle bundle = new Bundle();
            bundle.putString("uid", currentVideo.getUid());
            bundle.putString("from", String.valueOf(fromSource));
            Analytics.TrackerHolder.INSTANCE.logEvent("video_play_start", bundle);
        }
    }

    @Override
    public void onPaused() {
        // Runs once per activity because playCompleted is never reset, so later pauses log
        // nothing.
        if (!playCompleted) {
            if (currentVideo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("uid", currentVideo.getUid());
                bundle.putString("from", String.valueOf(fromSource));
                Analytics.TrackerHolder.INSTANCE.logEvent("video_play_complete", bundle);
            }
            playCompleted = true;
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError() {
        onVideoLoadFailed();
        if (currentVideo != null) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", currentVideo.getUid());
            bundle.putString("from", String.valueOf(fromSource));
            Analytics.TrackerHolder.INSTANCE.logEvent("video_play_error", bundle);
        }
    }

    @Override
    public void onStopped() {

    }

    /**
     * isPlaying is read before the toggle, so it names the state being left: a playing video is
     * paused and the play logo is shown, and a paused one is resumed and the logo is hidden.
     */
    @Override
    public void onVideoSingleClick(View view) {
        boolean isPlaying = videoView.isPlaying();
        if (videoView != null) {
            if (isPlaying) {
                videoView.pause();
            } else {
                videoView.resume();
            }
            if (currentVideo != null) {
                if (isPlaying) {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", currentVideo.getUid());
                    bundle.putString("from", String.valueOf(fromSource));
                    Analytics.TrackerHolder.INSTANCE.logEvent("video_play_pause", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", currentVideo.getUid());
                    bundle.putString("from", String.valueOf(fromSource));
                    Analytics.TrackerHolder.INSTANCE.logEvent("video_play_resume", bundle);
                }
            }
        }

        setCoverVisible(!isPlaying);
    }

    @Override
    public void onVideoDoubleClick(View view) {
        // A double tap likes the current video, except for source 104.
        if (fromSource != 104 && currentVideo != null) {
            onLikeClick(currentVideo);
        }
    }

    /**
     * Video whose like is waiting for login; onActivityResult applies it when the login returns
     * successfully.
     */
    public VideoInfo pendingLikeVideo = null;

    /**
     * Taps since the last sync; only its parity decides whether a sync is needed.
     */
    public int likeClickCount = 0;

    /**
     * Logs the tap with the login state. When logged out, it stores the video and opens
     * LoginActivity with request code 100 instead of toggling.
     */
    public final void onLikeClick(VideoInfo videoInfo) {
        if (videoInfo == null) {
            return;
        }
        boolean isLoggedIn = UserSession.UserSessionHolder.INSTANCE.isLoggedIn();
        Bundle bundle = new Bundle();
        bundle.putString("uid", videoInfo.getUid());
        bundle.putString("login", isLoggedIn + "");
        bundle.putString("from", String.valueOf(fromSource));
        Analytics analytics = Analytics.TrackerHolder.INSTANCE;
        analytics.logEvent("user_click_like_video", bundle);
        if (!isLoggedIn) {
            pendingLikeVideo = videoInfo;
            analytics.logEvent("invoke_login_from_like");
            Intent intent = new Intent(PreViewVideoActivity.this, LoginActivity.class);
            startActivityForResult(intent, 100);
            return;
        }
        updateLikeState(videoInfo);

    }

    /**
     * Toggles the stored state: state 1 counts as liked and anything else as not liked, so the new
     * value is the opposite. Needs likeIcon and likeCountView, which handlePageSelected sets.
     * Example: taps at 0 ms and 300 ms leave a count of 2; the second tap removes the first tap's
     * message, and nothing is sent.
     */
    public final void updateLikeState(VideoInfo videoInfo) {
        likeClickCount++;
        VideoLikeManager manager = VideoLikeManager.Holder.INSTANCE;
        int likeState = manager.getLikeState(videoInfo.getUid());
        boolean liked = !(likeState == 1);
        likeIcon.setImageResource(liked ? R.drawable.ic_preview_like : R.drawable.ic_preview_unlike);
        // A like plays a 400 ms pulse to 1.2 times the size; an unlike cancels it and resets the
        // scale, so a cut-off pulse does not leave the icon enlarged.
        if (liked) {
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1f, 1.2f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 1.2f, 1f);
            likeAnimatorSet.setDuration(400);
            likeAnimatorSet.playTogether(animatorX, animatorY);
            likeAnimatorSet.start();
        } else {
            likeAnimatorSet.cancel();
            likeIcon.setScaleX(1f);
            likeIcon.setScaleY(1f);
        }
        manager.setLiked(videoInfo.getUid(), liked);
        if (currentVideo != null) {
            likeCountView.setText(VibeUtils.formatCount(manager.getLikeCount(currentVideo)));
        }
        // Removing the queued message before posting keeps at most one sync pending, timed from
        // the latest tap.
        handler.removeMessages(100);
        boolean shouldSendRequest = shouldSyncLike();
        if (shouldSendRequest) {
            // debounce rapid taps: the like state is synced one second after the last one
            Message message = Message.obtain();
            message.what = 100;
            message.obj = videoInfo;
            handler.sendMessageDelayed(message, 1000);
        }

        if (liked) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", videoInfo.getUid());
            bundle.putString("from", String.valueOf(fromSource));
            Analytics.TrackerHolder.INSTANCE.logEvent("user_click_favourite", bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("uid", videoInfo.getUid());
            bundle.putString("from", String.valueOf(fromSource));
            Analytics.TrackerHolder.INSTANCE.logEvent("user_cancel_favourite", bundle);
        }
    }

    /**
     * Receives comment counts on the main thread and writes them into currentVideo, so
     * handlePageSelected shows the new count when this video's page is bound again. Nothing
     * changes while no page has been bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentCount(CommentCountEvent event) {
        if (event == null) {
            return;
        }

        if (commentCountView != null) {
            if (currentVideo != null) {
                currentVideo.setCommentCount(event.count);
            }
            commentCountView.setText(VibeUtils.formatCount(event.count));
        }
    }

    public UserInfo currentUser;
    public int likeState;

    /**
     * The like request's listener: the activity and the video whose like state was sent.
     */
    public class VideoLikeListener implements LikeListener {
        public final PreViewVideoActivity activity = PreViewVideoActivity.this;
        public final VideoInfo videoInfo;

        public VideoLikeListener(VideoInfo videoInfo) {
            this.videoInfo = videoInfo;
        }
    }

    /**
     * Created by a field initializer while the activity is constructed, so it uses that thread's
     * looper; message 100 triggers sendLikeRequest for the VideoInfo it carries.
     */
    public class PreviewHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            if (message.what == 100) {
                VideoInfo info = (VideoInfo) message.obj;
                PreViewVideoActivity.this.sendLikeRequest(info);
            }
        }
    }

}
