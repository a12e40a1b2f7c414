/*
 * Renders one source image through every filter from FilterRepository on an OpenGL ES 2 surface
 * and captures a bitmap for each. onSurfaceCreated decodes the image into a texture and
 * initializes the BeautyEffectsSetter, whose onEngineReady callback starts the chain when
 * pendingStart is set. applyNextFilter polls the queue and posts a GL-thread task that sets the
 * filter and its intensity, raises captureRequested and requests a frame. onDrawFrame then
 * renders, copies the pixels into the filter's bitmap and calls applyNextFilter again. The chain
 * ends when the queue is empty, which hands appliedFilters to listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ralrilor.app.common.cv.effect.EffectConstants;
import com.calnonex.video.maker.effects.model.CaptureResult;
import com.calnonex.video.maker.effects.model.FilterItem;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterRenderer implements GLSurfaceView.Renderer, BeautyEffectsSetter.Listener {
    public final Activity activity;
    public final String imagePath;
    public final FrameLayout container;
    public GLSurfaceView glView;
    public BeautyEffectsSetter filterEngine;

    public int bitmapWidth;
    public int bitmapHeight;

    public FilterCallback listener;

    /**
     * Set by onEngineReady and never cleared here.
     */
    public volatile boolean rendererReady = false;
    // 标记是否在渲染环境就绪后开始处理滤镜队列
    public volatile boolean pendingStart = false;

    /**
     * Stays zero until onSurfaceCreated uploads the image; onDrawFrame uses glIsTexture to tell
     * whether the upload happened.
     */
    public int textureId;
    public FilterItem currentFilter;
    public Bitmap sourceBitmap;
    public Queue<FilterItem> filterQueue = new LinkedList<>();

    /**
     * Raised by the task queued in applyNextFilter and cleared by onDrawFrame, so each request is
     * used by one drawn frame.
     */
    public volatile boolean captureRequested = false;

    /**
     * Holds only the filters whose capture produced a bitmap, in queue order; this same list is
     * passed to listener.
     */
    public List<FilterItem> appliedFilters = new ArrayList<>();

    /**
     * 滤镜回调接口
     */
    public interface FilterCallback {
        void onFiltersLoaded(List<FilterItem> filters);
    }

    public FilterRenderer(Activity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;

        // 初始化 GLSurfaceView 等
        container = (FrameLayout) activity.findViewById(android.R.id.content);
        glView = new GLSurfaceView(activity);
        // Index 0 puts the GL view beneath the activity's existing content.
        container.addView(glView, 0);
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(this);
        // Frames are drawn only on requestRender, so each filter step asks for exactly one.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        filterEngine = new BeautyEffectsSetter(activity);
        filterEngine.listener = this;

        HashMap<String, Float> intensities = FilterRepository.intensityMap;
        List<FilterItem> filterItems = FilterRepository.InstanceHolder.INSTANCE.getFilters();
        // Filled once here; each applyNextFilter call removes one item.
        filterQueue.addAll(filterItems);
    }

    /**
     * Takes the next filter and schedules its capture. An empty queue or missing view reports the
     * collected results instead.
     */
    public final void applyNextFilter() {
        if (filterQueue == null || filterQueue.peek() == null || glView == null) {
            if (listener != null) {
                listener.onFiltersLoaded(appliedFilters);
            }
            return;
        }
        currentFilter = filterQueue.poll();
        if (currentFilter == null) {
            if (listener != null) {
                listener.onFiltersLoaded(appliedFilters);
            }
            return;
        }
        // Engine calls go through queueEvent so they run on the GL thread that owns the context;
        // requestRender then drives onDrawFrame to do the capture.
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                filterEngine.setFilter(currentFilter.getResource());
                filterEngine.setFilterIntensity(currentFilter.getDefaultIntensity());
                captureRequested = true;
                glView.requestRender();
            }
        });
    }

    @Override
    public void onEngineReady() {
        rendererReady = true;
        if (pendingStart) {
            pendingStart = false;
            applyNextFilter();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Without a loaded texture (the decode failed or the image is too large), each pending
        // capture is skipped and the chain still advances, so listener receives fewer bitmaps or
        // none.
        if (!GLES20.glIsTexture(textureId)) {
            if (captureRequested) {
                captureRequested = false;
                applyNextFilter();
            }
            return;
        }
        if (glView == null) {
            return;
        }
        System.currentTimeMillis();
        System.currentTimeMillis();

        final int outputTexture = filterEngine.applyBeauty(textureId, bitmapWidth, bitmapHeight);
        filterEngine.render(outputTexture, EffectConstants.TextureFormat.Texure2D, bitmapWidth, bitmapHeight);

        if (captureRequested) {
            captureRequested = false;
            CaptureResult captureResult = filterEngine.capture();
            if (captureResult != null && currentFilter != null && glView != null) {
                ByteBuffer buffer = captureResult.getByteBuffer();
                // 根据捕获的像素数据创建 Bitmap 对象
                Bitmap bitmap = Bitmap.createBitmap(captureResult.getWidth(), captureResult.getHeight(), Bitmap.Config.ARGB_8888);
                // The position is reset so copying starts at the first pixel; the buffer needs
                // width*height*4 bytes, for example 345,600 bytes for 360x240.
                bitmap.copyPixelsFromBuffer(((Buffer) buffer).position(0));
                currentFilter.setBitmap(bitmap);
                appliedFilters.add(currentFilter);
            }
            // Advances even when capture returned null, so one failed frame does not stall the
            // queue.
            applyNextFilter();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        filterEngine.setSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_DITHER);
        int[] temp = new int[1];
        // GL writes the limit into this one-element array.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, temp, 0);
        final int maxTextureSize = temp[0];
        // Decoded with 360 by 360 arguments; a null result is logged and leaves no texture.
        sourceBitmap = VibeUtils.decodeScaledBitmap(imagePath, 360, 360);

        if (sourceBitmap == null) {
            Bundle bundle = StringUtil.bundleOf("msg", "originBitmap is null");
            Analytics.Holder.INSTANCE.logEvent("filter_capture_error", bundle);
        } else if (sourceBitmap.getWidth() > maxTextureSize || sourceBitmap.getHeight() > maxTextureSize) {
            // 超过最大纹理尺寸时处理
            Bundle bundle = new Bundle();
            bundle.putString("msg", "out of maxTextureSize " + sourceBitmap.getWidth() + "_"
                    + sourceBitmap.getHeight() + "_" + maxTextureSize);
            Analytics.Holder.INSTANCE.logEvent("filter_capture_error", bundle);
        } else {
            // The pixels now live in the GL texture, so the bitmap is recycled; its width and
            // height are kept for applyBeauty and render.
            textureId = GlUtil.loadTexture(sourceBitmap);
            bitmapWidth = sourceBitmap.getWidth();
            bitmapHeight = sourceBitmap.getHeight();
            sourceBitmap.recycle();
            sourceBitmap = null;
            BeautifyLog.log("mBitmap" + bitmapWidth + ", " + bitmapHeight);
            if (glView != null) {
                glView.requestRender();
            }
        }

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        filterEngine.init();
        filterEngine.initFilters();
    }
}
