package unnamed;

import com.calnonex.video.maker.widget.ProgressWebView;

/**
 * Listener a page screen gives ProgressWebView for its fullscreen (custom) views.
 */
public class WebCustomViewHandler implements ProgressWebView.CustomViewListener {
}
