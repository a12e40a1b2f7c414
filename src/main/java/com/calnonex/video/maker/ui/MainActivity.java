package com.calnonex.video.maker.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.AppBarLayoutBehavior;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.ui.webview.BannerWebViewActivity;
import com.calnonex.video.maker.util.CenterLayoutManager;
import com.calnonex.video.maker.widget.CarouselBannerView;
import com.calnonex.video.maker.widget.ShimmerLayout;
import com.calnonex.video.maker.widget.SlideLayout;
import com.calnonex.video.maker.widget.indicator.MagicIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContext;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.CategoryAdapter;
import unnamed.CategoryFragment;
import unnamed.ConfigHolder;
import unnamed.DensityUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.HomeDataCallback;
import unnamed.HomeLoadTask;
import unnamed.HomeRequestCallback;
import unnamed.HomeTopicAdapter;
import unnamed.HomeTopicMoreListener;
import unnamed.HomeView;
import unnamed.HttpConfig;
import unnamed.HttpRequestBuilder;
import unnamed.HttpRequester;
import unnamed.LoginEvent;
import unnamed.MainScrollListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NetworkUtils;
import unnamed.PassCountCallback;
import unnamed.PassCountHandler;
import unnamed.PlaceholderAdapter;
import unnamed.ShowVideoEvent;
import unnamed.SpaceItemDecoration;
import unnamed.StringUtil;
import unnamed.AppBarOffsetListener;
import unnamed.TemplatePageChangeListener;
import unnamed.UserSession;
import unnamed.VibeUtils;

/**
 * Home screen. It shows a shimmer placeholder while home data loads on a background task, then the
 * topic and template lists.
 */
public class MainActivity extends BaseActivity implements HomeView, HomeTopicAdapter.HomeTopicCallback {
    public static List<HomeSecondItemInfo> homeSecondItems;
    public ImageView avatarView;
    public ImageView avatarDot;
    public CarouselBannerView bannerView;
    public ShimmerLayout shimmerLayout;
    public CoordinatorLayout resultLayout;
    public RecyclerView defaultTopicList;
    public RecyclerView defaultCategoryList;
    public AppBarLayout appBarLayout;
    public AppBarLayoutBehavior appBarBehavior;
    public RecyclerView topicList;
    public MagicIndicator indicator;
    public ViewPager templatePager;
    public SlideLayout topicSlideLayout;
    public HomeTopicAdapter topicAdapter;
    public CategoryAdapter categoryAdapter;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public List<CategoryFragment> topicFragments = new ArrayList<>();
    public CategoryFragment topicFragment;
    public boolean evaluationCheckPending;
    public Dialog permissionDialog;
    public Dialog exitDialog;
    public volatile boolean refreshing;
    public boolean isExpanded;
    public boolean isCollapsed;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Intent intent = getIntent();
        // Launched again on top of an existing task: close this duplicate
        if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        try {
            // Force the normal animator speed when the system scale differs
            if (Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0.0f) != 1.0f) {
                ValueAnimator.class.getMethod("setDurationScale", Float.TYPE).invoke(null, 1.0f);
            }
        } catch (Throwable th) {
            VibeUtils.reportError(th);
        }
        // The f check keeps the registration from happening twice. onDestroy undoes it under the
        // same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View rootView = View.inflate(this, R.layout.activity_main, null);
        setupContentView(rootView, true, false);
        setTitleBarVisible(false);
        avatarView = findViewById(R.id.iv_avatar);
        // The avatar starts disabled, and loadHomeData disables it again each time it runs.
        avatarView.setEnabled(false);
        avatarDot = findViewById(R.id.iv_avatar_dot);
        bannerView = findViewById(R.id.cbv_banner);
        shimmerLayout = findViewById(R.id.sl_shimmer);
        resultLayout = findViewById(R.id.cl_result);
        defaultTopicList = findViewById(R.id.rv_default_topic_list);
        defaultCategoryList = findViewById(R.id.rv_default_category_list);
        appBarLayout = findViewById(R.id.abl_top);
        topicList = findViewById(R.id.rv_topic_list);
        indicator = findViewById(R.id.magic_indicator);
        templatePager = findViewById(R.id.vp_template);
        topicSlideLayout = findViewById(R.id.sl_topic);
        topicList.addOnScrollListener(new MainScrollListener(this));
        topicSlideLayout.setOnSlideStateListener(new HomeTopicMoreListener(this));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        int windowWidth = AppContext.getScreenWidth();
        // 16:9 banner inside 16dp side margins
        int result = (int) ((windowWidth - DensityUtils.dp2px(32.0f)) * 9 / 16.0f);
        params.height = result;
        bannerView.setLayoutParams(params);
        pageChangeListener = new TemplatePageChangeListener(this);
        templatePager.addOnPageChangeListener(pageChangeListener);
        avatarView.setOnClickListener(this);

        // These fresh params replace whatever the layout file gave the app bar: full width, wrap
        // height, with this behavior attached.
        appBarBehavior = new AppBarLayoutBehavior(this, null);
        appBarBehavior.offsetListener = new AppBarOffsetListener(this);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setBehavior(appBarBehavior);
        appBarLayout.setLayoutParams(layoutParams);

        // The placeholder must be on screen before the background load starts, because that load
        // later switches it off.
        setLoadingState(true);
        ThreadUtils.executeByIo(new HomeLoadTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissDialog(permissionDialog);
        dismissDialog(exitDialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (isActivityAlive() && event != null) {
            refreshAvatar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowVideoEvent(ShowVideoEvent event) {
        if (!isActivityAlive() || event == null || !VibeUtils.isListNotEmpty(topicFragments)) {
            return;
        }
        // Only the first fragment is checked. The video opens only if it has category info and
        // videos and its page is active.
        final CategoryFragment fragment = topicFragments.get(0);
        final int videoType = event.type;
        if (fragment.channelInfo != null && VibeUtils.isListNotEmpty(fragment.videoList) && fragment.isActiveFragment()) {
            // Type 100 maps to the favorites source. Any other type counts as the user's own
            // videos.
            String source = videoType == 100 ? "user_favorite" : "user_my_video";
            Activity hostActivity = fragment.hostActivity;
            HomeSecondItemInfo categoryInfo = fragment.channelInfo;
            PreViewVideoActivity.startWithChannelItem(hostActivity, 102, videoType, 0, categoryInfo, source, categoryInfo.getTitle(), fragment.channelInfo.getCode());
        }
    }

    public final void setLoadingState(boolean loading) {
        if (loading) {
            int startColor = getResources().getColor(R.color.color_1A1C28);
            int endColor = getResources().getColor(R.color.color_292943);
            resultLayout.setVisibility(View.GONE);
            shimmerLayout.setVisibility(View.VISIBLE);
            // Start and end share one colour, with a lighter band in the centre, so the sweep
            // looks symmetric.
            shimmerLayout.gradientStartColor = startColor;
            shimmerLayout.gradientCenterColor = endColor;
            shimmerLayout.gradientEndColor = startColor;
            shimmerLayout.resetGradient();
            shimmerLayout.setGradientCenterColorWidth(0.01f);
            shimmerLayout.setMaskWidth(0.43f);
            shimmerLayout.setShimmerAngle(-2);
            shimmerLayout.startShimmerAnimation();
            HomeSecondItemInfo loadingItem = new HomeSecondItemInfo();
            List<HomeSecondItemInfo> loadingTopicList = new ArrayList<>();
            boolean showSelect = true;
            // Ten references to the same empty item fill the topic row while loading.
            int itemCount = 10;
            for (int i = 0; i < itemCount; i++) {
                loadingTopicList.add(loadingItem);
            }
            defaultTopicList.setLayoutManager(new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            int spacing = DensityUtils.dp2px(8.0f);
            defaultTopicList.addItemDecoration(new SpaceItemDecoration(spacing, 0, spacing, 0, spacing * 2));
            HomeTopicAdapter defaultTopicAdapter = new HomeTopicAdapter(this, loadingTopicList, null, showSelect);
            defaultTopicList.setAdapter(defaultTopicAdapter);
            List<Integer> stubSpans = new ArrayList<>();
            // Eight stub entries fill the two-column staggered placeholder grid.
            for (int i = 0; i < 4; i++) {
                stubSpans.add(1);
                stubSpans.add(0);
            }
            defaultCategoryList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            defaultCategoryList.addItemDecoration(new SpaceItemDecoration(spacing, spacing, spacing, spacing, 0));
            defaultCategoryList.setAdapter(new PlaceholderAdapter(this, stubSpans));
        } else {
            resultLayout.setVisibility(View.VISIBLE);
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_avatar) {
            if (UserSession.Holder.INSTANCE.isLoggedIn()) {
                startActivity(new Intent(this, UserActivity.class));
            } else {
                Analytics.Holder.INSTANCE.logEvent("invoke_login_from_user_center");
                // Request code 100 is the one onActivityResult waits for.
                startActivityForResult(new Intent(this, LoginActivity.class), 100);
            }
            // The dot is hidden on any avatar tap, whether or not the user is logged in.
            avatarDot.setVisibility(View.GONE);
        }
    }

    /**
     * This is static and takes the activity explicitly. Offline and thrown errors all reach the
     * same callback with a null response and 0 as the last argument.
     */
    public static void loadHomeData(MainActivity activity) {
        activity.avatarView.setEnabled(false);
        long requestStartTime = System.currentTimeMillis();
        HomeDataCallback callback = new HomeDataCallback(activity, requestStartTime);
        HomeRequestCallback homeRequestCallback = new HomeRequestCallback(callback);
        String url = "https://api.video-maker.example/vibe/page/home?languageCode=" + VibeUtils.getLanguageCode();
        try {
            if (NetworkUtils.isNetworkConnected()) {
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.commonParams = VibeUtils.appendCommonParams(url);
                HttpConfig config = new HttpConfig(builder);
                new HttpRequester(config).request(url, homeRequestCallback);
            } else {
                Throwable error = new RuntimeException("network not connect");
                homeRequestCallback.onResult(null, error, 0L);
            }
        } catch (Exception e) {
            homeRequestCallback.onResult(null, e, 0L);
        }
        UserSession userSession = UserSession.Holder.INSTANCE;
        // The pass-count check runs only for a logged-in session and is skipped when
        // validateAuthParams reports a problem. The home request above is sent either way.
        if (userSession.isLoggedIn()) {
            PassCountHandler passCountHandler = new PassCountHandler(activity);
            String accessToken = userSession.accessToken;
            String openId = userSession.openId;
            boolean tokenError = VibeUtils.validateAuthParams(accessToken, openId) != null;
            if (tokenError) {
                return;
            }
            long timestamp = System.currentTimeMillis();
            HashMap<String, String> params = StringUtil.newMap("openId", openId, "accessToken", accessToken);
            params.put("timestamp", String.valueOf(timestamp));
            // The sign uses the same timestamp value that goes into params.
            String sign = VibeUtils.buildPublishSign(accessToken, openId, "", timestamp);
            params.put("sign", sign);
            VibeUtils.postAsync("https://user.video-maker.example/vibe/user/video/checkPassCount", params, new PassCountCallback(passCountHandler));
        }
    }

    public final void checkEvaluationPrompt() {
        ConfigHolder configStore = ConfigHolder.Holder.INSTANCE;
        boolean evaluationShown = configStore.getBoolean("already_evaluation_shown", false);
        // With no stored first-use time, the default of -1 makes the elapsed time huge, so only
        // the shown flag can stop the prompt.
        long firstInAppTime = configStore.getLong("first_in_app_time", -1L);
        // Ask for a review only once, and not before one day of use
        boolean shouldShow = !evaluationShown && System.currentTimeMillis() - firstInAppTime >= 86400000L;
        if (shouldShow) {
            VibeUtils.requestInAppReview(this);
        }
        // The pending flag is cleared whether or not the prompt ran, so onResume checks once per
        // time it is set.
        evaluationCheckPending = false;
    }

    /**
     * This falls back to the default avatar when there is no user info or no avatar URL. Any
     * exception is printed and swallowed.
     */
    public final void refreshAvatar() {
        try {
            String avatarUrl = "";
            UserInfo userInfo = UserSession.Holder.INSTANCE.userInfo;
            if (userInfo != null) {
                avatarUrl = userInfo.getAvatar();
            }
            if (!TextUtils.isEmpty(avatarUrl)) {
                GlideLoader.getInstance().loadCircle(getApplicationContext(), avatarView, avatarUrl, R.drawable.ic_avatar_main);
            } else {
                avatarView.setImageResource(R.drawable.ic_avatar_main);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (evaluationCheckPending) {
            checkEvaluationPrompt();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isActivityAlive() && requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshAvatar();
            // This replays the avatar tap. Now that the user is logged in, it goes on to
            // UserActivity.
            avatarView.performClick();
        }
    }

    /**
     * Shows the loaded home data: the banners, the topic row and one template page per category.
     */
    @Override
    public void onHomeData(List<HomeBannerInfo> banners, List<HomeSecondItemInfo> topics, List<HomeSecondItemInfo> categories) {
        if (!isActivityAlive()) {
            return;
        }
        setLoadingState(false);
        avatarView.setEnabled(true);
        refreshAvatar();
        bannerView.setVisibility(VibeUtils.isListNotEmpty(banners) ? View.VISIBLE : View.GONE);
        bannerView.setBanners(banners, this::openBanner);
        homeSecondItems = topics;
        topicList.setLayoutManager(new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int spacing = DensityUtils.dp2px(8.0f);
        topicList.addItemDecoration(new SpaceItemDecoration(spacing, 0, spacing, 0, spacing * 2));
        topicAdapter = new HomeTopicAdapter(this, topics, this, false);
        topicList.setAdapter(topicAdapter);
        topicFragments.clear();
        for (int i = 0; i < categories.size(); i++) {
            HomeSecondItemInfo category = categories.get(i);
            // The fragment finds its category in this cache by its position argument.
            CategoryFragment.infoCache.put(i, category);
            Bundle args = new Bundle();
            args.putInt("key_position", i);
            args.putString("key_from_channel_type", "home_category");
            args.putString("key_from_channel_title", category.getTitle());
            args.putString("key_from_channel_id", category.getCode());
            CategoryFragment fragment = new CategoryFragment();
            fragment.setArguments(args);
            topicFragments.add(fragment);
        }
        categoryAdapter = new CategoryAdapter(getSupportFragmentManager(), topicFragments);
        templatePager.setAdapter(categoryAdapter);
        indicator.bindViewPager(templatePager);
        topicFragment = topicFragments.isEmpty() ? null : topicFragments.get(0);
    }

    /**
     * A failed load is reported. Only 1005 means nothing could be shown, not even stored data; the
     * avatar then still opens the profile.
     */
    @Override
    public void onError(int code, Throwable error) {
        Bundle params = new Bundle();
        params.putString("code", String.valueOf(code));
        params.putString("msg", VibeUtils.truncateText(String.valueOf(error.getMessage()), false));
        Analytics.Holder.INSTANCE.logEvent("home_data_error", params);
        if (code == 1005 && isActivityAlive()) {
            avatarView.setEnabled(true);
        }
    }

    /**
     * Opens a banner's target: its video, its list of videos or its web page.
     */
    public final void openBanner(HomeBannerInfo banner) {
        if (banner.isTypeVideo()) {
            PreViewVideoActivity.startWithVideo(this, banner.getVideoInfo(), 101, "home_banner");
        } else if (banner.isTypeList()) {
            CategoryActivity.startFromBanner(this, banner, 100, "home_banner");
        } else if (banner.isTypeLink()) {
            BannerWebViewActivity.bannerInfo = banner;
            startActivity(new Intent(this, BannerWebViewActivity.class)
                    .putExtra("url", banner.getBannerLink()).putExtra("title", banner.getBannerTitle()));
        }
        Bundle params = new Bundle();
        params.putString("uid", banner.getUid());
        Analytics.Holder.INSTANCE.logEvent("user_click_home_banner", params);
    }
}
