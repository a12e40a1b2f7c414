/*
 * A web page screen for home banners that exposes a JavaScript bridge named APP. Through it the
 * page can read app and device details, and ask the app to open a video preview, open a category,
 * recolour the status bar or show a network error dialog. The bridge is registered in
 * setupWebView, which the parent calls before loading the URL. Every navigation request is posted
 * to the main thread and dropped if the activity is no longer alive. The static bannerInfo must be
 * set before the category request can open anything.
 */
package com.calnonex.video.maker.ui.webview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.calnonex.video.maker.ui.CategoryActivity;
import com.calnonex.video.maker.ui.PreViewVideoActivity;

import com.google.gson.Gson;

import org.json.JSONObject;

import unnamed.AppContext;
import unnamed.BannerCloseListener;
import unnamed.BannerConfirmListener;
import unnamed.VibeUtils;

public class BannerWebViewActivity extends WebViewActivity {

	/**
	 * Static so that the page's category request can read it without an intent; it stays set after
	 * this screen closes.
	 */
	public static HomeBannerInfo bannerInfo; // 用于H5取
	/**
	 * Created on the first error request and reused after that; dismissed in onDestroy.
	 */
	public Dialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Top padding is set to zero while the other sides keep their values.
		progressWebView.setPadding(progressWebView.getPaddingStart(), 0, progressWebView.getPaddingEnd(), progressWebView.getPaddingBottom());
		progressWebView.setBackgroundColor(Color.BLACK);
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it is not left attached to a finishing
		// window.
		dismissDialog(dialog);
		super.onDestroy();
	}

	public class JsBridge {
		/**
		 * H5所运行Activity的引用
		 */
		public final Activity hostActivity;

		public JsBridge(Activity hostActivity) {
			this.hostActivity = hostActivity;
		}

		/**
		 * Called on a WebView background thread. It builds a JSON object whose values are all
		 * strings, and returns an empty string if building it throws.
		 */
		@JavascriptInterface
		public String getParamsForH5() {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("versionName", AppContext.getVersionName());// app版本名称
				jsonObject.put("sdkVersion", String.valueOf(Build.VERSION.SDK_INT));
				jsonObject.put("clientId", "YOUR_CLIENT_ID");
				jsonObject.put("versionCode", String.valueOf(AppContext.getVersionCode()));
				return jsonObject.toString();
			} catch (Exception e) {
				VibeUtils.reportError(e);
			}
			return "";
		}

		/**
		 * 根据H5传入的json在主线程做界面跳转等处理
		 * 
		 * @param json
		 *            json格式的字符串，含 type:int 与 content:String
		 * 
		 */
		@JavascriptInterface
		public void goToApp(final String json) {
			// Bridge methods are not called on the main thread, so the work is posted there before
			// it touches views or starts activities.
			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isActivityAlive()) {
						try {
							JSONObject jsonObject = new JSONObject(json);
							// optInt yields 0 when type is missing or not numeric, which lands in
							// the default case and does nothing.
							int type = jsonObject.optInt("type");
							switch (type) {
							case 10000:// 不做处理
								String events = jsonObject.optString("content", "");
								break;
							case 100:// 跳转到视频预览
								String videoJson = jsonObject.optString("content", "");
								Gson gson = new Gson();
								VideoInfo videoInfo = gson.fromJson(videoJson, VideoInfo.class);
								// Any missing part stops here without navigating; the return
								// leaves only this Runnable.
								if (videoInfo == null || videoInfo.getTemplateInfo() == null || videoInfo.getVideoUserInfo() == null){
									return;
								}
								TemplateInfo templateInfo = videoInfo.getTemplateInfo();
								VideoUserInfo videoUserInfo = videoInfo.getVideoUserInfo();
								// The top-level ids are copied onto the nested template and user
								// objects before the preview opens.
								templateInfo.setTemplateId(videoInfo.getTemplateId());
								videoUserInfo.setUserId(videoInfo.getUserId());
								PreViewVideoActivity.startWithVideo(hostActivity, videoInfo,105, "home_banner_link_item");
								break;
							case 101:// 跳转到品类页
								if (bannerInfo != null) {
									// Only the dataset code, icon and title are copied into a new
									// object, and nothing opens unless the dataset code is
									// non-empty.
									HomeBannerInfo homeBannerInfo = new HomeBannerInfo();
									homeBannerInfo.setDataSetCode(bannerInfo.getDataSetCode());
									homeBannerInfo.setIcon(bannerInfo.getIcon());
									homeBannerInfo.setTitle(bannerInfo.getTitle());
									if (!TextUtils.isEmpty(homeBannerInfo.getDataSetCode())) {
										CategoryActivity.startFromBanner(hostActivity, homeBannerInfo, 102, "home_banner_link");
									}
								}
								break;
							case 102:// 透明状态栏
								comTitle.setBackgroundColor(0);
								AppContext.setStatusBarColor(BannerWebViewActivity.this, 0);
								break;
							case 103:// 黑色状态栏
								comTitle.setBackgroundColor(Color.BLACK);
								AppContext.setStatusBarColor(BannerWebViewActivity.this, Color.BLACK);
								break;
							case 104:
								// The dialog is built only once, so repeated error requests show
								// the same dialog again.
								if (dialog == null) {
									dialog = VibeUtils.showTwoButtonDialogWithCancel(BannerWebViewActivity.this, getString(R.string.error),
											getString(R.string.network_error), getString(R.string.understood),
											getString(R.string.cancel), new BannerConfirmListener(BannerWebViewActivity.this),
											new BannerCloseListener(BannerWebViewActivity.this), true);
								}
								showDialog(dialog);
								break;
							default:
								break;
							}
						} catch (Exception e) {
							// Malformed JSON or a failed parse is reported, and the request is
							// ignored.
							VibeUtils.reportError(e);
						}
					}
				}

			});
		}

	}

	@Override
	public boolean shouldShowTitleBar() {
		return false;
	}

	@Override
	public void setupWebView() {
		setTitleBarVisible(true);
		// Registered before the parent loads the URL, so the first page already sees the APP
		// object.
		progressWebView.webView.addJavascriptInterface(new JsBridge(this), "APP");
	}

}
