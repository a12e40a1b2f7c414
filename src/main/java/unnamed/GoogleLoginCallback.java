/*
 * Turns the outcomes of a Google login into updates on the login screen and analytics events. Each
 * callback checks the stored view for null, so events are still logged after the screen is gone.
 * The view is cast to LoginActivity, so any other LoginActivityRef would raise ClassCastException.
 * All failures share one event name and are told apart by a code and a message in the bundle.
 */
package unnamed;

import android.os.Bundle;

import com.ralrilor.casLogin.bean.pojo.LoginBean;
import com.calnonex.video.maker.ui.LoginActivity;

public final class GoogleLoginCallback implements LoginListener  {

  public final LoginActivityRef view;

  /**
   * A cancel only hides the loading indicator; no error reaches the screen.
   */
  @Override
  public void onCancel() {
    Analytics.TrackerHolder.INSTANCE.logEvent("user_login_google_cancel");
    LoginActivityRef loadingView = this.view;
    if(loadingView != null) {
      ((LoginActivity)loadingView).setLoadingVisible(false);
    }

  }

  /**
   * Login failures use code 1002, and the message carries the type, e.g. loginfail_3 for type 3.
   */
  @Override
  public void onLoginFailed(Throwable throwable, int type) {
    LoginActivityRef loadingView = this.view;
    if(loadingView != null) {
      ((LoginActivity)loadingView).onLoginFailed(1002, throwable);
    }

    String code = String.valueOf(1002);
    String msg = "loginfail_" + type;
    Bundle loginParam = new Bundle();
    loginParam.putString("code", code);
    loginParam.putString("msg", msg);

    Analytics.TrackerHolder.INSTANCE.logEventWithParams("user_login_google_fail", loginParam);
  }

  /**
   * Authorization failures use code 1001, with messages of the form authorizefail_ followed by the
   * type.
   */
  @Override
  public void onAuthorizeFailed(Throwable throwable, int type) {
    LoginActivityRef loadingView = this.view;
    if(loadingView != null) {
      ((LoginActivity)loadingView).onLoginFailed(1001, throwable);
    }
    String code = String.valueOf(1001);
    String msg = "authorizefail_" + type;
    Bundle loginParam = new Bundle();
    loginParam.putString("code", code);
    loginParam.putString("msg", msg);

    Analytics.TrackerHolder.INSTANCE.logEventWithParams("user_login_google_fail", loginParam);
  }

  /**
   * The token and openid are stored in the shared session before anything else. The user info
   * request starts only when a view is present.
   */
  @Override
  public void onLoginSuccess(LoginBean loginBean) {
    if(loginBean != null) {
      String accessToken = loginBean.getAccessToken();
      String openId = loginBean.getOpenid();

      UserSession.UserSessionHolder.INSTANCE.setAccessToken(accessToken);
      UserSession.UserSessionHolder.INSTANCE.setOpenid(openId);
      Analytics.TrackerHolder.INSTANCE.logEvent("user_login_google_suc");
      LoginActivityRef loadingView = this.view;
      if(loadingView != null) {
        LoginActivity loginActivity = (LoginActivity)loadingView;
        loginActivity.setLoadingVisible(false);
        UserInfoFetcher.fetchUserInfo(accessToken, openId, loginActivity);
      }
    }else{
      // A null bean counts as a failure with code 1000 and is reported with a synthetic exception.
      LoginActivityRef loadingView = this.view;
      if(loadingView != null) {
        ((LoginActivity)loadingView).onLoginFailed(1000, new RuntimeException("loginBean is null "));
      }

      String code = String.valueOf(1000);
      String msg = "loginBean is empty";
      Bundle loginParam = new Bundle();
      loginParam.putString("code", code);
      loginParam.putString("msg", msg);

      Analytics.TrackerHolder.INSTANCE.logEventWithParams("user_login_google_fail", loginParam);
    }
  }

  public GoogleLoginCallback(LoginActivityRef view) {
    super();
    this.view = view;
  }
}
