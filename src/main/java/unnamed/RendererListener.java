package unnamed;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/** Hears a magic-beauty run started from the preview screen at startTime. */
public class RendererListener implements MagicBeautyRenderer.Listener {
    public final PreviewTemplateActivity activity;
    public final long startTime;

    public RendererListener(PreviewTemplateActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }
}
