package unnamed;

import android.app.Activity;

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
 * sign-in server. The provider services are not available here, so every sign-in is reported as
 * cancelled, unless a test has handed in a provider token (providerToken): that one is exchanged at
 * the local API server's /vibe/user/login.
 */
public final class LoginHelper {
    public static final String LOGIN_URL = "https://app-cas.example/vibe/user/login";

    /** A provider token handed in by a test; null means the user cancels the provider sign-in. */
    public static volatile String providerToken;

    public static void login(Activity activity, final int type, final LoginListener listener) {
        final String token = providerToken;
        if (token == null) {
            listener.onCancel();
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<LoginBean>() {
            @Override
            public LoginBean doInBackground() throws Throwable {
                Request request = new Request.Builder().url(ApiHosts.resolve(LOGIN_URL))
                        .post(new FormBody.Builder().add("type", String.valueOf(type)).add("token", token).build())
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    LoginBean bean = new Gson().fromJson(response.body().string(), LoginBean.class);
                    if (bean == null || bean.getAccessToken() == null) {
                        throw new IllegalStateException("sign-in refused: HTTP " + response.code());
                    }
                    return bean;
                }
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
