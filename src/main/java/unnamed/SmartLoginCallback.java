/*
 * Handles the reply to the user-info request sent after device login. An error or a malformed
 * reply goes to the fragment's onError. Otherwise the device request is cleaned up, and login
 * either completes directly or, when fetched app settings require confirmation that has not yet
 * been shown, waits on a dialog. In that case the choice runs ConfirmLoginListener or
 * CancelLoginListener, each holding the parsed data.
 */
package unnamed;

import android.app.AlertDialog;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.SmartLoginOption;
import com.calnonex.video.maker.R;

import java.util.Date;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartLoginCallback implements InstallationState.LogListener {
    public final DeviceLoginFragment fragment;
    public final String accessToken;
    public final Date lastRefresh;
    public final Date expiration;

    public SmartLoginCallback(DeviceLoginFragment fragment, String accessToken, Date lastRefresh, Date expiration) {
        this.fragment = fragment;
        this.accessToken = accessToken;
        this.lastRefresh = lastRefresh;
        this.expiration = expiration;
    }

    @Override
    public void onCompleted(GraphResult response) {
        // Responses that arrive after the fragment's completed flag is set are ignored.
        if (!this.fragment.completed.get()) {
            String name;
            FacebookRequestError error = response.error;
            String userId;
            ResponseUtils.PermissionLists info;
            if (error != null) {
                this.fragment.onError(error.m);
                return;
            }
            try {
                JSONObject jsonObject = response.json;
                // Both "id" and "name" are required. A missing key throws JSONException, which is
                // wrapped and reported as an error.
                userId = jsonObject.getString("id");
                info = ResponseUtils.parsePermissions(jsonObject);
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                this.fragment.onError(new FacebookException(e));
                return;
            }
            // Runs before either branch, so the device request is cleaned up even while waiting
            // for confirmation.
            DeviceRequests.cleanUp(this.fragment.requestState.userCode);
            HashSet<LoggingBehavior> hashSet = SdkSettings.loggingBehaviors;
            SdkUtils.ensureInitialized();
            // The flag is set before the dialog is built, so a second response cannot open another
            // dialog.
            if (FetchedAppSettingsManager.getAppSettingsWithoutQuery(SdkSettings.applicationId).e.contains(SmartLoginOption.RequireConfirm) && !this.fragment.confirmationShown) {
                this.fragment.confirmationShown = true;
                String userId2 = userId;
                ResponseUtils.PermissionLists info2 = info;
                DeviceLoginFragment dialogFragment = this.fragment;
                String str = this.accessToken;
                Date date = this.lastRefresh;
                Date date2 = this.expiration;
                String title = dialogFragment.getResources().getString(R.string.com_facebook_smart_login_confirmation_title);
                String body = dialogFragment.getResources().getString(R.string.com_facebook_smart_login_confirmation_continue_as);
                String cancel = dialogFragment.getResources().getString(R.string.com_facebook_smart_login_confirmation_cancel);
                // The continue-as text is a format string that is filled with the user's name.
                String message = String.format(body, new Object[]{name});
                AlertDialog.Builder builder = new AlertDialog.Builder(dialogFragment.getContext());
                // The name-bearing text labels the negative button, which confirms via
                // ConfirmLoginListener. The cancel text labels the positive button, which runs
                // CancelLoginListener.
                builder.setMessage(title).setCancelable(true).setNegativeButton(message, new ConfirmLoginListener(dialogFragment, userId2, info2, str, date, date2)).setPositiveButton(cancel, new CancelLoginListener(dialogFragment));
                builder.create().show();
                return;
            }
            // When no confirmation is required, login completes with the same values the dialog
            // would have carried.
            DeviceLoginFragment.completeLogin(this.fragment, userId, info, this.accessToken, this.lastRefresh, this.expiration);
        }
    }
}
