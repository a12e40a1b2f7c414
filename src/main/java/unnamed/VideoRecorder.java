/*
 * Holds the state of one render-and-encode run and reports its outcome to the UI. The constructor
 * fixes output size, paths and timing from the player's timeline; release and stop tear down the
 * muxer and codecs, meeting other threads at syncBarrier before the video codec stops, and
 * checkVideoFile validates the written file. Progress, finish, cancel and error events reach
 * RecordHandler as messages 100 to 103, with sendError posting the error one; the handler updates
 * state and the preview screen or forwards everything to an export task.
 */
package unnamed;

import android.content.Intent;
import android.media.MediaExtractor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Size;

import com.ralrilor.app.common.encoder.CpuInfoUtil;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class VideoRecorder {
    public static final String TAG = "fl2";
    public RecordConfig previewer;
    /**
     * Handler's no-argument constructor binds to the constructing thread's Looper, so a
     * VideoRecorder must be created on a thread that has one, and messages are handled there.
     */
    public RecordHandler handler = new RecordHandler();
    public EncoderThread recordThread;
    /**
     * Awaited by release before the video codec is stopped, so teardown blocks until every party
     * of the barrier has arrived.
     */
    public CyclicBarrier syncBarrier;
    public String tempPath, finalPath, sourcePath, outputPath;
    public Muxer muxer;
    public OutputFile videoEncoder;
    public OutputFile audioEncoder;
    public int startTime;
    public int timeOffset;
    /**
     * width and height are always overwritten in the constructor from MathUtils.canvasSize.
     */
    public int width = 720, height = 1280, bitRate = 8388608, frameRate = 30, state = -1;
    public boolean started;
    public boolean isHwEncoder = false;
    public RecordCallback listener;

    /**
     * Width and height come from MathUtils.canvasSize(size); finalPath is always target, while
     * tempPath depends on the platform version.
     */
    public VideoRecorder(TemplatePlayer player, String source, String target, int size) {
        Size size2 = MathUtils.canvasSize(size);
        width = size2.getWidth();
        height = size2.getHeight();
        bitRate = 8388608;
        frameRate = 30;
        sourcePath = source;
        tempPath = target;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From API level Q on, tempPath is built from source, not target: every .mp4 in it
            // becomes _.mp4, so /v/clip.mp4 gives /v/clip_.mp4.
            tempPath = source.replace(".mp4", "_.mp4");
        }
        finalPath = target;
        started = true;
        previewer = new RecordConfig(null);
        previewer.setTimeline(player);
        // startTime is read from previewer.timeline right after setTimeline(player); timeOffset is
        // that total minus 1084, so 5000 gives 3916.
        startTime = previewer.timeline.totalDuration;
        timeOffset = startTime - 1084;
    }

    /**
     * Checks the recorded file.
     *
     * @return true when the file is missing or unusable; the reason is appended to errorBuilder
     */
    public final boolean checkVideoFile(String path, StringBuilder errorBuilder) {
        // Returns false only when the file exists, opens, and reports at least one track; each
        // failure adds one message to errorBuilder.
        boolean result = false;
        if (FileUtils2.isFileExists(path)) {
            int trackCount = 0;
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(path);
                trackCount = extractor.getTrackCount();
                if (trackCount == 0) {
                    errorBuilder.append("Invalid video, TrackCount is " + trackCount + ", " + path);
                    result = true;
                }
            } catch (Exception e) {
                errorBuilder.append("check file failed after record, " + path);
                result = true;
            } finally {
                // The extractor is released on every path, including after an exception.
                extractor.release();
            }
        } else {
            errorBuilder.append("video file not exist, " + path);
            result = true;
        }
        return result;
    }

    /**
     * A frameCount of zero or less leaves the muxer's total untouched while the time is still
     * updated; muxer must be set, and release clears it.
     */
    public final void writeFrame(int frameCount, long time) {
        if (frameCount > 0) {
            muxer.setTotalFrames(frameCount);
        }
        muxer.updateTime(time);
    }

    public final boolean isRecording() {
        return state == 3;
    }

    /**
     * Fixed order: muxer first, then, only if a video encoder exists, the barrier wait, the video
     * codec and the audio codec. Each reference is nulled, so a repeat call skips freed parts; an
     * audio encoder without a video encoder is left alone.
     */
    public final void release() {
        Muxer muxer2 = muxer;
        if (muxer2 != null) {
            muxer2.stop();
            muxer.release();
            muxer = null;
        }
        if (videoEncoder != null) {
            try {
                // Interruption or a broken barrier is only logged, and teardown continues.
                syncBarrier.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (BrokenBarrierException e) {
                e.printStackTrace();
            }
            if (videoEncoder.started) {
                videoEncoder.codec.stop();
            }
            videoEncoder.codec.release();
            videoEncoder = null;

            if (audioEncoder != null) {
                if (audioEncoder.started) {
                    audioEncoder.codec.stop();
                }
                audioEncoder.codec.release();
                audioEncoder = null;
            }
        }
    }

    /**
     * Detaches the callback and resets the timeline before releasing encoders, unpauses, then
     * waits for recordThread to finish; any exception along the way is swallowed.
     */
    public final void stop() {
        try {
            previewer.setCallback(null);
            previewer.timeline.reset();
            release();
            previewer.setPaused(false);
            if (recordThread != null) {
                try {
                    recordThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * An ExportVideoTask listener receives every message and the cases below are skipped, leaving
     * state unchanged; any other non-null listener is cast to PreviewTemplateHolder, so a listener
     * of another type fails the cast.
     */
    public class RecordHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (listener instanceof ExportVideoTask) {
                ((ExportVideoTask) listener).onRecordMessage(VideoRecorder.this, msg);
                return;
            }
            switch (msg.what) {
                case 100: {
                    // progress
                    int curTime = msg.arg1;
                    // Progress percent is curTime over totalTime in floating point, truncated to
                    // int: 1500 of 6000 gives 25.
                    int totalTime = msg.arg2;
                    if (listener != null) {
                        PreviewTemplateHolder callback = (PreviewTemplateHolder) listener;
                        PreviewTemplateActivity activity = callback.activity;
                        if (activity.isActivityAlive()) {
                            callback.activity.progressView.setProgress((int) ((float) curTime / totalTime * 100.0F));
                        }
                    }
                    break;
                }
                case 101: {
                    // finished
                    if (listener != null) {
                        PreviewTemplateHolder callback = (PreviewTemplateHolder) listener;
                        PreviewTemplateActivity activity = callback.activity;
                        // Success is reported to analytics before the alive check, so it is
                        // recorded even when the screen is gone.
                        activity.reportPosition(AnalyticsPosition.VIDEO_RECORD_SUCCESS);
                        if (callback.activity.isActivityAlive()) {
                            callback.activity.progressView.setKeepScreenOn(false);
                            callback.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                    Uri.fromFile(callback.activity.endVideoFile)));
                            // While the activity is paused the outcome is kept in pendingResult, 1
                            // for success here and 2 for failure below, instead of calling
                            // onRecordResult; -1 is stored when the result is passed on at once.
                            if (callback.activity.paused) {
                                callback.activity.pendingResult = 1;
                            } else {
                                callback.activity.pendingResult = -1;
                                callback.activity.onRecordResult(true);
                            }
                        }
                    }
                    break;
                }
                case 103: {
                    // error
                    state = 2;
                    // Reads the text sendError stores under error_msg; a missing key gives null,
                    // which TextUtils.isEmpty treats as empty.
                    Bundle bundle = msg.getData();
                    String errorMsg = "";
                    if (bundle != null) {
                        errorMsg = bundle.getString("error_msg");
                    }
                    if (listener != null) {
                        PreviewTemplateHolder callback = (PreviewTemplateHolder) listener;
                        try {
                            Bundle params = new Bundle();
                            params.putString("template_id", "" + callback.activity.templateId);
                            if (!TextUtils.isEmpty(errorMsg)) {
                                params.putString("msg", VibeUtils.truncateText(errorMsg, false));
                                // Text beyond 100 characters also goes to msg2 as characters 99 up
                                // to at most 198: a 150-character message yields 51 characters, a
                                // 300-character one 99.
                                if (errorMsg.length() > 100) {
                                    params.putString("msg2",
                                            errorMsg.substring(99, errorMsg.length() <= 198 ? errorMsg.length() : 198));
                                }
                            }
                            params.putString("encoder", VibeUtils.truncateText(EncoderInfo.getEncoderName(), false));
                            params.putString("manufacturer", Build.MANUFACTURER);
                            params.putString("model", Build.MODEL);
                            params.putString("c_vendor", CpuInfoUtil.getCpuVendor());
                            params.putString("c_family", CpuInfoUtil.getCpuFamily());
                            params.putString("c_machine", CpuInfoUtil.getCpuMachine());
                            params.putString("soc", CpuInfoUtil.getSoc());
                            // GPU details are gathered through a callback that receives the
                            // finished params; any exception while building them is ignored so the
                            // screen handling below still runs.
                            CpuInfoUtil.getGpuInfo(new ErrorReportCallback(callback, params));
                        } catch (Exception e) {
                        }
                        PreviewTemplateActivity activity = callback.activity;
                        if (activity.isActivityAlive()) {
                            callback.activity.progressView.setKeepScreenOn(false);
                            if (callback.activity.paused) {
                                callback.activity.pendingResult = 2;
                            } else {
                                callback.activity.pendingResult = -1;
                                callback.activity.onRecordResult(false);
                            }
                        }
                    }
                    break;
                }
                case 102: {
                    // cancelled
                    state = -1;
                    // Cancel reports to analytics and resets the saving state but never calls
                    // onRecordResult.
                    if (listener != null) {
                        PreviewTemplateHolder callback = (PreviewTemplateHolder) listener;
                        PreviewTemplateActivity activity = callback.activity;
                        activity.reportPosition(AnalyticsPosition.VIDEO_RECORD_CANCEL);
                        if (callback.activity.isActivityAlive()) {
                            callback.activity.progressView.setKeepScreenOn(false);
                            callback.activity.resetSavingState();
                        }
                    }
                    break;
                }
                default:
                    break;
            }

        }
    }


    /**
     * Posts message 103 whose text is errorMsg followed by the encoder kind and current state,
     * such as fail, ishw=true, state=3; the handler reads it back under error_msg.
     */
    public final void sendError(String errorMsg) {
        Message msg = Message.obtain();
        msg.what = 103;
        StringBuilder stringBuilder = StringUtil.concatBuilder(errorMsg, ", ishw=");
        stringBuilder.append(isHwEncoder);
        stringBuilder.append(", state=");
        stringBuilder.append(state);
        Bundle bundle = new Bundle();
        bundle.putString("error_msg", stringBuilder.toString());
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Copies the input stream to the output stream and closes both, also when the copy fails.
     */
    public final void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Both the output buffer and the copy buffer are 512 KiB; closing the buffered wrapper
        // writes out what is left and closes outputStream too.
        BufferedOutputStream output = null;
        try {
            output = new BufferedOutputStream(outputStream, 512 * 1024);
            byte[] buffer = new byte[512 * 1024];
            int bytes = 0;
            // Each pass writes exactly the bytes read, so a short final read writes no stale
            // buffer contents.
            while ((bytes = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytes);
            }
        } catch (IOException e) {
            // A read or write failure is logged and passed on, so the caller does not take a
            // partial copy for a full one.
            e.printStackTrace();
            throw e;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
