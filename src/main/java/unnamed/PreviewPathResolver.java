package unnamed;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.util.ArrayList;

/**
 * The clear action of the preview: every beautified photo goes back to the photo it was made
 * from, its record is dropped, and the preview is rebuilt with the original photos.
 */
public class PreviewPathResolver implements Runnable {
    public final PreviewTemplateActivity activity;

    public PreviewPathResolver(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isActivityAlive()) {
            return;
        }
        ArrayList<String> paths = activity.imagePaths;
        ArrayList<String> selected = activity.selectedHolder.paths;
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            String source = FilterRecordCache.getSourcePath(path);
            if (FilterRecordCache.records.remove(path) != null) {
                paths.set(i, source);
                int index = selected.indexOf(path);
                if (index >= 0) {
                    selected.set(index, source);
                }
            }
        }
        activity.imageAdapter.notifyDataSetChanged();
        activity.clearButton.setEnabled(false);
        activity.clearRunning = false;
        activity.refreshPlayer(false);
    }
}
