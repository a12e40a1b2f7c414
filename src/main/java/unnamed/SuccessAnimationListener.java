/*
 * Links an animator to the share screen: when the animation ends, which also follows a cancel, the
 * activity closes its success window.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.calnonex.video.maker.ui.VideoShareActivity;

/**
 * Removes the publish success overlay when its animation ends.
 */
public class SuccessAnimationListener extends AnimatorListenerAdapter {
    public final VideoShareActivity activity;

    public SuccessAnimationListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.dismissSuccessWindow();
    }
}
