package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the empty layout of the user's video list, centred in the space above the bottom bar once
 * its height is known.
 */
public class ShowEmptyLayoutRunnable implements Runnable {
    public final UserVideoFragment fragment;

    public ShowEmptyLayoutRunnable(UserVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isActiveFragment()) {
            centerIn(fragment.emptyLayout, fragment.bottomSpace);
            fragment.emptyReady = true;
        }
    }

    /** Centres layout vertically in space (when it fits) and shows it. */
    public static void centerIn(View layout, int space) {
        int topMargin = space - layout.getHeight();
        if (topMargin > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.getLayoutParams();
            params.topMargin = topMargin / 2;
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layout.setLayoutParams(params);
        }
        layout.setVisibility(View.VISIBLE);
    }
}
