/*
 * Runs the sign-in screen, with a Facebook button, a Google button and a privacy checkbox whose
 * text carries a tappable, underlined link. A click on either button first checks the shared
 * UserSession. If the session already holds an access token and openId, UserInfoFetcher fetches
 * the user info with this activity as its callback. Otherwise LoginHelper starts the provider
 * login with a callback object that wraps this activity. Analytics positions mark entering the
 * screen and leaving it through onLeaveLogin or a key press.
 */
package com.calnonex.video.maker.ui;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.widget.ExpandClickCheckBox;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.LoginActivityRef;
import unnamed.LoginCallback;
import unnamed.GoogleLoginCallback;
import unnamed.LoginCheckedListener;
import unnamed.LoginHelper;
import unnamed.PrivacyLinkSpan;
import unnamed.StringUtil;
import unnamed.UserInfoFetcher;
import unnamed.UserSession;

public class LoginActivity extends BaseActivity implements LoginActivityRef, UserInfoFetcher.LoginCallback {
    public TextView facebookButton;
    public TextView googleButton;
    public View maskView;
    public VibeLottieAnimationView loadingView;
    public ExpandClickCheckBox privacyCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calnonex.video.maker.R.layout.activity_login);
        this.customTitleStyle = true;
        this.comTitle.setLeftImageVisible(false);
        this.comTitle.setLeftImageRes(com.calnonex.video.maker.R.drawable.ic_close_gray_title);
        this.facebookButton = (TextView) findViewById(com.calnonex.video.maker.R.id.tv_login_facebook);
        this.googleButton = (TextView) findViewById(com.calnonex.video.maker.R.id.tv_login_google);
        this.maskView = findViewById(com.calnonex.video.maker.R.id.view_mask);
        this.privacyCheckBox = (ExpandClickCheckBox) findViewById(com.calnonex.video.maker.R.id.cb_privacy_tip);
        this.loadingView = (VibeLottieAnimationView) findViewById(com.calnonex.video.maker.R.id.lav_loading);
        this.facebookButton.setOnClickListener(this);
        this.googleButton.setOnClickListener(this);
        this.privacyCheckBox.setOnCheckedChangeListener(new LoginCheckedListener(this));
        // The link part of the privacy text is wrapped in '#' markers
        String text = getString(com.calnonex.video.maker.R.string.privacy_tip);
        // Example: for "ab#cd#" the markers sit at 2 and 5. Removing the first marker shifts the
        // second back by one, so after the decrement the span is [2, 4) in "abcd", which is
        // exactly "cd"; the end index is exclusive.
        int startIndex = text.indexOf("#");
        int endIndex = text.lastIndexOf("#");
        if (endIndex > 0) {
            endIndex--;
        }
        String result = text.replace("#", "");
        SpannableString spannableString = new SpannableString(result);
        // With no '#' both indexes are -1, since the decrement skips -1. The span then falls back
        // to start 0 and end length - 1, which leaves the final character outside it.
        if (startIndex == -1 || endIndex == -1) {
            startIndex = 0;
            endIndex = result.length() - 1;
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The click, underline and text-style spans share
        // one range, so the styled part is also the tappable part.
        spannableString.setSpan(new PrivacyLinkSpan(this), startIndex, endIndex, 33);
        spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 33);
        spannableString.setSpan(new TextAppearanceSpan(this, com.calnonex.video.maker.R.style.style_privacy), startIndex, endIndex, 33);
        this.privacyCheckBox.setText(spannableString);
        // Without LinkMovementMethod, taps on the text would not be dispatched to the clickable
        // PrivacyLinkSpan.
        this.privacyCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_ENTER_LOGIN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoadingVisible(false);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case com.calnonex.video.maker.R.id.tv_login_facebook:
                // A stored token and openId skip the provider login and go straight to fetching
                // the user info, and this activity receives the result.
                if (hasLoginInfo()) {
                    UserSession userSession = UserSession.Holder.INSTANCE;
                    UserInfoFetcher.fetchUserInfo(userSession.accessToken, userSession.openId, this);
                } else {
                    Analytics.Holder.INSTANCE.logEvent("user_login_facebook");
                    LoginHelper.login(this, 7, new LoginCallback(this));
                }
                // The click event is logged after either branch; source "1" marks Facebook and "2"
                // marks Google.
                Bundle bundleFacebook = StringUtil.bundleOf("source", "1");
                Analytics.Holder.INSTANCE.logEventWithParams("user_click_login", bundleFacebook);
                return;
            case com.calnonex.video.maker.R.id.tv_login_google:
                // Only the Google path shows the loading animation before starting; onLoginFailed
                // or onDestroy hides it again.
                setLoadingVisible(true);
                if (hasLoginInfo()) {
                    UserSession userSession = UserSession.Holder.INSTANCE;
                    UserInfoFetcher.fetchUserInfo(userSession.accessToken, userSession.openId, this);
                } else {
                    Analytics.Holder.INSTANCE.logEvent("user_login_google");
                    LoginHelper.login(this, 9, new GoogleLoginCallback(this));
                }
                Bundle bundleGoogle = StringUtil.bundleOf("source", "2");
                Analytics.Holder.INSTANCE.logEventWithParams("user_click_login", bundleGoogle);
                return;
            default:
                return;
        }
    }

    /**
     * Shows and plays the Lottie view, or hides and cancels it. Both directions are skipped while
     * the view is null or isActivityAlive reports false.
     */
    public final void setLoadingVisible(boolean visible) {
        if (this.loadingView != null && isActivityAlive()) {
            if (visible) {
                this.loadingView.setVisibility(View.VISIBLE);
                this.loadingView.playAnimation();
                return;
            }
            this.loadingView.setVisibility(View.GONE);
            this.loadingView.cancelAnimation();
        }
    }

    /**
     * True only when the shared session holds both a non-empty access token and a non-empty
     * openId; TextUtils.isEmpty treats null and "" alike.
     */
    public final boolean hasLoginInfo() {
        UserSession userSession = UserSession.Holder.INSTANCE;
        String accessToken = userSession.accessToken;
        String openId = userSession.openId;
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId);
    }

    @Override
    public void onLeaveLogin() {
        Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_LEAVE_LOGIN);
        finish();
    }

    public void onLoginFailed(int loginResult, Throwable error) {
        // Hides the loading animation that the Google path started, then shows the generic login
        // error toast.
        setLoadingVisible(false);
        ToastUtils.showShort(com.calnonex.video.maker.R.string.login_error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key press, not only Back, and logs the leave position each time before
        // the default handling.
        Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_LEAVE_LOGIN);
        return super.onKeyDown(keyCode, event);
    }
}
