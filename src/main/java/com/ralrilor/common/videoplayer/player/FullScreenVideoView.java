/*
 * Adds full screen and looping to the base video view. startFullScreen moves mPlayerContainer from
 * this view into the activity's content root and hides the system bars; stopFullScreen moves it
 * back and shows them. Each reports the new player state to the controller. The repeat type is
 * stored so it can be applied whenever a media player exists.
 */
package com.ralrilor.common.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.DeviceUtils;
import unnamed.VideoPlayer;

/**
 * Adds full screen and the repeat type to the video view. Full screen moves the player container
 * into the activity's content view over everything else; player states: 7001 normal, 7002 full
 * screen.
 */
public abstract class FullScreenVideoView<P extends AbstractPlayer> extends BaseVideoView<P> implements VideoPlayer {

    public boolean mIsFullScreen;
    /**
     * 2002 loops the video, 2001 plays it once.
     */
    public int playRepeatType = 2001;

    public FullScreenVideoView(Context context) {
        this(context, null);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The repeat type is applied at once only if a player exists; otherwise setOptions applies it
     * after the base options are set.
     */
    public void setPlayRepeatType(int repeatType) {
        playRepeatType = repeatType;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(repeatType);
        }
    }

    @Override
    public void setOptions() {
        super.setOptions();
        mMediaPlayer.setLooping(playRepeatType);
    }

    @Override
    public void rePlay(int repeatType) {
        setPlayRepeatType(repeatType);
        rePlayCurrent();
    }

    @Override
    public boolean isInFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public void startFullScreen() {
        Activity activity = DeviceUtils.scanForActivity(getContext());
        // Does nothing if already in full screen or if no activity is found, so repeated calls do
        // not move the container twice.
        if (mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The container is removed from this view first, because a view that still has a parent
        // cannot be added to another.
        removeView(mPlayerContainer);
        content.addView(mPlayerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With immersive sticky, the hidden bars reappear briefly on a swipe and then hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        mIsFullScreen = true;
        onUpdatePlayerState(7002);
    }

    @Override
    public void stopFullScreen() {
        Activity activity = DeviceUtils.scanForActivity(getContext());
        if (!mIsFullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.removeView(mPlayerContainer);
        addView(mPlayerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // SYSTEM_UI_FLAG_VISIBLE clears every hide flag set on entry.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        mIsFullScreen = false;
        onUpdatePlayerState(7001);
    }

    public void onUpdatePlayerState(int playerState) {
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
    }
}
