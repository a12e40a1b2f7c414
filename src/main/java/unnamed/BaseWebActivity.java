package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.calnonex.video.maker.widget.ProgressWebView;

/**
 * Base of the web page screens: finds the ProgressWebView once the content is set, keeps the page
 * state WebPageClient reports, and hands the result of the page's file chooser back to it.
 */
public abstract class BaseWebActivity extends BaseActivity implements ProgressWebView.UploadFileListener {
    public ProgressWebView progressWebView;
    public String pageTitle;
    public boolean loadFailed;
    public Dialog sslDialog;
    public ValueCallback<Uri> fileCallback;
    public ValueCallback<Uri[]> filePathCallback;

    public abstract ProgressWebView findWebView();

    @Override
    public void setupContentView(View content, boolean lightStatusBar, boolean fitSystemWindows) {
        super.setupContentView(content, lightStatusBar, fitSystemWindows);
        progressWebView = findWebView();
        if (progressWebView != null) {
            progressWebView.setOnUploadFile(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the chooser ProgressWebView starts for the page.
        if (requestCode == 1 && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        dismissDialog(sslDialog);
        super.onDestroy();
    }

    /**
     * Told when a page has finished loading, with or without an error.
     */
    public interface WebPageCallback {
        default void onPageFinished() {
        }

        default void onPageError() {
        }
    }
}
