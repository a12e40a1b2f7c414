/*
 * Wraps the base video controller with its own layout and forwards a tap anywhere on its
 * controller view to one optional listener, so a host can react to video clicks without handling
 * the controller view itself.
 */
package com.calnonex.video.maker.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ralrilor.common.videoplayer.controller.BaseVideoController2;
import com.calnonex.video.maker.R;

import unnamed.MediaPlayerControl;

public class VideoController<T extends MediaPlayerControl> extends BaseVideoController2<T> {

    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set up in the constructor that the other two delegate to, so every instance forwards
        // taps. The listener is read at click time, so it may be set or replaced after
        // construction.
        controllerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoClickListener != null) {
                    videoClickListener.onVideoClick();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_controller;
    }

    public interface VideoClickListener {
        void onVideoClick();
    }

    public VideoClickListener videoClickListener;

    public void setVideoClickListener(VideoClickListener listener) {
        videoClickListener = listener;
    }
}
