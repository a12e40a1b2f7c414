package com.calnonex.video.maker.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.calnonex.video.maker.R;

import unnamed.AppContext;
import unnamed.BaseWebActivity;
import unnamed.DensityUtils;
import unnamed.VibeUtils;
import unnamed.WebCustomViewHandler;

/**
 * Stacks the web view, a thin progress bar and a full-size container for fullscreen content (such
 * as video). In a RelativeLayout later children draw on top, so the addView order sets the
 * layering.
 */
public class ProgressWebView extends RelativeLayout {
    public ObservableWebView webView;
    public ProgressBar progressBar;
    public FrameLayout customViewContainer;
    public WebChromeClient chromeClient;
    /**
     * The bar is 3dp high.
     */
    public int progressHeight = DensityUtils.dp2px(3.0F);
    public int curProgress = 0;


    public ProgressWebView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public final void initViews(Context context) {
        webView = new ObservableWebView(context);
        // WebView不绘制滚动阴影
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(webView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflated with no root, so the layout's own params are dropped. Its size comes from
        // addView below.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.progress_horizontal, null);
        progressBar.setMax(100);
        progressBar.setProgress(0);

        addView(progressBar, LayoutParams.MATCH_PARENT, progressHeight);
        customViewContainer = new FrameLayout(context);
        addView(customViewContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Stays hidden until onShowCustomView puts content in it.
        customViewContainer.setVisibility(GONE);

        WebSettings settings = webView.getSettings();
        // Secure pages may load some insecure passive content, but insecure scripts and frames are blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // Media may start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 设置支持手势缩放
        settings.setSupportZoom(true);
        // 启用屏幕缩放按钮和手势
        settings.setBuiltInZoomControls(true);

        webView.setFocusable(true);
        webView.requestFocus();

        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);

        try {
            // Removes objects registered under these names so pages cannot call them. Both
            // spellings are listed. Failures are only printed, so setup continues.
            webView.removeJavascriptInterface("searchBoxJavaBredge_");
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pages loaded from file URLs cannot read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // The field keeps this client, and getWebChromeClient returns it even after
        // setWebChromeClient installs another one.
        chromeClient = new CustomChromeClient();
        webView.setWebChromeClient(chromeClient);
    }

    public int getCurProgress() {
        return curProgress;
    }

    /**
     * 获取WebViewChrome
     *
     * @return WebViewChrome
     */
    public WebChromeClient getWebChromeClient() {
        return this.chromeClient;
    }

    /**
     * 获取WebView
     *
     * @return WebView
     */
    public ObservableWebView getWebView() {
        return this.webView;
    }

    /**
     * Tell the WebView to enable JavaScript execution.
     *
     * @param flag true if the WebView should execute JavaScript
     * @see WebSettings#setJavaScriptEnabled
     */
    public void setJavaScriptEnabled(boolean flag) {
        webView.getSettings().setJavaScriptEnabled(flag);
    }

    /**
     * Tells JavaScript to open windows automatically.
     *
     * @param flag true if the WebView should open windows
     * @see WebSettings#setJavaScriptCanOpenWindowsAutomatically
     */
    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    /**
     * Sets the file path to the Application Caches files.
     *
     * @param appCachePath String
     */
    public void setAppCachePath(String appCachePath) {
        webView.getSettings().setAppCachePath(appCachePath);
    }


    /**
     * Sets whether the database storage API is enabled.
     *
     * @param flag boolean
     */
    public void setDatabaseEnabled(boolean flag) {
        webView.getSettings().setDatabaseEnabled(flag);
    }

    /**
     * Sets whether the DOM storage API is enabled.
     *
     * @param flag boolean
     */
    public void setDomStorageEnabled(boolean flag) {
        webView.getSettings().setDomStorageEnabled(flag);
    }

    /**
     * Sets whether the Application Caches API is enabled.
     *
     * @param flag boolean
     */
    public void setAppCacheEnabled(boolean flag) {
        webView.getSettings().setAppCacheEnabled(flag);
    }


    /**
     * Sets the AppCache maximum size.
     *
     * @param appCacheMaxSize the AppCache maximum size in bytes
     */
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        webView.getSettings().setAppCacheMaxSize(appCacheMaxSize);
    }

    /**
     * Sets whether the WebView should enable support for the "viewport"
     * HTML meta tag or should use a wide viewport.
     *
     * @param use a boolean value
     */
    public void setUseWideViewPort(boolean use) {
        webView.getSettings().setUseWideViewPort(use);
    }

    /**
     * Sets whether the WebView loads pages in overview mode, that is,
     * zooms out the content to fit on screen by width.
     *
     * @param overview a boolean value
     */
    public void setLoadWithOverviewMode(boolean overview) {
        webView.getSettings().setLoadWithOverviewMode(overview);
    }

    /**
     * Sets the WebView's text size.
     *
     * @param t the desired text size
     */
    public void setTextSize(WebSettings.TextSize t) {
        webView.getSettings().setTextSize(t);
    }

    /**
     * Sets the default text encoding name to use when
     * decoding html pages.
     *
     * @param encoding a String object representing the encoding to use to
     *                 decode HTML documents
     */
    public void setDefaultTextEncodingName(String encoding) {
        webView.getSettings().setDefaultTextEncodingName(encoding);
    }

    /**
     * Sets the default zoom density of the page.
     *
     * @param zoom
     *            the zoom factor
     */
    public void setDefaultZoom(WebSettings.ZoomDensity zoom) {
        webView.getSettings().setDefaultZoom(zoom);
    }

    public void setAllowFileAccess(boolean allow) {
        webView.getSettings().setAllowFileAccess(allow);
    }

    public void setBuiltInZoomControls(boolean enabled) {
        webView.getSettings().setBuiltInZoomControls(enabled);
    }

    public void setCacheMode(int mode) {
        webView.getSettings().setCacheMode(mode);
    }

    public void setLayoutAlgorithm(WebSettings.LayoutAlgorithm algorithm) {
        webView.getSettings().setLayoutAlgorithm(algorithm);
    }

    public void setSupportZoom(boolean support) {
        webView.getSettings().setSupportZoom(support);
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        webView.setWebViewClient(webViewClient);
    }

    public void setWebChromeClient(WebChromeClient chromeClient) {
        // A null client is ignored and the current one stays in place.
        if (chromeClient == null) {
            return;
        }
        webView.setWebChromeClient(chromeClient);
    }

    public void setProgressColors(int color) {
        ClipDrawable colorClipDrawable = new ClipDrawable(new ColorDrawable(
                getResources().getColor(R.color.transparent)),
                Gravity.START, ClipDrawable.HORIZONTAL);
        // ClipDrawable levels run from 0 to 10000. 10000 shows the full width, so the background
        // layer spans the whole bar.
        colorClipDrawable.setLevel(10000);
        ClipDrawable progressClipDrawable = new ClipDrawable(new ColorDrawable(color),
                Gravity.START, ClipDrawable.HORIZONTAL);

        // Adding clipdrawable to layerdrawable
        Drawable[] drawables = new Drawable[3];
        drawables[0] = colorClipDrawable;
        drawables[1] = progressClipDrawable;
        // The same drawable serves as both secondary progress and progress, so both draw in one
        // color.
        drawables[2] = progressClipDrawable;

        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // background
        layerDrawable.setId(0, android.R.id.background);
        // secondary progress
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        // progress
        layerDrawable.setId(2, android.R.id.progress);
        progressBar.setProgressDrawable(layerDrawable);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only the inner web view is recolored; this container's own background is not changed.
        // webView can still be null here before initViews has run.
        try {
            if (webView != null) {
                webView.setBackgroundColor(color);
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
    }

    public class CustomChromeClient extends WebChromeClient {
        public View customView;
        public CustomViewCallback customViewCallback;
        public View loadingView;


        /**获取视频加载时的占位View*/
        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once with the application context and reused for every video.
            if (loadingView == null) {
                loadingView = View.inflate(AppContext.getContext(), R.layout.video_loading_progress, null);
            }

            return loadingView;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Acts only when a custom view is showing. It restores the web view and tells the
            // WebView the view is gone.
            if (customView != null) {
                customViewContainer.setVisibility(View.GONE);
                customViewContainer.removeView(customView);
                customView = null;
                webView.setVisibility(View.VISIBLE);
                customViewCallback.onCustomViewHidden();
            }
            if (customViewListener != null) {
                WebCustomViewHandler handler = (WebCustomViewHandler) customViewListener;
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            curProgress = newProgress;
            // At 100 the bar hides; any later lower value shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setVisibility(VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // The web view is hidden even when the new view is rejected below.
            webView.setVisibility(View.INVISIBLE);

            // 已有自定义View时直接结束新的
            if (customView != null) {
                callback.onCustomViewHidden();
            } else {
                customViewContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                customViewContainer.setVisibility(View.VISIBLE);
            }

            if (customViewListener != null) {
                WebCustomViewHandler handler = (WebCustomViewHandler) customViewListener;
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // uploadListener must be a BaseWebActivity, which gets the result under request code
            // 1. The single-file callback is cleared so that only filePathCallback receives the
            // answer. The request is claimed only when a listener is set; otherwise the WebView
            // cancels it.
            if (uploadListener != null) {
                BaseWebActivity activity = (BaseWebActivity) uploadListener;
                activity.fileCallback = null;
                activity.filePathCallback = filePathCallback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                activity.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            }
            return uploadListener != null;
        }

    }

    /**
     * 文件上传的监听
     */
    public interface UploadFileListener {
    }

    public CustomViewListener customViewListener;

    /**
     * 返回自定义的view的回调
     */
    public interface CustomViewListener {
    }
    public UploadFileListener uploadListener;

    public void setOnUploadFile(UploadFileListener listener) {
        this.uploadListener = listener;
}

    public void setCustomViewListener(CustomViewListener customViewListener) {
        this.customViewListener = customViewListener;
    }

    @Override
    public void setClickable(boolean clickable) {
        // The clickable flag goes only to the web view; this container's own flag is left
        // unchanged.
        webView.setClickable(clickable);
    }
}
