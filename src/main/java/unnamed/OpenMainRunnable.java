package unnamed;

import com.calnonex.video.maker.ui.SplashActivity;

/**
 * Posted by the splash screen: opens MainActivity when the splash delay ends.
 */
public class OpenMainRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenMainRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashActivity.openMain(activity);
    }
}
