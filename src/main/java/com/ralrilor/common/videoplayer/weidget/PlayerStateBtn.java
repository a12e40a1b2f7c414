/*
 * Center state button for the player, showing one of three children chosen by state code: the
 * error image (201), the play image (202) or the loading progress bar (203). A tap anywhere on the
 * view becomes a listener call that depends on the current state. onFinishInflate must run before
 * setState, since it looks up the children setState uses; a button built in code without inflation
 * leaves them null. state starts at -1, so the first setState with one of the three codes takes
 * effect, and repeat calls with the same code are ignored.
 */
package com.ralrilor.common.videoplayer.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calnonex.video.maker.R;

import unnamed.DeviceUtils;

public class PlayerStateBtn extends FrameLayout implements View.OnClickListener {
    public static final String TAG = PlayerStateBtn.class.getSimpleName();

    public ImageView errorView;
    public ImageView playCenterView;
    public ProgressBar loadingView;
    /**
     * -1 matches none of the handled codes.
     */
    public int state = -1;
    /**
     * When false, state 202 keeps the play image hidden and clicks in that state do nothing.
     */
    public boolean showPlayButton = true;

    public PlayerStateBtn(Context context) {
        this(context, null);
    }

    public PlayerStateBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerStateBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isNotLoading() {
        // True for every state except 203, including the initial -1.
        return state != 203;
    }

    public void setState(int state) {
        // Setting the same state again skips the switch, so a changed showPlayButton only takes
        // effect at the next state change.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case 202:
                    errorView.setVisibility(GONE);
                    playCenterView.setVisibility(showPlayButton ? VISIBLE : GONE);
                    loadingView.clearAnimation();
                    loadingView.setVisibility(GONE);
                    break;
                case 203:
                    errorView.setVisibility(GONE);
                    playCenterView.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    // A new animation instance is loaded each time state 203 is entered.
                    Animation rotateAnim = AnimationUtils.loadAnimation(DeviceUtils.appContext, R.anim.progress_loading);
                    loadingView.setAnimation(rotateAnim);
                    break;
                case 201:
                    errorView.setVisibility(VISIBLE);
                    playCenterView.setVisibility(GONE);
                    loadingView.clearAnimation();
                    loadingView.setVisibility(GONE);
                    break;
                // Other codes are stored in state but leave every child view unchanged.
                default:
                    break;
            }
        }
    }

    public int getCurrentState() {
        return state;
    }


    public boolean getPlayBtnSelect() {
        if (playCenterView != null) {
            return playCenterView.isSelected();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Taps in state 203 or in any unhandled state are ignored.
        switch (state) {
            case 202:
                if (showPlayButton && listener != null) listener.onPlay();
                break;
            case 201:
                if (listener != null) listener.onRetry();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        errorView = (ImageView) findViewById(R.id.noxplayer_iv_video_play_error);
        playCenterView = (ImageView) findViewById(R.id.noxplayer_iv_video_play_center);
        loadingView = (ProgressBar) findViewById(R.id.nox_play_loading);
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.progress_loading);
        loadingView.setAnimation(rotateAnim);
        // The listener is set on the whole frame, so a tap anywhere on it reaches onClick.
        setOnClickListener(this);
    }

    public void setListener(PlayerStateListener listener) {
        this.listener = listener;
    }

    /**
     * Null until setListener is called; onClick checks it before each call.
     */
    public PlayerStateListener listener;

    public void setPlayBtnSelect(boolean select) {
        if (playCenterView != null) {
            playCenterView.setSelected(select);
        }
    }

    public void setShowPlayBtn(boolean show) {
        showPlayButton = show;
    }

    public interface PlayerStateListener {
        void onPlay();

        void onRetry();
    }
}
