package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/** The template needs a newer app: opens the app's store page and leaves the preview. */
public class UpdateConfirmListener implements View.OnClickListener {
    public final PreviewTemplateActivity activity;

    public UpdateConfirmListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VibeUtils.openPlayStore(activity.getPackageName());
        activity.finish();
    }
}
