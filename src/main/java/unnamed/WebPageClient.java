/*
 * Tracks page-load failure on the host activity and routes navigation. onPageStarted clears
 * host.loadFailed and onReceivedError sets it. onPageFinished uses that flag to call onPageError
 * or onPageFinished on the optional listener. SSL errors reuse one confirm dialog whose buttons
 * settle the handler. Web URLs load normally, and a fixed set of schemes is handed to other apps.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnonex.video.maker.R;

public class WebPageClient extends WebViewClient {

    public final BaseWebActivity host;
    public final BaseWebActivity.WebPageCallback listener;

    public WebPageClient(final BaseWebActivity host,
                         final BaseWebActivity.WebPageCallback listener) {

        this.host = host;
        this.listener = listener;

    }

    @Override
    public void onPageStarted(final WebView view,
                              final String url,
                              final Bitmap favicon) {

        // Resetting here stops a failure from an earlier page from being reported for this one.
        host.loadFailed = false;

    }

    /**
     * 页面加载结束
     *
     */
    @Override
    public void onPageFinished(final WebView view,
                               final String url) {

        try {

            // The title is copied only when comTitle is set. Any exception is printed and does not
            // stop the listener call below.
            if (host.comTitle != null) {

                host.pageTitle = view.getTitle();

            }

        } catch (final Exception e) {

            e.printStackTrace();

        }

        if (host.loadFailed) {

            if (null != listener) {

                listener.onPageError();

            }

        }

        else {

            if (null != listener) {

                listener.onPageFinished();

            }

        }

    }

    @Override
    public void onReceivedError(final WebView view,
                                final int errorCode,
                                final String description,
                                final String failingUrl) {

        super.onReceivedError(view, errorCode, description, failingUrl);

        host.loadFailed = true;

    }

    @Override
    public void onReceivedSslError(final WebView view,
                                   final SslErrorHandler handler,
                                   final SslError error) {

        // A dialog is built only when none exists or the current one is hidden, so repeated errors
        // while it shows don't stack dialogs. Each new dialog binds this call's handler.
        if (null == host.sslDialog || !host.sslDialog.isShowing()) {

            host.sslDialog = VibeUtils.createConfirmDialog(host,
                    host.getString(R.string.tip),
                    host.getString(R.string.ssl_error_desc),
                    host.getString(R.string.continue_),
                    host.getString(R.string.cancel),
                    new SslContinueListener(handler),
                    new SslCancelListener(handler),
                    false);

        }

        // If the dialog is already showing, or the activity is no longer alive, nothing is shown.
        if (host.isActivityAlive() && !host.sslDialog.isShowing()) {

            host.sslDialog.show();

        }

    }

    /**
     * 这个方法决定是否加载url
     * 必须满足两个条件
     * 1. 返回false
     * 2. 在WebView的java层没有对这个url进行拦截处理
     * 以上两个条件同时满足,WebView才会自动加载这个url
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view,
                                            final String url) {

        if (TextUtils.isEmpty(url)) {

            return false;

        }

        if (Patterns.WEB_URL.matcher(url).matches()) {

            return false;

        }

        if (url.startsWith("mailto:") // 调用邮件应用
                || url.startsWith("sinaweibo://") // 调用微博应用
                || url.startsWith("geo:") // 调用地图
                || url.startsWith("tel:") // 打电话
                || url.startsWith("weixin://") // 调用微信
                || url.startsWith("alipay://") // 调用支付宝
                || url.startsWith("intent://") // 跳转android应用
                || url.startsWith("market://") // 跳转app market应用
                || url.startsWith("smsto:") // 发信息
                ) {

            try {

                final Intent intent;

                if (url.startsWith("intent://")) {

                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                } else {

                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                }

                host.startActivity(intent);

                return true;

            } catch (final Exception e) {

                // If parsing or launching throws, false lets the WebView handle the URL itself.
                return false;

            }

        }

        // Any other non-web scheme returns true and is neither loaded nor launched.
        return true;

    }

}
