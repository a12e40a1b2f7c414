/*
 * Embeds a media player in a view and drives it from set-up through preparation to display.
 * startPlay registers the view with VideoViewManager, stops early if the mobile-network warning
 * applies, optionally restores a cached position, creates the player through mPlayerFactory and
 * prepares it asynchronously from whichever data source is set. Player callbacks (onPrepared,
 * onInfo, onError, onCompletion, onVideoSizeChanged) become play-state codes that
 * onUpdatePlayState pushes to the controller and to every registered listener. onPrepared builds
 * the render view for renderType and puts it beneath the controller in mPlayerContainer.
 */
package com.ralrilor.common.videoplayer.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrilor.common.videoplayer.controller.BaseVideoController;
import com.ralrilor.common.videoplayer.player.androidmediaplayer.AndroidMediaPlayer;
import com.ralrilor.common.videoplayer.render.GLSurfaceRenderView;
import com.ralrilor.common.videoplayer.render.SurfaceRenderView;
import com.ralrilor.common.videoplayer.render.TextureRenderView;

import java.util.ArrayList;

import unnamed.VideoViewStateListener;
import unnamed.RenderView;

public class BaseVideoView<P extends AbstractPlayer> extends AbstractVideoView<P> {

    private static final String TAG = BaseVideoView.class.getSimpleName();

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set Options before MediaPlayer is initialized
     */
    private void setInitOptions() {

    }

    /**
     * set Options after MediaPlayer is initialized
     */
    public void setOptions() {
        // Must run after mMediaPlayer.initPlayer, as initPlayer orders it, so these settings reach
        // an already initialized player.
        mMediaPlayer.setEnableMediaCodec(mEnableMediaCodec);
        mMediaPlayer.setLooping(2001);
    }

    private void removeFromParent(BaseVideoController videoController) {
        // Detaches the controller from any parent first, because Android's addView throws for a
        // view that still has a parent.
        ViewParent parent = videoController.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(mVideoController);
        }
    }

    /**
     * 设置控制器，传null表示移除控制器
     */
    public void setVideoController(@Nullable BaseVideoController mediaController) {
        // The old controller is taken out before the field is replaced, so a swapped controller
        // never lingers in the container.
        mPlayerContainer.removeView(mVideoController);
        mVideoController = mediaController;
        if (mediaController != null) {
            mediaController.setMediaPlayer(this);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Adding is deferred by 100 ms and reads mVideoController when it runs, so if another
            // call replaced or cleared the controller meanwhile, only the newest one is added, or
            // none.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mVideoController != null) {
                        removeFromParent(mVideoController);
                        mPlayerContainer.addView(mVideoController, params);
                    }
                }
            }, 100);
        }
    }

    /**
     * 初始化播放器
     */
    @Override
    public void initPlayer() {
        // The listener is registered first, then pre-init options, then initPlayer, then
        // setOptions.
        mMediaPlayer = (P) mPlayerFactory.createPlayer();
        mMediaPlayer.addPlayerEventListener(this);
        setInitOptions();
        mMediaPlayer.initPlayer(getContext());
        setOptions();
    }

    @Override
    public void startPlay() {
        // Registration happens even when the network warning below ends the call early.
        VideoViewManager.instance().addVideoView(BaseVideoView.this, mEnableParallelPlay);

        // True only on a cellular network while VideoViewManager disallows mobile playback; then
        // no player is created or prepared.
        if (showNetWarning()) {
            return;
        }

        if (mEnableAudioFocus) {
            mAudioFocusHelper = new AudioFocusHelper(this);
        }
        if (mProgressManager != null && mEnableCachePos) {
            // A saved position above zero arms needRecoverPos, which onPrepared consumes once; for
            // example a saved 42000 arms it, while 0 leaves it false.
            mLastPlayedPosition = getSavedProgress();
            needRecoverPos = mLastPlayedPosition > 0;
        }
        initPlayer();
        startPrepare(false);
    }

    @Override
    public void rePlayCurrent() {
        super.rePlayCurrent();
        // Passing true resets the existing player instead of creating a new one.
        startPrepare(true);
    }

    @Override
    public void startPrepare(boolean reset) {
        if (reset) {
            mMediaPlayer.reset();
        }
        // With no data source set, the player stays unprepared and no state is pushed.
        if (prepareDataSource()) {
            // The state is pushed before prepareAsync, so listeners see it before any prepare
            // callback.
            onUpdatePlayState(6002);
            mMediaPlayer.prepareAsync();
        }
    }

    @Override
    public void onUpdatePlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(mCurrentPlayState);
        }
        if (mOnVideoViewStateChangeListeners != null) {
            // The size is read once before the loop, and null entries are skipped.
            for (int i = 0, z = mOnVideoViewStateChangeListeners.size(); i < z; i++) {
                VideoViewStateListener l = mOnVideoViewStateChangeListeners.get(i);
                if (l != null) {
                    l.onPlayStateChanged(playState);
                }
            }
        }
    }

    public void addOnVideoViewStateChangeListener(@NonNull VideoViewStateListener l) {
        // The list is created lazily; the same listener added twice is notified twice.
        if (mOnVideoViewStateChangeListeners == null) {
            mOnVideoViewStateChangeListeners = new ArrayList<>();
        }
        mOnVideoViewStateChangeListeners.add(l);
    }

    public void removeOnVideoViewStateChangeListener(VideoViewStateListener l) {
        if (mOnVideoViewStateChangeListeners != null) {
            mOnVideoViewStateChangeListeners.remove(l);
        }
    }

    public void clearOnVideoViewStateChangeListeners() {
        if (mOnVideoViewStateChangeListeners != null) {
            mOnVideoViewStateChangeListeners.clear();
        }
    }

    public void setOnVideoViewStateChangeListener(@NonNull VideoViewStateListener l) {
        // Unlike add, this replaces every registered listener with l alone.
        if (mOnVideoViewStateChangeListeners == null) {
            mOnVideoViewStateChangeListeners = new ArrayList<>();
        } else {
            mOnVideoViewStateChangeListeners.clear();
        }
        mOnVideoViewStateChangeListeners.add(l);
    }

    @Override
    public void startInPlaybackState() {
        mMediaPlayer.start();
        onUpdatePlayState(6004);
    }

    /**
     * 释放播放器
     */
    @Override
    public void release() {
        // The view unregisters itself before the parent release runs, so it stops receiving this
        // player's events.
        if (mMediaPlayer != null) mMediaPlayer.removePlayerEventListener(this);
        super.release();
        // When isResetIsMute is set, mute is cleared after release so the next playback starts
        // unmuted.
        if (isResetIsMute()) {
            setMute(false);
        }
    }

    @Override
    public void reSetMediaOnly(String path) {
        super.reSetMediaOnly(path);
        // Only the data source is reassigned here; no prepare is started and the result is
        // ignored.
        prepareDataSource();
    }

    @Override
    public void onPrepared() {
        // The render view is built only once the player is prepared, and the stored mute flag is
        // applied to it again.
        addDisplay();
        setMute(mIsMute);
        // Only AndroidMediaPlayer is started explicitly here.
        if (mMediaPlayer instanceof AndroidMediaPlayer) mMediaPlayer.start();
        onUpdatePlayState(6003);
        // The flag is cleared before seeking, so a later onPrepared, such as after the 3901 retry,
        // seeks again only if it was re-armed.
        if (mLastPlayedPosition > 0 && needRecoverPos) {
            needRecoverPos = false;
            onUpdatePlayState(6007);
            seekTo(mLastPlayedPosition);
        }
    }

    public boolean prepareDataSource() {
        // Precedence is asset descriptor, then Uri, then non-empty url; only the first one present
        // is used.
        if (mAssetFileDescriptor != null) {
            mMediaPlayer.setDataSource(mAssetFileDescriptor);
            return true;
        } else if (mUri != null) {
            mMediaPlayer.setDataSource(mUri, mHeaders);
            return true;
        } else if (!TextUtils.isEmpty(mUrl)) {
            mMediaPlayer.setDataSource(mUrl, mHeaders);
            return true;
        }
        return false;
    }

    @Override
    public void onError(Throwable e, int what, int extra) {
        String message = "onError: \te\t" + e + "\twhat\t" + what + "\textra\t" + extra + "\tmLastPlayedPosition\t" + mLastPlayedPosition;
        // Only code 3901 retries; every other error ends in state 6009.
        if (what == 3901) {
            // re-prepare the source and resume from the last known position
            needRecoverPos = true;
            // A current position of 0 keeps the earlier target; for example an error right after
            // restoring 42000 still seeks to 42000.
            if (mCurrentPosition != 0) {
                mLastPlayedPosition = mCurrentPosition;
            }
            startPrepare(true);
        } else {
            onUpdatePlayState(6009);
        }
    }

    @Override
    public void onCompletion() {
        onUpdatePlayState(6006);
        setKeepScreenOn(false);
        // Completion stores 0, so the next startPlay with caching reads 0 and does not arm
        // position recovery.
        mCurrentPosition = 0;
        if (mProgressManager != null && mEnableCachePos) {
            if (mUri != null) {
                // The Uri key takes precedence over the url, matching getSavedProgress and
                // saveProgress.
                mProgressManager.savePosition(mUri.toString(), 0);
            } else if (!TextUtils.isEmpty(mUrl)) {
                mProgressManager.savePosition(mUrl, 0);
            }
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case 10001:
                // For 10001 the extra value is handed to the render view as the rotation.
                if (mRenderView != null) {
                    mRenderView.setVideoRotation(extra);
                }
                break;
            case 701:
                onUpdatePlayState(6007);
                break;
            case 702:
                onUpdatePlayState(6008);
                break;
            case 3:
            case 10100:
            case 10008:
            case 10009:
                onUpdatePlayState(6004);
                // Only code 3 pauses when the window is not visible; the other three codes only
                // set the state.
                if (getWindowVisibility() != View.VISIBLE && what == 3) {
                    pause();
                }
                break;
        }
    }

    @Override
    public void onRepeat() {

    }

    public boolean isLocalDataSource() {
        // The order here, url before Uri, differs from the order in prepareDataSource.
        if (mAssetFileDescriptor != null) {
            return true;
        } else if (!TextUtils.isEmpty(mUrl)) {
            Uri uri = Uri.parse(mUrl);
            return ("android.resource".equals(uri.getScheme())
                    || "file".equals(uri.getScheme())
                    || "rawresource".equals(uri.getScheme()))
                    || uri.getScheme() == null && mUrl.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath());
        } else if (mUri != null) {
            return "android.resource".equals(mUri.getScheme())
                    || "file".equals(mUri.getScheme())
                    || "rawresource".equals(mUri.getScheme());
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mRenderView != null) {
            // The render view gets the view's current width and height after each measure pass.
            mRenderView.setViewSize(getWidth(), getHeight());
        }
    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // The size is cached even when no render view exists yet, so getVideoSize can still report
        // it.
        mVideoSize[0] = videoWidth;
        mVideoSize[1] = videoHeight;
        if (mRenderView != null) {
            mRenderView.setVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void onRendViewInstantiated(RenderView renderView) {
        // Sizing happens before the view is inserted into the container.
        renderView.setViewSize(getWidth(), getHeight());
    }

    @Override
    public long getSavedProgress() {
        if (mProgressManager != null) {
            if (mUri != null) {
                return mProgressManager.getSavedProgress(mUri.toString());
            } else if (!TextUtils.isEmpty(mUrl)) {
                return mProgressManager.getSavedProgress(mUrl);
            }
        }
        return 0;
    }

    @Override
    public void saveProgress() {
        if (mProgressManager != null) {
            if (mUri != null) {
                mProgressManager.savePosition(mUri.toString(), mCurrentPosition);
            } else if (!TextUtils.isEmpty(mUrl)) {
                mProgressManager.savePosition(mUrl, mCurrentPosition);
            }
        }
    }

    public boolean showNetWarning() {
        if (isLocalDataSource()) {
            return false;
        }
        // The controller's context is used, so with no controller the warning is never shown.
        ViewGroup parent = mVideoController;
        if (parent != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) parent.getContext()
                    .getApplicationContext().getSystemService("connectivity");
            NetworkInfo networkInfo;
            int networkType;
            // Classification: 0 no network, 1 disconnected, 2 ethernet, 3 wifi, 4 cellular, -1
            // other; only 4 can trigger the warning.
            if (connectivityManager == null
                    || (networkInfo = connectivityManager.getActiveNetworkInfo()) == null) {
                // no network available
                networkType = 0;
            } else if (!networkInfo.isConnected()) {
                networkType = 1;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                networkType = 2;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 3;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                int subtype = networkInfo.getSubtype();
                // known cellular subtypes count as mobile network
                networkType = (subtype >= 1 && subtype <= 15) || subtype == 20 ? 4 : -1;
            } else {
                networkType = -1;
            }
            return networkType == 4 && !VideoViewManager.instance().playOnMobileNetwork();
        }
        return false;
    }

    public void addDisplay() {
        // Each call removes and releases the previous render view, so repeated prepares do not
        // stack surfaces in the container.
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView.release();
        }
        if (renderType == 9002) {
            mRenderView = new SurfaceRenderView(getContext(), mMediaPlayer);
        } else if (renderType == 9001) {
            mRenderView = new TextureRenderView(getContext(), mMediaPlayer);
        } else if (renderType == 9003){
            mRenderView = new GLSurfaceRenderView(getContext(), mMediaPlayer);
        }
        if (mRenderView != null && mRenderView.getView() != null) {
            onRendViewInstantiated(mRenderView);
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            // Index 0 puts the render view below the controller, which stays on top.
            mPlayerContainer.addView(mRenderView.getView(), 0, params);
            String message = "addDisplay: \tmRenderView\t" + mRenderView;
        }
    }

    @Override
    public int[] getVideoSize() {
        // The internal array is returned, so a caller that writes to it changes the cached size.
        return mVideoSize;
    }
}
