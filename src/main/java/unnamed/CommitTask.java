package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Commits the picks. Photos in cartoon slots are first processed (at most 60 seconds); the
 * resources count as ready when at least one of them came back, or at once when the template has
 * no cartoon slots. The template package is fetched if it is not yet loading, then the page moves
 * on once both are ready.
 */
public class CommitTask extends ThreadUtils.SimpleTask<Boolean> {
    public final ImagePickerActivity activity;

    public CommitTask(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground() throws InterruptedException {
        List<String> cartoonPaths = new ArrayList<>();
        if (VibeUtils.isListNotEmpty(activity.cartoonIndexes)) {
            for (int index : activity.cartoonIndexes) {
                if (VibeUtils.isValidIndex(index, activity.selectedPaths)
                        && !TextUtils.isEmpty(activity.selectedPaths.get(index))) {
                    cartoonPaths.add(activity.selectedPaths.get(index));
                }
            }
        }
        if (cartoonPaths.isEmpty()) {
            activity.downloadState = 3;
            return true;
        }
        activity.downloadState = 1;
        activity.successPaths.clear();
        activity.failedPaths.clear();
        activity.loadedPaths.clear();
        activity.failCount.set(0);
        long start = System.currentTimeMillis();
        ImagePickerActivity.DownloadRecorder recorder = activity.new DownloadRecorder();
        CountDownLatch latch = new CountDownLatch(cartoonPaths.size());
        for (String path : cartoonPaths) {
            ImageCacheUtil.processImage(path, recorder, latch);
        }
        latch.await(60L, TimeUnit.SECONDS);
        recorder.cancelled.set(true);
        activity.reportDownloadDuration(activity.videoInfo, System.currentTimeMillis() - start, true);
        // The recorder counts processed photos in failCount. Without any, a refusal by the server
        // (failedPaths) is 4 and anything else a network failure, 2.
        if (activity.failCount.get() > 0) {
            activity.downloadState = 3;
        } else {
            activity.downloadState = activity.failedPaths.isEmpty() ? 2 : 4;
        }
        return true;
    }

    @Override
    public void onSuccess(Boolean result) {
        if (!activity.isActivityAlive()) {
            return;
        }
        // Slots whose photo could not be processed show the failure mark.
        activity.selectedAdapter.failedPaths = activity.loadedPaths;
        activity.selectedAdapter.notifyDataSetChanged();
        activity.updateCommitButton();
        if (TextUtils.isEmpty(activity.packageUrl)) {
            // A preset template has no package to fetch.
            activity.resultState = 3;
        } else if (activity.resultState == 0 || activity.resultState == 2) {
            ImagePickerActivity.startPackageDownload(activity);
        }
        activity.checkFinishState();
    }
}
