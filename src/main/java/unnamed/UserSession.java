package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.calnonex.video.maker.bean.UserInfo;
import com.google.gson.Gson;

/**
 * The signed-in user: access token, openId and profile, kept in SharedPreferences so a session
 * survives a restart. Callers post LoginEvent after they change it.
 */
public class UserSession {
    public static final String KEY_ACCESS_TOKEN = "key_accesstoken";
    public static final String KEY_OPEN_ID = "key_openid";
    public static final String KEY_USER_INFO = "key_userinfo";
    public static final Holder holder = new Holder();

    public String accessToken;
    public String openId;
    public UserInfo userInfo;

    public UserSession() {
        SPUtils sp = SPUtils.getInstance();
        accessToken = sp.getString(KEY_ACCESS_TOKEN, "");
        openId = sp.getString(KEY_OPEN_ID, "");
        String json = sp.getString(KEY_USER_INFO, "");
        try {
            userInfo = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfo.class);
        } catch (RuntimeException e) {
            userInfo = null;
        }
    }

    /**
     * Logged in means a token, an openId and the profile fetched with them.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId) && userInfo != null;
    }

    /** The signed-in user's uid, or null when no profile is held. */
    public String getUserId() {
        return userInfo == null ? null : userInfo.getUid();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        SPUtils.getInstance().put(KEY_ACCESS_TOKEN, accessToken == null ? "" : accessToken);
    }

    public void setOpenid(String openId) {
        this.openId = openId;
        SPUtils.getInstance().put(KEY_OPEN_ID, openId == null ? "" : openId);
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        SPUtils.getInstance().put(KEY_USER_INFO, userInfo == null ? "" : new Gson().toJson(userInfo));
    }

    /** Signs out: forgets the token, openId and profile, also in storage. */
    public void clear() {
        setAccessToken("");
        setOpenid("");
        setUserInfo(null);
    }

    public static class Holder {
        public static final UserSession INSTANCE = new UserSession();
        public static final UserSession instance = INSTANCE;
    }

    public static class UserSessionHolder {
        public static final UserSession INSTANCE = Holder.INSTANCE;
    }
}
