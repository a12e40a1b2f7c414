/*
 * Background task that readies a preview. Off the main thread it loads the player's bitmaps and
 * then waits on the audio player. On success it registers a first-transition listener that sets
 * the presenter state to 2 and notifies the presenter's listener.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

public class PreviewLoadTask extends ThreadUtils.SimpleTask<Object> {
    public final PreviewPresenter owner;
    public final int loadMode;

    public PreviewLoadTask(PreviewPresenter parent, int mode) {
        this.owner = parent;
        this.loadMode = mode;
    }

    @Override
    public Object doInBackground() throws InterruptedException {
        TemplatePlayer controller = this.owner.movieController;
        if (controller != null) {
            controller.loadBitmaps();
        }

        if (this.owner.audioPlayer != null) {
            while (true) {
                IjkPlayerWrapper mediaPlayer = this.owner.audioPlayer;
                // The wait ends as soon as the player is not prepared or is seeking, so it polls
                // only while the player is prepared and not seeking; the field is re-read on each
                // pass.
                if ((mediaPlayer.prepared ? mediaPlayer.seeking : true) == true) {
                    break;
                }
                // An interrupt during this sleep ends the wait by throwing InterruptedException
                // out of doInBackground.
                Thread.sleep(10L);
            }
        }
        return null;
    }

    @Override
    public void onSuccess(Object obj) {
        TemplatePlayer controller = this.owner.movieController;
        if (controller == null) {
            return;
        }
        controller.setFirstTransition(new StateListener() {
            @Override
            public void onStateChanged(boolean state) {
                PreviewLoadTask.this.owner.setState(2);
                PreviewListener listener = PreviewLoadTask.this.owner.listener;
                if (listener instanceof PreviewPlayerListener) {
                    ((PreviewPlayerListener) listener).onReady();
                } else if (listener != null) {
                    // Any other non-null listener is cast to PreviewController. Its activity stops
                    // intercepting, resizes the video, hides the mask and is marked ready, and
                    // playback resumes only if the activity isn't paused.
                    PreviewController previewController = (PreviewController) listener;

                    previewController.activity.setIntercept(false, true);
                    previewController.activity.updateVideoSize();
                    previewController.activity.hideClearMask();
                    previewController.activity.previewReady = true;
                    if (!previewController.activity.paused) {
                        previewController.activity.setPlaying(true);
                        previewController.activity.presenter.resumePlayback();
                        previewController.activity.durationReady = false;
                    }
                }
            }
        });
    }
}
