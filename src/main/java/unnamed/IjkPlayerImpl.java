/*
 * Adapts IjkMediaPlayer to the AbstractPlayer contract. initPlayer creates the native player,
 * registers this object for every player callback, and applies the configured options. Because
 * most methods dereference mMediaPlayer, initPlayer must run before them. The callbacks translate
 * player events into calls on mPlayerEventListener, and the control methods delegate to the
 * player. Most of those methods turn an IllegalStateException into onError(null, 0, 0) instead of
 * throwing. release detaches the listeners and frees the native player on a separate thread, and
 * reset reapplies looping and mediacodec settings from the stored repeatType and
 * mIsEnableMediaCodec.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ralrilor.common.videoplayer.player.AbstractPlayer;
import com.ralrilor.common.videoplayer.player.VideoViewManager;

import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * ijk封装的播放器
 */
public class IjkPlayerImpl extends AbstractPlayer<IjkMediaPlayer> implements IMediaPlayer.OnErrorListener
        , IMediaPlayer.OnCompletionListener
        , IMediaPlayer.OnInfoListener
        , IMediaPlayer.OnBufferingUpdateListener
        , IMediaPlayer.OnPreparedListener
        , IMediaPlayer.OnVideoSizeChangedListener
        , IjkMediaPlayer.OnNativeInvokeListener {

    @Override
    public int getBufferedPercentage() {
        // Holds the last value pushed by onBufferingUpdate; it reads 0 until the first buffering
        // callback arrives.
        return mBufferedPercent;
    }

    @Override
    public long getCurrentPosition() {
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public long getTcpSpeed() {
        return mMediaPlayer.getTcpSpeed();
    }

    @Override
    public void initPlayer(Context context) {
        super.initPlayer(context);
        mMediaPlayer = new IjkMediaPlayer(context);
        IjkMediaPlayer.native_setLogLevel(
                VideoViewManager.getConfig().enableLog ? IjkMediaPlayer.IJK_LOG_INFO : IjkMediaPlayer.IJK_LOG_SILENT);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        mMediaPlayer.setOnNativeInvokeListener(this);
        IjkMediaPlayer ijkMediaPlayer = mMediaPlayer;
        List<OptionModel> optionModels = VideoViewManager.getConfig().playerOptions;
        // Caller-supplied options from the config are applied in list order; a null or empty list
        // is skipped.
        if (null != optionModels && optionModels.size() > 0) {
            for (OptionModel op : optionModels) {
                ijkMediaPlayer.setOption(op.category, op.name, op.value);
            }
        }
        // Only switches mediacodec options on; with the flag off they are left untouched here.
        if (VideoViewManager.getConfig().enableMediaCodec) {
            //使用mediacodec
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", 1);
        }
        //精准seek
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // If either position or duration is zero or less, completion is reported as-is.
        long current = getCurrentPosition();
        long max = mMediaPlayer.getDuration();
        if (current > 0 && max > 0) {
            // For a 60000 ms duration, stopping at 55000 gives -5000 > -10000 and counts as
            // completion. Stopping at 30000 gives -30000, which is reported as error code 3901.
            if (current - max > -10000) {
                if (mPlayerEventListener != null) mPlayerEventListener.onCompletion();
            } else {
                if (mPlayerEventListener != null)
                    mPlayerEventListener.onError(null, 3901, 0);
            }
        } else {
            if (mPlayerEventListener != null) mPlayerEventListener.onCompletion();
        }
        String message = "onCompletion: \tiMediaPlayer\t" + iMediaPlayer + "\tgetCurrentPosition\t" + current
                + "\tgetDuration\t" + max;
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra, Throwable e) {
        StringUtil.newBuilder("onError: \tmPlayerEventListener\t").append(mPlayerEventListener).toString();
        // Returns true only when a listener received the error.
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onError(e, what, extra);
            return true;
        }
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Returns true only when a listener received the info event.
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onInfo(what, extra);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        //准备成功
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onPrepared();
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
        // The sizes in the callback arguments are ignored and read back from the player instead; a
        // zero width or height is not forwarded.
        int videoWidth = iMediaPlayer.getVideoWidth();
        int videoHeight = iMediaPlayer.getVideoHeight();
        if (videoWidth != 0 && videoHeight != 0) {
            if (mPlayerEventListener != null)
                mPlayerEventListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    @Override
    public void pause() {
        // An IllegalStateException is reported through onError(null, 0, 0) instead of propagating;
        // start, stop, prepareAsync and seekTo follow the same pattern.
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError(null, 0, 0);
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError(null, 0, 0);
        }
    }

    @Override
    public void release() {
        // Listeners are cleared first so no callback reaches this object while or after the player
        // is released.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnBufferingUpdateListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        // release on a background thread
        new Thread() {
            @Override
            public void run() {
                try {
                    mMediaPlayer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void reset() {
        // After the reset, the size-change listener is registered again, and looping and
        // mediacodec options are reapplied from the saved fields.
        mMediaPlayer.reset();
        mMediaPlayer.setOnVideoSizeChangedListener(this);
        // Looping is on only when repeatType equals 2002.
        mMediaPlayer.setLooping(repeatType == 2002);
        setEnableMediaCodec(mIsEnableMediaCodec);
    }

    @Override
    public void seekTo(long time) {
        try {
            // The cast to int wraps for times beyond Integer.MAX_VALUE milliseconds.
            mMediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(null, 0, 0);
        }
    }

    @Override
    public void setAudioStreamType(int streamType) {
        if (mMediaPlayer != null) mMediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // Parses the string into a Uri and delegates to the Uri overload, so both paths share its
        // retry handling.
        setDataSource(Uri.parse(path), headers);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mMediaPlayer.setDisplay(surfaceHolder);
    }

    @Override
    public void setEnableMediaCodec(boolean isEnable) {
        // Stores the choice so reset can apply it again. Each listed option gets 1 when enabled
        // and 0 when disabled.
        mIsEnableMediaCodec = isEnable;
        long value = isEnable ? 1L : 0L;
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", value);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", value);
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", value);
        //开启mediacodec mpeg4
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec_mpeg4", value);
        //开启mediacodec hevc
        mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-hevc", value);
    }

    @Override
    public void setLooping(int repeatType) {
        this.repeatType = repeatType;
        mMediaPlayer.setLooping(repeatType == 2002);
    }

    @Override
    public void setScreenWhilePlaying(boolean isOnPlay) {
        try {
            mMediaPlayer.setScreenOnWhilePlaying(isOnPlay);
        } catch (Exception e) {
            //ignore
            e.printStackTrace();
        }
    }

    @Override
    public void setSpeed(float speed) {
        mMediaPlayer.setSpeed(speed);
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float v1, float v2) {
        mMediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void start() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError(null, 0, 0);
        }
    }

    @Override
    public void stop() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(null, 0, 0);
        }
    }

    @Override
    public void setDataSource(Uri url, Map<String, String> headers) {
        try {
            Application applicationContext = DeviceUtils.getApplication();
            // When no Application is available, no source is set and no error is reported.
            if (applicationContext != null) {
                // android.resource URIs are read through a RawDataSource; any other scheme goes to
                // the player together with the headers.
                if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(url.getScheme())) {
                    RawDataSource mediaDataSource = RawDataSource.create(applicationContext, url);
                    mMediaPlayer.setDataSource(mediaDataSource);
                } else {
                    mMediaPlayer.setDataSource(applicationContext, url, headers);
                }
            }
        } catch (IllegalStateException e) {//播放不合法状态重试
            try {
                mMediaPlayer.reset();
                Application applicationContext = DeviceUtils.getApplication();
                if (applicationContext != null) {
                    if (ContentResolver.SCHEME_ANDROID_RESOURCE.equals(url.getScheme())) {
                        RawDataSource mediaDataSource = RawDataSource.create(applicationContext, url);
                        mMediaPlayer.setDataSource(mediaDataSource);
                    } else {
                        mMediaPlayer.setDataSource(applicationContext, url, headers);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                mPlayerEventListener.onError(null, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError(null, 0, 0);
        }
    }


    @Override
    public void setSpeed(float speed, boolean isSoundTouch) {
        // The speed is applied first; soundtouch is only ever switched on here, never off.
        mMediaPlayer.setSpeed(speed);
        if (isSoundTouch && mMediaPlayer != null)
            mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1L);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Same pattern as the Uri overload: on IllegalStateException the player is reset and the
        // source set once more, and any other failure is reported as onError(null, 0, 0).
        try {
            mMediaPlayer.setDataSource(new RawDataSource(fd));
        } catch (IllegalStateException e) {
            mMediaPlayer.reset();
            try {
                mMediaPlayer.setDataSource(new RawDataSource(fd));
            } catch (Exception e1) {
                e1.printStackTrace();
                mPlayerEventListener.onError(null, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError(null, 0, 0);
        }
    }

    @Override
    public boolean onNativeInvoke(int i, Bundle bundle) {
        // Every native invoke is answered with true.
        return true;
    }

    @Override
    public void setOptions() {
    }

}
