/*
 * Drives the standard player overlay. init() binds the views of R.layout.layout_video_standard.
 * setPlayState() and setPlayerState() then turn play-state and player-mode codes into thumbnail,
 * progress, play-button and lock changes. show() and hide() toggle the top and bottom bars against
 * the shared showing, locked and isInTinyScreen flags, and show() re-arms fadeOutRunnable so the
 * bars fade after defaultTimeout. Seek-bar drags and gesture callbacks push positions into
 * updateProgressUi(), which keeps the seek bar, the thin bottom bar and the time labels in step.
 * Orientation changes pad the bars by the cutout height measured when the view is attached.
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

public class StandardVideoController<T extends VideoPlayer> extends GestureVideoController<T> implements View.OnClickListener,
    SeekBar.OnSeekBarChangeListener, GestureVideoController.GestureListener, PlayerStateBtn.PlayerStateListener {
  public static final String TAG = StandardVideoController.class.getSimpleName();

  @Override
  public int getLayoutId() {
    return R.layout.layout_video_standard;
  }

  public VideoThumbView thumbView;
  public View topContainer;
  public View bottomContainer;
  public ImageView lockBtn;
  public ProgressBar bottomProgress;
  public PlayerStateBtn playStateBtn;
  public ImageView backBtn;
  public TextView titleView;
  public TextView systemTimeView;
  public ImageView playBtn;
  public ImageView refreshBtn;
  public TextView currentTimeView;
  public SeekBar seekBar;
  public TextView totalTimeView;
  public TextView multiRateView;
  public ImageView fullscreenBtn;
  /**
   * Receives the back click only when not in full screen; may stay null, in which case the click
   * does nothing.
   */
  public BackClickListener listener;
  /**
   * True from onStartTrackingTouch() to onStopTrackingTouch(); while set, updateProgress() leaves
   * the bar alone so periodic refreshes do not fight the drag.
   */
  public boolean isTouchingSeekBar;
  public boolean isInTinyScreen;
  public Animation fadeInAnimation;
  public Animation fadeOutAnimation;
  public BrightnessGestureView brightnessView;
  public VolumeGestureView volumeView;
  public SeekGestureView seekGestureView;
  /**
   * Target of the last seek gesture, stored by onSeekEnd() and read at most once by
   * updateProgress() while isSeekPending is set.
   */
  public long pendingSeekPosition;
  /**
   * Set by onSeekChanged(), cleared by onSeekCanceled() or by the first updateProgress() that runs
   * after it.
   */
  public boolean isSeekPending;
  /**
   * Set when state 6004 arrives and cleared on 6001; states 6007 and 6009 read it to keep the
   * thumbnail hidden once it has been hidden.
   */
  public boolean isThumbHidden;
  /**
   * Last requested orientation handled by updatePaddingForOrientation(); because it starts at
   * portrait, a first portrait request changes no padding.
   */
  public int lastOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
  /**
   * Set in onAttachedToWindow(); stays 0 when no cutout is reported, so landscape padding is then
   * 0.
   */
  public int cutoutPadding;
  public boolean hasCutout;
  /**
   * 播放按钮显示类型：
   * 1.只显示中间播放按钮；
   * 2.只显示底部播放按钮；
   * 3.都显示
   */
  public int playIconShowType = 3;
  /**
   * 竖屏时底部控制栏的左侧padding
   */
  public int bottomPaddingPx;
  /**
   * 视频时长
   */
  public long videoDuration;
  /**
   * 是否自动隐藏中心播放按钮
   */
  public boolean shouldAutoHide = true;

  public StandardVideoController(Context context) {
    super(context);
  }

  public StandardVideoController(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void init() {
    super.init();
    // Overrides the field default of 3, so after init only the bottom play button shows and
    // shouldShowPlayBtn() is false until setPlayIconShowType() changes it.
    playIconShowType = 2;
    thumbView = controllerView.findViewById(R.id.noxplayer_iv_video_thumb);
    topContainer = controllerView.findViewById(R.id.noxplayer_top_container);
    bottomContainer = controllerView.findViewById(R.id.noxplayer_ll_bottom_container);
    lockBtn = controllerView.findViewById(R.id.noxplayer_lock);
    bottomProgress = controllerView.findViewById(R.id.noxplayer_bottom_progress);
    playStateBtn = controllerView.findViewById(R.id.noxplayer_player_state_btn);
    playStateBtn.setPlayBtnSelect(false);
    playStateBtn.setListener(this);
    backBtn = controllerView.findViewById(R.id.noxplayer_iv_video_back);
    titleView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_video_title);
    systemTimeView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_sys_time);
    playBtn = controllerView.findViewById(R.id.noxplayer_iv_video_play);
    playBtn.setSelected(false);
    refreshBtn = controllerView.findViewById(R.id.noxplayer_iv_video_refresh);
    currentTimeView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_curr_time);
    seekBar = (SeekBar) controllerView.findViewById(R.id.noxplayer_video_seekBar);
    totalTimeView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_total_time);
    multiRateView = (TextView) controllerView.findViewById(R.id.noxplayer_tv_multi_rate);
    fullscreenBtn = controllerView.findViewById(R.id.noxplayer_iv_video_fullscreen);
    fullscreenBtn.setSelected(false);
    lockBtn.setOnClickListener(this);
    backBtn.setOnClickListener(this);
    playBtn.setOnClickListener(this);
    refreshBtn.setOnClickListener(this);
    seekBar.setOnSeekBarChangeListener(this);
    multiRateView.setOnClickListener(this);
    fullscreenBtn.setOnClickListener(this);
    // The controller is its own gesture listener, so brightness, volume and seek gestures arrive
    // at the on*Changed callbacks below.
    setGestureListener(this);
    playBtn.setVisibility(playIconShowType == 2 || playIconShowType == 3 ? VISIBLE : GONE);

    // These two 300 ms fades are single shared objects reused by every bar, button and progress
    // transition in this class.
    fadeOutAnimation = new AlphaAnimation(1f, 0f);
    fadeOutAnimation.setDuration(300);
    fadeInAnimation = new AlphaAnimation(0f, 1f);
    fadeInAnimation.setDuration(300);
    // Gesture overlays are attached to controllerView up front; the gesture callbacks recreate one
    // if it is null.
    brightnessView = new BrightnessGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
    volumeView = new VolumeGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
    seekGestureView = new SeekGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
    bottomPaddingPx = (int) getResources().getDimension(R.dimen.noxplayer_bottom_controller_padding);
    // Lets the thumbnail view receive player events directly when the player accepts event
    // listeners.
    if (player instanceof AbstractVideoView) {
      ((AbstractVideoView) player).addPlayerEventListener(thumbView);
    }
  }

  @Override
  public void setPlayState(int playState) {
    super.setPlayState(playState);
    // Each case sets the thumbnail, progress bars and playStateBtn state for one play-state code;
    // other codes change nothing beyond what the base class does.
    switch (playState) {
      // Resets both progress bars to zero, shows the thumbnail and clears any lock.
      case 6001:
        hide();
        isThumbHidden = false;
        unlockControls();
        bottomProgress.setProgress(0);
        bottomProgress.setSecondaryProgress(0);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        bottomProgress.setVisibility(GONE);
        thumbView.setVisibility(VISIBLE);
        playStateBtn.setState(202);
        break;
      case 6004:
        isThumbHidden = true;
        // Removing before posting keeps a single progressRunnable queued even when this state
        // arrives repeatedly.
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        setPlayBtnSelect(true);
        thumbView.setVisibility(GONE);
        playStateBtn.setState(202);
        // The center button is auto-hidden at most once, because hidePlayBtnTask clears
        // shouldAutoHide when it runs.
        if (shouldAutoHide) {
          postDelayed(hidePlayBtnTask, 500);
        }
        setPlayButtonState(true);
        // Caches a non-zero duration so state 6006 can redraw the progress from videoDuration
        // without asking the player.
        if (player.getDuration() != 0) {
          videoDuration = player.getDuration();
        }
        break;
      case 6005:
      case 6010:
        setPlayBtnSelect(false);
        playStateBtn.setState(202);
        setPlayButtonState(false);
        break;
      case 6002:
        playStateBtn.setState(203);
        // Shows position 0 against the player's duration; updateProgressUi disables the seek bar
        // if that duration is 0.
        updateProgressUi(0, (int) player.getDuration());
        break;
      case 6003:
        bottomProgress.setVisibility(VISIBLE);
        playStateBtn.setState(202);
        // Restores progress only when both position and duration are non-zero.
        if (player.getCurrentPosition() != 0 &&
            (int) player.getDuration() != 0) {
          updateProgressUi(player.getCurrentPosition(), (int) player.getDuration());
        }
        break;
      case 6006:
        hide();
        removeCallbacks(progressRunnable);
        // Uses the cached videoDuration; if no 6004 ever cached one, it is 0 and the labels keep
        // their previous text.
        long duration = videoDuration;
        if (duration != 0) {
          updateProgressUi(0, duration);
        }
        thumbView.setVisibility(VISIBLE);
        backBtn.setVisibility(player.isInFullScreen() ? VISIBLE : GONE);
        bottomProgress.setVisibility(GONE);
        bottomProgress.setProgress(0);
        bottomProgress.setSecondaryProgress(0);
        playStateBtn.setState(202);
        unlockControls();
        setPlayBtnSelect(false);
        break;
      case 6007:
        thumbView.setVisibility(isThumbHidden ? GONE : VISIBLE);
        setPlayBtnSelect(player.isPlaying());
        playStateBtn.setState(203);
        break;
      case 6008:
        thumbView.setVisibility(GONE);
        setPlayBtnSelect(player.isPlaying());
        playStateBtn.setState(202);
        break;
      case 6009:
        // Cancels both the pending auto-hide and the progress updates, so neither reopens nor
        // advances the bars after this state.
        removeCallbacks(fadeOutRunnable);
        hide();
        removeCallbacks(progressRunnable);
        thumbView.setVisibility(isThumbHidden ? GONE : VISIBLE);
        bottomProgress.setVisibility(GONE);
        topContainer.setVisibility(GONE);
        playStateBtn.setState(201);
        setPlayBtnSelect(false);
        break;
      default:
        break;
    }
  }

  private void setPlayBtnSelect(boolean select) {
    playStateBtn.setPlayBtnSelect(select);
    playBtn.setSelected(select);
  }

  private void setPlayButtonState(boolean success) {
    // In states 6002 and 6001 the selection is left unchanged, so click and onPlay() toggles show
    // no visual change there.
    if (currentPlayState != 6002 && currentPlayState != 6001)
      setPlayBtnSelect(success);
  }

  @Override
  public void setPlayerState(int playerState) {
    super.setPlayerState(playerState);
    switch (playerState) {
      case 7001:
        lockBtn.setVisibility(GONE);
        isInTinyScreen = false;
        fullscreenBtn.setSelected(false);
        // Throws NullPointerException if init() has not bound playStateBtn.
        Objects.requireNonNull(playStateBtn);
        // Leaving this mode hides the lock button, so any lock is cleared as well.
        if (locked) {
          unlockControls();
        }
        break;
      case 7002:
        isInTinyScreen = false;
        fullscreenBtn.setSelected(true);
        Objects.requireNonNull(playStateBtn);
        break;
      case 7003:
        isInTinyScreen = true;
        // Tiny mode hides both bars, and show() and hide() skip the bars while isInTinyScreen is
        // true.
        hideControls();
        Objects.requireNonNull(playStateBtn);
        break;
      default:
        break;
    }
  }

  public void setListener(BackClickListener listener) {
    this.listener = listener;
  }

  public ImageView getIvVideoThumb() {
    return thumbView;
  }

  public void setTitle(String title) {
    if (titleView != null)
      titleView.setText(title);
  }

  public interface BackClickListener {
    void onBackClicked(View v);
  }

  public void setPlayIconShowType(int type) {
    playIconShowType = type;
    if (playBtn != null) {
      playBtn.setVisibility(type == 2 || type == 3 ? VISIBLE : GONE);
    }
    // Reads playStateBtn, so call this only after init() has bound it.
    playStateBtn.setShowPlayBtn(shouldShowPlayBtn());
  }

  @Override
  public int updateProgress() {
    // Skips while the user drags the seek bar or the base class reports a seek in progress;
    // returns 0 in every case.
    if (player != null && !isTouchingSeekBar && !seeking) {
      long position = player.getCurrentPosition();
      // If the player still reports a position before the gesture target, and the target lies
      // within videoDuration, the target is shown for this one refresh. E.g. target 60000,
      // reported 20000, duration 120000 shows 60000.
      if (isSeekPending) {
        if (position < pendingSeekPosition && pendingSeekPosition < videoDuration) {
          position = pendingSeekPosition;
        }
        isSeekPending = false;
      }
      updateProgressUi(position, (int) player.getDuration());
      return 0;
    }
    return 0;
  }

  public final void updateProgressUi(long position, long duration) {
    // Clamps position to duration. For example, position 30000, duration 120000 and max 1000 give
    // progress 250 on both bars.
    if (position >= duration) {
      position = duration;
    }
    if (seekBar != null) {
      if (duration > 0) {
        seekBar.setEnabled(true);
        int pos = (int) (position * 1.0 / duration * seekBar.getMax());
        seekBar.setProgress(pos);
        bottomProgress.setProgress(pos);
      } else {
        // With no known duration no position can be mapped, so dragging is disabled.
        seekBar.setEnabled(false);
      }
      int percent = player.getBufferedPercentage();
      if (percent >= 95) { // 缓冲达到95%即视为全部缓冲
        seekBar.setSecondaryProgress(seekBar.getMax());
        bottomProgress.setSecondaryProgress(bottomProgress.getMax());
      } else {
        // Below 95 the buffered percent is multiplied by 10, so 40 becomes secondary progress 400.
        seekBar.setSecondaryProgress(percent * 10);
        bottomProgress.setSecondaryProgress(percent * 10);
      }
    }

    if (totalTimeView != null) {
      totalTimeView.setText(stringForTime(duration));
    }
    if (currentTimeView != null) {
      currentTimeView.setText(stringForTime(position));
    }
  }

  @Override
  public void hide() {
    // locked is the flag set by the lock button. In full screen the lock button
    // always hides, but the bars hide only when unlocked.
    if (showing) {
      if (player.isInFullScreen()) {
        lockBtn.setVisibility(GONE);
        lockBtn.setAnimation(fadeOutAnimation);
        if (!locked && !isInTinyScreen) {
          hideControls();
        }
      } else if (!isInTinyScreen) {
        bottomContainer.setVisibility(GONE);
        bottomContainer.startAnimation(fadeOutAnimation);
        if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
          playStateBtn.setVisibility(GONE);
          playStateBtn.startAnimation(fadeOutAnimation);
        }
      }
      // Once the bars are gone, the thin bottomProgress takes their place unless locked or in tiny
      // mode.
      if (!locked && !isInTinyScreen) {
        bottomProgress.setVisibility(VISIBLE);
        bottomProgress.startAnimation(fadeInAnimation);
      }
      showing = false;
    }
  }

  @Override
  public void show() {
    // defaultTimeout is read once here; it decides below whether the bars fade on their own.
    int timeoutMs = defaultTimeout;
    if (systemTimeView != null) {
      systemTimeView.setText(getCurrentSystemTime());
    }
    if (!showing) {
      if (player.isInFullScreen()) {
        if (lockBtn.getVisibility() != VISIBLE) {
          lockBtn.setVisibility(VISIBLE);
          lockBtn.setAnimation(fadeInAnimation);
        }
        if (!locked && !isInTinyScreen) {
          showControls();
        }
      } else if (!isInTinyScreen) {
        bottomContainer.setVisibility(VISIBLE);
        bottomContainer.startAnimation(fadeInAnimation);
        if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
          playStateBtn.setVisibility(VISIBLE);
          playStateBtn.startAnimation(fadeInAnimation);
        }
      }
      // Unlocked, the bars replace the thin bottomProgress, the reverse of hide().
      if (!locked) {
        bottomProgress.setVisibility(GONE);
        bottomProgress.startAnimation(fadeOutAnimation);
      }
      showing = true;
    }
    // The timer restarts on every call, even when already showing, so the bars stay for a full
    // timeout after each interaction; a timeout of 0 keeps them until hide().
    removeCallbacks(fadeOutRunnable);
    if (timeoutMs != 0) {
      postDelayed(fadeOutRunnable, timeoutMs);
    }
  }

  public void setInTinyScreen(boolean inTinyScreen) {
    isInTinyScreen = inTinyScreen;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Cutout size is measured once per attach and used later by updatePaddingForOrientation().
    hasCutout = DeviceUtils.hasCutout(getContext());
    if (hasCutout) {
      int offset = (int) DeviceUtils.getCutoutHeight(getContext());
      cutoutPadding = offset;
    }
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.noxplayer_lock) {
      if (locked) {
        // showing is forced false so the following show() really runs its show branch.
        locked = false;
        showing = false;
        gestureEnabled = defaultGestureEnabled;
        show();
        lockBtn.setSelected(false);
      } else {
        // hide() runs before locked is set so it still hides the bars and brings back
        // bottomProgress; with locked already true, hide() would leave them.
        hide();
        locked = true;
        // While locked, gestures are off; unlocking restores defaultGestureEnabled.
        gestureEnabled = false;
        lockBtn.setSelected(true);
      }
    } else if (v.getId() == R.id.noxplayer_iv_video_play_center) {
      boolean playBtnSelect = playStateBtn.getPlayBtnSelect();
      // The button is flipped first for immediate feedback and restored if doPauseResume() reports
      // failure.
      setPlayButtonState(!playBtnSelect);
      if (!doPauseResume()) {
        setPlayButtonState(playBtnSelect);
      }
    } else if (v.getId() == R.id.noxplayer_iv_video_back) {
      // In full screen, back leaves full screen instead of notifying listener.
      if (isFullScreen()) {
        exitFullScreen();
      } else {
        if (listener != null)
          listener.onBackClicked(v);
      }
    } else if (v.getId() == R.id.noxplayer_iv_video_play) {
      boolean playBtnSelect = playStateBtn.getPlayBtnSelect();
      setPlayButtonState(!playBtnSelect);
      if (!doPauseResume()) {
        setPlayButtonState(playBtnSelect);
      }
    } else if (v.getId() == R.id.noxplayer_iv_video_refresh) {
      player.rePlay(2001);
    } else if (v.getId() == R.id.noxplayer_tv_multi_rate) {

    } else if (v.getId() == R.id.noxplayer_iv_video_fullscreen) {
      toggleFullScreen();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Padding follows the activity's requested orientation, re-read after every configuration
    // change.
    updatePaddingForOrientation();
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (!fromUser) return;
    long duration = player.getDuration();
    // Only updates the label during a drag; e.g. duration 120000, progress 500, max 1000 shows
    // 60000. The actual seek waits for onStopTrackingTouch().
    long position = (long) (duration * progress / this.seekBar.getMax());
    if (currentTimeView != null) {
      currentTimeView.setText(stringForTime((int) position));
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    isTouchingSeekBar = true;
    // Stops periodic updates and auto-hide so neither moves the bar nor hides the controls
    // mid-drag.
    removeCallbacks(progressRunnable);
    removeCallbacks(fadeOutRunnable);
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    long duration = player.getDuration();
    // Integer scaling, e.g. duration 120000 and progress 250 of 1000 seeks to 30000; afterwards
    // progress updates resume and show() restarts the hide timer.
    long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
    player.seekTo((int) newPosition);
    isTouchingSeekBar = false;
    post(progressRunnable);
    show();
  }

  @Override
  public void seekByDelta(float deltaX) {
    super.seekByDelta(deltaX);
  }

  @Override
  public void onRetry() {
    doPauseResume();
  }

  @Override
  public void onSeekEnd(long seekPosition) {
    // Only records the target; the flag set earlier by onSeekChanged() lets updateProgress() use
    // it. All three gesture overlays are closed together.
    pendingSeekPosition = seekPosition;
    if (brightnessView != null && brightnessView.isShowing) {
      brightnessView.hide();
    }
    if (volumeView != null && volumeView.isShowing) {
      volumeView.hide();
    }
    if (seekGestureView != null && seekGestureView.isShowing) {
      seekGestureView.hide();
    }
  }

  @Override
  public void onPlay() {
    boolean playBtnSelect = playStateBtn.getPlayBtnSelect();
    setPlayButtonState(!playBtnSelect);
    if (!doPauseResume()) {
      setPlayButtonState(playBtnSelect);
    }
  }

  @Override
  public void onSeekChanged(long seekPosition, long currentPosition, long totalDuration) {
    isSeekPending = true;
    if (seekGestureView == null) {
      seekGestureView = new SeekGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
    }
    // E.g. seek 30000 of 120000 gives 25 percent; forward is true when the target lies after the
    // current position.
    int percent = (int) (seekPosition * 100.0 / totalDuration);
    boolean forward = seekPosition > currentPosition;// 滑动方向
    seekGestureView.update(percent, stringForTime(seekPosition), stringForTime(totalDuration), forward);
    seekGestureView.show();
    updateProgressUi(seekPosition, totalDuration);
  }

  @Override
  public void onOrientationChanged(int orientation) {
    super.onOrientationChanged(orientation);
    updatePaddingForOrientation();
  }

  @Override
  public void onBrightnessChanged(int percent) {
    if (brightnessView == null) {
      brightnessView = new BrightnessGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
    }
    ProgressBar progressBar = brightnessView.progressBar;
    if (progressBar != null) {
      progressBar.setProgress(percent);
    }
    brightnessView.show();
  }

  @Override
  public void onVolumeChanged(int percent) {
    if (volumeView == null) {
      volumeView = new VolumeGestureView(DeviceUtils.appContext, (ViewGroup) controllerView);
    }
    volumeView.setProgress(percent);
    volumeView.show();
  }

  @Override
  public void onSeekCanceled() {
    isSeekPending = false;
  }

  public final void updatePaddingForOrientation() {
    Activity activity = DeviceUtils.getActivity(getContext());
    if (activity == null) return;
    int orientation = activity.getRequestedOrientation();
    // Repeated requests for the same orientation return early; other values, such as unspecified,
    // apply no padding but still become lastOrientation.
    if (orientation == lastOrientation) return;
    if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
      dispatchOrientation(orientation);
      topContainer.setPadding(0, 0, 0, 0);
      // Portrait gives only the bottom bar a fixed left padding and clears the rest.
      bottomContainer.setPadding(bottomPaddingPx, 0, 0, 0);
      bottomProgress.setPadding(0, 0, 0, 0);
    } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
      dispatchOrientation(orientation);
      // Landscape puts the cutout padding on the left, and reverse landscape puts it on the right,
      // for all three bars.
      topContainer.setPadding(cutoutPadding, 0, 0, 0);
      bottomContainer.setPadding(cutoutPadding, 0, 0, 0);
      bottomProgress.setPadding(cutoutPadding, 0, 0, 0);
    } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
      dispatchOrientation(orientation);
      topContainer.setPadding(0, 0, cutoutPadding, 0);
      bottomContainer.setPadding(0, 0, cutoutPadding, 0);
      bottomProgress.setPadding(0, 0, cutoutPadding, 0);
    }
    lastOrientation = orientation;
  }

  public final void dispatchOrientation(int orientation) {
    // Only the brightness and volume overlays receive the orientation.
    if (brightnessView != null) {
      brightnessView.setOrientation(orientation);
    }
    if (volumeView != null) {
      volumeView.setOrientation(orientation);
    }
  }

  @Override
  public float getBottomContainerHeight() {
    return getResources().getDimension(R.dimen.noxplayer_bottom_controller_height);
  }

  public void showControls() {
    bottomContainer.setVisibility(VISIBLE);
    bottomContainer.startAnimation(fadeInAnimation);
    topContainer.setVisibility(VISIBLE);
    topContainer.startAnimation(fadeInAnimation);
    // The center button fades only when shouldShowPlayBtn() allows it and it is not in its loading
    // state.
    if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
      playStateBtn.setVisibility(VISIBLE);
      playStateBtn.startAnimation(fadeInAnimation);
    }
  }

  public void hideControls() {
    topContainer.setVisibility(GONE);
    topContainer.startAnimation(fadeOutAnimation);
    bottomContainer.setVisibility(GONE);
    bottomContainer.startAnimation(fadeOutAnimation);
    if (shouldShowPlayBtn() && playStateBtn.isNotLoading()) {
      playStateBtn.setVisibility(GONE);
      playStateBtn.startAnimation(fadeOutAnimation);
    }
  }

  /**
   * Clears the lock without changing bar visibility; callers decide what to show.
   */
  public void unlockControls() {
    locked = false;
    gestureEnabled = defaultGestureEnabled;
    lockBtn.setSelected(false);
  }

  /**
   * 是否显示播放按钮
   */
  public final boolean shouldShowPlayBtn() {
    // Types 1 and 3 use the center button, while playBtn is shown for types 2 and 3.
    return playIconShowType == 1 || playIconShowType == 3;
  }

  /**
   * 移除播放按钮
   */
  public Runnable hidePlayBtnTask = new Runnable() {
    @Override
    public void run() {
      // Acts only if the play state is still 6004 and auto-hide is still on; clearing
      // shouldAutoHide makes it fire once.
      if (currentPlayState == 6004 && shouldAutoHide) {
        shouldAutoHide = false;
        playStateBtn.setVisibility(GONE);
        playStateBtn.startAnimation(fadeOutAnimation);
      }
    }
  };
}
