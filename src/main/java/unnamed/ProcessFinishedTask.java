package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * On the main thread, once a magic-beauty run has ended: each photo of the preview that was
 * beautified is swapped for its new version, failed ones stay as they were.
 */
public class ProcessFinishedTask implements Runnable {
    public final RendererListener listener;
    public final List<String> failedPaths;

    public ProcessFinishedTask(RendererListener listener, List<String> failedPaths) {
        this.listener = listener;
        this.failedPaths = failedPaths;
    }

    @Override
    public void run() {
        ArrayList<String> photos = new ArrayList<>();
        for (String path : listener.activity.imagePaths) {
            String beautified = NameMapper.forwardMap.get(path);
            photos.add(TextUtils.isEmpty(beautified) || failedPaths.contains(path) ? path : beautified);
        }
        new PreviewPhotosUpdateTask(listener, photos).run();
    }
}
