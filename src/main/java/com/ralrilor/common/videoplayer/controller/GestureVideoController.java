/*
 * Turns touches on a video controller into player actions through a GestureDetector built in init.
 * onDown records the stream volume and window brightness and resets the gesture flags. The first
 * onScroll of a drag fixes whether it seeks, sets brightness or sets volume, and later scrolls
 * apply that choice. onTouchEvent feeds the detector and, on release or cancel, commits or cancels
 * a seek and clears the flags. An OrientationMonitor, enabled only while the view is attached,
 * turns the activity between the two landscapes in full screen.
 */
package com.ralrilor.common.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import unnamed.DeviceUtils;
import unnamed.OrientationMonitor;
import unnamed.VideoPlayer;

/**
 * Controller with touch gestures: a tap shows or hides the controls, a double tap pauses or
 * plays, a horizontal drag seeks, a vertical drag sets the brightness on the left half and the
 * volume on the right. While locked only taps work. In full screen it follows the device into
 * landscape or reverse landscape.
 */
public abstract class GestureVideoController<T extends VideoPlayer> extends BaseVideoController<T> {

    public interface GestureListener {
        default void onSeekStart() {
        }

        void onSeekChanged(long seekPosition, long currentPosition, long totalDuration);

        void onSeekEnd(long seekPosition);

        default void onSeekCanceled() {
        }

        void onBrightnessChanged(int percent);

        void onVolumeChanged(int percent);
    }

    public GestureDetector gestureDetector;
    public AudioManager audioManager;
    public OrientationMonitor orientationMonitor;
    public GestureListener gestureListener;
    public boolean gestureEnabled = true;
    /**
     * What unlocking restores gestureEnabled to.
     */
    public boolean defaultGestureEnabled = true;
    public boolean locked;
    /**
     * A drag is seeking; progress updates wait for it to end.
     */
    public boolean seeking;
    public long seekPosition;
    public int startVolume;
    public float startBrightness;
    public boolean firstScroll;
    public boolean changePosition;
    public boolean changeBrightness;
    public boolean changeVolume;

    public GestureVideoController(Context context) {
        super(context);
    }

    public GestureVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * init runs from the base constructor, before this class's field initializers. The fields it
     * assigns have no initializers, so they keep these values; adding an initializer to one of
     * them would overwrite what init set.
     */
    @Override
    public void init() {
        super.init();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        orientationMonitor = new OrientationMonitor(getContext().getApplicationContext());
        orientationMonitor.orientationListener = this::onOrientationChanged;
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Activity activity = DeviceUtils.scanForActivity(getContext());
                // Brightness is read from the activity's window attributes; without an activity
                // the drag starts from 0.5.
                startBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
                firstScroll = true;
                changePosition = changeBrightness = changeVolume = false;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps are not checked against locked, so they still show or hide the controls.
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!locked) {
                    doPauseResume();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags that start on the bottom bar belong to its seek bar.
                if (!gestureEnabled || locked || e1 == null || player == null
                        || e1.getY() > getHeight() - getBottomContainerHeight()) {
                    return false;
                }
                // Deltas are measured from the down point, not per step, so each call sets a
                // change relative to the values recorded in onDown. deltaY is positive when
                // dragging up.
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e1.getY() - e2.getY();
                // The direction is decided once per drag, from the first scroll step. A mostly
                // horizontal step seeks; otherwise the half of the view under the finger picks
                // volume on the right or brightness on the left.
                if (firstScroll) {
                    changePosition = Math.abs(distanceX) >= Math.abs(distanceY);
                    if (!changePosition) {
                        changeVolume = e2.getX() > getWidth() / 2f;
                        changeBrightness = !changeVolume;
                    } else if (gestureListener != null) {
                        gestureListener.onSeekStart();
                    }
                    seeking = changePosition;
                    firstScroll = false;
                }
                if (changePosition) {
                    seekByDelta(deltaX);
                } else if (changeBrightness) {
                    changeBrightness(deltaY);
                } else if (changeVolume) {
                    changeVolume(deltaY);
                }
                return true;
            }
        });
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * Height of the bottom bar, where drags are left to its views.
     */
    public float getBottomContainerHeight() {
        return 0;
    }

    /**
     * A drag across the whole width moves two minutes.
     */
    public void seekByDelta(float deltaX) {
        long duration = player.getDuration();
        long current = player.getCurrentPosition();
        // With width 1080, deltaX 540 and position 30000: 30000 + 540 / 1080 * 120000 = 90000 ms,
        // then clamped into 0..duration. The player is not moved here; seekTo waits for the finger
        // to lift.
        long position = (long) (deltaX / getMeasuredWidth() * 120000 + current);
        position = Math.max(0, Math.min(position, duration));
        seekPosition = position;
        if (gestureListener != null) {
            gestureListener.onSeekChanged(position, current, duration);
        }
    }

    public void changeBrightness(float deltaY) {
        Activity activity = DeviceUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        // A negative window brightness is read as 0.5. Dragging half the height covers the whole
        // range: start 0.5, height 1000 and deltaY 100 give 0.7, reported as 70. The value is then
        // clamped to 0.01..1.
        float brightness = (startBrightness < 0 ? 0.5f : startBrightness) + deltaY * 2 / getMeasuredHeight();
        brightness = Math.max(0.01f, Math.min(brightness, 1f));
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
        if (gestureListener != null) {
            gestureListener.onBrightnessChanged((int) (brightness * 100));
        }
    }

    public void changeVolume(float deltaY) {
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Half the height spans the whole volume range: start 5, max 15, height 1000 and deltaY
        // 250 give 12.5. That is set as 12 but reported as 83, since the percentage uses the
        // unrounded value.
        float volume = startVolume + deltaY * 2 / getMeasuredHeight() * max;
        volume = Math.max(0, Math.min(volume, max));
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);
        if (gestureListener != null) {
            gestureListener.onVolumeChanged(max == 0 ? 0 : (int) (volume / max * 100));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // The detector has no release callback, so the end of a gesture is handled here. Only
        // ACTION_UP commits the seek; a cancel reports onSeekCanceled instead.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (changePosition) {
                if (action == MotionEvent.ACTION_UP) {
                    player.seekTo(seekPosition);
                } else if (gestureListener != null) {
                    gestureListener.onSeekCanceled();
                }
            }
            // onSeekEnd also fires at the end of brightness and volume drags, passing the last
            // seekPosition.
            if ((changePosition || changeBrightness || changeVolume) && gestureListener != null) {
                gestureListener.onSeekEnd(seekPosition);
            }
            seeking = changePosition = changeBrightness = changeVolume = false;
        }
        // Falls back to the View's own touch handling when the detector consumed nothing.
        return handled || super.onTouchEvent(event);
    }

    public boolean isFullScreen() {
        return player != null && player.isInFullScreen();
    }

    public void toggleFullScreen() {
        if (isFullScreen()) {
            exitFullScreen();
        } else if (player != null) {
            Activity activity = DeviceUtils.scanForActivity(getContext());
            if (activity != null) {
                // Landscape is requested before the player switches to full screen; exitFullScreen
                // requests portrait in the same way.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
            player.startFullScreen();
        }
    }

    public void exitFullScreen() {
        Activity activity = DeviceUtils.scanForActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        player.stopFullScreen();
    }

    /**
     * In full screen, turns the activity with the device between the two landscapes.
     */
    public void onOrientationChanged(int orientation) {
        Activity activity = DeviceUtils.scanForActivity(getContext());
        if (activity == null || !isFullScreen()) {
            return;
        }
        // Only the bands 80..100 and 260..280 degrees act; other angles leave the requested
        // orientation unchanged.
        if (orientation > 260 && orientation < 280) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation > 80 && orientation < 100) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed and only shows the controls. Otherwise it leaves full
        // screen, or returns false so the caller handles it.
        if (locked) {
            show();
            return true;
        }
        if (isFullScreen()) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The monitor listens only between attach and detach.
        orientationMonitor.enable();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        orientationMonitor.disable();
    }
}
