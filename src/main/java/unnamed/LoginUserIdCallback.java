/*
 * Handles the JSON reply fetched during token login: on success it puts the returned user id in
 * the extras and completes the login with them, while a request failure or a JSON read error ends
 * the login client with an error result carrying the message.
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.login.LoginClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserIdCallback implements JsonUtils2.JsonCallback {

  public final TokenLoginHandler owner;
  public final Bundle extras;
  public final LoginClient.d request;

  public LoginUserIdCallback(TokenLoginHandler owner, Bundle extras,
      LoginClient.d request) {
    this.owner = owner;
    this.extras = extras;
    this.request = request;
  }

  @Override
  public void onFailure(FacebookException error) {
    LoginClient client = this.owner.loginClient;
    LoginClient.Result result =
        LoginClient.Result.b(client.i, "Caught exception", error.getMessage());
    client.c(result);
  }

  @Override
  public void onSuccess(JSONObject object) {
    try {
      // If the value cannot be read as a string, JSONException sends the login down the same error
      // path as a failed request.
      String uid = object.getString("");
      this.extras.putString("com.facebook.platform.extra.USER_ID", uid);
      this.owner.completeLogin(this.request, this.extras);
    } catch (JSONException je) {
      LoginClient client = this.owner.loginClient;
      LoginClient.Result result =
          LoginClient.Result.b(client.i, "Caught exception", je.getMessage());
      client.c(result);
    }
  }
}
