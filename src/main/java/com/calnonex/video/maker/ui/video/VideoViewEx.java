/*
 * Extends the player's VideoView to report state changes to one optional PlayStateListener. The
 * base view handles each state update first. Then, when a listener is set, five specific integer
 * codes are mapped to its pause, play, complete, error and stop callbacks.
 */
package com.calnonex.video.maker.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrilor.common.videoplayer.player.AbstractPlayer;
import com.ralrilor.common.videoplayer.ui.VideoView;

public class VideoViewEx<P extends AbstractPlayer> extends VideoView<P> {

    public PlayStateListener playListener;

    public VideoViewEx(Context context) {
        super(context);
    }

    public VideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isInIdleState() {
        return super.isInIdleState();
    }

    @Override
    public void onUpdatePlayState(int playState) {
        // The base handling runs first, so the view's own state is already updated when the
        // listener hears about it.
        super.onUpdatePlayState(playState);
        if (playListener != null) {
            // Codes outside the five cases fall through with no callback. For example, 6005 calls
            // onPaused and 6009 calls onError.
            switch (playState) {
                case 6005:
                    playListener.onPaused();
                    break;
                case 6004:
                    playListener.onPlaying();
                    break;
                case 6006:
                    playListener.onCompleted();
                    break;
                case 6009:
                    playListener.onError();
                    break;
                case 6010:
                    playListener.onStopped();
                    break;
            }
        }
    }

    /**
     * Only one listener is kept: setting another replaces it, and passing null stops the
     * callbacks.
     */
    public void setOnVideoPlayListener(PlayStateListener playListener) {
        this.playListener = playListener;
    }

    public interface PlayStateListener {
        void onPaused();

        void onPlaying();

        void onCompleted();

        void onError();

        void onStopped();
    }

}
