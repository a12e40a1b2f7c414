package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.MainActivity;

/**
 * Shows the dot on the home avatar when some of the user's videos passed review since the last
 * check.
 */
public class PassCountHandler {
    public final MainActivity activity;

    public PassCountHandler(MainActivity activity) {
        this.activity = activity;
    }

    public void onPassCount(int count) {
        if (count > 0 && AppContext.isActivityAlive(activity)) {
            activity.avatarDot.setVisibility(View.VISIBLE);
        }
    }
}
