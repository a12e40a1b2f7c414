package unnamed;

import com.calnonex.video.maker.bean.OssTokenResult;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the storage upload token the server hands the signed-in user.
 */
public class OssTokenManager {
    public volatile OssTokenResult token;

    /**
     * Asks the server for a token on the calling thread and keeps it. Null when the request fails
     * and no token was kept before.
     */
    public static OssTokenResult fetchOssToken(OssTokenManager manager) {
        UserSession session = UserSession.Holder.INSTANCE;
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : VibeUtils.signedParams(session.accessToken, session.openId, "").entrySet()) {
            if (param.getValue() != null) {
                body.add(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(ApiHosts.resolve(FileUploader.OSS_TOKEN_URL)).post(body.build()).build();
        try (Response response = HttpConfig.CLIENT.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                manager.token = new Gson().fromJson(response.body().string(), OssTokenResult.class);
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
        return manager.token;
    }

    public static class Holder {
        public static final OssTokenManager instance = new OssTokenManager();
    }
}
