package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class CenterViewTask implements Runnable {
    public final UserVideoFragment panel;

    public CenterViewTask(UserVideoFragment panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // Does nothing if the host activity is gone, so a late post touches no dead views.
        if (AppContext.isActivityAlive(panel.hostActivity)) {
            // Centres the empty layout in bottomSpace. For example, bottomSpace 800 and height 300
            // give topMargin 150. If it does not fit, the current params are kept.
            int topSpace = (panel.bottomSpace - panel.emptyLayout.getHeight());
            if (topSpace > 0) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panel.emptyLayout.getLayoutParams();
                layoutParams.topMargin = topSpace / 2;
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                panel.emptyLayout.setLayoutParams(layoutParams);
            }
            panel.emptyLayout.setVisibility(View.VISIBLE);
            panel.emptyReady = true;
        }
    }
}
