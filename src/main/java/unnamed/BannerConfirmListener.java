package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.webview.BannerWebViewActivity;

/**
 * Confirm button of the banner page's network error dialog: closes the dialog, the page stays.
 */
public class BannerConfirmListener implements View.OnClickListener {
    public final BannerWebViewActivity activity;

    public BannerConfirmListener(BannerWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissDialog(activity.dialog);
    }
}
