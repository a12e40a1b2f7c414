package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CyclicBarrier;

/**
 * Runs the offline render-and-encode pass of a recording on an IO thread, reporting through the
 * recorder's handler. It opens the output files and starts an EncoderThread only when outputPath
 * exists. It then draws frames one interval apart until the timeline passes startTime, posting
 * progress as message 100. Afterwards it either discards the output and sends 102 when
 * isRecording() turns true, or verifies the files and publishes the result, then sends 101.
 * Failures go through sendError. The finally block stops the recorder unless that has already
 * happened.
 */
public class VideoEncodeTask implements StateListener {

    public final BackgroundCheckTask recorder;

    public VideoEncodeTask(BackgroundCheckTask backgroundCheckTask) {
        recorder = backgroundCheckTask;
    }

    @Override
    public void onStateChanged(boolean success) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Once the task is cancelled, encoding is skipped and only message 102 is sent.
                if (isCanceled()) {
                    recorder.controller.handler.sendEmptyMessage(102);
                    return false;
                }
                VideoRecorder videoRecorder = recorder.controller;
                // State 0 marks encoding in progress. The loop below sets 1 on completion and also
                // ends once state becomes 2.
                videoRecorder.state = 0;
                // Set once stop() has already run for a finished recording
                boolean released = false;
                try {
                    try {
                        // The audio output is created only when tempPath is non-empty.
                        videoRecorder.videoEncoder = new OutputFile(videoRecorder.sourcePath);
                        if (!TextUtils.isEmpty(videoRecorder.tempPath)) {
                            videoRecorder.audioEncoder = new OutputFile(videoRecorder.tempPath);
                        }
                    } catch (IOException e) {
                        // This wrapped failure is caught by the outer catch, which reports it
                        // through sendError.
                        throw new RuntimeException("MediaMuxer create failed", e);
                    }
                    if (FileUtils2.isFileExists(videoRecorder.outputPath)) {
                        // With an EncoderThread running, the barrier needs both it and the encoder
                        // to arrive. With one party, each await trips at once, so the encoder
                        // never waits.
                        videoRecorder.syncBarrier = new CyclicBarrier(2);
                        videoRecorder.recordThread = new EncoderThread(videoRecorder.outputPath, videoRecorder.videoEncoder, videoRecorder.audioEncoder, videoRecorder.syncBarrier, videoRecorder.timeOffset, videoRecorder.handler);
                        videoRecorder.recordThread.start();
                    } else {
                        videoRecorder.syncBarrier = new CyclicBarrier(1);
                    }
                    videoRecorder.muxer = EncoderFactory.create(videoRecorder.videoEncoder, videoRecorder.audioEncoder, videoRecorder.syncBarrier, videoRecorder.width, videoRecorder.height, videoRecorder.bitRate, videoRecorder.frameRate, 48);
                    // If start() returns false, control falls through to sendError("encoder start
                    // failed"), and the finally block still calls stop().
                    if (videoRecorder.muxer.start()) {
                        videoRecorder.isHwEncoder = videoRecorder.muxer.isHardware();
                        videoRecorder.previewer.setPaused(true);
                        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                        videoRecorder.previewer.drawContext = new RenderTarget();
                        videoRecorder.previewer.releaseTimelineResources();
                        videoRecorder.previewer.resize(videoRecorder.width, videoRecorder.height);
                        // The frame interval is in whole milliseconds. At frameRate 30, 1000/30 =
                        // 33.3 truncates to 33, so 30 frames advance j by only 990.
                        int i = (int) (1000.0f / videoRecorder.frameRate);
                        int j = 0;
                        int progress = 0;
                        long startTime = System.currentTimeMillis();
                        long nSecond = 0;
                        // The loop ends early when isRecording() becomes true or state is set to
                        // 2.
                        while (!videoRecorder.isRecording() && !(videoRecorder.state == 2)) {
                            // The presentation time is derived from the frame count, not from j.
                            nSecond = videoRecorder.muxer.getPresentationTime(progress);
                            videoRecorder.writeFrame(-1, nSecond);
                            videoRecorder.previewer.updateTime(j);
                            // The first frame is drawn twice
                            if (j == 0) {
                                videoRecorder.previewer.updateTime(j);
                            }
                            videoRecorder.muxer.submitFrame(nSecond);
                            progress++;
                            j = j + i;
                            // Progress message 100 carries the elapsed timeline time j as arg1 and
                            // startTime as arg2.
                            Message.obtain(videoRecorder.handler, 100, j, videoRecorder.startTime).sendToTarget();
                            if (j > videoRecorder.timeOffset) {
                                videoRecorder.writeFrame(1, nSecond);
                            }
                            // At frameRate 25 (i = 40) and startTime 1000, j first exceeds 1000 at
                            // 1040 on the 26th frame, which sets state 1 and ends the loop.
                            if (j > videoRecorder.startTime) {
                                videoRecorder.state = 1;
                                break;
                            }
                        }
                        videoRecorder.writeFrame(3, nSecond);
                        EngineLog.debug(VideoRecorder.TAG, "total cost:" + (System.currentTimeMillis() - startTime) + "ms");
                        // Here isRecording() true means the pass was abandoned: both files are
                        // deleted, deletion errors are ignored, and message 102 is sent instead of
                        // a result.
                        if (videoRecorder.isRecording()) {
                            try {
                                FileUtils2.delete(videoRecorder.sourcePath);
                                FileUtils2.delete(videoRecorder.tempPath);
                            } catch (Exception exception) {
                            }
                            videoRecorder.handler.sendEmptyMessage(102);
                        } else if (videoRecorder.state == 1) {
                            try {
                                // stop() must finish the files before checkVideoFile can validate
                                // them. Setting released prevents a second stop() in finally.
                                videoRecorder.stop();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                            released = true;
                            StringBuilder builder = new StringBuilder();
                            // checkVideoFile returns true on failure and appends the reason to
                            // builder. Both calls always run, so both reasons are collected.
                            boolean sourceFailed = videoRecorder.checkVideoFile(videoRecorder.sourcePath, builder);
                            boolean tempFailed = videoRecorder.checkVideoFile(videoRecorder.tempPath, builder);
                            if (sourceFailed || tempFailed) {
                                try {
                                    FileUtils2.delete(videoRecorder.sourcePath);
                                    FileUtils2.delete(videoRecorder.tempPath);
                                } catch (Exception exception) {
                                }
                                videoRecorder.sendError(builder.toString());
                                return null;
                            }
                            // From Android 10 on, the result is published through the media store
                            if (Build.VERSION.SDK_INT >= 29) {
                                // The entry is inserted with is_pending 1 and cleared to 0 only
                                // after the copy. relative_path is DCIM when finalPath contains
                                // that folder name, otherwise Movies.
                                ContentValues values = new ContentValues();
                                values.put("_display_name", FileUtils2.getFileName(videoRecorder.finalPath));
                                values.put("title", FileUtils2.getFileName(videoRecorder.finalPath));
                                values.put("_size", Long.valueOf(FileUtils2.getFileLength(videoRecorder.tempPath)));
                                values.put("relative_path", videoRecorder.finalPath.contains(Environment.DIRECTORY_DCIM)
                                        ? Environment.DIRECTORY_DCIM : Environment.DIRECTORY_MOVIES);
                                values.put("is_pending", Integer.valueOf(1));
                                Uri uri = AppContext.getApp().getContentResolver()
                                        .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                // If insert returns null, nothing is copied, the temp file is kept
                                // and an error is sent instead of 101.
                                if (uri != null) {
                                    ParcelFileDescriptor descriptor = AppContext.getApp().getContentResolver()
                                            .openFileDescriptor(uri, "w");
                                    FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor());
                                    // The copy reads from tempPath, the same file whose length was
                                    // recorded as _size.
                                    videoRecorder.copyStream(new FileInputStream(videoRecorder.tempPath), stream);
                                    values.clear();
                                    values.put("is_pending", Integer.valueOf(0));
                                    ContentResolver contentResolver = AppContext.getApp().getContentResolver();
                                    contentResolver.update(uri, values, null, null);
                                } else {
                                    videoRecorder.sendError("media store insert failed");
                                    return null;
                                }
                                // tempPath is deleted only after a successful copy. Below API 29
                                // this block is skipped, tempPath is kept, and 101 is still sent.
                                FileUtils2.delete(videoRecorder.tempPath);
                            }
                            videoRecorder.handler.sendEmptyMessage(101);
                        }
                        return null;
                    }
                    videoRecorder.sendError("encoder start failed");
                    return null;
                } catch (Exception exception) {
                    EngineLog.error(VideoRecorder.TAG, "Encode Error", exception);
                    videoRecorder.sendError("0000" + exception.getClass().getSimpleName() + "," + exception.getMessage() + "," + exception.getCause());
                    return null;
                } finally {
                    // This covers every exit from the try block; the cancelled path returns before
                    // it and never calls stop().
                    if (!released) {
                        videoRecorder.stop();
                    }
                }
            }

            @Override
            public void onSuccess(Boolean bool) {
            }
        });
    }
}
