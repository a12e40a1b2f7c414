/*
 * Keeps a reference to a PreviewTemplateActivity for use as a RecordCallback.
 */
package unnamed;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

public class PreviewTemplateHolder implements RecordCallback {
    public final PreviewTemplateActivity activity;

    public PreviewTemplateHolder(PreviewTemplateActivity activity) {
        this.activity = activity;
    }
}
