/*
 * Turns a ValueAnimator into a play-time clock that stops at maxPlayTime and forwards start,
 * update and end events to its listeners. The animator runs linearly with an effectively unlimited
 * duration, so in this code only the maxPlayTime check in each update ends a forward run. The
 * reversed flag chooses reverse events at start and end. pausedPlayTime, stored on cancel, is
 * where a reversed start resumes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class TimedAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    public final ValueAnimator animator;
    public int maxPlayTime;

    public long pausedPlayTime;
    public boolean reversed;

    public ArrayList<TimedListener> listeners = new ArrayList<>();

    public TimedAnimator(int maxPlayTime) {
        this.maxPlayTime = maxPlayTime;
        // The animated int values are never read; only the current play time matters.
        animator = ValueAnimator.ofInt(0, 1);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setDuration(Long.MAX_VALUE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (TimedListener timedListener : listeners) {
            if (reversed) {
                timedListener.onReverseStart();
            } else {
                timedListener.onStart();
            }
        }
        if (reversed) {
            // Continue where we left off
            animator.setCurrentPlayTime(pausedPlayTime);
        }
        // Both values are reset after each start, so a later start runs forward unless reversed is
        // set again.
        reversed = false;
        pausedPlayTime = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (TimedListener timedListener : listeners) {
            if (reversed) {
                timedListener.onReverseEnd();
            } else {
                timedListener.onEnd();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (animator == null) return;

        // Ignore if we're on the way backwards
        if (reversed || !animator.isRunning()) {
            return;
        }

        // Ensure we're within the defined boundaries
        long currentPlayTime = animator.getCurrentPlayTime();
        // With maxPlayTime 300, an update at 320 ms ends the run and sends onEnd instead of
        // onUpdate.
        if (currentPlayTime >= maxPlayTime) {
            // Stop the animator with its listeners removed, so end() does not call back into this listener
            this.animator.removeUpdateListener(this);
            this.animator.removeListener(this);
            this.animator.end();

            // Listeners get onEnd here directly, because the animator's own end callback was
            // detached.
            for (TimedListener timedListener : listeners) {
                timedListener.onEnd();
            }

            // Re-add the listeners since we removed them
            this.animator.addUpdateListener(this);
            this.animator.addListener(this);
        } else {
            // Send update
            for (TimedListener timedListener : listeners) {
                // The cast fits because the play time is below maxPlayTime, which is an int.
                timedListener.onUpdate((int) currentPlayTime);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // The stored time is where the next reversed start resumes.
        pausedPlayTime = animator.getCurrentPlayTime();
    }
}
