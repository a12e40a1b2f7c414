/*
 * Image view that receives player events and, once a non-zero video size is reported, measures
 * itself through SizeMeasurer with the configured scale type; until then it uses the plain image
 * measurement. The other PlayerEventListener callbacks do nothing.
 */
package com.ralrilor.common.videoplayer.weidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.PlayerEventListener;
import unnamed.SizeMeasurer;
import unnamed.Styleable;

/**
 * Thumbnail that can size itself from the video size through SizeMeasurer.
 */
public class VideoThumbView extends AppCompatImageView implements PlayerEventListener {

    /**
     * Read from the styled attributes and kept equal to sizeHelper.scaleType by the constructor
     * and setScreenScaleType.
     */
    public int scaleType;
    public SizeMeasurer sizeHelper;
    public boolean hasVideoSize;

    public VideoThumbView(Context context) {
        this(context, null);
    }

    public VideoThumbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.VideoThumbView);
        // Attribute index 0 of VIDEO_THUMB_VIEW, defaulting to 1001.
        scaleType = a.getInt(0, 1001);
        a.recycle();
        sizeHelper = new SizeMeasurer();
        sizeHelper.scaleType = scaleType;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasVideoSize) {
            // rect[0] and rect[1] are passed to super as the width and height measure specs.
            int[] rect = sizeHelper.measure(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(rect[0], rect[1]);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setScreenScaleType(int scaleType) {
        this.scaleType = scaleType;
        sizeHelper.scaleType = scaleType;
        // Requests a new layout so the new scale type is applied at the next measure pass.
        requestLayout();
    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onInfo(int what, int extra) {

    }

    @Override
    public void onCompletion() {

    }

    @Override
    public void onVideoSizeChanged(int videoWidth, int videoHeight) {
        // If either dimension is zero, custom measuring is turned off; for example, 1920 by 0
        // gives false.
        hasVideoSize = (videoWidth!=0&&videoHeight!=0);
        sizeHelper.videoWidth  = videoWidth;
        // No requestLayout is made here, so the new size is used at the next measure pass that
        // something else triggers.
        sizeHelper.videoHeight = videoHeight;
    }

    @Override
    public void onError(Throwable throwable, int what, int extra) {

    }

    @Override
    public void onRepeat() {

    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
