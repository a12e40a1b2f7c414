package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

/**
 * Saves the previewed template: creates the cache file (the video without its ending) and the
 * public file (with it) and builds the player with the end clip, then, back on the main thread
 * where the recorder's handler must live, starts a VideoRecorder on that player with the
 * background music; the recorder cuts the first file where the end clip starts.
 */
public class SaveVideoTask extends ThreadUtils.SimpleTask<TemplatePlayer> {
    public final PreviewTemplateActivity activity;

    public SaveVideoTask(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public TemplatePlayer doInBackground() {
        activity.videoFile = PreviewTemplateActivity.createOutputFile(activity, false);
        activity.endVideoFile = PreviewTemplateActivity.createOutputFile(activity, true);
        return PreviewTemplateActivity.buildPlayer(activity, true);
    }

    @Override
    public void onSuccess(TemplatePlayer player) {
        // A save cancelled while the files were being created starts no recorder.
        if (!activity.saving) {
            return;
        }
        if (player == null) {
            activity.resetSavingState();
            return;
        }
        PreviewPresenter presenter = activity.presenter;
        VideoRecorder recorder = new VideoRecorder(player, activity.videoFile.getAbsolutePath(),
                activity.endVideoFile.getAbsolutePath(), presenter.getMovieState());
        recorder.outputPath = activity.bgmPath;
        recorder.listener = new PreviewTemplateHolder(activity);
        activity.recorder = recorder;
        activity.progressView.setKeepScreenOn(true);
        activity.reportPosition(AnalyticsPosition.VIDEO_RECORD_START);
        ThreadUtils.executeByIo(new BackgroundCheckTask(recorder, player));
    }
}
