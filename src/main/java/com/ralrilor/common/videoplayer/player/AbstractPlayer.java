/*
 * Base for player-engine wrappers of type T. It holds the engine instance, the buffered percent,
 * the aspect ratio and a list of weakly held event listeners. initPlayer puts one
 * PlayerEventListener into mPlayerEventListener, and each of its callbacks is relayed to every
 * listener registered through addPlayerEventListener that is still reachable. The video size
 * callback refreshes mAspectRatio first. ContentWeakReference lets removal match entries by the
 * listener they hold, not by reference identity.
 */
package com.ralrilor.common.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.PlayerEventListener;

/**
 * 导出一些通用的功能给外部使用，也利于拓展更多的播放器实现。
 * @param <T> 要接入的播放器内核，比如 MediaPlayer
 */
public abstract class AbstractPlayer<T> implements IPlayer {

  public PlayerEventListener mPlayerEventListener;

  /**
   * 缓存进度
   */
  public int mBufferedPercent;

  /**
   * 视频宽高比
   */
  public float mAspectRatio;

  /**
   * 真正的播放器
   */
  public T mMediaPlayer;

  public int repeatType = 2001;

  public boolean mIsEnableMediaCodec;

  /**
   * Listeners are held weakly, so this list does not keep them alive. Entries whose listener was
   * collected stay in the list and are skipped during relay. The list is null until the first add
   * or remove.
   */
  public List<WeakReference<PlayerEventListener>> playerEventListeners;

  public MediaPlayer.OnPreparedListener preparedListener;

  public static final int MEDIA_INFO_BUFFERING_START = 701;
  public static final int MEDIA_INFO_BUFFERING_END = 702;
  public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
  public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
  public static final int MEDIA_INFO_VIDEO_SEEK_RENDERING_START = 10008;
  public static final int MEDIA_INFO_AUDIO_SEEK_RENDERING_START = 10009;
  public static final int MEDIA_INFO_MEDIA_ACCURATE_SEEK_COMPLETE = 10100;

  /**
   * This key has the same value, 10001, as MEDIA_INFO_VIDEO_ROTATION_CHANGED, so compare a value
   * only against the group that matches where it came from.
   */
  public static final int PROP_FLOAT_VIDEO_DECODE_FRAMES_PER_SECOND = 10001;
  public static final int PROP_FLOAT_VIDEO_OUTPUT_FRAMES_PER_SECOND = 10002;

  public static final int FFP_PROP_FLOAT_PLAYBACK_RATE = 10003;

  @Override
  public void initPlayer(Context context) {
    // Replaces any earlier mPlayerEventListener. Calls made on it fan out in registration order,
    // so a listener added twice is notified twice.
    setPlayerEventListener(new PlayerEventListener() {
      @Override
      public void onPrepared() {
        if (playerEventListeners != null) {
          for (WeakReference<PlayerEventListener> playerEventListener : playerEventListeners) {
            PlayerEventListener listener = playerEventListener.get();
            if (listener != null) {
              listener.onPrepared();
            }
          }
        }
      }

      @Override
      public void onRepeat() {
        if (playerEventListeners != null) {
          for (WeakReference<PlayerEventListener> playerEventListener : playerEventListeners) {
            PlayerEventListener listener = playerEventListener.get();
            if (listener != null) {
              listener.onRepeat();
            }
          }
        }
      }

      @Override
      public void onCompletion() {
        if (playerEventListeners != null) {
          for (WeakReference<PlayerEventListener> playerEventListener : playerEventListeners) {
            PlayerEventListener listener = playerEventListener.get();
            if (listener != null) {
              listener.onCompletion();
            }
          }
        }
      }

      @Override
      public void onError(Throwable error, int extra, int source) {
        if (playerEventListeners != null) {
          for (WeakReference<PlayerEventListener> playerEventListener : playerEventListeners) {
            PlayerEventListener listener = playerEventListener.get();
            if (listener != null) {
              listener.onError(error, extra, source);
            }
          }
        }
      }

      @Override
      public void onInfo(int what, int extra) {
        if (playerEventListeners != null) {
          for (WeakReference<PlayerEventListener> playerEventListener : playerEventListeners) {
            PlayerEventListener listener = playerEventListener.get();
            if (listener != null) {
              listener.onInfo(what, extra);
            }
          }
        }
      }

      @Override
      public void onVideoSizeChanged(int width, int height) {
        // A zero dimension leaves the previous ratio in place and avoids dividing by zero. 1.0f
        // forces float division: 1920x1080 gives about 1.778, where int division would give 1. The
        // ratio is set before listeners run, so they can already read it.
        if (width != 0 && height != 0)
          mAspectRatio = 1.0f * width / height;
        if (playerEventListeners != null) {
          for (WeakReference<PlayerEventListener> playerEventListener : playerEventListeners) {
            PlayerEventListener listener = playerEventListener.get();
            if (listener != null) {
              listener.onVideoSizeChanged(width, height);
            }
          }
        }
      }
    });
  }

  @Deprecated
  private void setPlayerEventListener(PlayerEventListener listener) {
    mPlayerEventListener = listener;
  }

  public void addPlayerEventListener(PlayerEventListener listener) {
    if (playerEventListeners == null) {
      playerEventListeners = new ArrayList<>();
    }
    // There is no duplicate check, so adding the same listener twice gives two entries.
    playerEventListeners.add(new ContentWeakReference<>(listener));
  }

  public void removePlayerEventListener(PlayerEventListener listener) {
    if (playerEventListeners == null) {
      playerEventListeners = new ArrayList<>();
    }
    // ArrayList.remove calls this new reference's equals on each entry, so the first entry holding
    // an equal listener is removed. Already-cleared entries never match and stay in the list.
    playerEventListeners.remove(new ContentWeakReference<>(listener));
  }


  public float getAspectRatio() {
    return mAspectRatio;
  }

  public T getRealMediaPlayer() {
    return mMediaPlayer;
  }

  /**
   * Two references are equal when the other one's referent is still alive and equals this
   * referent. Otherwise equality falls back to identity.
   */
  public static class ContentWeakReference<T> extends WeakReference<T> {
    public ContentWeakReference(T referent) {
      super(referent);
    }

    @Override
    public boolean equals(Object p) {
      if (p instanceof ContentWeakReference) {
        T content = ((ContentWeakReference<T>) p).get();
        if (content != null) {
          return content.equals(get());
        }
      }
      // Reached when p is not a ContentWeakReference or its referent was collected, so a cleared
      // entry only equals itself.
      return super.equals(p);
    }
  }
}
