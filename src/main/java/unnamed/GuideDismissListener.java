/*
 * Dismisses the activity's like guide on click and clears the field, so the activity no longer
 * holds the dismissed guide.
 */
package unnamed;

import com.calnonex.video.maker.ui.PreViewVideoActivity;
import com.calnonex.video.maker.widget.GuideView;

public class GuideDismissListener implements GuideView.ClickCallback {
    public final PreViewVideoActivity activity;

    public GuideDismissListener(PreViewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.likeGuide.dismiss();
        activity.likeGuide = null;
    }
}
