/*
 * Handles each poll response during device login. Once the fragment has completed, responses are
 * ignored. Error codes decide whether to poll again, cancel, restart with a new device code or
 * report the error. A response without an error completes the login with the token and expiry
 * values read from its JSON.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.login.LoginClient;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestCallback implements InstallationState.LogListener {
    public final DeviceLoginFragment fragment;

    public LoginRequestCallback(DeviceLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(GraphResult response) {
        // The atomic flag stops a response that arrives after login has finished from acting on
        // the fragment again.
        if (this.fragment.completed.get()) {
            return;
        }
        FacebookRequestError error = response.error;
        if (error != null) {
            int code = error.f;
            // Code 1349152 skips the switch and reaches the restart path below; every other error
            // code is handled inside the switch and returns.
            if (code != 1349152) {
                switch (code) {
                    case 1349172:
                    case 1349174:
                        this.fragment.schedulePoll();
                        return;
                    case 1349173:
                        this.fragment.cancelLogin();
                        return;
                    default:
                        this.fragment.handleError(error.m);
                        return;
                }
            }
            // The device code is no longer valid: restart the login if possible
            if (this.fragment.requestState != null) {
                DeviceRequests.cleanUp(this.fragment.requestState.code);
            }
            DeviceLoginFragment loginFragment = this.fragment;
            LoginClient.d request = loginFragment.request;
            // When there is no earlier request to replay, the login is cancelled instead of
            // restarted.
            if (request != null) {
                loginFragment.startLogin(request);
                return;
            } else {
                loginFragment.cancelLogin();
                return;
            }
        }
        try {
            JSONObject jSONObject = response.jsonObject;
            // data_access_expiration_time is optional and reads as 0 when absent, while a missing
            // access_token or expires_in throws and is reported through handleError.
            DeviceLoginFragment.completeLogin(this.fragment, jSONObject.getString("access_token"), jSONObject.getLong("expires_in"), jSONObject.optLong("data_access_expiration_time"));
        } catch (JSONException e) {
            this.fragment.handleError(new FacebookException(e));
        }
    }
}
