package unnamed;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.ralrilor.casLogin.bean.pojo.LoginBean;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's sign-in library (authorize/casLogin): a provider sign-in (type 7
 * Facebook, 9 Google) followed by the exchange of the provider's token for the app's tokens at its
 * sign-in server. The provider services are not available here: the provider's part always ends
 * with the token of one local user of that provider (unless a test has the user cancel), which is
 * exchanged at the local API server's /vibe/user/login; the signed-in user is then kept as the
 * current one in the library's user table.
 */
public final class LoginHelper {
    public static final String LOGIN_URL = "https://app-cas.example/vibe/user/login";

    /** Set by a test: the user cancels the provider sign-in. */
    public static volatile boolean cancel;

    public static void login(Activity activity, final int type, final LoginListener listener) {
        if (cancel) {
            listener.onCancel();
            return;
        }
        final String token = (type == 7 ? "facebook" : "google") + "-local-user";
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<LoginBean>() {
            @Override
            public LoginBean doInBackground() throws Throwable {
                Request request = new Request.Builder().url(ApiHosts.resolve(LOGIN_URL))
                        .post(new FormBody.Builder().add("type", String.valueOf(type)).add("token", token).build())
                        .build();
                LoginBean bean;
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    bean = new Gson().fromJson(response.body().string(), LoginBean.class);
                    if (bean == null || bean.getAccessToken() == null) {
                        throw new IllegalStateException("sign-in refused: HTTP " + response.code());
                    }
                }
                UserDatabase users = UserDatabase.getInstance();
                synchronized (users.lock) {
                    try (SQLiteDatabase db = SqlDatabaseHelper.getInstance().getWritableDatabase()) {
                        users.saveUser(bean, true, db);
                    }
                }
                users.clearCurrentUsersExcept(bean.getOpenid());
                return bean;
            }

            @Override
            public void onSuccess(LoginBean result) {
                listener.onLoginSuccess(result);
            }

            @Override
            public void onFail(Throwable t) {
                listener.onLoginFailed(t, type);
            }
        });
    }
}
