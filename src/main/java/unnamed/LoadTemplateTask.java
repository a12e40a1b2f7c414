/*
 * doInBackground loads the TemplatePlayer through PreviewActivity. onSuccess then wires it in on
 * the main thread in a fixed order. It resets the presenter state, sets a TimedAnimator over the
 * template's total duration with the presenter as its listener, and gives the renderer the
 * timeline. It then starts preparing the background track, sets the total time label, prepares the
 * movie and resizes the preview.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.PreviewActivity;

/**
 * Builds PreviewActivity's template player off the main thread, then hands it to the presenter
 * with the background track and prepares the preview.
 */
public class LoadTemplateTask extends ThreadUtils.SimpleTask<TemplatePlayer> {
    public final PreviewActivity activity;

    public LoadTemplateTask(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public TemplatePlayer doInBackground() {
        return PreviewActivity.loadTemplateData(activity);
    }

    @Override
    public void onSuccess(TemplatePlayer templatePlayer) {
        // The result is dropped if the activity has died or loading produced nothing.
        if (!activity.isActivityAlive() || templatePlayer == null) {
            return;
        }
        PreviewPresenter presenter = activity.player;
        presenter.setState(0);
        presenter.movieController = templatePlayer;
        presenter.playTimer = new TimedAnimator(templatePlayer.totalDuration);
        presenter.playTimer.listeners.add(presenter);
        presenter.renderer.setTimeline(templatePlayer);
        IjkPlayerWrapper audioPlayer = presenter.audioPlayer;
        try {
            // A missing track only leaves the player unprepared; the preview goes on.
            if (FileUtils2.isFileExists(activity.bgmPath)) {
                // Reset first because the player may already hold an earlier source.
                audioPlayer.player.reset();
                audioPlayer.player.setDataSource(activity.bgmPath);
                audioPlayer.player.setOnPreparedListener(new AudioPreparedListener(audioPlayer));
                audioPlayer.player.setOnSeekCompleteListener(new AudioSeekCompleteListener(audioPlayer));
                // Category 4 is ijkplayer's player options; 0 for "start-on-prepared" keeps the
                // track from playing as soon as it is prepared.
                audioPlayer.player.setOption(4, "start-on-prepared", 0L);
                audioPlayer.player.prepareAsync();
                // Marked once preparation has been started, not when it completes.
                audioPlayer.prepared = true;
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
        // The presenter's getCurrentFrame value is stored as segmentCount and also drives the
        // total time label.
        activity.segmentCount = presenter.getCurrentFrame();
        activity.totalTimeView.setText(DurationFormatter.formatDuration(activity.segmentCount, activity.timeBuffer));
        presenter.prepareMovie();
        activity.adjustPreviewSize();
    }
}
