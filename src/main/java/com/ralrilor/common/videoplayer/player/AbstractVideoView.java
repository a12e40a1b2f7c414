/*
 * Abstract FrameLayout video view that drives an AbstractPlayer engine through integer state codes
 * kept in mCurrentPlayState. Construction takes defaults from the global VideoViewConfig, lets XML
 * attributes override them, then adds a black full-size container. The source is set with setUrl
 * or setUri. start, pause, resume, stop and seekTo check the current state before touching
 * mMediaPlayer and report changes through the abstract onUpdatePlayState. Subclasses create and
 * prepare the engine and save progress. release clears the engine reference at once and frees the
 * old engine on a background thread.
 */
package com.ralrilor.common.videoplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralrilor.common.videoplayer.controller.BaseVideoController;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.BasePlayer;
import unnamed.PlayerEventListener;
import unnamed.ProgressManager;
import unnamed.RenderView;
import unnamed.Styleable;
import unnamed.VideoViewConfig;
import unnamed.VideoViewStateListener;

public abstract class AbstractVideoView<P extends AbstractPlayer> extends FrameLayout implements BasePlayer, PlayerEventListener {

  private static final String TAG = AbstractVideoView.class.getSimpleName();
  /**
   * 渲染view类型
   */
  public int renderType;
  /**
   * 是否启用了对音频焦点控制的功能
   */
  public boolean mEnableAudioFocus;
  /**
   * 是否启用硬解码
   */
  public boolean mEnableMediaCodec;

  /**
   * 是否并行播放
   */
  public boolean mEnableParallelPlay;

  /**
   * 播放的Url
   */
  public String mUrl;
  public Map<String, String> mHeaders;

  /**
   * assets中的播放文件
   */
  public AssetFileDescriptor mAssetFileDescriptor;

  /**
   * 播放器容器
   */
  public FrameLayout mPlayerContainer;

  /**
   * 视频渲染View
   */
  public RenderView mRenderView;

  /**
   * 当前播放位置
   */
  public long mCurrentPosition;
  /**
   * 当前播放器的播放状态
   */
  public int mCurrentPlayState = 6001;

  /**
   * 调用getCurrentPosition(true)时保存的位置，用于还原
   */
  public long mLastPlayedPosition;
  /**
   * 是否存储了mLastPlayedPosition的状态
   */
  public boolean needRecoverPos;

  /**
   * 监听系统中音频焦点改变
   */
  public AudioFocusHelper mAudioFocusHelper;

  public int playerCore;

  /**
   * 真正的播放器
   */
  public P mMediaPlayer;

  public BaseVideoController mVideoController;

  public PlayerFactory<P> mPlayerFactory;

  /**
   * 播放进度管理器
   */
  public ProgressManager mProgressManager;
  /**
   * 视频宽高
   */
  public int[] mVideoSize = new int[2];

  /**
   * 播放状态改变监听
   */
  public List<VideoViewStateListener> mOnVideoViewStateChangeListeners;

  /**
   * 是否需要缓存位置
   */
  public boolean mEnableCachePos = true;

  public AbstractVideoView(Context context) {
    this(context, null);
  }

  public AbstractVideoView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Config defaults are read before the XML attributes so the attributes can override them. The
   * container is added last.
   */
  public AbstractVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    VideoViewConfig config = VideoViewManager.getConfig();
    readFromOptions(context, attrs, config);
    initView();
  }

  /**
   * Each attribute, at indices 0 to 4 of Styleable.NoxVideoView, overrides the config value only
   * when it has a value. The getInt and getBoolean fallbacks are therefore not reached for unset
   * attributes.
   */
  public void readFromOptions(Context context, AttributeSet attrs, VideoViewConfig config) {
    renderType = config.renderType;
    mEnableMediaCodec = config.enableMediaCodec;
    mEnableAudioFocus = config.enableAudioFocus;
    mEnableParallelPlay = config.enableParallelPlay;
    mProgressManager = config.progressManager;
    mEnableCachePos = config.enableCachePos;
    playerCore = config.playerCore;
    mPlayerFactory = config.playerFactory;

    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.NoxVideoView);
    if (typedArray.hasValue(4)) {
      renderType = typedArray.getInt(4, 9001);
    }
    if (typedArray.hasValue(0)) {
      mEnableAudioFocus = typedArray.getBoolean(0, mEnableAudioFocus);
    }
    if (typedArray.hasValue(2)) {
      mEnableMediaCodec = typedArray.getBoolean(2, mEnableMediaCodec);
    }
    if (typedArray.hasValue(3)) {
      mEnableParallelPlay = typedArray.getBoolean(3, mEnableParallelPlay);
    }
    if (typedArray.hasValue(1)) {
      mEnableCachePos = typedArray.getBoolean(1, mEnableCachePos);
    }
    // A TypedArray must be recycled after reading and not used afterwards.
    typedArray.recycle();
  }

  /**
   * 初始化播放器容器
   */
  public void initView() {
    mPlayerContainer = new FrameLayout(getContext());
    mPlayerContainer.setBackgroundColor(Color.BLACK);
    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    this.addView(mPlayerContainer, params);
  }

  /**
   * 设置播放数据源
   *
   * @param uri     path
   * @param headers 请求头
   */
  public void setUri(Uri uri, Map<String, String> headers) {
    // The two source kinds are exclusive: setUri clears mUrl, and setUrl clears mUri. Headers are
    // replaced on every call, with null through the one-argument forms.
    mUri = uri;
    mHeaders = headers;
    mUrl = null;
  }

  /**
   * 设置播放数据源
   *
   * @param uri     path
   */
  public void setUri(Uri uri) {
    setUri(uri, null);
  }

  /**
   * 设置播放url
   *
   * @param uri     path
   * @param headers 请求头
   */
  public void setUrl(String uri, Map<String, String> headers) {
    mUrl = uri;
    mHeaders = headers;
    mUri = null;
  }

  public Uri mUri;

  /**
   * 设置播放url
   *
   * @param uri path
   */
  public void setUrl(String uri) {
    setUrl(uri, null);
  }

  /**
   * 当{@link #setUri(Uri)}或{@link #setUrl(String)}后才真正创建播放器并开始播放
   */
  @Override
  public void start() {
    // pauseOther runs before any state check, even when no branch below starts playback.
    VideoViewManager.instance().pauseOther();
    // 初始化的时候播放
    boolean isStarted = false;
    // Order matters here. Idle is tested first, then error or stop (6009, 6010), because the
    // general playback test would also accept 6010. With a player present and code 6002 or 6006,
    // no branch matches and the screen flag and audio focus stay untouched.
    if (isInIdleState()) {
      startPlay();
      isStarted = true;
    } else if (isInErrorState() || isInStopState()) {
      // false means re-prepare without skipping to the cached position.
      startPrepare(false);
      isStarted = true;
    } else if (isInPlaybackState()) {
      startInPlaybackState();
      isStarted = true;
    }
    if (isStarted) {
      setKeepScreenOn(true);
      if (mAudioFocusHelper != null)
        mAudioFocusHelper.requestFocus();
    }
  }

  /**
   * 开始播放
   */
  public abstract void startPlay();

  /**
   * 重新准备并播放
   */
  public abstract void startPrepare(boolean skipToCachePosition);

  /**
   * 在播放状态下调用start方法后的处理
   */
  public abstract void startInPlaybackState();

  /**
   * 释放播放器
   */
  public void release() {
    // This runs even for an idle view; the teardown below runs only when the view is not idle.
    VideoViewManager.instance().removeVideoView(this);
    if (mVideoController != null) {
      Objects.requireNonNull(mVideoController);
    }
    if (!isInIdleState()) {
      // Progress is saved while mMediaPlayer is still set, because releaseAsync clears the field
      // immediately.
      if (mEnableCachePos) {
        saveProgress();
      }
      releaseAsync();
      if (mAssetFileDescriptor != null) {
        try {
          mAssetFileDescriptor.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      setKeepScreenOn(false);
      if (mAudioFocusHelper != null)
        mAudioFocusHelper.abandonFocus();
      if (mRenderView != null) {
        mPlayerContainer.removeView(mRenderView.getView());
        mRenderView.reset();
        mRenderView.release();
      }
      mCurrentPosition = 0;
      // releaseAsync already set mMediaPlayer to null, so isInIdleState now holds and a second
      // release skips this block.
      onUpdatePlayState(6001);
    }
  }

  /**
   * Clearing the field at once makes every state check see no player right away. Reset and release
   * of the old engine run on a new thread, and any exception there is swallowed.
   */
  private void releaseAsync() {
    final P tmp = mMediaPlayer;
    mMediaPlayer = null;
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          if (tmp!=null) {
            tmp.reset();
            tmp.release();
          }
        } catch (Exception e) {

        }

      }
    }).start();
  }

  public abstract void saveProgress();

  public abstract void onUpdatePlayState(int currentPlayState);

  public abstract void initPlayer();

  public abstract long getSavedProgress();

  @Override
  public abstract void onVideoSizeChanged(int videoWidth, int videoHeight);

  @Override
  public abstract void onPrepared();

  @Override
  public abstract void onRepeat();

  @Override
  public abstract void onCompletion();

  @Override
  public abstract void onError(Throwable error, int extra, int source);

  @Override
  public abstract void onInfo(int what, int extra);

  public abstract void onRendViewInstantiated(RenderView renderView);


  //******************** PlayerControl ********************

  public int getCurrentPlayState() {
    return mCurrentPlayState;
  }

  @Override
  public long getCurrentPosition() {
    return getCurrentPosition(false);

  }

  /**
   * reset=true snapshots the position into mLastPlayedPosition and sets needRecoverPos. While that
   * flag stays set and the snapshot is non-zero, later calls return the snapshot instead of the
   * live position. Example: a snapshot at 5000 ms, then a plain call at 8000 ms, sets
   * mCurrentPosition to 8000 but returns 5000. Outside playback state the method returns 0 and
   * changes nothing.
   */
  public long getCurrentPosition(boolean reset) {
    if (isInPlaybackState()) {
      if (reset) {
        mLastPlayedPosition = mCurrentPosition = mMediaPlayer.getCurrentPosition();
        needRecoverPos = true;
      } else {
        mCurrentPosition = mMediaPlayer.getCurrentPosition();
      }

      return needRecoverPos && mLastPlayedPosition != 0 ? mLastPlayedPosition : mCurrentPosition;
    }
    return 0;
  }

  @Override
  public long getDuration() {
    // Unlike isInPlaybackState, code 6006 is accepted here, so a duration is still returned in
    // that state.
    return isInPlaybackStateOrCompleted() ? mMediaPlayer.getDuration() : 0;
  }

  @Override
  public int getBufferedPercentage() {
    // Only the player's presence is checked, not the state; with no player the result is 0.
    return mMediaPlayer != null ? mMediaPlayer.getBufferedPercentage() : 0;
  }

  /**
   * TCP speed
   */
  public long getTcpSpeed() {
    return mMediaPlayer != null ? mMediaPlayer.getTcpSpeed() : 0;
  }


  public void setVolume(float v1, float v2) {
    if (mMediaPlayer != null) {
      mMediaPlayer.setVolume(v1, v2);
    }
  }

  @Override
  public void pause() {
    // isPlaying already implies a non-null player in playback state. The pause is reported as
    // 6005.
    if (isPlaying()) {
      mMediaPlayer.pause();
      onUpdatePlayState(6005);
      setKeepScreenOn(false);
      if (mAudioFocusHelper != null)
        mAudioFocusHelper.abandonFocus();
    }

  }

  public void resume() {
    // Acts only when a player exists, is in playback state and is not playing. A stopped view
    // (6010) goes back through start, whose stop branch re-prepares. Otherwise the engine resumes
    // in place and 6004 is reported.
    if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
      VideoViewManager.instance().pauseOther();
      if (isInStopState()) {
        start();
      } else {
        mMediaPlayer.start();
        onUpdatePlayState(6004);
        if (mAudioFocusHelper != null)
          mAudioFocusHelper.requestFocus();
        setKeepScreenOn(true);
      }

    }

  }

  @Override
  public void rePlayCurrent() {
    // This only reports 6001; the engine is not touched here.
    onUpdatePlayState(6001);
  }

  public void stop() {
    if (isInPlaybackState()) {
      mMediaPlayer.stop();
      // 6010 is the code isInStopState tests, so a later start re-prepares through
      // startPrepare(false).
      onUpdatePlayState(6010);
      setKeepScreenOn(false);
      if (mAudioFocusHelper != null)
        mAudioFocusHelper.abandonFocus();
    }
  }

  /**
   * 跳转到指定位置
   */
  @Override
  public void seekTo(long millis) {
    // Ignored outside playback state.
    if (isInPlaybackState()) {
      mMediaPlayer.seekTo(millis);
    }
  }

  @Override
  public boolean isPlaying() {
    return isInPlaybackState() && mMediaPlayer.isPlaying();
  }

  public boolean mIsMute;

  public boolean resetIsMute;

  /**
   * 获取视频宽高
   */
  @Override
  public abstract int[] getVideoSize();


  public boolean isMute() {
    return mIsMute;
  }

  /**
   * 设置是否静音
   */
  public void setMute(boolean mute) {
    // The flag is stored even without a player, but the volume is applied only when one exists.
    if (mMediaPlayer != null) {
      mIsMute = mute;
      float volume = mute ? 0.0f : 1.0f;
      mMediaPlayer.setVolume(volume, volume);
    }
    mIsMute = mute;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Saves progress whatever mEnableCachePos says, unlike release.
    saveProgress();
    return super.onSaveInstanceState();
  }


  public boolean isInIdleState() {
    // A null player counts as idle whatever mCurrentPlayState holds.
    return mMediaPlayer == null || mCurrentPlayState == 6001;
  }

  public boolean isInStopState() {
    return mMediaPlayer != null && mCurrentPlayState == 6010;
  }

  /**
   * Requires a player and excludes 6009 (error), 6001 (idle), 6002 and 6006. Code 6010 (stop)
   * passes, so a stopped view counts as in playback.
   */
  public boolean isInPlaybackState() {
    return mMediaPlayer != null
            && mCurrentPlayState != 6009
            && mCurrentPlayState != 6001
            && mCurrentPlayState != 6002
            && mCurrentPlayState != 6006;
  }

  public boolean isInPlaybackStateOrCompleted() {
    return mMediaPlayer != null
            && mCurrentPlayState != 6009
            && mCurrentPlayState != 6001
            && mCurrentPlayState != 6002;
  }

  public boolean isInErrorState() {
    return mMediaPlayer != null && mCurrentPlayState == 6009;
  }

  public RenderView getRenderView() {
    return mRenderView;
  }

  /**
   * 获取视频截图
   */
  public Bitmap doScreenShot() {
    return mRenderView != null ? mRenderView.snapshot() : null;
  }


  /**
   * Forwarded only to the current engine. Without one the listener is not stored anywhere, and a
   * player created later does not receive it from here.
   */
  public void addPlayerEventListener(PlayerEventListener playerEventListener) {
    if (mMediaPlayer != null) {
      mMediaPlayer.addPlayerEventListener(playerEventListener);
    }
  }

  public void removePlayerEventListener(PlayerEventListener playerEventListener) {
    if (mMediaPlayer != null) {
      mMediaPlayer.removePlayerEventListener(playerEventListener);
    }
  }

  public BaseVideoController getVideoController() {
    return mVideoController;
  }

  public void setProgressManager(ProgressManager progressManager) {
    this.mProgressManager = progressManager;
  }

  public void setEnableAudioFocus(boolean enableAudioFocus) {
    this.mEnableAudioFocus = enableAudioFocus;
  }

  public void setEnableMediaCodec(boolean isEnable) {
    mEnableMediaCodec = isEnable;
  }

  public void setEnableParallelPlay(boolean enableParallelPlay) {
    mEnableParallelPlay = enableParallelPlay;
  }

  public void setRenderType(int renderType) {
    this.renderType = renderType;
  }

  public void setAssetFileDescriptor(AssetFileDescriptor assetFileDescriptor) {
    this.mAssetFileDescriptor = assetFileDescriptor;
  }


  public boolean onBackPressed() {
    if (mVideoController != null && mVideoController.onBackPressed()) {
      return true;
    }
    return false;
  }

  public boolean isResetIsMute() {
    return resetIsMute;
  }

  public void setResetIsMute(boolean resetIsMute) {
    this.resetIsMute = resetIsMute;
  }

  /**
   * Idle views go through start. A view in playback state is paused, then startPlay runs, with
   * screen-on and audio focus. Any other state, a player with code 6009, 6002 or 6006, only gets
   * startPlay, without the screen flag or audio focus.
   */
  public void reSetMediaAndStart(String url) {
    reSetMediaOnly(url);
    if (isInIdleState()) {
      start();
    } else if (isInPlaybackState() || isPlaying()) {
      pause();
      startPlay();
      setKeepScreenOn(true);
      if (mAudioFocusHelper != null)
        mAudioFocusHelper.requestFocus();
    } else {
      startPlay();
    }

  }

  public void reSetMediaOnly(String url) {
    // This also clears mUri and mHeaders. Nothing is started here.
    setUrl(url);
    if (mRenderView != null) {
      mRenderView.reset();
    }
  }
}
