/*
 * Handles the logout result for the user screen. Both outcomes clear the session, post a
 * LoginEvent on the default EventBus, close the activity, log an event and reset isInitialized. On
 * failure it also clears the stored current users and logs the HTTP code and any error message.
 */
package unnamed;

import android.os.Bundle;

import com.calnonex.video.maker.ui.UserActivity;

import org.greenrobot.eventbus.EventBus;

public class LogoutCallback extends ActionCallback {

    public final UserActivity activity;

    public LogoutCallback(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        UserSession.UserSessionHolder.INSTANCE.clear();
        EventBus.getDefault().post(new LoginEvent());
        activity.finish();
        Analytics.Holder.INSTANCE.logEvent("user_logout_suc");
        activity.isInitialized = false;
    }

    @Override
    public void onFailure(Throwable throwable, int httpCode) {
        UserSession.UserSessionHolder.INSTANCE.clear();
        UserDatabase.getInstance().clearCurrentUsersExcept(null);

        EventBus.getDefault().post(new LoginEvent());
        activity.finish();
        Bundle data = new Bundle();
        // The code is logged as text, and msg is added only when a throwable is present.
        data.putString("code", String.valueOf(httpCode));
        if (throwable != null) {
            data.putString("msg", throwable.getLocalizedMessage());
        }
        Analytics.Holder.INSTANCE.logEvent("user_logout_fail", data);
        activity.isInitialized = false;
    }
}
