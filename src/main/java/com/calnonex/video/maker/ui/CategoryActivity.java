/*
 * Shows a two-column staggered grid of videos for one category, fed from either a banner entry or
 * a second-level home item. The start methods hand that source over through static fields before
 * the activity launches. onCreate reads the intent extras, finishes if the matching source is
 * missing, copies the source's videos into videoList and sizes the collapsing header. loadVideos
 * fetches further pages with the source's data-set code and page token, writes the new token and
 * items back into the shared source and appends them to the adapter. Clicks open
 * PreViewVideoActivity on the same source, and onPause/onResume save preview positions and pick up
 * items added meanwhile.
 */
package com.calnonex.video.maker.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.widget.CategoryRecyclerView;
import com.calnonex.video.maker.widget.StaggeredGridLayoutManagerWrapper;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.DensityUtils;
import unnamed.HomeDataProcessor;
import unnamed.LoadMoreListener;
import unnamed.PreloadRunnable;
import unnamed.SpaceItemDecoration;
import unnamed.StringUtil;
import unnamed.TitleOffsetListener;
import unnamed.VibeUtils;
import unnamed.VideoListAdapter;

/**
 * Registers itself with the adapter both for item clicks and for the preview-ready callback, which
 * only logs analytics.
 */
public class CategoryActivity extends BaseActivity implements VideoListAdapter.OnItemClickListener, VideoListAdapter.OnPreVideoReadyListener {
    public CategoryRecyclerView recyclerView;
    public VibeLottieAnimationView loadingView; // 加载动画view
    public View maskTopBg;
    public ImageView topBgImage;
    public ImageView avatarImage;
    public TextView descText;
    public View maskView;
    public TextView titleText;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;

    /**
     * The adapter is built over this same list object, so onResume refills it in place instead of
     * replacing it.
     */
    public List<VideoInfo> videoList = new ArrayList<>();

    /**
     * Exactly one of these two is non-null after either start method runs; onCreate relies on that
     * to choose its data source.
     */
    public static HomeBannerInfo bannerInfo;
    public static HomeSecondItemInfo secondItemInfo;

    public VideoListAdapter adapter;
    /**
     * Values 100 and 102 take the banner branches everywhere below and 101 the second-item branch;
     * -1 means the extra was absent and makes onCreate finish.
     */
    public int fromType = -1;
    /**
     * Lets the first onResume after onCreate skip the refresh, because onCreate has just filled
     * the list.
     */
    public boolean firstResume = true;

    /**
     * Preview positions taken from the adapter in onPause and given back in onResume.
     */
    public List<Integer> savedPositions = new ArrayList<>();
    public Dialog errorDialog;

    /**
     * Channel type, title and id come from the intent and are passed on unchanged to the preview
     * screen.
     */
    public String channelType;
    public String channelTitle;
    public String channelId;

    /**
     * Does nothing for a null context or banner; clearing secondItemInfo matters because onCreate
     * tests secondItemInfo first when copying videos.
     */
    public static void startFromBanner(Context context, HomeBannerInfo bannerInfo, int from, String channelType) {
        if (context == null || bannerInfo == null) {
            return;
        }
        CategoryActivity.bannerInfo = bannerInfo;
        CategoryActivity.secondItemInfo = null;
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("key_from", from);
        intent.putExtra("key_from_channel_type", channelType);
        intent.putExtra("key_from_channel_title", bannerInfo.getBannerTitle());
        intent.putExtra("key_from_channel_id", bannerInfo.getUid());
        context.startActivity(intent);
    }

    /**
     * Returns without launching when the item has no videos, so a second-item screen always opens
     * with at least one video; key_from is fixed at 101.
     */
    public static void startFromSecondItem(Context context, HomeSecondItemInfo secondItemInfo, String channelType) {
        if (VibeUtils.isListNullOrEmpty(secondItemInfo.getVideoInfoList())) {
            return;
        }
        CategoryActivity.bannerInfo = null;
        CategoryActivity.secondItemInfo = secondItemInfo;
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("key_from", 101);
        intent.putExtra("key_from_channel_type", channelType);
        intent.putExtra("key_from_channel_title", secondItemInfo.getTitle());
        intent.putExtra("key_from_channel_id", secondItemInfo.getCode());
        context.startActivity(intent);
    }

    /**
     * A missing source counts as having more data, so the adapter starts in loading mode; any
     * unknown fromType, including -1, reports no more data.
     */
    public final boolean hasMoreData() {
        switch (fromType) {
            case 100:
            case 102:
                return bannerInfo == null || bannerInfo.hasMoreData();
            case 101:
                return secondItemInfo == null || secondItemInfo.hasMoreData();
            default:
                return false;
        }
    }

    /**
     * Fetches one page of 20 videos for the current source and routes the result through the
     * callback below; the default branch serves 101 and any other value.
     */
    public final void loadVideos() {
        String dataSetCode = "";
        String pageToken = "";
        boolean hasMoreData = true;

        switch (fromType) {
            case 100:
            case 102:
                if (bannerInfo != null) {
                    dataSetCode = bannerInfo.getDataSetCode();
                    pageToken = bannerInfo.getPageToken();
                    hasMoreData = bannerInfo.hasMoreData();
                }
                break;
            default:
                if (secondItemInfo != null) {
                    dataSetCode = secondItemInfo.getCode();
                    pageToken = secondItemInfo.getPageToken();
                    hasMoreData = secondItemInfo.hasMoreData();
                }
                break;
        }

        // With no data-set code or no further pages, nothing is requested; the loading flag is
        // cleared and layout mode 0 is set, the same end state as an empty or failed page.
        if (TextUtils.isEmpty(dataSetCode) || !hasMoreData) {
            recyclerView.setIsLoading(false);
            adapter.setLayoutMode(0);
            return;
        }

        // The full-screen loading animation is used only while the grid is empty; later pages rely
        // on the adapter's layout mode instead.
        if (videoList == null || videoList.size() == 0) {
            showLoading(true);
        }

        //  统计分页数据进度
        reportLoadMore(dataSetCode, pageToken, null, null);

        // Effectively final copies for the callback, so every report for this request carries the
        // code and token it was sent with, even after the source's token is updated.
        String code = dataSetCode;
        String token = pageToken;
        HomeDataProcessor.DataSetCallback callback = new HomeDataProcessor.DataSetCallback() {
            @Override
            public void onEmpty(String currentToken, int totalSize) {
                // View and source updates run only while the activity is alive, but hiding the
                // loader and the analytics report run in every case.
                if (AppContext.isActivityAlive(CategoryActivity.this)) {
                    switch (fromType) {
                        case 100:
                        case 102:
                            if (bannerInfo != null) {
                                bannerInfo.setPageToken(currentToken);
                            }
                            break;
                        default:
                            if (secondItemInfo != null) {
                                secondItemInfo.setPageToken(currentToken);
                                secondItemInfo.setTotalSize(totalSize);
                            }
                            break;
                    }
                    recyclerView.setIsLoading(false);
                    adapter.setLayoutMode(0);
                }
                showLoading(false);

                //  统计分页数据进度
                reportLoadMore(code, token, "1", null);
            }

            @Override
            public void onDataLoaded(String currentToken, int totalSize, List<VideoInfo> content) {
                // Measured before appendVideos runs, so only the first page on an empty grid
                // schedules a preload: 0 before and 20 arriving posts PreloadRunnable, while a
                // later page with 20 before does not.
                int beforeSize = videoList == null ? 0 : videoList.size();
                if (AppContext.isActivityAlive(CategoryActivity.this)) {
                    switch (fromType) {
                        case 100:
                        case 102:
                            if (bannerInfo != null) {
                                bannerInfo.setPageToken(currentToken);
                                // New items are appended to the shared source list, creating it
                                // when null, so the preview screen and onResume's size check see
                                // every loaded page.
                                List<VideoInfo> ba = bannerInfo.getVideoInfoList();
                                if (ba == null) {
                                    ba = new ArrayList<>();
                                }
                                ba.addAll(content);
                                bannerInfo.setVideoInfoList(ba);
                            }
                            break;
                        default:
                            if (secondItemInfo != null) {
                                secondItemInfo.setPageToken(currentToken);
                                secondItemInfo.setTotalSize(totalSize);
                                if (content != null) {
                                    List<VideoInfo> secondaInfo = secondItemInfo.getVideoInfoList();
                                    if (secondaInfo == null) {
                                        secondaInfo = new ArrayList<>();
                                    }
                                    secondaInfo.addAll(content);
                                    secondItemInfo.setVideoInfoList(secondaInfo);
                                }
                            }
                            break;
                    }
                    recyclerView.setIsLoading(false);
                    adapter.appendVideos(content);
                    // Recomputed after the token update: mode 1 while the source reports more
                    // pages, otherwise 0.
                    adapter.setLayoutMode(hasMoreData() ? 1 : 0);
                    if (beforeSize == 0 && content != null && content.size() > 0) {
                        if (recyclerView != null) {
                            recyclerView.post(new PreloadRunnable(CategoryActivity.this));
                        }
                    }
                }
                showLoading(false);

                //  统计分页数据进度
                reportLoadMore(code, token, "0", null);
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                if (AppContext.isActivityAlive(CategoryActivity.this)) {
                    recyclerView.setIsLoading(false);
                    adapter.setLayoutMode(0);
                    // The retry dialog appears only when nothing is on screen; with items already
                    // shown, a failure just ends the loading state.
                    if (!VibeUtils.isListNotEmpty(videoList)) {
                        // Created once and reused on later failures; its retry button calls
                        // loadVideos again with the same source state.
                        if (errorDialog == null) {
                            errorDialog = VibeUtils.showDefaultTwoButtonDialog(CategoryActivity.this, getString(R.string.error), getString(R.string.retry_tip), getString(R.string.retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadVideos();
                                }
                            }, false);
                            // Back on the dialog closes both the dialog and the activity, since
                            // the screen has nothing else to show.
                            errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                                        dialog.dismiss();
                                        finish();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                        }
                        showDialog(errorDialog);
                    }
                }
                //  统计分页数据进度
                reportLoadMore(code, token, "2", String.valueOf(errorCode));
                showLoading(false);
            }
        };
        // Page size is fixed at 20; the callback above receives the returned token and items.
        HomeDataProcessor.loadMoreData(dataSetCode, pageToken, 20, callback);
    }

    /**
     * Builds the "user_load_more_list" event: code, source identifiers, page token and from type,
     * with result and errorCode added only when non-empty, so the pre-request report has neither.
     */
    public final void reportLoadMore(String code, String pageToken, String result, String errorCode) {
        Bundle bundle = StringUtil.bundleOf("code", code);
        switch (fromType) {
            case 100:
            case 102:
                if (bannerInfo != null) {
                    if (!TextUtils.isEmpty(bannerInfo.getUid())) {
                        bundle.putString("uid", bannerInfo.getUid());
                    }
                    if (!TextUtils.isEmpty(bannerInfo.getDataSetCode())) {
                        bundle.putString("dataSetCode", bannerInfo.getDataSetCode());
                    }
                }
                break;
            default:
                if (secondItemInfo != null) {
                    bundle.putString("title", secondItemInfo.getTitle());
                }
                break;
        }
        bundle.putString("pagetoken", pageToken);
        if (!TextUtils.isEmpty(errorCode)) {
            bundle.putString("errorCode", errorCode);
        }
        if (!TextUtils.isEmpty(result)) {
            bundle.putString("result", result);
        }
        bundle.putString("from", String.valueOf(fromType));
        Analytics.Holder.INSTANCE.logEvent("user_load_more_list", bundle);
    }

    /**
     * 加载中动画
     *
     * @param show 是否显示
     */
    public final void showLoading(boolean show) {
        // Tolerates a null loadingView, so it can be called before views are bound or on a screen
        // without that view.
        if (loadingView != null) {
            if (show) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();
            } else {
                loadingView.setVisibility(View.GONE);
                loadingView.cancelAnimation();
            }
        }
    }

    @Override
    public void onItemClick(int position, VideoInfo videoInfo) {
        switch (fromType) {
            case 100:
            case 102:
                if (bannerInfo != null && bannerInfo.getVideoInfoList() != null
                        && position < bannerInfo.getVideoInfoList().size()) {
                    // The preview screen reads its source from these static fields, so the other
                    // two are cleared to leave the banner as its only source.
                    PreViewVideoActivity.singleVideoInfo = null;
                    PreViewVideoActivity.channelItemInfo = null;
                    PreViewVideoActivity.bannerInfo = bannerInfo;
                    Intent intent = new Intent(this, PreViewVideoActivity.class);
                    intent.putExtra("key_video_position", position);
                    intent.putExtra("key_from", 100);
                    intent.putExtra("key_from_channel_type", channelType);
                    intent.putExtra("key_from_channel_title", channelTitle);
                    intent.putExtra("key_from_channel_id", channelId);
                    startActivity(intent);
                }
                break;
            default:
                PreViewVideoActivity.startFromChannel(this, 102, position, secondItemInfo, channelType, channelTitle, channelId);
                break;
        }

        // Navigation has already been started before this block, so any failure while building or
        // logging the click event cannot undo it.
        try {
            Bundle bundle = new Bundle();
            switch (fromType) {
                case 100:
                case 102:
                    if (bannerInfo != null) {
                        if (!TextUtils.isEmpty(bannerInfo.getUid())) {
                            bundle.putString("uid", bannerInfo.getUid());
                        }
                        if (!TextUtils.isEmpty(bannerInfo.getDataSetCode())) {
                            bundle.putString("dataSetCode", bannerInfo.getDataSetCode());
                        }
                    }
                    break;
                default:
                    if (secondItemInfo != null) {
                        bundle.putString("title", secondItemInfo.getTitle());
                    }
                    break;
            }
            bundle.putString("videoId", videoInfo.getUid());
            bundle.putString("from", String.valueOf(fromType));
            Analytics.Holder.INSTANCE.logEvent("user_click_list_item", bundle);
        } catch (Exception e) {
            // 统计失败不影响点击
        }
    }

    @Override
    public void onPreVideoReady(int position, VideoInfo videoInfo) {
        Bundle bundle = new Bundle();
        switch (fromType) {
            case 100:
            case 102:
                if (bannerInfo != null) {
                    if (!TextUtils.isEmpty(bannerInfo.getUid())) {
                        bundle.putString("uid", bannerInfo.getUid());
                    }
                    if (!TextUtils.isEmpty(bannerInfo.getDataSetCode())) {
                        bundle.putString("dataSetCode", bannerInfo.getDataSetCode());
                    }
                }
                break;
            default:
                if (secondItemInfo != null) {
                    bundle.putString("title", secondItemInfo.getTitle());
                }
                break;
        }
        bundle.putString("position", String.valueOf(position));
        bundle.putString("videoId", videoInfo.getUid());
        bundle.putString("from", String.valueOf(fromType));
        Analytics.Holder.INSTANCE.logEvent("user_preview_list_item", bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        Intent intent = getIntent();
        if (intent != null) {
            // Each value is read only when its extra exists, so fromType keeps -1 and the channel
            // strings stay null when absent.
            if (intent.hasExtra("key_from")) {
                fromType = intent.getIntExtra("key_from", -1);
            }
            if (intent.hasExtra("key_from_channel_type")) {
                channelType = intent.getStringExtra("key_from_channel_type");
            }
            if (intent.hasExtra("key_from_channel_title")) {
                channelTitle = intent.getStringExtra("key_from_channel_title");
            }
            if (intent.hasExtra("key_from_channel_id")) {
                channelId = intent.getStringExtra("key_from_channel_id");
            }
        }
        // Finishes immediately when the from type is missing or its static source is null, for
        // example 101 with no secondItemInfo.
        if ((fromType == -1) || ((fromType == 100 ||
                fromType == 102) && bannerInfo == null)
                || (fromType == 101 && secondItemInfo == null)) {
            finish();
            return;
        }
        // A banner with a null list gets an empty one installed, so onDataLoaded's append and
        // onItemClick's bounds check always have a list to work with.
        if (secondItemInfo != null) {
            videoList.addAll(secondItemInfo.getVideoInfoList());
        } else {
            List<VideoInfo> videos = bannerInfo.getVideoInfoList();
            if (videos == null) {
                bannerInfo.setVideoInfoList(new ArrayList<VideoInfo>());
            } else {
                videoList.addAll(videos);
            }
        }

        // comTitle and contentLayout are not declared here and are inherited from BaseActivity.
        TextView toolbarTextView = comTitle.getTitleTextView();

        GlideLoader glideLoader = GlideLoader.getInstance();

        //获取top的偏移量
        int toolbarHeight = AppContext.getStatusBarHeight() + comTitle.getLayoutParams().height;

        maskTopBg = findViewById(R.id.view_mask_top_bg);
        maskView = findViewById(R.id.view_mask);
        topBgImage = findViewById(R.id.iv_top_bg);
        avatarImage = findViewById(R.id.iv_avatar);
        loadingView = findViewById(R.id.lav_loading);
        titleText = contentLayout.findViewById(R.id.tv_title);
        descText = findViewById(R.id.tv_desc);
        recyclerView = findViewById(R.id.rv_list);
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.abl_top);

        // 动态设置背景图的高度， targetIndex代班目标的宽度
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) topBgImage.getLayoutParams();
        CollapsingToolbarLayout.LayoutParams toolbarlp;
        CoordinatorLayout.LayoutParams appbarlp;
        int targetIndex = AppContext.getScreenWidth();
        // Header image height is 0.8 × screen width, for example 864 px on a 1080 px wide screen;
        // the same params object is given to the mask so both stay the same size.
        int positio = (int) (targetIndex * 0.8f);
        params.height = positio;
        topBgImage.setLayoutParams(params);
        maskTopBg.setLayoutParams(params);

        // 动态设置toolbar的高度
        toolbarlp = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        // Makes the pinned toolbar cover the status bar and the title bar together.
        toolbarlp.height = toolbarHeight;
        toolbar.setLayoutParams(toolbarlp);

        appbarlp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        // The app bar adds 96 dp below that toolbar height, for example 72 + 144 + 288 = 504 px at
        // 3x density.
        appbarlp.height = toolbarHeight + DensityUtils.dp2px(96.0f);
        appBarLayout.setLayoutParams(appbarlp);

        // Uses the appbar's collapse offset to drive the title bar's text view.
        appBarLayout.addOnOffsetChangedListener(new TitleOffsetListener(this, toolbarTextView));

        // Avatar and blurred background both come from the source's icon, and the title is written
        // both to the title bar and to the header.
        if (fromType == 101 && secondItemInfo != null) {
            glideLoader.loadWithPlaceholders(avatarImage, secondItemInfo.getIcon(), 0,
                    R.drawable.ic_image_default, R.drawable.ic_image_error,
                    ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP);
            glideLoader.loadBlur(topBgImage, secondItemInfo.getIcon());
            comTitle.setTitle(secondItemInfo.getTitle());
            titleText.setText(secondItemInfo.getTitle());
            descText.setText(secondItemInfo.getDesc());
        } else if (fromType == 100 || fromType == 102) {
            if (bannerInfo != null) {
                glideLoader.loadWithPlaceholders(avatarImage, bannerInfo.getIcon(), 0,
                        R.drawable.ic_image_default, R.drawable.ic_image_error,
                        ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP);
                glideLoader.loadBlur(topBgImage, bannerInfo.getIcon());
                comTitle.setTitle(bannerInfo.getTitle());
                titleText.setText(bannerInfo.getTitle());
                descText.setText(bannerInfo.getDesc());
            }
        }

        // Two vertical columns; GAP_HANDLING_NONE keeps items from being moved around to fill
        // column gaps.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManagerWrapper(recyclerView, 2,
                StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);
        // Paging by scroll is enabled through LoadMoreListener and setNeedLoadMore(true).
        recyclerView.setLoadMoreListener(new LoadMoreListener(this));
        int padding = DensityUtils.dp2px(8.0f);
        recyclerView.addItemDecoration(new SpaceItemDecoration(padding, padding, padding, padding, 0));
        recyclerView.setNeedLoadMore(true);
        // The adapter gets the same videoList instance, and its initial more-data state comes from
        // hasMoreData().
        adapter = new VideoListAdapter(this, videoList, hasMoreData(), this);
        adapter.preVideoReadyListener = this;
        recyclerView.setAdapter(adapter);

        // Only a banner that arrives with no videos needs a first fetch; second items always
        // arrive with videos. The loading flag and mode 1 are set before the request starts.
        if (bannerInfo != null) {
            if (videoList == null || videoList.size() == 0) {
                recyclerView.setIsLoading(true);
                adapter.setLayoutMode(1);
                loadVideos();
            }
        }
        // When videos are already present, the preload is posted to run after the grid's first
        // layout pass.
        if (videoList != null && videoList.size() > 0) {
            if (recyclerView != null) {
                recyclerView.post(new PreloadRunnable(this));
            }
        }
        // Logs "user_open_list" with the same source fields as the other events.
        Bundle bundle = new Bundle();
        switch (fromType) {
            case 100:
            case 102:
                if (bannerInfo != null) {
                    if (!TextUtils.isEmpty(bannerInfo.getUid())) {
                        bundle.putString("uid", bannerInfo.getUid());
                    }
                    if (!TextUtils.isEmpty(bannerInfo.getDataSetCode())) {
                        bundle.putString("dataSetCode", bannerInfo.getDataSetCode());
                    }
                }
                break;
            default:
                if (secondItemInfo != null) {
                    bundle.putString("title", secondItemInfo.getTitle());
                }
                break;
        }
        bundle.putString("from", String.valueOf(fromType));
        Analytics.Holder.INSTANCE.logEvent("user_open_list", bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // errorDialog stays null unless a load failed on an empty screen.
        dismissDialog(errorDialog);
    }

    @Override
    public void onPause() {
        // Moves the adapter's preview positions into savedPositions and clears them in the
        // adapter; when the adapter has none, savedPositions keeps its earlier contents.
        super.onPause();
        if (adapter != null) {
            List<Integer> preVideoPositions = adapter.preVideoPositions;
            if (preVideoPositions != null && preVideoPositions.size() > 0) {
                if (savedPositions.size() > 0) {
                    savedPositions.clear();
                }
                savedPositions.addAll(adapter.preVideoPositions);
                adapter.updatePreVideoPositions(null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            return;
        }
        // Starts as an empty list so the size check below works for any from type without a
        // matching source.
        List<VideoInfo> videoInfoList = new ArrayList<>();
        if (fromType == 100 || fromType == 102) {
            if (bannerInfo != null) {
                videoInfoList = bannerInfo.getVideoInfoList();
            }
        } else if (fromType == 101 && secondItemInfo != null) {
            videoInfoList = secondItemInfo.getVideoInfoList();
        }
        // If the shared info list grew while this screen was paused, the local copy is refilled
        // from that list so the new items show. Otherwise only the saved preview positions are
        // restored.
        if (videoInfoList.size() > videoList.size() && adapter != null) {
            videoList.clear();
            videoList.addAll(videoInfoList);
            // The same list object is reassigned, and the adapter gets its own copy of
            // savedPositions, so later changes to savedPositions do not alter the adapter's list.
            adapter.videoList = videoList;
            adapter.preVideoPositions = new ArrayList<>(savedPositions);
            adapter.notifyDataSetChanged();
        } else {
            if (adapter != null && savedPositions != null && savedPositions.size() > 0) {
                // When the list did not grow, only the preview positions saved in onPause are
                // handed back to the adapter.
                adapter.updatePreVideoPositions(savedPositions);
            }
        }
    }
}
