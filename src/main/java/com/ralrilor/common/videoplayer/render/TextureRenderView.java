/*
 * Displays video through a TextureView. Its SurfaceTexture is wrapped in a Surface and handed to
 * the player on a new thread once available. The first texture is kept, and on later availability
 * it is put back into the view, so the player keeps drawing into the same Surface. Because
 * onSurfaceTextureDestroyed returns false the view does not release that texture, leaving
 * release() to free both Surface and texture. Measurement goes through a SizeMeasurer, and its
 * result, together with the stored video and view sizes, drives the bias methods that scroll the
 * view to shift a cropped picture.
 */
package com.ralrilor.common.videoplayer.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.ralrilor.common.videoplayer.player.AbstractPlayer;

import unnamed.RenderView;
import unnamed.SizeMeasurer;

@SuppressLint("ViewConstructor")
public class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {

    public static final String TAG = TextureRenderView.class.getSimpleName();

    public AbstractPlayer player;
    public Surface surface;
    public SizeMeasurer sizeMeasurer;
    public SurfaceTexture surfaceTexture;
    /**
     * Last array returned by the measurer, width then height; it stays null until the first
     * measure, and while it is null the bias methods reset scrolling to zero.
     */
    public int[] measuredSize;
    public int videoWidth;
    public int videoHeight;
    public int viewWidth;
    public int viewHeight;
    public int scaleType;
    /**
     * 0.5 centres the picture; onMeasure reapplies any other value after each measure.
     */
    public float verticalBias = 0.5F;
    public TextureRenderView(Context context, AbstractPlayer player) {
        super(context);
        this.player = player;
        sizeMeasurer = new SizeMeasurer();
        this.setSurfaceTextureListener(this);
    }

    @Override
    public void reset() {
        // Video size and scale type are left untouched; only the measurer's fixedSize flag and
        // layoutPass counter are cleared.
        sizeMeasurer.fixedSize = false;
        sizeMeasurer.layoutPass = 0;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Non-positive sizes are ignored, so the previous size and layout stay in place.
        if (videoWidth > 0 && videoHeight > 0) {
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            sizeMeasurer.videoWidth = videoWidth;
            sizeMeasurer.videoHeight = videoHeight;
            requestLayout();
        }
    }

    @Override
    public void setViewSize(int viewWidth, int viewHeight) {
        // Only a zero dimension is rejected; the size is kept for the bias offset calculations.
        if (viewWidth != 0 && viewHeight != 0) {
            this.viewWidth = viewWidth;
            this.viewHeight = viewHeight;
        }
    }

    @Override
    public Bitmap snapshot() {
        // TextureView copies its current frame into a new bitmap, or returns null if the texture
        // is not yet available.
        return getBitmap();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredSize = sizeMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measuredSize[0], measuredSize[1]);
        // The scroll offset depends on the new measured width, so a non-centred bias is recomputed
        // after measuring. At 0.5 the formula yields zero scroll anyway.
        if (verticalBias != 0.5F) {
            setVerticalBias(verticalBias);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The stored texture is reinstated, and the new one passed in is not kept, so the player's
        // Surface stays valid.
        if (surfaceTexture != null) {
            setSurfaceTexture(surfaceTexture);
        } else {
            surfaceTexture = surface;
            TextureRenderView.this.surface = new Surface(surface);
            final Surface playerSurface = TextureRenderView.this.surface;
            // The player is given the Surface off the UI thread, so this callback returns without
            // waiting on the player.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        player.setSurface(playerSurface);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void release() {
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    public void setMirrorType(int mirrorType) {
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
        // Both biases are recentred before the new scale type is stored.
        setVerticalBias(0.5F);
        setHorizontalBias(0.5F);
        this.scaleType = scaleType;
        this.sizeMeasurer.scaleType = scaleType;
        this.requestLayout();
    }

    @Override
    public void setVerticalBias(float verticalBias) {
        this.verticalBias = verticalBias;
        // Any missing measure or size, including a zero viewHeight, resets the vertical scroll to
        // 0.
        if (measuredSize != null && viewHeight != 0 && videoWidth != 0 && videoHeight != 0) {
            if (scaleType == 1008) {
                // Offset is how far the picture's height at the measured width exceeds the view
                // height. For example, video 1080x1920, measured width 1080 and viewHeight 1080
                // give 1080*1920/1080 - 1080 = 840. A bias of 0 scrolls -420, 0.5 gives 0 and 1
                // gives 420.
                float offset = measuredSize[0] * 1f * videoHeight / videoWidth - viewHeight;
                getView().setScrollY((int) (verticalBias * offset - offset / 2));
                requestLayout();
            } else {
                getView().setScrollY(0);
                requestLayout();
            }
        } else {
            getView().setScrollY(0);
            requestLayout();
        }

    }

    @Override
    public void setVideoRotation(int rotation) {
        sizeMeasurer.rotation = rotation;
        setRotation(rotation);
    }

    @Override
    public void setHorizontalBias(float horizontalBias) {
        if (measuredSize != null && viewHeight != 0 && videoWidth != 0 && videoHeight != 0) {
            if (scaleType == 1009) {
                // Offset is the picture's width at the measured height minus the view width. For
                // example, video 1920x1080, measured height 1080 and viewWidth 1080 give 1920 -
                // 1080 = 840, so a bias of 0.25 scrolls 210 - 420 = -210.
                float offset = measuredSize[1] * 1f * videoWidth / videoHeight - viewWidth;
                getView().setScrollX((int) (horizontalBias * offset - offset / 2));
                requestLayout();
            } else {
                getView().setScrollX(0);
                requestLayout();
            }
        } else {
            getView().setScrollX(0);
            requestLayout();
        }
    }
}
