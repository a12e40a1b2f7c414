package unnamed;

import android.app.Activity;

import com.calnonex.video.maker.bean.UserInfo;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Second step of a login: fetches the user's profile with the app's tokens, keeps it in the
 * session and posts LoginEvent; the login screen is then told to close with RESULT_OK. The
 * callbacks run on the main thread (RequestCallback).
 */
public class UserInfoFetcher {
    public static final String USER_INFO_URL = "https://user.video-maker.example/vibe/user/info";

    /**
     * What the login screen is told once the user info request ends.
     */
    public interface LoginCallback {
        void onLeaveLogin();

        void onLoginFailed(int loginResult, Throwable error);
    }

    public static void fetchUserInfo(String accessToken, String openId, final LoginCallback callback) {
        VibeUtils.postAsync(USER_INFO_URL, VibeUtils.signedParams(accessToken, openId, ""), new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                UserInfo userInfo = null;
                try {
                    userInfo = new Gson().fromJson((String) response, UserInfo.class);
                } catch (RuntimeException e) {
                    // reported below as a failure
                }
                if (userInfo == null || userInfo.getUid() == null) {
                    fail(callback, new IllegalStateException("invalid user info: " + response));
                    return;
                }
                UserSession.Holder.INSTANCE.setUserInfo(userInfo);
                EventBus.getDefault().post(new LoginEvent());
                Analytics.Holder.INSTANCE.logEvent("user_login_suc");
                if (callback instanceof Activity) {
                    ((Activity) callback).setResult(Activity.RESULT_OK);
                }
                callback.onLeaveLogin();
            }

            @Override
            public void onFailure(okhttp3.Call request, Exception exception, long elapsedMillis) {
                fail(callback, exception);
            }
        });
    }

    public static void fail(LoginCallback callback, Throwable error) {
        Analytics.Holder.INSTANCE.logEvent("user_info_fail");
        callback.onLoginFailed(1003, error);
    }
}
