package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/**
 * Registers the preview screen for its template package and has TemplateManager load it: the
 * package is downloaded and unzipped unless it already is, and the screen hears each step.
 */
public class DownloadTemplateTask extends ThreadUtils.SimpleTask<Object> {
    public final PreviewTemplateActivity activity;

    public DownloadTemplateTask(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground() {
        TemplateManager manager = TemplateManager.InstanceHolder.INSTANCE;
        manager.addTemplate(activity.packageUrl, activity);
        manager.loadTemplate(activity.packageUrl, activity.packageMd5);
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
