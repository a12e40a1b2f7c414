/*
 * Runs in two phases: doInBackground makes the output file on a worker thread, then onSuccess
 * builds the VideoRecorder, stores it as the activity's exportTask and starts a background check
 * on the IO pool. From then on the recorder reports back through onRecordMessage, which moves the
 * progress bar or ends save mode.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.PreviewActivity;

import java.io.File;

/**
 * Exports PreviewActivity's template: makes the output file, records the presenter's player into
 * it with the background track through a VideoRecorder, and shows the recorder's progress and
 * result on the screen.
 */
public class ExportVideoTask extends ThreadUtils.SimpleTask<File> implements RecordCallback {
    public final PreviewActivity activity;
    public File outputFile;

    public ExportVideoTask(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public File doInBackground() {
        return PreviewActivity.createOutputFile(activity);
    }

    @Override
    public void onSuccess(File file) {
        // A save cancelled while the file was being made starts no recorder.
        if (!activity.saveMode) {
            return;
        }
        outputFile = file;
        PreviewPresenter presenter = activity.player;
        // The same path is passed as both of the recorder's output paths.
        VideoRecorder recorder = new VideoRecorder(presenter.movieController, file.getAbsolutePath(), file.getAbsolutePath(), presenter.getMovieState());
        recorder.outputPath = activity.bgmPath;
        recorder.listener = this;
        activity.exportTask = recorder;
        activity.saveProgress.setKeepScreenOn(true);
        ThreadUtils.executeByIo(new BackgroundCheckTask(recorder, presenter.movieController));
    }

    /** The recorder's messages: 100 progress, 101 done, 102 cancelled, 103 failed. */
    public void onRecordMessage(VideoRecorder recorder, Message msg) {
        if (msg.what == 100) {
            // The percentage is arg1 out of arg2: arg1 30 with arg2 120 gives 0.25 × 100 = 25.
            activity.saveProgress.setProgress((int) ((float) msg.arg1 / msg.arg2 * 100.0F));
            return;
        }
        // A done message keeps the recorder's state, cancelled sets it to -1, and any other
        // message, such as 103, sets it to 2.
        recorder.state = msg.what == 101 ? recorder.state : msg.what == 102 ? -1 : 2;
        // The state is set even when the screen is gone; only the UI steps below need a live
        // activity.
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.saveProgress.setKeepScreenOn(false);
        if (msg.what == 101) {
            // Asks the media scanner to index the new file so it shows up in galleries.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)));
            ToastUtils.showShort(activity.getString(R.string.video_saved_path, outputFile.getAbsolutePath()));
        } else if (msg.what == 103) {
            ToastUtils.showShort(R.string.record_error);
        }
        // Every message other than 100, whether done, cancelled or failed, reaches this point: it
        // resets the bar and swaps the saving layout back to the save layout.
        activity.saveProgress.setProgress(0);
        activity.saveLayout.setVisibility(View.VISIBLE);
        activity.savingLayout.setVisibility(View.GONE);
        activity.setSaveMode(false);
    }
}
