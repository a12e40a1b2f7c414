package unnamed;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import java.nio.ByteBuffer;

/**
 * H.264 encoder fed through an EGL window surface that start() makes current on the calling
 * thread. Encoded frames go to both files until the ending starts (setTotalFrames(1)); after that
 * only to the second, so the first file is the video without its ending. setTotalFrames(3) ends
 * the stream.
 */
public class Muxer {
    public final OutputFile first;
    public final OutputFile second;
    public final int width, height, bitRate, frameRate, keyFrameInterval;
    public MediaCodec codec;
    public Surface inputSurface;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context = EGL14.EGL_NO_CONTEXT;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;
    public final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    public int firstTrack = -1, secondTrack = -1;
    /** -1 while recording, 1 once the ending runs, 3 at the end. */
    public volatile int totalFrames = -1;
    public long time;
    public long cutTimeUs = Long.MAX_VALUE;

    public Muxer(OutputFile first, OutputFile second, int width, int height, int bitRate, int frameRate, int keyFrameInterval) {
        this.first = first;
        this.second = second;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
        this.keyFrameInterval = keyFrameInterval;
    }

    /** Creates the encoder and its EGL surface; false when any of it fails. */
    public boolean start() {
        try {
            MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            // keyFrameInterval is in frames, the format wants seconds.
            format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, (float) keyFrameInterval / frameRate);
            codec = MediaCodec.createEncoderByType("video/avc");
            EncoderInfo.encoderName = codec.getName();
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            EGL14.eglInitialize(display, version, 0, version, 1);
            int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, new int[1], 0);
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            surface = EGL14.eglCreateWindowSurface(display, configs[0], inputSurface, new int[]{EGL14.EGL_NONE}, 0);
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
                return false;
            }
            codec.start();
            return true;
        } catch (Exception e) {
            EngineLog.error(VideoRecorder.TAG, "encoder start failed", e);
            return false;
        }
    }

    public boolean isHardware() {
        String name = codec.getName();
        return !name.startsWith("OMX.google.") && !name.startsWith("c2.android.");
    }

    /** Presentation time in nanoseconds of the given frame. */
    public long getPresentationTime(int frame) {
        return frame * 1000000000L / frameRate;
    }

    public void updateTime(long time) {
        this.time = time;
    }

    public void setTotalFrames(int totalFrames) {
        this.totalFrames = totalFrames;
        if (totalFrames == 1 && cutTimeUs == Long.MAX_VALUE) {
            cutTimeUs = time / 1000L;
        } else if (totalFrames == 3) {
            codec.signalEndOfInputStream();
            drain(true);
        }
    }

    /** Hands the frame drawn on the surface to the encoder and writes what it has encoded. */
    public void submitFrame(long time) {
        EGLExt.eglPresentationTimeANDROID(display, surface, time);
        EGL14.eglSwapBuffers(display, surface);
        drain(false);
    }

    /** Writes the encoder's output; at the end waits (up to about a second) for end of stream. */
    public void drain(boolean end) {
        int waits = 0;
        while (true) {
            int index = codec.dequeueOutputBuffer(info, end ? 10000L : 0L);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!end || ++waits > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = codec.getOutputFormat();
                firstTrack = first.addTrack(format);
                first.start();
                if (second != null) {
                    secondTrack = second.addTrack(format);
                    second.start();
                }
            } else if (index >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && first.started) {
                    if (info.presentationTimeUs < cutTimeUs) {
                        first.write(firstTrack, buffer, info);
                    }
                    if (second != null) {
                        second.write(secondTrack, buffer, info);
                    }
                }
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    /** Stops the encoder and lets a writer still waiting for the files' start go. */
    public void stop() {
        first.end();
        if (second != null) {
            second.end();
        }
        try {
            codec.stop();
        } catch (Exception e) {
            EngineLog.error(VideoRecorder.TAG, "encoder stop failed", e);
        }
    }

    public void release() {
        codec.release();
        if (display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
            EGL14.eglTerminate(display);
        }
        if (inputSurface != null) {
            inputSurface.release();
        }
    }
}
