/*
 * Background task that loads a template player's bitmaps on a worker thread, then either sends
 * message 102 to the recorder if cancelled or starts the encode as the player's first transition.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

public class BackgroundCheckTask extends ThreadUtils.SimpleTask {

    public final VideoRecorder controller;
    public final TemplatePlayer encoderTask;

    public BackgroundCheckTask(VideoRecorder controller, TemplatePlayer encoderTask) {
        this.controller = controller;
        this.encoderTask = encoderTask;
    }

    @Override
    public Object doInBackground() {
        // A null encoderTask loads nothing and still reports TRUE; onSuccess then acts only if the
        // task was cancelled.
        if (encoderTask != null) {
            encoderTask.loadBitmaps();
        }
        return Boolean.TRUE;
    }

    @Override
    public void onSuccess(Object result) {
        // Once the task is cancelled, message 102 goes to the recorder instead of starting the encode.
        if (isCanceled()) {
            controller.handler.sendEmptyMessage(102);
        } else if (encoderTask != null) {
            encoderTask.setFirstTransition(new VideoEncodeTask(this));
        }
    }
}
