/*
 * One click on the span starts WebViewActivity from the login screen, with the page address in the
 * "url" extra and the localized policy name in the "title" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.LoginActivity;
import com.calnonex.video.maker.ui.webview.WebViewActivity;

/**
 * The link part of the login screen's privacy tip: opens the privacy policy page.
 */
public class PrivacyLinkSpan extends ClickableSpan {
    public static final String PRIVACY_URL = "https://api.video-maker.example/page/privacy";

    public final LoginActivity activity;

    public PrivacyLinkSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The page opened is whatever ApiHosts.resolve returns for the constant, not the constant
        // itself.
        intent.putExtra("url", ApiHosts.resolve(PRIVACY_URL));
        intent.putExtra("title", activity.getString(R.string.privacy_policy));
        activity.startActivity(intent);
    }
}
