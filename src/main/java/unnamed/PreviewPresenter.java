/*
 * Drives template preview playback by tying together a GL surface renderer, a template player, an
 * audio player and a play timer. The TimedListener callbacks (onUpdate, onStart, onEnd and the
 * reverse variants) forward the frame to the renderer and listener and keep audio, video segments
 * and playState in step. playWhenReady either calls startPlayback at once or hands the renderer a
 * ReleaseCallback. startPlayback installs a first-transition listener that sets state 2 and calls
 * resumePlayback, which starts the timer's animator. movieController, playTimer and listener are
 * public fields set outside the constructor, hence the null checks around them.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.ralrilor.app.common.ve.play.GLSurfaceView;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.util.List;

/**
 * 模板预览界面的presenter。
 */
public class PreviewPresenter implements TimedListener {

    /**
     * Log tag passed to EngineLog by the four lifecycle callbacks.
     */
    public static final String TAG = "vk2";

    /** Opengl 渲染 */
    public GLSurfaceView glView;
    /** 视频合成器 */
    public TemplatePlayer movieController;
    /** 音频播放 */
    public IjkPlayerWrapper audioPlayer;
    /** Opengl 渲染器 */
    public RecordConfig renderer;
    /** 播放计时器 */
    public TimedAnimator playTimer;
    /**
     * Values set in this class: -1 when prepareMovie finds no segments, 1 while preparing or
     * starting, 2 after the first transition, 3 in onStart, 4 in onReverseEnd and 5 in onEnd.
     */
    public int playState = 0;
    /** 预览界面 桥梁 */
    public PreviewListener listener;
    /** 播放结束后是否重新播放 */
    public boolean pendingReplay;

    /**
     * The renderer is created before setRenderer. audioPlayer is always set here because
     * onEnd and seekTo use it without a null check.
     */
    public PreviewPresenter(GLSurfaceView glView) {
        this.glView = glView;
        this.renderer = new RecordConfig(glView);

        glView.setEGLConfigChooser(glView.new ConfigChooser(8, 8, 8, 8, 16, 0));
        glView.setRenderer(this.renderer);
        glView.setRenderMode(0);
        this.audioPlayer = new IjkPlayerWrapper();
    }

    @Override
    public void onUpdate(final int currentFrame) {
        // Copied to a local so the null check and the call use the same reference.
        final RecordConfig timelineRenderer = this.renderer;
        if (timelineRenderer != null) {
            timelineRenderer.updateTime(currentFrame);
        }
        // A PreviewPlayerListener receives the raw frame; any other non-null listener is cast to
        // PreviewController, and its activity's progress bar and time label are updated here
        // directly.
        if (this.listener instanceof PreviewPlayerListener) {
            ((PreviewPlayerListener) this.listener).onUpdate(currentFrame);
        } else if (this.listener != null) {
            final PreviewTemplateActivity previewTemplateActivity = ((PreviewController) this.listener).activity;
            // Once the activity is stopped, its views are left untouched.
            if (previewTemplateActivity.stopped) {
                return;
            }
            // The frame is clamped to totalDuration, so the bar never passes its max; for example,
            // frame 12000 with totalDuration 10000 is shown as 10000.
            long duration = currentFrame;
            if (duration >= previewTemplateActivity.totalDuration) {
                duration = previewTemplateActivity.totalDuration;
            }
            if (previewTemplateActivity.progressBar != null) {
                // Computed in double so the ratio is not truncated before scaling: 2500 / 10000 *
                // 100 gives 25. A totalDuration of 0 with a clamped duration of 0 gives 0/0 = NaN,
                // which the int cast turns into 0.
                final int progress = (int) (duration * 1.0 / previewTemplateActivity.totalDuration * previewTemplateActivity.progressBar.getMax());
                previewTemplateActivity.progressBar.setProgress(progress);
            }
            if (previewTemplateActivity.curTimeView != null) {
                previewTemplateActivity.curTimeView.setText(DurationFormatter.formatDuration(duration, previewTemplateActivity.timeBuffer));
            }
        }
    }

    @Override
    public void onStart() {
        EngineLog.log(TAG, "onMovieStart");
        if (this.audioPlayer != null) {
            this.audioPlayer.start();
        }

        if (this.movieController != null) {
            // restart runs after audio has started, and state 3 is set last.
            this.movieController.restart();
        }

        this.setState(3);
    }

    @Override
    public void onReverseStart() {
        EngineLog.log(TAG, "onMovieResume");
        if (this.audioPlayer != null) {
            this.audioPlayer.start();
        }
        // Same steps as onStart.
        if (this.movieController != null) {
            this.movieController.restart();
        }
        this.setState(3);
    }

    @Override
    public void onEnd() {
        EngineLog.log(TAG, "onMovieEnd");
        final IjkPlayerWrapper player = this.audioPlayer;
        // Only a prepared player is rewound: completed is set and seeking cleared before seeking
        // to 0, and a failure is printed without stopping the state change below.
        if (player.prepared) {
            try {
                player.completed = true;
                player.seeking = false;
                player.seekTo(0L);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.setState(5);
        // With pendingReplay set, playback is started again and the renderer callback is left in
        // place; otherwise the callback is cleared.
        if (this.pendingReplay) {
            this.playWhenReady();
            return;
        }
        this.renderer.setCallback(null);
    }

    @Override
    public void onReverseEnd() {
        EngineLog.log(TAG, "onMoviedPause");
        final IjkPlayerWrapper player = this.audioPlayer;
        // Audio is paused only if it reports playing. An error from isPlaying counts as not
        // playing, and pause errors are swallowed so the video side is still paused.
        if (player != null && player.prepared) {
            boolean playing;
            try {
                playing = player.player.isPlaying();
            } catch (Exception ex) {
                playing = false;
            }
            if (playing) {
                try {
                    player.player.pause();
                } catch (Exception ignored) {
                }
            }
        }
        if (this.movieController != null) {
            for (BaseRenderer segment : this.movieController.segments) {
                // Null entries are skipped, and only segments whose state MathUtils.isActive
                // accepts are paused.
                if (segment != null && MathUtils.isActive(segment.state)) {
                    segment.pause();
                }
            }
            if (this.movieController.foregroundVideo != null) {
                this.movieController.foregroundVideo.pause();
            }
            if (this.movieController.backgroundVideo != null) {
                this.movieController.backgroundVideo.pause();
            }
        }
        this.setState(4);
    }

    /**
     * Returns the controller's totalDuration field; without a controller, the error is reported
     * and 0 is returned.
     */
    public int getCurrentFrame() {
        if (this.movieController != null) {
            return this.movieController.totalDuration;
        }
        VibeUtils.reportError(new RuntimeException("movieController is null"));
        return 0;
    }

    /**
     * Returns the controller's width field, or 3 when there is no controller.
     */
    public int getMovieState() {
        if (this.movieController != null) {
            return this.movieController.width;
        }
        return 3;
    }

    public void stopPlayTimer() {
        final TimedAnimator playTimer = this.playTimer;
        // The timer object is kept. reversed marks it stopped and the animator's play time is
        // saved in pausedPlayTime before cancel, so seekTo and the first-transition listener then
        // write to pausedPlayTime instead of the animator. A second call while reversed does
        // nothing.
        if (playTimer != null && !playTimer.reversed) {
            playTimer.reversed = true;
            playTimer.pausedPlayTime = playTimer.animator.getCurrentPlayTime();
            playTimer.animator.cancel();
        }
    }

    public void prepareMovie() {
        // Both the controller and its bitmapCache are required; otherwise this throws before any
        // state change.
        if (this.movieController == null || this.movieController.bitmapCache == null) {
            throw new NullPointerException("movieController or PhotoManager is null!");
        }
        this.setState(1);
        // n is the number of cached image paths, handed to the background load task.
        final int n = this.movieController.bitmapCache.paths.size();
        List<BaseRenderer> segments = this.movieController.segments;
        // With segments, loading runs on an IO thread through PreviewLoadTask and the state stays
        // 1; with none, the state becomes -1.
        if (segments != null && !segments.isEmpty()) {
            ThreadUtils.executeByIo(new PreviewLoadTask(this, n));
            return;
        }
        this.setState(-1);
        if (this.listener != null) {
            final PreviewController previewController = (PreviewController) this.listener;
        }
    }

    public final void playWhenReady() {
        // Start failures are recorded, not thrown. When the surface is ready, playback starts once
        // the renderer has released the previous run's resources.
        if (!this.renderer.surfaceReady) {
            try {
                this.startPlayback();
            } catch (Exception ex) {
                VibeUtils.reportError(ex);
            }
        } else {
            // The ReleaseCallback holds this presenter; onEnd clears the renderer callback again
            // when no replay is pending.
            this.renderer.setCallback(new ReleaseCallback(this));
        }
    }

    public final void startPlayback() {
        // Does nothing unless both timer and controller exist and the controller has at least one
        // segment.
        if (this.playTimer != null && this.movieController != null) {
            List<BaseRenderer> segments = this.movieController.segments;
            boolean b;
            if (segments != null && !segments.isEmpty()) {
                b = false;
            } else {
                b = true;
            }
            if (!b) {
                this.setState(1);
                final TemplatePlayer movieController = this.movieController;
                if (movieController != null) {
                    movieController.updateSegments(4);
                }
                // When the first transition is ready, state 2 enables rendering. The timer is then
                // rewound to 0, through pausedPlayTime if stopped or else through the animator
                // itself, and resumePlayback starts the animator.
                this.movieController.setFirstTransition(new StateListener() {
                    @Override
                    public void onStateChanged(final boolean b) {
                        setState(2);
                        if (playTimer != null) {
                            if (playTimer.reversed) {
                                playTimer.pausedPlayTime = 0;
                            } else {
                                playTimer.animator.setCurrentPlayTime(0);
                            }
                            resumePlayback();
                        }
                    }
                });
            }
        }
    }

    public void resumePlayback() {
        // Only states 2, 4 and 5 resume directly; any other state, such as 1 or 3, goes back
        // through playWhenReady.
        final boolean b = this.playState == 2 || this.playState == 4 || this.playState == 5;
        if (!b) {
            this.playWhenReady();
            return;
        }
        // Resuming from 4 keeps the current total duration; from 2 or 5 it is recomputed first.
        if (this.playState != 4) {
            this.movieController.updateTotalDuration();
        }
        final TimedAnimator playTimer = this.playTimer;
        if (playTimer != null) {
            playTimer.animator.start();
        }
    }

    public void seekTo(final int n) {
        // The timer position moves the same way as in the first-transition listener:
        // pausedPlayTime while stopped, the animator otherwise.
        if (this.playTimer != null) {
            if (this.playTimer.reversed) {
                this.playTimer.pausedPlayTime = n;
            } else {
                this.playTimer.animator.setCurrentPlayTime(n);
            }
        }
        // onUpdate pushes the new frame to the renderer and preview UI before any video is seeked.
        this.onUpdate(n);
        if (this.movieController != null) {
            BaseRenderer baseRenderer = this.movieController.getSegmentAt(n);
            if (baseRenderer != null && MathUtils.isActive(baseRenderer.state)) {
                final int size = this.movieController.segments.size();
                // offset is the summed duration of the segments before the one holding n, so that
                // segment seeks to its local time. For example, with durations 3000 and 4000 and n
                // = 5000 in the second segment, offset is 3000 and the local time is 2000.
                int offset = 0;
                int i = 0;
                while (i < size) {
                    final BaseRenderer baseRenderer2 = this.movieController.segments.get(i);
                    if (baseRenderer2.equals(baseRenderer)) {
                        break;
                    }
                    offset = (int) (offset + baseRenderer2.duration);
                    ++i;
                }
                baseRenderer.seek((long) n - offset, this.glView);
            }
            // 前景视频
            if (this.movieController.foregroundVideo != null) {
                final TemplatePlayer movieController = this.movieController;
                // Applied only for config version 3 or higher. n is clamped into [start, end] and
                // shifted to local time; for example, with start 1000 and end 4000, n 500 seeks 0,
                // n 2500 seeks 1500 and n 6000 seeks 3000.
                if (movieController.templateConfig != null && movieController.templateConfig.configVersion >= 3) {
                    long start = movieController.templateConfig.fg.start;
                    long end = movieController.templateConfig.fg.end;
                    if (n >= start && n <= end) {
                        movieController.foregroundVideo.seek(n - start, this.glView);
                    } else if (n < start) {
                        movieController.foregroundVideo.seek(0L, this.glView);
                    } else if (n > end) {
                        movieController.foregroundVideo.seek(end - start, this.glView);
                    }
                }
            }
            // 背景视频
            if (this.movieController.backgroundVideo != null) {
                final TemplatePlayer movieController2 = this.movieController;
                // Same clamping as the foreground video, using the bg window.
                if (movieController2.templateConfig != null && movieController2.templateConfig.configVersion >= 3) {
                    long start = movieController2.templateConfig.bg.start;
                    long end = movieController2.templateConfig.bg.end;
                    if (n >= start && n <= end) {
                        movieController2.backgroundVideo.seek(n - start, this.glView);
                    } else if (n < start) {
                        movieController2.backgroundVideo.seek(0L, this.glView);
                    } else if (n > end) {
                        movieController2.backgroundVideo.seek(end - start, this.glView);
                    }
                }
            }
        }
        // Audio is seeked last, with no null check, because the constructor always assigns
        // audioPlayer.
        this.audioPlayer.seekTo(n);
    }

    public void setState(final int playState) {
        // The state is stored even when the renderer is null. Only 0, -1 and 1 disable rendering
        // and only 2 enables it; 3, 4 and 5 leave renderEnabled as it was.
        this.playState = playState;
        if (this.renderer == null) {
            return;
        }
        switch (playState) {
            case 0:
            case -1: {
                this.renderer.renderEnabled = false;
                break;
            }
            case 1: {
                this.renderer.renderEnabled = false;
                break;
            }
            case 2: {
                this.renderer.renderEnabled = true;
                break;
            }
        }
    }

    /** Starts playback once the renderer has released the previous run's GL resources. */
    public static class ReleaseCallback implements RenderCallback {
        /**
         * Kept so the callback can reach the presenter that registered it.
         */
        public final PreviewPresenter presenter;

        public ReleaseCallback(PreviewPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
