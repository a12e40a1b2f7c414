/*
 * On a click in the update dialog, logs the confirm position, sets the host MainActivity's
 * updateClicked flag and opens the store page for the app's own package name.
 */
package unnamed;

import android.view.View;

import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.MainActivity;

public class UpdateDialogClickListener implements View.OnClickListener {
    public final UpdateDialog host;

    public UpdateDialogClickListener(UpdateDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.UPDATE_DIALOG_CONFIRM);

        MainActivity activity = host.activity;
        activity.updateClicked = true;
        VibeUtils.openPlayStore(activity.getPackageName());

    }
}
