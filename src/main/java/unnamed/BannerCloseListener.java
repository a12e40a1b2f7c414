/*
 * Closes the banner web view activity by calling finish on any click of the view it is attached
 * to.
 */
package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.webview.BannerWebViewActivity;

public class BannerCloseListener implements View.OnClickListener {

    public final BannerWebViewActivity activity;

    public BannerCloseListener(final BannerWebViewActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(final View v) {

        activity.finish();

    }
}
