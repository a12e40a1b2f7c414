/*
 * A screen that loads one URL from its starting intent into a ProgressWebView and shows an
 * optional title. A back press first leaves fullscreen video or goes back in page history before
 * leaving the screen. onCreate reads the url and title extras and calls initWebView. initWebView
 * sets the page client, runs the setupWebView hook for subclasses, and then loads the URL. Any
 * exception during creation finishes the activity.
 */
package com.calnonex.video.maker.ui.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.widget.ProgressWebView;

import unnamed.BaseWebActivity;
import unnamed.WebPageClient;

/**
 * web view界面
 */
public class WebViewActivity extends BaseWebActivity {

	public String url;
	public String title;

	public boolean shouldShowTitleBar() {
		return true;
	}

	@Override
	public ProgressWebView findWebView() {
		return findViewById(R.id.webView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			Intent intent = getIntent();
			// With no intent the activity finishes before super.onCreate runs, so none of the
			// setup below happens.
			if (intent == null) {
				finish();
				return;
			}
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_web_layout);
			title = intent.getStringExtra("title");
			url = intent.getStringExtra("url");
			// finish does not stop this method, so setup continues and initWebView simply skips
			// loading an empty url.
			if (TextUtils.isEmpty(url)) {
				finish();
			}
			if (!TextUtils.isEmpty(title)) {
				setTitleBarVisible(true);
				comTitle.setTitle(title);
			} else {
				setTitleBarVisible(false);
			}
			initWebView();
		} catch (Exception e) {
			finish();
		}
	}

	public final void initWebView() {
		((View) progressWebView.getParent().getParent()).setBackgroundColor(Color.BLACK);
		ProgressWebView view = progressWebView;
		BaseWebActivity.WebPageCallback callback = new BaseWebActivity.WebPageCallback() {

		};
		if (view != null) {
			view.setWebViewClient(new WebPageClient(this, callback));
		}
		// The hook runs after the client is set and before loadUrl, so a subclass can add
		// JavaScript interfaces that the first page will see.
		setupWebView();
		ProgressWebView loadView = progressWebView;
		if (loadView.webView != null && !TextUtils.isEmpty(url)) {
			loadView.webView.loadUrl(url);
		}
	}

	public void setupWebView() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ProgressWebView view = progressWebView;
			WebView webView = view.webView;
			// 能后退或正在全屏播放时，先处理返回
			if (webView != null && (webView.canGoBack()
					|| view.customViewContainer.getVisibility() == View.VISIBLE && view.chromeClient != null)) {
				// Leaving fullscreen video comes before history. When the custom view is showing
				// and a chrome client exists, hiding it consumes the press even if the page can go
				// back.
				if (view.customViewContainer.getVisibility() == View.VISIBLE) {
					WebChromeClient chromeClient = view.chromeClient;
					if (chromeClient != null) {
						chromeClient.onHideCustomView();
						return true;
					}
				}
				view.webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public static final int DEFAULT_FLAGS = 0;

}
