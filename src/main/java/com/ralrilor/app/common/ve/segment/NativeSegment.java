/*
 * Wraps a native template renderer as a layer group. The constructor creates a native handle from
 * a template id. drawContent passes the native side the child layers' texture ids and the current
 * time, and updateLayout passes the segment bounds and the output size. A zero handle or zero
 * duration marks the segment invalid, and once destroy has run, draw, layout and frame-count calls
 * return early.
 */
package com.ralrilor.app.common.ve.segment;

import java.util.List;

import unnamed.AppContext;
import unnamed.AspectFitCalculator;
import unnamed.BitmapLayerGroup;
import unnamed.DrawContext;
import unnamed.RenderTarget;

public class NativeSegment extends BitmapLayerGroup {
    public long nativeHandle;
    public int[] textureIds;
    public boolean texturesBound = false;
    /**
     * Volatile so a destroy on one thread is seen by a draw or layout running on another.
     */
    public volatile boolean destroyed = false;

    public NativeSegment(int templateId, int drawOrder) {
        super(drawOrder);
        this.nativeHandle = nativeCreate(templateId);
        if (nativeHandle != 0) {
            // the duration comes from the native template
            this.duration = nativeGetDuration(nativeHandle);
            // getFrameCount returns 0 while duration is 0, so duration is set first; that gives
            // the array one slot per native texture.
            this.textureIds = new int[getFrameCount()];
        }
    }

    public NativeSegment(int templateId, long c, int drawOrder) {
        super(c, drawOrder);
        this.nativeHandle = nativeCreate(templateId);
        if (nativeHandle != 0) {
            this.textureIds = new int[getFrameCount()];
        }
    }

    @Override
    public void reset() {
        super.reset();
        texturesBound = false;
    }

    public boolean isInvalid() {
        return nativeHandle == 0 || this.duration == 0;
    }

    @Override
    public void release() {
        super.release();
        texturesBound = false;
    }

    @Override
    public void destroy() {
        // Set before nativeDestroy so every guard skips the handle, which keeps its old value
        // afterwards.
        destroyed = true;
        texturesBound = false;
        nativeDestroy(nativeHandle);
    }

    @Override
    public void drawContent(DrawContext context, float currentTimeMs, boolean isExporting) {
        // Returns before textureIds is touched; it stays null when the handle was 0.
        if (destroyed || isInvalid()) return;
        List<AspectFitCalculator> children = collectChildren();
        if (children == null || children.size() <= 0 || !canDraw(context, children)) {
            return;
        }

        // Texture ids are copied from the children once and cached; reset and release clear the
        // flag so they are read again, and an absent child is sent as -1.
        if (!texturesBound) {
            for (int i = 0; i < getFrameCount(); i++) {
                AspectFitCalculator layer = getChild(i);
                if (layer != null) {
                    textureIds[i] = layer.config.textureId;
                } else {
                    textureIds[i] = -1;
                }
            }
            texturesBound = true;
        }
        // The cast requires context to be a RenderTarget; the native frame is drawn between bind
        // and unbind.
        RenderTarget renderTarget = (RenderTarget) context;
        renderTarget.bind();
        nativeDrawFrame(nativeHandle, textureIds, currentTimeMs);
        renderTarget.unbind();
    }

    @Override
    public boolean updateLayout() {
        if (destroyed || isInvalid()) return false;
        // Bounds are truncated to ints and sent in left, top, right, bottom order.
        nativeInit(nativeHandle, new int[]{(int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom}, AppContext.getOutputWidth(), AppContext.getOutputHeight());
        return true;
    }

    @Override
    public int getFrameCount() {
        if (destroyed || isInvalid()) return 0;
        return nativeGetTextureCount(nativeHandle);
    }

    private native long nativeCreate(int templateId);

    private native long nativeGetDuration(long handle);

    private native int nativeGetTextureCount(long handle);

    private native void nativeInit(long handle, int[] region, int sourceWidth, int sourceHeight);

    private native void nativeDrawFrame(long handle, int[] textureIds, float currentTimeMs);

    private native void nativeDestroy(long handle);
}
