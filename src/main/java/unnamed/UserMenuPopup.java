/*
 * Shows a popup whose logout item closes it and sends a signed logout POST built from the
 * session's token and openId. Both outcomes go to one LoginResponseHandler, which wraps a
 * SoftListenerProxy around a LogoutCallback for the user screen, so success and failure follow the
 * handler's usual path.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.UserActivity;

import retrofit2.Response;

/**
 * Drop-down menu of the user screen's title bar. Its item logs the user out: the server ends the
 * session, LoginResponseHandler reads its answer, then LogoutCallback clears the session here.
 */
public class UserMenuPopup extends PopupWindow {
    public static final String LOGOUT_URL = "https://user.video-maker.example/vibe/user/logout";

    public final Activity activity;
    public final OnMenuClickListener listener;
    public final View contentView;

    public UserMenuPopup(Activity activity, OnMenuClickListener listener) {
        // The final true makes the window focusable, so it takes touches and back presses.
        super(View.inflate(activity, R.layout.popup_user_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.listener = listener;
        this.contentView = getContentView();
        // A transparent background, with outside touches allowed to close the window.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        contentView.findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                logout();
            }
        });
    }

    public final void logout() {
        Analytics.Holder.INSTANCE.logEvent("user_click_logout");
        final LoginResponseHandler handler = new LoginResponseHandler(
                new SoftListenerProxy(new LogoutCallback((UserActivity) listener)));
        UserSession session = UserSession.Holder.INSTANCE;
        VibeUtils.postAsync(LOGOUT_URL, VibeUtils.signedParams(session.accessToken, session.openId, ""), new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                // The raw answer string is wrapped as a successful retrofit Response; null stands
                // for the call because no retrofit call exists here.
                handler.onResponse(null, Response.success((String) response));
            }

            @Override
            public void onFailure(okhttp3.Call request, Exception exception, long elapsedMillis) {
                handler.onFailure(null, exception);
            }
        });
    }

    /**
     * The screen that opens the menu.
     */
    public interface OnMenuClickListener {
    }
}
