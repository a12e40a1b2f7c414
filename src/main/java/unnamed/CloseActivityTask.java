/*
 * Wraps a BeautifyActivity so that running this task, on whatever thread runs it, calls finish()
 * on it.
 */
package unnamed;

import com.calnonex.video.maker.ui.BeautifyActivity;

public class CloseActivityTask implements Runnable {

    public final BeautifyActivity activity;

    public CloseActivityTask(BeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
