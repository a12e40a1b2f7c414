/*
 * Controls the small floating player, using the video_layout_floating layout. It shows or hides a
 * thumbnail, a loading spinner, a bottom progress bar and a center play button as the player
 * passes state codes to setPlayState. init must run before any state change, because it looks up
 * the views that setPlayState, hide, show and updateProgress use. progressRunnable from the base
 * controller is posted on state 6004 and removed on 6006 and 6009, and updateProgress() does
 * nothing for live streams. A center-button click toggles pause and resume through doPauseResume,
 * and the close button calls the callback's onStart.
 */
package com.ralrilor.common.videoplayer.ui.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ralrilor.common.videoplayer.controller.BaseVideoController;
import com.ralrilor.common.videoplayer.weidget.NoxPlayerLoading;
import com.calnonex.video.maker.R;

import unnamed.BasePlayer;
import unnamed.Callback2;

public class FloatingController<T extends BasePlayer> extends BaseVideoController<T> implements View.OnClickListener {
    public static final String TAG = FloatingController.class.getSimpleName();


    public ImageView thumbView;
    public NoxPlayerLoading loadingView;
    public ImageView closeButton;
    public ProgressBar progressBar;
    public ImageView playCenterButton;

    /**
     * May be null; it gets onStop on state 6006 and onStart when the close button is clicked.
     */
    public Callback2 callback;
    /**
     * When true, state 6003 leaves the progress bar hidden and updateProgress() returns without
     * touching it.
     */
    public boolean isLive;
    /**
     * Set on 6004 and cleared on 6001; states 6007 and 6009 use it to decide whether the thumbnail
     * shows.
     */
    public boolean hasStarted;

    public FloatingController(Context context) {
        super(context);
    }

    public FloatingController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_floating;
    }

    @Override
    public void init() {
        // The lookups below expect these views to exist after super.init; if one is missing, the
        // listener and visibility calls that follow throw NullPointerException.
        super.init();
        thumbView = (ImageView) findViewById(R.id.noxplayer_iv_video_thumb);
        loadingView = (NoxPlayerLoading) findViewById(R.id.nox_play_loading);
        closeButton = (ImageView) findViewById(R.id.noxplayer_btn_small_close);
        progressBar = (ProgressBar) findViewById(R.id.noxplayer_bottom_progress);
        playCenterButton = (ImageView) findViewById(R.id.noxplayer_iv_video_play_center);
        closeButton.setOnClickListener(this);
        playCenterButton.setOnClickListener(this);
        closeButton.setSelected(true);
        thumbView.setVisibility(GONE);
    }

    @Override
    public void onPositionChanged(int currentPos) {

    }

    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }

    @Override
    public void setPlayState(int state) {
        // The base class handles the state first; this switch only adjusts this controller's
        // views.
        super.setPlayState(state);
        switch (state) {
            case 6001:
                hide();
                hasStarted = false;
                showing = false;
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                progressBar.setVisibility(GONE);
                thumbView.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                break;
            case 6002:
                loadingView.setVisibility(VISIBLE);
                break;
            case 6003:
                if (!isLive) progressBar.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                // Progress is pushed only when both position and duration are non-zero, and
                // duration is cast to int before that check.
                if (player.getCurrentPosition() == 0 || (int) player.getDuration() == 0) {
                    break;
                }
                updateProgress(player.getCurrentPosition(), (int) player.getDuration());
                break;
            case 6007:
                setPlayButtonState(player.isPlaying());
                loadingView.setVisibility(VISIBLE);
                // Before the first 6004, the thumbnail stays visible behind the spinner; after it,
                // the thumbnail stays hidden.
                thumbView.setVisibility(hasStarted ? GONE : VISIBLE);
                break;
            case 6008:
                setPlayButtonState(player.isPlaying());
                loadingView.setVisibility(GONE);
                thumbView.setVisibility(GONE);
                break;
            case 6005:
            // States 6005 and 6010 share this branch: the center button is deselected and shown.
            case 6010:
                playCenterButton.setSelected(false);
                loadingView.setVisibility(GONE);
                setPlayButtonState(false);
                playCenterButton.setVisibility(VISIBLE);
                break;
            case 6004:
                hasStarted = true;
                // Removing before posting keeps a single pending progressRunnable even if 6004
                // arrives twice.
                removeCallbacks(progressRunnable);
                post(progressRunnable);
                playCenterButton.setSelected(true);
                thumbView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                setPlayButtonState(true);
                hide();
                break;
            case 6006:
                hide();
                removeCallbacks(progressRunnable);
                thumbView.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                progressBar.setProgress(0);
                progressBar.setSecondaryProgress(0);
                loadingView.setVisibility(GONE);
                showing = false;
                if (this.callback != null) {
                    this.callback.onStop();
                    break;
                }
                break;
            case 6009:
                // Drops a pending fadeOutRunnable so it cannot fire after this reset.
                removeCallbacks(fadeOutRunnable);
                hide();
                removeCallbacks(progressRunnable);
                thumbView.setVisibility(!hasStarted ? VISIBLE : GONE);
                progressBar.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public ImageView getIvClose() {
        return this.closeButton;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * hide and show here affect only the center play button.
     */
    @Override
    public void hide() {
        playCenterButton.setVisibility(GONE);
    }

    @Override
    public void show() {
        playCenterButton.setVisibility(VISIBLE);
    }

    private void setPlayButtonState(boolean playing) {
        // In states 6002 and 6001 the button's selection is left as it is; in every other state it
        // follows the argument.
        if (currentPlayState != 6002 && currentPlayState != 6001) {
            playCenterButton.setSelected(playing);
        }
    }

    public T getMediaPlayerControll() {
        return player;
    }

    public final void updateProgress(long position, long duration) {
        if (progressBar != null) {
            if (duration > 0) {
                // Multiplying by 1d keeps the division in floating point. For example, position
                // 30000, duration 60000 and max 1000 give 0.5 × 1000 = 500. A duration of 0 skips
                // this update.
                int progress = (int) (position * 1d / duration * progressBar.getMax());
                progressBar.setProgress(progress);
            }
            int percent = player.getBufferedPercentage();
            // A buffered percentage of 95 or more fills the secondary bar to its max; below that
            // the value is percent × 10, so 40 gives 400.
            if (percent >= 95) {
                progressBar.setSecondaryProgress(progressBar.getMax());
            } else {
                progressBar.setSecondaryProgress(percent * 10);
            }
        }
    }

    @Override
    public int updateProgress() {
        // Returns 0 on every path; the value carries no progress information.
        if (player == null) {
            return 0;
        }
        if (isLive) {
            return 0;
        }
        long position = player.getCurrentPosition();
        // Duration is narrowed to int here and then widened back to long by the call below.
        int duration = (int) player.getDuration();
        updateProgress(position, duration);
        return 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noxplayer_iv_video_play_center) {
            // The button is flipped first and restored if doPauseResume reports failure.
            boolean showState = playCenterButton.isSelected();
            setPlayButtonState(!showState);
            if (!doPauseResume()){
                setPlayButtonState(showState);
            }
        } else {
            if (v.getId() == R.id.noxplayer_btn_small_close) {
                // The close button calls callback.onStart, which is a different callback method
                // from the onStop sent on state 6006.
                if (callback != null)  callback.onStart();
            }
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
    }
}
