package unnamed;

import com.calnonex.video.maker.ui.BeautifyActivity;

/**
 * Runs on the GL thread: takes the style's compose nodes off the photo and redraws.
 */
public class ResetStyleTask implements Runnable {
    public final BeautifyActivity activity;

    public ResetStyleTask(BeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.beautyEngine.setComposeNodes(new String[0]);
        if (activity.glSurfaceView != null) {
            activity.glSurfaceView.requestRender();
        }
    }
}
