/*
 * Drives an overlay of playback controls on top of a video player: it binds the views from its
 * layout, shows and fades the top and bottom bars, lock icon, play buttons and thin bottom
 * progress bar, and mirrors numeric play states and player states in those views. Seek-bar drags
 * and gesture callbacks (brightness, volume, seek) feed position updates through
 * updateProgressViews, which is also the target of periodic updateProgress polls. The flags
 * showing, locked, inTinyScreen and smallWindowMode are shared by show, hide and the state
 * handlers and decide which views may appear. In small-window mode every visibility change and
 * animation goes through setViewVisibility and animateView, which keep only the bottom progress
 * bar visible.
 */
package com.ralrilor.common.videoplayer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrilor.common.videoplayer.controller.GestureVideoController;
import com.ralrilor.common.videoplayer.player.AbstractVideoView;
import com.ralrilor.common.videoplayer.weidget.PlayerStateBtn;
import com.ralrilor.common.videoplayer.weidget.VideoThumbView;
import com.calnonex.video.maker.R;

import java.util.Objects;

import unnamed.BrightnessGestureView;
import unnamed.DeviceUtils;
import unnamed.SeekGestureView;
import unnamed.VideoPlayer;
import unnamed.VolumeGestureView;

public class FloatingStandardVideoController<T extends VideoPlayer> extends GestureVideoController<T> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        GestureVideoController.GestureListener, PlayerStateBtn.PlayerStateListener {
    public static final String TAG = FloatingStandardVideoController.class.getSimpleName();

    /**
     * Set by setPlayerState (7003 sets it, 7001 and 7002 clear it) or setInTinyScreen; while true,
     * show and hide leave the top and bottom bars alone.
     */
    public boolean inTinyScreen;
    public View bottomContainer;
    public SeekBar seekBar;
    public ProgressBar bottomProgress;
    public View topContainer;
    public ImageView backView;
    public TextView titleView;
    public TextView currTimeView;
    public TextView totalTimeView;
    public TextView multiRateView;
    public ImageView fullscreenView;
    public ImageView lockView;
    public TextView sysTimeView;
    public ImageView playView;
    public ImageView refreshView;
    public PlayerStateBtn playStateBtn;
    public VideoThumbView thumbView;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; updateProgress skips its update
     * while set so polling doesn't move the thumb under the finger.
     */
    public boolean isTouchingSeekBar;

    public Animation showAnimation;
    public Animation hideAnimation;
    /**
     * Target of the last gesture seek, stored by onSeekEnd and used once by updateProgress as a
     * lower bound when hasPendingSeek is set.
     */
    public long pendingPosition;
    public boolean hasPendingSeek;
    /**
     * Set in play state 6004 and cleared in 6001; states 6007 and 6009 use it to decide whether
     * the thumbnail is still shown.
     */
    public boolean playStarted;

    public BrightnessGestureView brightnessHint;
    public VolumeGestureView volumeHint;
    public SeekGestureView seekHint;

    public boolean hasNotch;
    /**
     * Notch height computed in onAttachedToWindow, used as side padding in landscape; stays 0 on
     * devices without a notch.
     */
    public int horizontalPadding;
    public int bottomPadding;
    /**
     * Last non-zero duration seen in state 6004, kept so state 6006 can still draw the time labels
     * after the player reports 0.
     */
    public long lastDuration;
    /**
     * While true, setViewVisibility and animateView refuse every change except those that keep
     * bottomProgress visible.
     */
    public boolean smallWindowMode = false;

    /**
     * Values 2 and 3 show playView, values 1 and 3 enable playStateBtn (see shouldShowPlayBtn);
     * init overwrites this default with 2.
     */
    public int playIconShowType = 3;
    /**
     * Cleared by hidePlayBtnTask the first time it hides the button, so later 6004 states don't
     * schedule it again.
     */
    public boolean autoHidePlayBtn = true;

    public FloatingStandardVideoController(Context context) {
        super(context);
    }

    public FloatingStandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingStandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_standard;
    }

    @Override
    public void init() {
        super.init();
        // With 2, playView is visible and shouldShowPlayBtn returns false, so show and hide never
        // touch playStateBtn until setPlayIconShowType changes this.
        playIconShowType = 2;

        thumbView = (VideoThumbView) controllerView.findViewById(R.id.noxplayer_iv_video_thumb);
        topContainer = controllerView.findViewById(R.id.noxplayer_top_container);
        bottomContainer = controllerView.findViewById(R.id.noxplayer_ll_bottom_container);
        lockView = (ImageView) controllerView.findViewById(R.id.noxplayer_lock);
        bottomProgress = (ProgressBar) controllerView.findViewById(R.id.noxplayer_bottom_progress);
        playStateBtn = (PlayerStateBtn) controllerView.findViewById(R.id.noxplayer_player_state_btn);
        if (playStateBtn != null) {
            playStateBtn.setPlayBtnSelect(false);
            playStateBtn.setListener(this);
        }
        backView = (ImageView) controllerView.findViewById(R.id.noxplayer_iv_video_back);
        titleView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_video_title);
        sysTimeView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_sys_time);
        playView = (ImageView) controllerView.findViewById(R.id.noxplayer_iv_video_play);
        if (playView != null) {
            playView.setSelected(false);
        }
        refreshView = (ImageView) controllerView.findViewById(R.id.noxplayer_iv_video_refresh);
        currTimeView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_curr_time);
        seekBar = (SeekBar) controllerView.findViewById(R.id.noxplayer_video_seekBar);
        totalTimeView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_total_time);
        multiRateView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_multi_rate);
        fullscreenView = (ImageView) controllerView.findViewById(R.id.noxplayer_iv_video_fullscreen);
        if (fullscreenView != null) {
            fullscreenView.setSelected(false);
        }

        if (lockView != null) {
            lockView.setOnClickListener(this);
        }
        if (backView != null) {
            backView.setOnClickListener(this);
        }
        if (playView != null) {
            playView.setOnClickListener(this);
        }
        if (refreshView != null) {
            refreshView.setOnClickListener(this);
        }
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (multiRateView != null) {
            multiRateView.setOnClickListener(this);
        }
        if (fullscreenView != null) {
            fullscreenView.setOnClickListener(this);
        }
        // Routes brightness, volume and seek gesture callbacks from the base class to the
        // on*Changed and onSeek* methods below.
        setGestureListener(this);

        //设置默认是否显示播放按钮，默认显示
        setViewVisibility(playView, playIconShowType == 2 || playIconShowType == 3 ? VISIBLE : GONE);

        // Both fades run for 300 ms and are reused for every view, so starting one on a view
        // replaces any fade still running there.
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setDuration(300);
        showAnimation = new AlphaAnimation(0.0f, 1.0f);
        showAnimation.setDuration(300);

        // The hints attach themselves to controllerView; the gesture callbacks recreate them if
        // they are null.
        brightnessHint = new BrightnessGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
        volumeHint = new VolumeGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
        seekHint = new SeekGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
        bottomPadding = (int) getResources().getDimension(R.dimen.noxplayer_bottom_controller_padding);

        // Only an AbstractVideoView can report player events to the thumbnail; for any other
        // player, or none yet, the thumbnail gets no events.
        if (player instanceof AbstractVideoView) {
            AbstractVideoView videoView = (AbstractVideoView) player;
            videoView.addPlayerEventListener(thumbView);
        }

    }

    @Override
    public float getBottomContainerHeight() {
        return getResources().getDimension(R.dimen.noxplayer_bottom_controller_height);
    }

    /**
     * Skipped while the seek bar is being dragged (isTouchingSeekBar) or a gesture seek is active, so the
     * bar doesn't fight the finger. Always returns 0.
     */
    @Override
    public int updateProgress() {
        if (player == null || isTouchingSeekBar) {
            return 0;
        }
        if (seeking) {
            return 0;
        }
        long position = player.getCurrentPosition();
        // After a gesture seek the player can still report the old spot for a moment; e.g.
        // pendingPosition 60000 and a reported 58000 show 60000, once, before the flag is cleared.
        if (hasPendingSeek) {
            if (position < pendingPosition) {
                position = pendingPosition;
            }
            hasPendingSeek = false;
        }

        long duration = (int) player.getDuration();
        updateProgressViews(position, duration);
        return 0;
    }

    @Override
    public void show() {
        int timeout = defaultTimeout;
        if (sysTimeView != null) {
            sysTimeView.setText(getCurrentSystemTime());
        }
        if (!showing) {
            if (player.isInFullScreen()) {
                if (lockView != null && lockView.getVisibility() != VISIBLE) {
                    setViewVisibility(lockView, VISIBLE);
                    animateView(lockView, showAnimation);
                }
                if (!locked && !inTinyScreen) {
                    showControls();
                }
            } else if (!inTinyScreen) {
                setViewVisibility(bottomContainer, VISIBLE);
                animateView(bottomContainer, showAnimation);
                if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
                    setViewVisibility(playStateBtn, VISIBLE);
                    animateView(playStateBtn, showAnimation);
                }
            }
            // The thin progress bar stands in for the full bottom bar, so it hides when the
            // controls appear; when locked it is left as is.
            if (!locked) {
                setViewVisibility(bottomProgress, GONE);
                animateView(bottomProgress, hideAnimation);
            }
            showing = true;
        }
        // Removing before posting keeps a single pending fade-out; a timeout of 0 leaves the
        // controls shown until hide is called.
        removeCallbacks(fadeOutRunnable);
        if (timeout != 0) {
            postDelayed(fadeOutRunnable, timeout);
        }
    }

    @Override
    public void hide() {
        if (showing) {
            if (player.isInFullScreen()) {
                setViewVisibility(lockView, GONE);
                animateView(lockView, hideAnimation);
                if (!locked && !inTinyScreen) {
                    hideControlsAnimated();
                }
            } else if (!inTinyScreen) {
                setViewVisibility(bottomContainer, GONE);
                animateView(bottomContainer, hideAnimation);
                if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
                    setViewVisibility(playStateBtn, GONE);
                    animateView(playStateBtn, hideAnimation);
                }
            }
            if (!locked && !inTinyScreen) {
                setViewVisibility(bottomProgress, VISIBLE);
                animateView(bottomProgress, showAnimation);
            }
            showing = false;
        }
    }

    /**
     * Fades in both bars and, when playIconShowType enables it and it is not loading, the state
     * button; used by show in fullscreen.
     */
    public void showControls() {
        setViewVisibility(bottomContainer, VISIBLE);
        animateView(bottomContainer, showAnimation);

        setViewVisibility(topContainer, VISIBLE);
        animateView(topContainer, showAnimation);
        if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
            setViewVisibility(playStateBtn, VISIBLE);
            animateView(playStateBtn, showAnimation);
        }
    }

    /**
     * Fades out the same views as showControls; also called directly when entering tiny screen
     * (player state 7003).
     */
    public void hideControlsAnimated() {
        setViewVisibility(topContainer, GONE);
        animateView(topContainer, hideAnimation);

        setViewVisibility(bottomContainer, GONE);
        animateView(bottomContainer, hideAnimation);
        if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
            setViewVisibility(playStateBtn, GONE);
            animateView(playStateBtn, hideAnimation);
        }
    }


    public boolean shouldShowPlayBtn() {
        return playIconShowType == 1 || playIconShowType == 3;
    }

    /**
     * Skips null views; in small-window mode the only animation allowed is the fade-in of
     * bottomProgress, so hidden overlays don't flash.
     */
    public void animateView(View view, Animation animation) {
        if (view == null) {
            return;
        }

        if (smallWindowMode && (view != bottomProgress || animation != showAnimation)) {
            return;
        }
        view.startAnimation(animation);
    }

    @Override
    public void onRetry() {
        doPauseResume();
    }

    @Override
    public void onSeekStart() {
        hasPendingSeek = false;
    }

    @Override
    public void onSeekEnd(long position) {
        pendingPosition = position;

        if (brightnessHint != null && brightnessHint.isShowing) {
            brightnessHint.hide();
        }

        if (volumeHint != null && volumeHint.isShowing) {
            volumeHint.hide();
        }
        if (seekHint != null && seekHint.isShowing) {
            seekHint.hide();
        }
    }

    @Override
    public void onPlay() {
        boolean select = playStateBtn.getPlayBtnSelect();
        setPlayButtonState(!select);
        boolean bPlay = doPauseResume();
        if (!bPlay) {
            setPlayButtonState(select);
        }
    }

    @Override
    public void onSeekChanged(long pos, long currentPos, long total) {
        hasPendingSeek = true;
        if (seekHint == null) {
            seekHint = new SeekGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
        }
        seekHint.update((int)((pos * 100.0d) / (double)total), stringForTime(pos), stringForTime(total), pos > currentPos ? true : false);
        seekHint.show();

        updateProgressViews(pos, total);
    }


    public int lastOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        updatePaddingByOrientation();
    }

    @Override
    public void onBrightnessChanged(int progress) {
        if (brightnessHint == null) {
            brightnessHint = new BrightnessGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
        }
        ProgressBar progressBar = brightnessHint.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        brightnessHint.show();
    }

    @Override
    public void onVolumeChanged(int progress) {
        if (volumeHint == null) {
            volumeHint = new VolumeGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
        }
        volumeHint.setProgress(progress);
        volumeHint.show();
    }

    public ImageView getIvVideoThumb() {
        return thumbView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noxplayer_lock) {
            // Clearing showing first makes show run its full reveal path, and the lock icon is
            // deselected after it.
            if (locked) {
                locked = false;
                showing = false;
                gestureEnabled = true;
                show();
                lockView.setSelected(false);
            } else {
                // hide runs before locked is set, because hide keeps the bars when locked; the
                // reverse order would leave them on screen.
                hide();
                locked = true;
                gestureEnabled = false;
                lockView.setSelected(true);
            }
        } else if (v.getId() == R.id.noxplayer_iv_video_play_center) {
            boolean select = playStateBtn.getPlayBtnSelect();
            setPlayButtonState(!select);
            boolean bPlay = doPauseResume();
            if (!bPlay) {
                setPlayButtonState(select);
            }
        } else if (v.getId() == R.id.noxplayer_iv_video_back) {
            // Outside fullscreen the back button does nothing here.
            if (isFullScreen()) {
                exitFullScreen();
            }
        } else if (v.getId() == R.id.noxplayer_iv_video_play) {
            boolean select = playStateBtn.getPlayBtnSelect();
            setPlayButtonState(!select);
            boolean bPlay = doPauseResume();
            if (!bPlay) {
                setPlayButtonState(select);
            }
        } else if (v.getId() == R.id.noxplayer_iv_video_refresh) {
            player.rePlay(2001);
        } else if (v.getId() == R.id.noxplayer_iv_video_fullscreen) {
            toggleFullScreen();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePaddingByOrientation();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        long duration = player.getDuration();
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currTimeView != null) {
            currTimeView.setText(stringForTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouchingSeekBar = true;
        removeCallbacks(progressRunnable);
        removeCallbacks(fadeOutRunnable);
    }

    /**
     * Seeks to the dropped point first, then clears isTouchingSeekBar so the reposted progressRunnable
     * reads the new position. show() restarts the fade-out timer.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = player.getDuration();
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        player.seekTo((int) newPosition);
        isTouchingSeekBar = false;

        post(progressRunnable);
        show();
    }

    @Override
    public void seekByDelta(float delta) {
        super.seekByDelta(delta);
    }

    /** 设置播放状态*/
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        String curLog = "setPlayState: \tplayState\t" + playState + "\tActivity\t" + getContext();

        switch (playState) {
            // Full reset: bars zeroed, thumbnail shown, lock released, playStarted cleared.
            case 6001:
                hide();
                playStarted = false;
                unlockScreen();
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                setViewVisibility(bottomProgress, GONE);
                setViewVisibility(thumbView, VISIBLE);
                playStateBtn.setState(202);
                break;
            // Shows the state button in state 203 and resets the labels to position 0 with the
            // current duration.
            case 6002:
                playStateBtn.setState(203);
                setViewVisibility(playStateBtn, VISIBLE);
                updateProgressViews(0, (int) player.getDuration());
                break;
            // Redraws progress only when both position and duration are non-zero, so a zero
            // reading doesn't wipe the bars.
            case 6003:
                seekBar.getVisibility();
                setViewVisibility(bottomProgress, GONE);
                if (!playStateBtn.isNotLoading()) {
                    setViewVisibility(playStateBtn, GONE);
                }
                playStateBtn.setState(202);
                if (player.getCurrentPosition() != 0 && (int) player.getDuration() != 0) {
                    updateProgressViews(player.getCurrentPosition(), (int) player.getDuration());
                }
                break;
            case 6004:
                // Remove then post restarts progress polling with exactly one runnable queued; the
                // thumbnail is dropped as frames are now expected.
                playStarted = true;

                removeCallbacks(progressRunnable);
                post(progressRunnable);

                setPlayBtnSelect(true);

                setViewVisibility(thumbView, GONE);

                playStateBtn.setState(202);
                // hidePlayBtnTask hides the state button 500 ms later if the state is still 6004
                // then.
                if (autoHidePlayBtn) {
                    postDelayed(hidePlayBtnTask, 500);
                }

                if (player.getDuration() != 0) {
                    lastDuration = player.getDuration();
                }
                break;
            case 6005:
            case 6010:
                setPlayBtnSelect(false);
                playStateBtn.setState(202);
                break;
            // Draws position 0 against lastDuration, stops polling and shows the thumbnail; the
            // back button stays only in fullscreen.
            case 6006:
                hide();
                if (lastDuration != 0) {
                    updateProgressViews(0, lastDuration);
                }
                removeCallbacks(progressRunnable);

                setViewVisibility(thumbView, VISIBLE);
                setViewVisibility(backView, player.isInFullScreen() ? VISIBLE : GONE);
                setViewVisibility(bottomProgress, GONE);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                playStateBtn.setState(202);
                unlockScreen();
                setPlayBtnSelect(false);
                break;
            // The thumbnail stays only if playback never started; the play button mirrors whether
            // the player is still playing.
            case 6007:
                setViewVisibility(thumbView, !playStarted ? VISIBLE : GONE);
                setPlayBtnSelect(player.isPlaying());
                playStateBtn.setState(203);
                setViewVisibility(playStateBtn, VISIBLE);
                break;
            case 6008:
                setViewVisibility(thumbView, GONE);
                setPlayBtnSelect(player.isPlaying());
                playStateBtn.setState(202);
                break;
            // The fade-out is removed before hide, so no pending timer fires afterwards; the state
            // button then shows state 201 with the bars hidden.
            case 6009:
                removeCallbacks(fadeOutRunnable);
                hide();
                removeCallbacks(progressRunnable);
                setViewVisibility(thumbView, playStarted ? GONE : VISIBLE);
                setViewVisibility(bottomProgress, GONE);
                setViewVisibility(topContainer, GONE);
                playStateBtn.setState(201);
                setViewVisibility(playStateBtn, VISIBLE);
                setPlayBtnSelect(false);
                break;
            default:
                break;
        }
    }

    /** 设置播放器状态*/
    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case 7001:
                setViewVisibility(lockView, GONE);
                inTinyScreen = false;
                if (fullscreenView != null) {
                    fullscreenView.setSelected(false);
                }
                if (playStateBtn != null) {
                    Objects.requireNonNull(playStateBtn);
                }
                if (locked) {
                    unlockScreen();
                }
                break;
            case 7002:
                inTinyScreen = false;
                if (fullscreenView != null) {
                    fullscreenView.setSelected(true);
                }
                if (playStateBtn != null) {
                    Objects.requireNonNull(playStateBtn);
                }
                break;
            case 7003:
                inTinyScreen = true;
                hideControlsAnimated();
                if (playStateBtn != null) {
                    Objects.requireNonNull(playStateBtn);
                }
                break;
            default:
                break;
        }
    }

    public void setInTinyScreen(boolean inTinyScreen) {
        this.inTinyScreen = inTinyScreen;
    }

    /**
     * Keeps both play widgets' selection in step; both must be non-null or this throws
     * NullPointerException.
     */
    public void setPlayBtnSelect(boolean select) {
        playStateBtn.setPlayBtnSelect(select);
        playView.setSelected(select);
    }

    public void setPlayButtonState(boolean playButtonState) {
        // In states 6001 and 6002 the button keeps its current selection.
        if (currentPlayState == 6002 || currentPlayState == 6001) {
            return;
        }

        setPlayBtnSelect(playButtonState);
    }

    /**
     * Applies the new type to both widgets at once: playView visibility and playStateBtn's show
     * flag.
     */
    public void setPlayIconShowType(int playIconShowType) {
        this.playIconShowType = playIconShowType;
        if (playView != null) {
            setViewVisibility(playView, playIconShowType == 2 || playIconShowType == 3 ? VISIBLE : GONE);
        }
        playStateBtn.setShowPlayBtn(shouldShowPlayBtn());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        hasNotch = DeviceUtils.hasNotch(getContext());
        if (hasNotch) {
            horizontalPadding = (int) DeviceUtils.getNotchHeight(getContext());
        }
    }

    public void updatePaddingByOrientation() {
        // Goes by the activity's requested orientation, not the sensor, and does nothing without
        // an activity or when it matches lastOrientation.
        Activity activity = DeviceUtils.scanForActivity(getContext());
        if (activity == null) {
            return;
        }
        int orientation = activity.getRequestedOrientation();
        if (orientation == lastOrientation) {
            return;
        }

        // Portrait drops the notch padding; the bottom bar keeps bottomPadding on its left.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            updateHintsOrientation(orientation);
            if (topContainer != null) {
                topContainer.setPadding(0, 0, 0 ,0);
            }
            if (bottomContainer != null) {
                bottomContainer.setPadding(bottomPadding, 0, 0, 0);
            }
            if (bottomProgress != null) {
                bottomProgress.setPadding(0, 0, 0 ,0);
            }
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            updateHintsOrientation(orientation);
            if (topContainer != null) {
                topContainer.setPadding(horizontalPadding, 0, 0 ,0);
            }
            if (bottomContainer != null) {
                bottomContainer.setPadding(horizontalPadding, 0, 0, 0);
            }
            if (bottomProgress != null) {
                bottomProgress.setPadding(horizontalPadding, 0, 0 ,0);
            }
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            updateHintsOrientation(orientation);
            if (topContainer != null) {
                topContainer.setPadding(0, 0, horizontalPadding ,0);
            }
            if (bottomContainer != null) {
                bottomContainer.setPadding(0, 0, horizontalPadding, 0);
            }
            if (bottomProgress != null) {
                bottomProgress.setPadding(0, 0, horizontalPadding ,0);
            }
        }
        // Also recorded for orientations none of the branches handle, which then leave the padding
        // as it was.
        lastOrientation = orientation;
    }

    // Hides the play button once, shortly after playback has started
    public Runnable hidePlayBtnTask = new Runnable() {
        @Override
        public void run() {
            // Checked at run time because the state may change during the 500 ms delay.
            if (currentPlayState == 6004 && autoHidePlayBtn) {
                autoHidePlayBtn = false;
                playStateBtn.setVisibility(GONE);
                playStateBtn.startAnimation(hideAnimation);
            }
        }
    };

    /**
     * Clamps position to duration and scales it to the seek bar range; e.g. 30000 of 120000 with
     * max 1000 gives 250. With duration 0 or less the bar is disabled and the thumb is not moved.
     */
    public void updateProgressViews(long position, long duration) {
        if (position >= duration) {
            position = duration;
        }

        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                if (bottomProgress != null) {
                    bottomProgress.setProgress(pos);
                }
            } else {
                seekBar.setEnabled(false);
            }
            // Buffering of 95 percent or more fills the bar; below that percent*10 is used, e.g.
            // 40 gives 400.
            int percent = player.getBufferedPercentage();
            if (percent >= 95) { //解决缓冲进度不能100%问题
                seekBar.setSecondaryProgress(seekBar.getMax());
                if (bottomProgress != null) {
                    bottomProgress.setSecondaryProgress(bottomProgress.getMax());
                }
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                if (bottomProgress != null) {
                    bottomProgress.setSecondaryProgress(percent * 10);
                }
            }
        }

        if (totalTimeView != null) {
            totalTimeView.setText(stringForTime(duration));
        }

        if (currTimeView != null) {
            currTimeView.setText(stringForTime(position));
        }
    }

    /**
     * Restores gestures to defaultGestureEnabled, whereas the lock click's own unlock path sets
     * them to true.
     */
    public void unlockScreen() {
        locked = false;
        gestureEnabled = defaultGestureEnabled;
        lockView.setSelected(false);
    }

    /**
     * Only the brightness and volume hints follow orientation; the seek hint is left as is.
     */
    public void updateHintsOrientation(int orientation) {
        if (brightnessHint != null) {
            brightnessHint.setOrientation(orientation);
        }
        if (volumeHint != null) {
            volumeHint.setOrientation(orientation);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Entering clears showing, so the next show runs its full path, and leaves only bottomProgress
     * visible. Leaving brings back only the state button, in states 6002 and 6007; the bars wait
     * for the next show.
     */
    public void setSmallWindow(boolean small) {
        this.smallWindowMode = small;
        if (this.smallWindowMode) {
            showing = false;
            setViewVisibility(bottomContainer, GONE);
            setViewVisibility(topContainer, GONE);
            setViewVisibility(playStateBtn, GONE);
            setViewVisibility(lockView, GONE);
            setViewVisibility(bottomProgress, VISIBLE);
        } else {
            if (currentPlayState == 6002
                    || currentPlayState == 6007) {
                setViewVisibility(playStateBtn, VISIBLE);
            }
        }
    }


    /**
     * In small-window mode only bottomProgress may become visible, and bottomProgress may not be
     * hidden; any other request is ignored.
     */
    public void setViewVisibility(View view, int visibility) {
        if (view == null) {
            return;
        }

        if (smallWindowMode && visibility == VISIBLE && view != bottomProgress) {
            return;
        }

        if (smallWindowMode && view == bottomProgress && visibility == GONE) {
            return;
        }
        view.setVisibility(visibility);
    }
}
