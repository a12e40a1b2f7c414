package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** Shows the empty layout of the user's video list, centred in bottomSpace once its height is known. */
public class CenterViewTask implements Runnable {
    public final UserVideoFragment panel;

    public CenterViewTask(UserVideoFragment panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // Does nothing if the host activity is gone, so a late post touches no dead views.
        if (AppContext.isActivityAlive(panel.hostActivity)) {
            centerIn(panel.emptyLayout, panel.bottomSpace);
            panel.emptyReady = true;
        }
    }

    /** Centres layout vertically in bottomSpace (when it fits) and shows it. */
    public static void centerIn(View layout, int bottomSpace) {
        // Centres the layout in bottomSpace. For example, bottomSpace 800 and height 300
        // give topMargin 150. If it does not fit, the current params are kept.
        int topSpace = (bottomSpace - layout.getHeight());
        if (topSpace > 0) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
            layoutParams.topMargin = topSpace / 2;
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layout.setLayoutParams(layoutParams);
        }
        layout.setVisibility(View.VISIBLE);
    }
}
