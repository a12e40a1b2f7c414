/*
 * Wraps one android.media.MediaPlayer behind the IPlayer calls and routes its callbacks to the
 * event listener inherited from AbstractPlayer. initPlayer creates the MediaPlayer and registers
 * this object for all six of its callbacks, so every other method depends on initPlayer having run
 * first. Errors, completion, info, preparation and size changes are forwarded to the listener. The
 * buffering percentage is cached from the callback for later queries. The repeat type is kept in
 * the shared repeatType field so that reset can restore looping. release unregisters the callbacks
 * and then frees the native player, so this object is not used afterwards.
 */
package com.ralrilor.common.videoplayer.player.androidmediaplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ralrilor.common.videoplayer.player.AbstractPlayer;

import java.util.Map;

/**
 * Player core on Android's own MediaPlayer. Wrong-state calls are reported to the listener as
 * error 0/0 instead of throwing.
 */
public class AndroidMediaPlayer extends AbstractPlayer<MediaPlayer> implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

    public Context appContext;

    @Override
    public void initPlayer(Context context) {
        super.initPlayer(context);
        // Holds the application context rather than the caller's, so the player keeps no reference
        // to an activity while it loads data sources.
        appContext = context.getApplicationContext();
        mMediaPlayer = new MediaPlayer();
        // Music is the default stream; setAudioStreamType can replace it later.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnInfoListener(this);
        mMediaPlayer.setOnBufferingUpdateListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // A path is parsed as a Uri, so file paths and URLs both go through the Uri overload with
        // the same headers.
        setDataSource(Uri.parse(path), headers);
    }

    @Override
    public void setDataSource(Uri uri, Map<String, String> headers) {
        try {
            mMediaPlayer.setDataSource(appContext, uri, headers);
        } catch (Exception e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            // Only the descriptor's range from its start offset for its length is read, which lets
            // an asset packed inside a larger file be played.
            mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void prepareAsync() {
        try {
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void start() {
        try {
            mMediaPlayer.start();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void pause() {
        try {
            mMediaPlayer.pause();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void stop() {
        try {
            mMediaPlayer.stop();
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void reset() {
        // Reset drops looping, so the stored repeat type is applied again.
        mMediaPlayer.reset();
        mMediaPlayer.setLooping(repeatType == 2002);
    }

    @Override
    public void release() {
        // Callbacks are cleared before release so that no event reaches this object or its
        // listener while or after the player is freed.
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.setOnCompletionListener(null);
        mMediaPlayer.setOnInfoListener(null);
        mMediaPlayer.setOnBufferingUpdateListener(null);
        mMediaPlayer.setOnPreparedListener(null);
        mMediaPlayer.setOnVideoSizeChangedListener(null);
        mMediaPlayer.release();
    }

    @Override
    public void seekTo(long time) {
        try {
            // The cast truncates to int; a time above 2147483647 ms does not keep its value.
            mMediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer.isPlaying();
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
    public int getBufferedPercentage() {
        // This is the last percentage stored by onBufferingUpdate; before the first update it is
        // whatever AbstractPlayer initialised the field to.
        return mBufferedPercent;
    }

    @Override
    public long getTcpSpeed() {
        // MediaPlayer does not report its download speed.
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mMediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try {
            mMediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            mPlayerEventListener.onError(e, 0, 0);
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        mMediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping(int repeatType) {
        this.repeatType = repeatType;
        // For example, 2002 turns looping on and any other value, such as 0, turns it off. The
        // value is stored so that reset can apply it again.
        mMediaPlayer.setLooping(repeatType == 2002);
    }

    @Override
    public void setEnableMediaCodec(boolean isEnable) {
        // MediaPlayer picks its decoders itself; the flag is only kept.
        mIsEnableMediaCodec = isEnable;
    }

    @Override
    public void setAudioStreamType(int streamType) {
        mMediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setScreenWhilePlaying(boolean isOnPlay) {
        mMediaPlayer.setScreenOnWhilePlaying(isOnPlay);
    }

    @Override
    public void setSpeed(float speed) {
        // PlaybackParams exist from API 23; on older devices the speed is left unchanged and no
        // error is reported.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // The current params are read and only their speed is changed, so the other
                // playback settings are kept.
                mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                mPlayerEventListener.onError(e, 0, 0);
            }
        }
    }

    @Override
    public void setSpeed(float speed, boolean isSoundTouch) {
        // MediaPlayer has no separate pitch-preserving mode here, so the flag is ignored.
        setSpeed(speed);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mPlayerEventListener.onError(null, what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion as
        // well.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        mPlayerEventListener.onInfo(what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mBufferedPercent = percent;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mPlayerEventListener.onPrepared();
        // Audio-only sources never report their first video frame, so rendering start is
        // reported here for them.
        if (!hasVideoTrack()) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public final boolean hasVideoTrack() {
        try {
            // The scan returns at the first video track; audio-only sources reach the end and
            // return false.
            for (MediaPlayer.TrackInfo info : mMediaPlayer.getTrackInfo()) {
                if (info.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no track information: treated as no video track
        }
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // MediaPlayer reports 0 when there is no video or the size is not yet known, so those
        // reports are not forwarded.
        if (width != 0 && height != 0) {
            mPlayerEventListener.onVideoSizeChanged(width, height);
        }
    }
}
