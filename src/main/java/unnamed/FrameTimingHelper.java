/*
 * Tracks display refresh timing. The constructor takes the window manager from the application
 * context and, on API 17 and above, builds a listener that recomputes the refresh interval when
 * the default display changes. The shared VsyncHelper records the latest vsync time on its own
 * thread for as long as any subscriber is counted. updateRefreshInterval needs a non-null window
 * manager.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import java.nio.charset.Charset;
import android.os.Build;
import java.nio.charset.StandardCharsets;

public final class FrameTimingHelper {

    public final DisplayChangeListener displayListener;
    public long lastRefreshTimeNs;
    public long frameCount;
    public long releaseCount;
    public boolean isSyncEnabled;
    public final VsyncHelper frameCallbackHolder;
    public final WindowManager windowManager;
    public long refreshIntervalNs;
    public long frameDurationNs;
    public long lastSyncedFrameTimeNs;
    public long lastAdjustedReleaseNs;
    public long lastFrameTimeNs;

    public FrameTimingHelper(Context context) {
        DisplayChangeListener listener = null;
        if (context != null) {
            context = context.getApplicationContext();
            windowManager = (WindowManager) context.getSystemService("window");
        } else {
            windowManager = null;
        }
        if (windowManager != null) {
            if (Build.VERSION.SDK_INT >= 17) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                listener = displayManager != null ? new DisplayChangeListener(displayManager) : null;
            }
            displayListener = listener;
            frameCallbackHolder = VsyncHelper.INSTANCE;
        } else {
            displayListener = null;
            frameCallbackHolder = null;
        }
        // Both fields start at a sentinel one above Long.MIN_VALUE, which marks them unmeasured
        // until updateRefreshInterval finds a display.
        refreshIntervalNs = -9223372036854775807L;
        frameDurationNs = -9223372036854775807L;
    }

    public final void updateRefreshInterval() {
        long refreshIntervalNs;
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
            double refreshRate = display.getRefreshRate();
            // Example: a 60 Hz display gives 1e9 / 60 = 16,666,666 ns, and frameDurationNs becomes
            // 80% of that, 13,333,332 ns. With no display, both fields keep their old values.
            refreshIntervalNs = (long) (1E9d / refreshRate);
            this.refreshIntervalNs = refreshIntervalNs;
            this.frameDurationNs = (refreshIntervalNs * 80) / 100;
        }
    }

    public final boolean isFrameDrifting(long frameTimeNs, long adjustedFrameTimeNs) {
        // Calculate difference between expected and actual frame timing
        long expectedDelta = frameTimeNs - lastSyncedFrameTimeNs;
        // Example: frame times 33,000,000 ns apart with adjusted times 60,000,000 ns apart leave
        // 27,000,000, which is over the 20 ms threshold, so the result is true. The method reads
        // the last-synced fields but never updates them.
        long actualDelta = adjustedFrameTimeNs - lastAdjustedReleaseNs - expectedDelta;
        long threshold = 20_000_000;
        return Math.abs(actualDelta) > threshold;
    }

    public static final class VsyncHelper implements Handler.Callback, Choreographer.FrameCallback {

        public static final VsyncHelper INSTANCE = new VsyncHelper();
        /**
         * Volatile because doFrame writes it on the handler thread while readers run elsewhere. It
         * is reset to the sentinel when the last subscriber leaves.
         */
        public volatile long lastVsyncNs = -9223372036854775807L;
        public final HandlerThread handlerThread;
        public final Handler handler;
        public Choreographer choreographer;
        public int subscriberCount;

        public VsyncHelper() {
            handlerThread = new HandlerThread("ExoPlayer:FrameReleaseChoreographer");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            Charset charset = StandardCharsets.UTF_8;
            handler = new Handler(looper, this);
            // Message 0 is queued before INSTANCE is published. The Choreographer is therefore
            // obtained on the handler thread's looper before any subscribe or unsubscribe message
            // can be handled.
            handler.sendEmptyMessage(0);
        }

        @Override
        public final void doFrame(long frameTimeNanos) {
            lastVsyncNs = frameTimeNanos;
            // Re-posts itself 500 ms after each frame, so lastVsyncNs is refreshed about twice a
            // second until removeFrameCallback breaks the chain.
            choreographer.postFrameCallbackDelayed(this, 500L);
        }

        @Override
        public final boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    choreographer = Choreographer.getInstance();
                    return true;
                case 1:
                    subscriberCount++;
                    // Only the first subscriber posts the frame callback and only the last one to
                    // leave removes it, so repeated subscribes never post duplicate callbacks.
                    if (subscriberCount == 1) {
                        choreographer.postFrameCallback(this);
                    }
                    return true;
                case 2:
                    subscriberCount--;
                    if (subscriberCount == 0) {
                        choreographer.removeFrameCallback(this);
                        lastVsyncNs = -9223372036854775807L;
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    public final class DisplayChangeListener implements DisplayManager.DisplayListener {

        public final DisplayManager displayManager;

        public DisplayChangeListener(DisplayManager displayManager) {
            this.displayManager = displayManager;
        }

        @Override
        public final void onDisplayAdded(int displayId) {
        }

        @Override
        public final void onDisplayChanged(int displayId) {
            // Only display 0, the default display, triggers a recompute.
            if (displayId == 0) {
                updateRefreshInterval();
            }
        }

        @Override
        public final void onDisplayRemoved(int displayId) {
        }
    }
}
