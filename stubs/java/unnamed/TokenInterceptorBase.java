package unnamed;

import com.ralrilor.casLogin.bean.pojo.NoxToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's sign-in library (casLogin) token interceptor, which renews an expired
 * token at its sign-in server, saves it and has the subclass sign the request again. That server
 * is not available here: requests pass through unchanged and no token is renewed.
 */
public abstract class TokenInterceptorBase implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /** Told whether the session is still alive after a token problem. */
    public void onLoginState(boolean keepAlive) {
    }

    /** Told the renewed tokens. */
    public void saveToken(String accessToken, String openid, String callBackToken) {
    }

    public abstract Request signRequestOrNull(Request original, NoxToken token);

    public abstract Request buildRequestOrNull(Request original, NoxToken token);
}
