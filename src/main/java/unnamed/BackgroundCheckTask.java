package unnamed;

import com.blankj.utilcode.util.ThreadUtils;

public class BackgroundCheckTask extends ThreadUtils.SimpleTask {

    public final VideoRecorder controller;
    public final AspectRatio encoderTask;

    public BackgroundCheckTask(VideoRecorder controller, AspectRatio encoderTask) {
        this.controller = controller;
        this.encoderTask = encoderTask;
    }

    @Override
    public Object doInBackground() {
        // Bitmaps load off the main thread. Without an encoder task the result is still success.
        if (encoderTask != null) {
            encoderTask.loadBitmaps();
        }
        return Boolean.TRUE;
    }

    @Override
    public void onSuccess(Object result) {
        // At state 4 or above, message 102 goes to the recorder instead of starting the encode.
        if ((state.get() >= 4)) {
            controller.handler.sendEmptyMessage(102);
        } else {
            encoderTask.process(new VideoEncodeTask(this));
        }
    }
}
