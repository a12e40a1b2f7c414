/*
 * GL renderer that draws a TemplatePlayer timeline at a given time on a GLSurfaceView. Callers
 * push a time through updateTime, which requests a render or, while paused, draws immediately. The
 * frame callback drawOrRelease then either tears down GL resources and the timeline, when
 * setCallback has flagged a release, or starts the overlay renderers once and calls drawFrame.
 * drawFrame selects the segment playing at that time, starts the one after it early and draws
 * background video, segment, mask and foreground video in that order. onSurfaceCreated must run
 * first, since it creates the RenderTarget that drawing, release and resize use.
 */
package unnamed;

import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.blankj.utilcode.util.ThreadUtils;
import com.ralrilor.app.common.ve.play.GLSurfaceView;
import com.ralrilor.app.common.ve.play.TemplateConfig;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RecordConfig implements GLSurfaceView.Renderer {
    public TemplatePlayer timeline;
    public GLSurfaceView surfaceView;

    /**
     * Set by onSurfaceCreated; until then updateTime and setCallback never request renders.
     */
    public volatile boolean surfaceReady;
    public DrawContext drawContext;
    public RenderCallback callback;
    /**
     * Written by updateTime callers and read in drawOrRelease, so volatile makes the latest value
     * visible there.
     */
    public volatile int time;
    public Rect viewRect;
    /**
     * When false, drawFrame still clears the screen but draws nothing from the timeline.
     */
    public boolean renderEnabled;
    /**
     * Set by setCallback and consumed by the next drawOrRelease, which then releases instead of
     * drawing that frame.
     */
    public AtomicBoolean releasePending;
    public volatile boolean paused;

    public RecordConfig(GLSurfaceView view) {
        this.viewRect = new Rect();
        this.renderEnabled = true;
        this.releasePending = new AtomicBoolean(false);
        this.paused = false;
        this.surfaceView = view;
    }

    public void updateTime(int time) {
        this.time = time;
        if (this.surfaceReady && !this.paused) {
            this.surfaceView.requestRender();
        } else if (this.paused) {
            this.drawFrame(time);
        }

    }

    public void drawFrame(int time) {
        // GL_COLOR_BUFFER_BIT
        GLES20.glClear(16384);
        // Setting the clear color after glClear only affects later clears, so the frame at time 0
        // is cleared with whatever color was set before.
        if (time == 0) {
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        }

        TemplatePlayer timeline = this.timeline;
        if (timeline != null && this.renderEnabled) {
            DrawContext drawContext = this.drawContext;
            timeline.currentTime = time;
            List<BaseRenderer> segments = timeline.segments;
            BaseRenderer segment;
            if (segments != null && segments.size() != 0) {
                // At time 0 the current and next segment trackers are forgotten and, with several
                // segments, the last one is stopped and rewound so a restarted loop begins fresh.
                if (time == 0) {
                    timeline.currentSegment = null;
                    timeline.startSegment = null;
                    BaseRenderer last = timeline.segments.get(timeline.segments.size() - 1);
                    if (timeline.segments.size() > 1 && last != null) {
                        last.stop();
                        last.rewind();
                    }
                }

                timeline.updateOverlays(time);

                long overlayTime = (long) time;
                segment = timeline.getSegmentAt(overlayTime);
                BaseRenderer current = timeline.currentSegment;
                // When the playing segment changes, the previous one is stopped and rewound unless
                // the new one is already finished; if the previous one was the last, overlays are
                // updated at time + 10000 and currentTime returns to 0.
                if (segment != current) {
                    if (current != null && (segment == null || !segment.isFinished())) {
                        timeline.currentSegment.stop();
                        timeline.currentSegment.rewind();
                        if (timeline.currentSegment == timeline.segments.get(timeline.segments.size() - 1)) {
                            timeline.updateOverlays(time + 10000);
                            timeline.currentTime = 0;
                        }
                    }

                    timeline.currentSegment = segment;
                    // A segment that is not yet ready is started as it becomes current.
                    if (segment != null && !segment.isReady()) {
                        timeline.currentSegment.start();
                    }
                }

                // find the segment that follows the one playing at this time
                int totalDuration = timeline.totalDuration;
                int count = timeline.segments.size();
                BaseRenderer newSegment;
                // Walks cumulative durations to the segment containing time and takes the one
                // after it, wrapping to the first. Example: durations 3000 and 2000 with time 3500
                // skip index 0 (3500 is not below 3000), match index 1 (3000 to 5000) and, as it
                // is last, pick segment 0.
                if (time < totalDuration) {
                    int index = 0;
                    int segmentStart = 0;
                    while (true) {
                        // Reached when no segment spans time, e.g. negative time or durations
                        // summing to less than totalDuration; the first segment is used.
                        if (index >= count) {
                            EngineLog.error(TemplatePlayer.TAG, "getNextSegment error, elapsedTime:" + time + ", return first segment", null);
                            newSegment = timeline.segments.get(0);
                            break;
                        }

                        long duration = timeline.segments.get(index).duration;
                        if (time >= segmentStart && overlayTime < segmentStart + duration) {
                            if (index < count - 1) {
                                newSegment = timeline.segments.get(index + 1);
                                break;
                            }
                            newSegment = timeline.segments.get(0);
                            break;
                        }

                        segmentStart = (int) (segmentStart + duration);
                        index++;
                    }
                } else {
                    // At or past totalDuration the next segment is the first.
                    newSegment = timeline.segments.get(0);
                }

                if (newSegment != timeline.startSegment) {
                    // The upcoming segment is started ahead of its turn unless it is the segment
                    // found at time 0.
                    if (newSegment != null && !newSegment.isReady() && newSegment != timeline.getSegmentAt(0L)) {
                        newSegment.start();
                    }

                    timeline.startSegment = newSegment;
                }
            } else {
                segment = null;
            }

            if (segment != null) {
                // Progress is time past the segment's start divided by its duration, capped at 1.
                // Example: segments of 3000 and 2000 with time 3500 give (3500 − 3000) / 2000 =
                // 0.25 for the second.
                float progress = 0.0F;
                int elapsed = 0;
                Iterator<BaseRenderer> iterator = timeline.segments.iterator();

                while (iterator.hasNext()) {
                    BaseRenderer renderer = iterator.next();
                    if (renderer.equals(segment)) {
                        progress = (float) (time - elapsed) / renderer.duration;
                        if (progress > 1.0F) {
                            progress = 1.0F;
                        }
                        break;
                    }

                    elapsed = (int) ((long) elapsed + renderer.duration);
                }

                // The negated comparisons also catch NaN, e.g. zero elapsed over a zero duration,
                // so any value outside 0..1 becomes 0.
                if (!(progress >= 0.0F) || !(progress <= 1.0F)) {
                    progress = 0.0F;
                }

                // The background video draws only between its configured start and end, inclusive,
                // with its own progress from computeProgress rather than the segment's.
                if (timeline.backgroundVideo != null) {
                    long videoTime = (long) time;
                    TemplateConfig.Video background = timeline.templateConfig.bg;
                    long start = background.start;
                    if (videoTime >= start && videoTime <= background.end) {
                        timeline.backgroundVideo.draw(drawContext, timeline.computeProgress(timeline.backgroundVideo, start, videoTime), true);
                    }
                }

                segment.draw(drawContext, progress, true);
                if (timeline.maskOverlay != null) {
                    long videoTime = (long) time;
                    TemplateConfig.Mask mask = timeline.templateConfig.mask;
                    if (videoTime >= mask.start && videoTime <= mask.end) {
                        // The mask reuses the segment's progress but keeps its own start and end
                        // window.
                        timeline.maskOverlay.draw(drawContext, progress, true);
                    }
                }

                if (timeline.foregroundVideo != null) {
                    long videoTime = (long) time;
                    TemplateConfig.Video foreground = timeline.templateConfig.fg;
                    long start = foreground.start;
                    if (videoTime >= start && videoTime <= foreground.end) {
                        timeline.foregroundVideo.draw(drawContext, timeline.computeProgress(timeline.foregroundVideo, start, videoTime), true);
                    }
                }

                // Near the segment's end, at progress 0.98 or more, a frame is captured for the
                // following transition; the null check keeps later frames from capturing it again.
                if (segment.hasNextTransition && (double) progress >= 0.98D && segment.snapshot == null) {
                    segment.snapshot = segment.createFrame(segment.getFrameBitmap(), true);
                }
            }
        }


    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        this.drawContext = new RenderTarget();
        this.surfaceReady = true;
    }

    @Override
    public void drawOrRelease(GL10 gl) {
        // The flag is cleared before releasing so one setCallback triggers one release.
        if (this.releasePending.get()) {
            this.releasePending.set(false);
            this.timeline.reset();
            RenderTarget target = (RenderTarget) this.drawContext;
            // Textures and buffers are deleted while holding the textures lock; counts go back to
            // 0 and id arrays that grew are replaced by 8-slot arrays.
            synchronized (target.textures) {
                IntBufferHolder tmp = target.textures;
                if (tmp.count > 0) {
                    GLES20.glDeleteTextures(tmp.count, tmp.ids, 0);
                    RenderTarget.checkGlError();
                    tmp.count = 0;
                    if (tmp.ids.length != 8) {
                        tmp.ids = new int[8];
                    }
                }

                tmp = target.buffers;
                if (tmp.count > 0) {
                    GLES20.glDeleteBuffers(tmp.count, tmp.ids, 0);
                    RenderTarget.checkGlError();
                    tmp.count = 0;
                    if (tmp.ids.length != 8) {
                        tmp.ids = new int[8];
                    }
                }
            }

            RenderCallback callback = this.callback;
            if (callback != null) {
                // The callback must be a PreviewPresenter.ReleaseCallback or this cast throws
                // ClassCastException.
                PreviewPresenter.ReleaseCallback releaseCallback = (PreviewPresenter.ReleaseCallback) callback;
                PreviewPresenter presenter = releaseCallback.presenter;
                presenter.renderer.callback = null;

                try {
                    if (presenter.audioPlayer != null) {
                        // Blocks this thread in 10 ms steps while the audio player is prepared and
                        // not seeking; the loop ends once it is unprepared or seeking, and the
                        // method returns without posting ReleaseTask if the play timer is missing
                        // or reversed.
                        while (true) {
                            IjkPlayerWrapper audioPlayer = releaseCallback.presenter.audioPlayer;
                            if (audioPlayer.prepared ? audioPlayer.seeking : true) {
                                break;
                            }

                            TimedAnimator playTimer = releaseCallback.presenter.playTimer;
                            if (playTimer == null || playTimer.reversed) {
                                return;
                            }

                            Thread.sleep(10L);
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The last step of the release runs on the UI thread.
                ThreadUtils.runOnUiThread(new ReleaseTask(releaseCallback));
            }
        } else {
            this.releaseTimelineResources();
            this.drawFrame(this.time);
        }

    }

    public final void releaseTimelineResources() {
        TemplatePlayer timeline = this.timeline;
        // released makes this run once per timeline: the mask, foreground and background renderers
        // are started on its first drawn frame only.
        if (timeline != null && !timeline.released) {
            if (timeline.maskOverlay != null) {
                timeline.maskOverlay.start();
            }

            if (timeline.foregroundVideo != null) {
                timeline.foregroundVideo.start();
            }

            if (timeline.backgroundVideo != null) {
                timeline.backgroundVideo.start();
            }

            timeline.released = true;
        }

    }

    public void setCallback(RenderCallback callback) {
        this.callback = callback;
        // Without a surface view nothing is flagged and no release happens; when paused or before
        // the surface exists, the release waits for the next frame callback.
        if (this.surfaceView != null) {
            this.releasePending.set(true);
            if (!this.paused && this.surfaceReady) {
                this.surfaceView.requestRender();
            }
        }

    }

    public void setTimeline(TemplatePlayer timeline) {
        this.timeline = timeline;
        // viewRect holds the last setViewRect arguments as left, top, right, bottom, so right and
        // bottom carry the width and height passed earlier; a new timeline gets those bounds
        // replayed.
        if (this.viewRect.width() > 0 && this.viewRect.height() > 0) {
            this.setViewRect(this.viewRect.left, this.viewRect.top, this.viewRect.right, this.viewRect.bottom);
        }

    }

    /**
     * Only segments and the mask receive the bounds, not the foreground or background videos; the
     * rect is stored even without a timeline so setTimeline can replay it.
     */
    public void setViewRect(int x, int y, int width, int height) {
        TemplatePlayer timeline = this.timeline;
        if (timeline != null) {
            Iterator<BaseRenderer> iterator = timeline.segments.iterator();

            while (iterator.hasNext()) {
                BaseRenderer segment = iterator.next();
                segment.setBounds(x, y, width, height);
            }

            if (timeline.maskOverlay != null) {
                timeline.maskOverlay.setBounds(x, y, width, height);
            }
        }

        this.viewRect.set(x, y, width, height);
    }

    /**
     * Pausing turns looping on for every segment and both video players; resuming turns it off.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        TemplatePlayer timeline = this.timeline;
        if (timeline != null) {
            Iterator<BaseRenderer> it = timeline.segments.iterator();

            while (it.hasNext()) {
                BaseRenderer mSegment = it.next();
                mSegment.setLooping(paused);
            }

            if (timeline.foregroundVideo != null) {
                timeline.foregroundVideo.videoPlayer.looping = paused;
            }

            if (timeline.backgroundVideo != null) {
                timeline.backgroundVideo.videoPlayer.looping = paused;
            }
        }

    }

    @Override
    public void resize(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // drawContext must already be the RenderTarget made in onSurfaceCreated.
        RenderTarget target = (RenderTarget) this.drawContext;
        target.width = width;
        target.height = height;
        GLES20.glViewport(0, 0, width, height);
        RenderTarget.checkGlError();
        Matrix.setIdentityM(target.viewMatrix, target.viewMatrixOffset);
        // The orthographic projection maps x 0..width and y 0..height with the origin at the
        // bottom-left.
        Matrix.orthoM(target.projection, 0, 0.0F, (float) width, 0.0F, (float) height, -1.0F, 1.0F);
        // When the top entry of layers is null, the view matrix is flipped vertically (move up by
        // height, scale y by −1) so y = 0 lands at the top.
        if (target.layers.get(target.layers.size() - 1) == null) {
            Matrix.translateM(target.viewMatrix, target.viewMatrixOffset, 0.0F, (float) height, 0.0F);
            Matrix.scaleM(target.viewMatrix, target.viewMatrixOffset, 1.0F, -1.0F, 1.0F);
        }

        // Segments and mask are then sized to fill the whole surface.
        this.setViewRect(0, 0, width, height);
    }
}
