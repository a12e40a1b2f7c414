/*
 * Declares the calls a video view makes on a player core: setup, data source, playback control,
 * position and buffering queries, render target and tuning. In the MediaPlayer core, initPlayer
 * creates the underlying player, so it comes before every other call; a data source is set before
 * prepareAsync, and release ends the core's use.
 */
package com.ralrilor.common.videoplayer.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * The calls a video view makes on a player core. Looping takes a repeat type: 2002 loops, any
 * other value plays once.
 */
public interface IPlayer {

    void initPlayer(Context context);

    void setOptions();

    void setDataSource(String path, Map<String, String> headers);

    void setDataSource(Uri uri, Map<String, String> headers);

    void setDataSource(AssetFileDescriptor fd);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    void release();

    /**
     * In the MediaPlayer core the time is cast to int and passed to MediaPlayer.seekTo, which
     * takes milliseconds.
     */
    void seekTo(long time);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    long getTcpSpeed();

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void setVolume(float v1, float v2);

    void setLooping(int repeatType);

    void setEnableMediaCodec(boolean isEnable);

    void setAudioStreamType(int streamType);

    void setScreenWhilePlaying(boolean isOnPlay);

    void setSpeed(float speed);

    void setSpeed(float speed, boolean isSoundTouch);
}
