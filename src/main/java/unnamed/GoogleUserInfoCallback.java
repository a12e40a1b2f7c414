/*
 * Handles the HTTP reply to a Google user-profile request. A 200 response with a body is parsed
 * into a GoogleUser and passed, with the token, to the login helper's listener as a LoginResult of
 * type 9. Any other outcome, including a transport failure, reports an error with code 303.
 */
package unnamed;

import android.text.TextUtils;

import com.ralrilor.authorize.core.result.GoogleToken;
import com.ralrilor.authorize.core.result.GoogleUser;
import com.ralrilor.authorize.core.result.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleUserInfoCallback implements ApiCallback<String> {
    public final GoogleLoginInstance loginHelper;
    public final GoogleToken token;

    public GoogleUserInfoCallback(GoogleLoginInstance loginHelper, GoogleToken token) {
        this.loginHelper = loginHelper;
        this.token = token;
    }

    @Override public void onResponse(ApiCall<String> call, Response<String> response) {
        if(response.isSuccessful()) {
            if(response.rawResponse.code == 200) {
                if(response.body != null) {
                    GoogleUser user = new GoogleUser();
                    try {
                        JSONObject jsonObject = new JSONObject(response.body);
                        user.setId(jsonObject.optInt("id"));
                        user.setNickname(jsonObject.optString("name"));
                        user.setHeadImageUrl(jsonObject.optString("picture"));
                        String sex = jsonObject.optString("gender");
                        // Gender becomes 0 when empty, 1 for "male" and 2 for any other text, so
                        // "female" gives 2.
                        user.setSex(TextUtils.isEmpty(sex) ? 0 : TextUtils
                                .equals(sex, "male") ? 1 : 2);
                        user.setEmpty(false);
                        // The listener is optional; without one the parsed user is dropped.
                        if(loginHelper.loginListener != null) {
                            loginHelper.loginListener.onSuccess(new LoginResult(9, token, user));
                        }
                    }
                    catch(JSONException e) {
                        // A parse failure only prints the stack trace, and the return below still
                        // runs, so the listener gets neither success nor error.
                        e.printStackTrace();
                    }
                    return;
                }
            }
        }
        // Reached when the response is unsuccessful, its code is not 200, or its body is null.
        if(loginHelper.loginListener != null) {
            loginHelper.loginListener.onError(new Exception("获取userInfo失败，GoogleLoginInstance -- fetchUserInfo"), 303);
        }
    }

    /**
     * Transport failures wrap the throwable and use the same 303 code as a bad response.
     */
    @Override public void onFailure(ApiCall<String> call, Throwable throwable) {
        if(loginHelper.loginListener != null) {
            loginHelper.loginListener.onError(new Exception(throwable), 303);
        }
    }
}
