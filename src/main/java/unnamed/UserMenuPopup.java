package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.UserActivity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Drop-down menu of the user screen's title bar. Its item logs the user out: the server ends the
 * session, then LogoutCallback clears it here.
 */
public class UserMenuPopup extends PopupWindow {
    public static final String LOGOUT_URL = "https://user.video-maker.example/vibe/user/logout";

    public final Activity activity;
    public final OnMenuClickListener listener;
    public final View contentView;

    public UserMenuPopup(Activity activity, OnMenuClickListener listener) {
        super(View.inflate(activity, R.layout.popup_user_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.listener = listener;
        this.contentView = getContentView();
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
        final LogoutCallback callback = new LogoutCallback((UserActivity) listener);
        UserSession session = UserSession.Holder.INSTANCE;
        long timestamp = System.currentTimeMillis();
        HashMap<String, String> params = StringUtil.hashMapOf("openId", session.openId, "accessToken", session.accessToken);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("sign", VibeUtils.buildPublishSign(session.accessToken, session.openId, "", timestamp));
        VibeUtils.postAsync(LOGOUT_URL, params, new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                int code = -1;
                String msg = "";
                try {
                    JSONObject json = new JSONObject((String) response);
                    code = json.optInt("code", -1);
                    msg = json.optString("msg");
                } catch (Exception e) {
                    msg = String.valueOf(response);
                }
                if (code == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(new IllegalStateException(msg), code);
                }
            }

            @Override
            public void onFailure(okhttp3.Call request, Exception exception, long elapsedMillis) {
                callback.onFailure(exception, -1);
            }
        });
    }

    /**
     * The screen that opens the menu.
     */
    public interface OnMenuClickListener {
    }
}
