package unnamed;

import android.view.View;

import com.calnonex.video.maker.widget.GuideView;

/**
 * A tap on a guide overlay: runs the guide's click callback and, for a guide that exits on
 * click, dismisses it.
 */
public class GuideClickListener implements View.OnClickListener {
    public final GuideView guideView;
    public final boolean clickExit;

    public GuideClickListener(GuideView guideView, boolean clickExit) {
        this.guideView = guideView;
        this.clickExit = clickExit;
    }

    @Override
    public void onClick(View v) {
        if (guideView.clickCallback != null) {
            guideView.clickCallback.onClick();
        }
        if (clickExit) {
            guideView.dismiss();
        }
    }
}
