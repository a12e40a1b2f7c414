package unnamed;

import android.view.View;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/** The template needs a newer app and the user declined: the preview can't play it, so it closes. */
public class UpdateCancelListener implements View.OnClickListener {
    public final PreviewTemplateActivity activity;

    public UpdateCancelListener(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
