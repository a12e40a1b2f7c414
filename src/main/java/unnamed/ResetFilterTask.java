package unnamed;

import com.calnonex.video.maker.ui.BeautifyActivity;

/**
 * Runs on the GL thread: takes the filter off the photo and redraws.
 */
public class ResetFilterTask implements Runnable {
    public final BeautifyActivity activity;

    public ResetFilterTask(BeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.beautyEngine.setFilter("");
        if (activity.glSurfaceView != null) {
            activity.glSurfaceView.requestRender();
        }
    }
}
