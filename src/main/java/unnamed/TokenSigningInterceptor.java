/*
 * OkHttp interceptor that sends only requests whose URL holds the API prefix through the base
 * interceptor and lets all others proceed unchanged. signRequestOrNull rewrites a body with the
 * current token's access token and openid and a fresh sign, by a form path or a JSON path.
 * onLoginState and saveToken copy session changes into the UserSession singleton.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.ralrilor.casLogin.bean.pojo.NoxToken;
import com.calnonex.video.maker.ui.LoginActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the app's API requests again with renewed tokens, and sends the user to sign-in when the
 * session is over. Every request of the shared client passes it.
 */
public class TokenSigningInterceptor extends TokenInterceptorBase {
    public TokenSigningInterceptor() {
    }

    /**
     * Form bodies go to the form path. Other bodies are handled only when their content subtype is
     * "json", and their failures are reported and give null.
     */
    @Override
    public Request signRequestOrNull(Request original, NoxToken token) {
        // FormBody is itself a RequestBody, so forms must be tested first; a request without a
        // body matches neither branch and gives null.
        if (original.body() instanceof FormBody) {
            FormBody body = (FormBody) original.body();
            return this.dealPublishReqForm(original, body, token);
        } else if (original.body() instanceof RequestBody) {
            try {
                // A body without a content type throws here, and the catch reports it and falls
                // through to null.
                if (TextUtils.equals(original.body().contentType().subtype(), "json")) {
                    String encodedParam = getBody(original);
                    if (encodedParam != null) {
                        return this.dealPublishReqJson(original, encodedParam, token);
                    }
                }
            } catch (Exception e) {
                VibeUtils.reportError(e);
            }
        }

        return null;
    }

    /**
     * Copies each form field in order, replacing accessToken and openId with the token's values
     * and holding the sign back. A non-numeric timestamp throws NumberFormatException out of this
     * method, since the form branch of signRequestOrNull has no try. Example: accessToken=old,
     * timestamp=100, data=x, sign=s becomes accessToken=new, timestamp=100, data=x,
     * sign=buildPublishSign(new access token, openid, "x", 100).
     */
    private Request dealPublishReqForm(Request original, FormBody body, NoxToken token) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        String access_token = "";
        boolean hasToken = false;
        boolean hasOpenid = false;
        // -1 marks a missing timestamp, so a form timestamp of exactly -1 counts as missing.
        long timestamp = -1L;
        String sign = null;
        if (body != null) {
            for(int i = 0; i < body.size(); ++i) {
                String key = body.name(i);
                if ("accessToken".equals(key)) {
                    formBuilder.add(key, token.getAccess_token());
                    hasToken = true;
                    continue;
                } else if ("openId".equals(key)) {
                    formBuilder.add(key, token.getOpenid());
                    hasOpenid = true;
                    continue;
                } else if ("timestamp".equals(key)) {
                    timestamp = Long.parseLong(body.value(i));
                } else if ("data".equals(key)) {
                    // The data value, kept in access_token as named, is the payload signed below;
                    // a form without a data field signs the empty string.
                    access_token = body.value(i);
                } else if ("sign".equals(key)) {
                    sign = body.value(i);
                    // The old sign is not copied in place, so a kept or rebuilt sign becomes the
                    // last field.
                    continue;
                }

                formBuilder.add(body.name(i), body.value(i));
            }

            // The sign is made again only when the form had an accessToken or openId key and a
            // timestamp; otherwise the old sign is kept.
            if ((hasToken || hasOpenid) && timestamp != -1L) {
                formBuilder.add("sign", VibeUtils.buildPublishSign(token.getAccess_token(), token.getOpenid(), access_token, timestamp));
            } else if (sign != null) {
                formBuilder.add("sign", sign);
            }

            // The request is sent with the rebuilt form body
            Request.Builder builder = original.newBuilder();
            builder.post(formBuilder.build());
            return builder.build();
        } else {
            return null;
        }
    }

    /**
     * Replaces accessToken and openId only where the JSON already has non-empty values, and
     * re-signs only when a non-empty sign exists. A missing timestamp signs with 0, an unparsable
     * one keeps the old sign, and a missing data field signs the empty string. The new body keeps
     * the original content type; malformed JSON is reported and gives null.
     */
    private Request dealPublishReqJson(Request original, String encodedParam, NoxToken token) {
        try {
            JSONObject jsonRequest = new JSONObject(encodedParam);
            if (!TextUtils.isEmpty(jsonRequest.optString("accessToken"))) {
                jsonRequest.put("accessToken", token.getAccess_token());
            }

            if (!TextUtils.isEmpty(jsonRequest.optString("openId"))) {
                jsonRequest.put("openId", token.getOpenid());
            }

            if (!TextUtils.isEmpty(jsonRequest.optString("sign"))) {
                long timestamp;
                try {
                    timestamp = Long.parseLong(jsonRequest.optString("timestamp", "0"));
                } catch (Exception parseError) {
                    timestamp = -1L;
                }

                String data = jsonRequest.optString("data", "");
                if (timestamp != -1L) {
                    jsonRequest.put("sign", VibeUtils.buildPublishSign(token.getAccess_token(), token.getOpenid(), data, timestamp));
                }
            }

            RequestBody requestBody = RequestBody.create(jsonRequest.toString(), original.body().contentType());
            Request.Builder builder = original.newBuilder();
            builder.post(requestBody);
            return builder.build();
        } catch (JSONException e) {
            VibeUtils.reportError(e);
            return null;
        }
    }

    // Returns null when the body has no content type or charset
    private String getBody(Request request) throws IOException {
        Buffer sink = new Buffer();
        RequestBody data = request.body();
        if (data != null) {
            data.writeTo(sink);
            Charset utf8 = StandardCharsets.UTF_8;
            MediaType contentType = data.contentType();
            if (contentType != null) {
                // charset(utf8) returns the declared charset, or UTF-8 when none is declared.
                Charset charset = contentType.charset(utf8);
                if (charset != null) {
                    return sink.readString(charset);
                }
            }
        }
        return null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url;
        try {
            url = request.url().toString();
            // Only URLs holding the API prefix go to the base class; an error while reading the
            // URL is reported, and the request then proceeds unchanged.
            if (!TextUtils.isEmpty(url) && url.contains("https://api.example/")) {
                return super.intercept(chain);
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }

        return chain.proceed(request);
    }

    /**
     * The user is sent to LoginActivity only when keepAlive is false and an Application is
     * available, but UserSession is cleared in every case.
     */
    @Override
    public void onLoginState(boolean keepAlive) {
        super.onLoginState(keepAlive);
        if (!keepAlive) {
            Application app = AppContext.getApplication();
            if (app != null) {
                Intent intent = new Intent(app, LoginActivity.class);
                intent.setFlags(268435456);
                app.startActivity(intent);
            }
        }

        UserSession userSession = UserSession.holder.instance;
        userSession.clear();
    }

    /**
     * The base class saves first, then the access token and openid are copied into UserSession;
     * callBackToken goes only to the base.
     */
    @Override
    public void saveToken(String access_token, String openid, String callBackToken) {
        super.saveToken(access_token, openid, callBackToken);
        UserSession userSession = UserSession.holder.instance;
        userSession.setAccessToken(access_token);
        userSession.setOpenid(openid);
    }

    /**
     * Returns null for every request and token.
     */
    @Override
    public Request buildRequestOrNull(Request original, NoxToken token) {
        return null;
    }
}
