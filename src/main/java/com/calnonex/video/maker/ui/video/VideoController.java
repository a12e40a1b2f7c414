/*
 * A video controller built on the player's base controller that inflates layout_video_controller.
 * It turns single and double taps on its centre square area into calls on an optional
 * VideoClickListener. The SquareFrameLayout detects the taps and relays them through its own
 * listener interface.
 */
package com.calnonex.video.maker.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrilor.common.videoplayer.controller.BaseVideoController;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.image.view.SquareFrameLayout;

import unnamed.VideoPlayer;

public class VideoController<T extends VideoPlayer> extends BaseVideoController<T> {

    public ImageView playLogo;
    public final SquareFrameLayout centerLayout;

    public VideoController(@NonNull Context context) {
        this(context,null);
    }

    public VideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views are looked up after super returns, which relies on the base constructor having
        // inflated the getLayoutId layout. A layout without fl_center would throw on the
        // setOnClickListener call below.
        playLogo = findViewById(R.id.iv_play_logo);
        centerLayout = findViewById(R.id.fl_center);
        centerLayout.setOnClickListener(new SquareFrameLayout.OnViewClickListener() {

            @Override
            public void singleClick(View v) {
                // The listener is read at tap time, so setVideoClickListener can be called before
                // or after construction. With no listener set, the tap is dropped.
                if (clickListener != null) clickListener.onVideoSingleClick(v);
            }

            @Override
            public void doubleClick(View v) {
                if (clickListener != null) clickListener.onVideoDoubleClick(v);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video_controller;
    }

    public VideoClickListener clickListener;

    public void setVideoClickListener(VideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface VideoClickListener{

        void onVideoSingleClick(View v);

        void onVideoDoubleClick(View v);
    }
}
