/*
 * Shows the fragment's error layout and sets nError, but only while the host activity is alive;
 * when the layout fits, it is first moved down so it sits centred within bottomSpace.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterLayoutTask implements Runnable{
    private final VideoListFragment activity;
    public CenterLayoutTask(VideoListFragment activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppContext.isActivityAlive(activity.hostActivity) ) {
            int topMargin = activity.bottomSpace - activity.errorLayout.getHeight();
            // For example, bottomSpace 600 and a layout 200 pixels high give a top margin of 200;
            // a layout as high as the space keeps its current params.
            if (topMargin > 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.errorLayout.getLayoutParams();
                layoutParams.topMargin = (topMargin) / 2;
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                activity.errorLayout.setLayoutParams(layoutParams);
            }
            activity. errorLayout.setVisibility(View.VISIBLE);
            activity.nError = true;
        }
    }
}
