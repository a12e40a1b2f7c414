package unnamed;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/** Ties a PreviewPresenter to the preview screen it drives. */
public class PreviewController implements PreviewListener {
    public final PreviewTemplateActivity activity;

    public PreviewController(PreviewTemplateActivity activity) {
        this.activity = activity;
    }
}
