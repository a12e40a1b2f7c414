/*
 * Hosts video on an OpenGL ES 2.0 surface by wiring a GLRendererImpl to this view as both its
 * render listener and host, then rendering continuously. Layout goes through a SizeMeasurer. The
 * setters store video size and scale type on it and request a layout, so onMeasure applies the new
 * values. Filter changes and snapshot requests are not method calls: they set fields on the
 * renderer, which needs the renderer to be the GLRendererImpl built in the constructor, since
 * those paths cast to it.
 */
package com.ralrilor.common.videoplayer.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.ralrilor.common.videoplayer.player.AbstractPlayer;

import java.util.Objects;

import unnamed.Filter;
import unnamed.GLRenderer;
import unnamed.GLRendererImpl;
import unnamed.RenderView;
import unnamed.SizeMeasurer;
import unnamed.Snapshotable;

@SuppressLint("ViewConstructor")
public class GLSurfaceRenderView extends GLSurfaceView implements RenderView, Snapshotable {

    public AbstractPlayer player;
    public GLRenderer renderer;
    public SizeMeasurer sizeMeasurer;

    public GLSurfaceRenderView(Context context, AbstractPlayer player) {
        super(context, null);
        this.player = player;
        sizeMeasurer = new SizeMeasurer();
        // GLSurfaceView only accepts the client version before setRenderer, so this call must stay
        // ahead of it.
        setEGLContextClientVersion(2);
        renderer = new GLRendererImpl();
        // The renderer gets back-references to this view so it can report to it and reach its host
        // view.
        renderer.renderListener = this;
        renderer.host = this;
        setRenderer(renderer);
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (renderer != null) {
            Objects.requireNonNull(renderer);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {
        if (renderer != null) {
            Objects.requireNonNull((GLRendererImpl) renderer);
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.sizeMeasurer.videoWidth = videoWidth;
        this.sizeMeasurer.videoHeight = videoHeight;
        this.requestLayout();
    }

    @Override
    public void setViewSize(int viewWidth, int viewHeight) {

    }

    @Override
    public void setMirrorType(int mirrorType) {
        // Mirroring uses view scale, where -1 on an axis flips the picture across it: 3001
        // restores both axes, 3002 flips horizontally, 3003 vertically and 3004 both. Any other
        // value leaves the current scale as it was.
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
        // The angle is stored on the measurer and also applied as view rotation, but no layout is
        // requested here, so the stored value only matters at the next measure pass.
        sizeMeasurer.rotation = rotation;
        setRotation(rotation);
    }

    @Override
    public void setHorizontalBias(float horizontalBias) {

    }

    @Override
    public void setVerticalBias(float verticalBias) {

    }

    /**
     * 截屏功能
     */
    @Override
    public Bitmap snapshot() {
        ((GLRendererImpl) renderer).snapshotRequested = true;
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    public GLRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer returns a two-element array, width first and height second, which becomes
        // this view's measured size.
        int[] size = sizeMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }


    public void setFilter(Filter filter) {
        if (renderer != null) {
            GLRendererImpl rendererImpl = (GLRendererImpl) renderer;
            // A null filter keeps the renderer's current filter, but both flags below are still
            // set, so the existing filter is marked changed and dirty as well.
            if (filter != null) {
                rendererImpl.filter = filter;
            }
            rendererImpl.filterChanged = true;
            rendererImpl.filterDirty = true;
        }
        // Runs even when there is no renderer.
        requestRender();
    }

}
