package com.ralrilor.common.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.BasePlayer;

/**
 * Base of the controllers laid over a video view. It inflates getLayoutId() in the constructor,
 * keeps the play state (6001 to 6010) and player state (7001 to 7003) the view reports, and
 * offers the progress and auto-hide loops.
 */
public abstract class BaseVideoController<T extends BasePlayer> extends FrameLayout {

    public View controllerView;
    public T player;
    public int currentPlayState;
    public int currentPlayerState;
    public boolean showing;
    /**
     * Auto-hide delay in ms; 0 keeps the controls up.
     */
    public int defaultTimeout = 4000;

    /**
     * Updates the progress views once a second while playing.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            int pos = updateProgress();
            if (player != null) {
                onPositionChanged((int) player.getCurrentPosition());
                if (player.isPlaying()) {
                    postDelayed(this, 1000 - pos % 1000);
                }
            }
        }
    };

    public Runnable fadeOutRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        controllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public void setMediaPlayer(T player) {
        this.player = player;
    }

    public void setPlayState(int playState) {
        currentPlayState = playState;
    }

    public void setPlayerState(int playerState) {
        currentPlayerState = playerState;
    }

    public void show() {
    }

    public void hide() {
    }

    /**
     * Returns true when the controller used the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Pauses a playing video and starts any other; false when there is no player.
     */
    public boolean doPauseResume() {
        if (player == null) {
            return false;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        return true;
    }

    /**
     * Shows the player's progress; returns the position the next tick aligns to.
     */
    public int updateProgress() {
        return 0;
    }

    public void onPositionChanged(int currentPos) {
    }

    /**
     * 65000 ms gives "01:05", 3725000 ms gives "1:02:05".
     */
    public String stringForTime(long timeMs) {
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public String getCurrentSystemTime() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressRunnable);
        removeCallbacks(fadeOutRunnable);
    }
}
