/*
 * Each handler logs one analytics event. Each also casts the held LoginActivityRef to
 * LoginActivity, so view must be a LoginActivity or null. Failures pass through fail with a code:
 * 1000 for an empty result, 1001 for authorization and 1002 for login.
 */
package unnamed;

import android.os.Bundle;

import com.calnonex.video.maker.ui.LoginActivity;
import com.ralrilor.casLogin.bean.pojo.LoginBean;

/**
 * Facebook counterpart of GoogleLoginCallback: reports each login outcome to analytics and, when
 * present, the login screen. On success the tokens go to the session and the user info is fetched.
 */
public final class LoginCallback implements LoginListener {

    /**
     * May be null; then only the session and analytics are updated.
     */
    public final LoginActivityRef view;

    public LoginCallback(LoginActivityRef view) {
        this.view = view;
    }

    @Override
    public void onCancel() {
        Analytics.Holder.INSTANCE.logEvent("user_login_facebook_cancel");
        if (view != null) {
            ((LoginActivity) view).setLoadingVisible(false);
        }
    }

    @Override
    public void onLoginFailed(Throwable throwable, int type) {
        // The analytics message carries the failure type; type 3 gives "loginfail_3".
        fail(1002, "loginfail_" + type, throwable);
    }

    @Override
    public void onAuthorizeFailed(Throwable throwable, int type) {
        fail(1001, "authorizefail_" + type, throwable);
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // A null result becomes failure 1000 with its own exception, and no tokens are stored.
        if (loginBean == null) {
            fail(1000, "loginBean is empty", new RuntimeException("loginBean is null "));
            return;
        }
        String accessToken = loginBean.getAccessToken();
        String openId = loginBean.getOpenid();
        // Tokens go to the session before the screen is touched, so they are kept even with no
        // view.
        UserSession.Holder.INSTANCE.setAccessToken(accessToken);
        UserSession.Holder.INSTANCE.setOpenid(openId);
        Analytics.Holder.INSTANCE.logEvent("user_login_facebook_suc");
        if (view != null) {
            LoginActivity loginActivity = (LoginActivity) view;
            loginActivity.setLoadingVisible(false);
            // The user info fetch only happens when there is a screen to receive it.
            UserInfoFetcher.fetchUserInfo(accessToken, openId, loginActivity);
        }
    }

    public final void fail(int code, String msg, Throwable throwable) {
        // The screen gets the code and throwable; msg goes only to analytics.
        if (view != null) {
            ((LoginActivity) view).onLoginFailed(code, throwable);
        }
        Bundle loginParam = new Bundle();
        loginParam.putString("code", String.valueOf(code));
        loginParam.putString("msg", msg);
        Analytics.Holder.INSTANCE.logEventWithParams("user_login_facebook_fail", loginParam);
    }
}
