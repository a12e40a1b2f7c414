/*
 * Displays video through a SurfaceView by registering this view as its own holder callback with a
 * 32-bit RGBA format. Each surfaceChanged hands the holder to the player through setDisplay, and
 * nothing is sent on create or destroy. Sizing follows the other render views: setters put video
 * size, scale type and rotation on a SizeMeasurer, and onMeasure applies the array it returns.
 */
package com.ralrilor.common.videoplayer.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.ralrilor.common.videoplayer.player.AbstractPlayer;

import unnamed.RenderView;
import unnamed.SizeMeasurer;
import unnamed.SurfaceHandler;

@SuppressLint("ViewConstructor")
public class SurfaceRenderView extends SurfaceView implements RenderView, SurfaceHolder.Callback, SurfaceHandler {
    public static final String TAG = SurfaceRenderView.class.getSimpleName();

    public AbstractPlayer player;
    public SizeMeasurer sizeMeasurer;

    public SurfaceRenderView(Context context, AbstractPlayer player) {
        super(context);
        this.player = player;
        sizeMeasurer = new SizeMeasurer();
        SurfaceHolder holder = getHolder();
        // Registering this view is what routes the surface lifecycle callbacks below to it,
        // including the surfaceChanged that attaches the player.
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero or negative dimension, for example 0x0 before the player knows the video size, is
        // ignored, which keeps the previous size and skips the relayout.
        if (videoWidth > 0 && videoHeight > 0) {
            this.sizeMeasurer.videoWidth = videoWidth;
            this.sizeMeasurer.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setViewSize(int viewWidth, int viewHeight) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer's result is width then height, taken from the parent's measure specs and
        // the stored video settings.
        int[] size = sizeMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public Bitmap snapshot() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setMirrorType(int mirrorType) {
        // Mirroring flips the view with negative scale: 3002 horizontally, 3003 vertically, 3004
        // both, and 3001 restores normal scale. Other values change nothing.
        switch (mirrorType) {
            case 3001:
                getView().setScaleX(1);
                getView().setScaleY(1);
                break;
            case 3002:
                getView().setScaleX(-1);
                getView().setScaleY(1);
                break;
            case 3003:
                getView().setScaleX(1);
                getView().setScaleY(-1);
                break;
            case 3004:
                getView().setScaleX(-1);
                getView().setScaleY(-1);
                break;
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        this.sizeMeasurer.scaleType = scaleType;
        this.requestLayout();
    }

    @Override
    public void setVideoRotation(int rotation) {
        // Rotation is stored on the measurer and applied to the view, without requesting a layout.
        sizeMeasurer.rotation = rotation;
        setRotation(rotation);
    }

    @Override
    public void setHorizontalBias(float horizontalBias) {

    }

    @Override
    public void setVerticalBias(float verticalBias) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        String message = "surfaceChanged: \tholder\t" + holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
