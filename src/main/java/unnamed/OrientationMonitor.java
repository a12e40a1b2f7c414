/*
 * Throttles orientation-sensor callbacks so the OrientationListener hears about a change at most
 * once per 300 ms; events that arrive sooner are dropped.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 为防止横竖屏频繁切换造成的卡顿问题，需设定响应间隔
 */

public class OrientationMonitor extends OrientationEventListener{
    public static final String TAG = OrientationMonitor.class.getSimpleName();

    //间隔300毫秒
    private final static long HORIZONTAL_SCREEN_DELAY = 300;

    public long lastChangeTime;

    public OrientationListener orientationListener;

    public OrientationMonitor(Context context) {
        super(context);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        long curTime = System.currentTimeMillis();
        // lastChangeTime starts at 0, so the first event always passes; with the last change at
        // 1000 ms, an event at 1200 is dropped and one at 1300 passes.
        if(curTime - lastChangeTime < HORIZONTAL_SCREEN_DELAY){
            return;
        }
        if(orientationListener != null){
            orientationListener.onOrientation(orientation);
        }
        // The time is stamped even when no listener is set, so a listener set right afterwards
        // still waits out the window.
        lastChangeTime = curTime;
    }

    public interface OrientationListener{
        void onOrientation(int orientation);
    }
}
