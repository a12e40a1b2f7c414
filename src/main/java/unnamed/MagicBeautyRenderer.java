/*
 * Runs a batch of image paths through beauty effects on an OpenGL ES 2 surface, one image at a
 * time. startProcessing starts a worker thread that queues each step on the GL thread: loading the
 * texture, applying a random filter and style, and applying the path. After each step the worker
 * blocks on frameLock until it is notified. Between steps, onDrawFrame chains redraws until
 * frameCount reaches 4, which the worker polls. frameDone and cancelled stop the batch, and
 * release() frees GL objects and wakes any waiter. The listener, which must be a RendererListener,
 * is told of finish or cancel on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ralrilor.app.common.cv.effect.EffectConstants;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MagicBeautyRenderer implements GLSurfaceView.Renderer, BeautyEffectsSetter.Listener {
    public GLSurfaceView glView;
    public final Activity activity;
    public final FrameLayout rootLayout;
    public int textureId;
    public int maxTextureSize;
    public int textureWidth;
    public int textureHeight;
    public final List<String> paths;
    public BeautyEffectsSetter glHelper;

    /**
     * onEngineReady sets prepared, and if startPending is set it clears that flag and starts
     * processing.
     */
    public volatile boolean prepared = false;
    public volatile boolean startPending = false;
    public List<String> failedPaths = new ArrayList<>();
    public List<FilterItem> filterItems;
    public List<StyleItem> styleItems;
    /**
     * Once true, frameDone stops redraw chaining in onDrawFrame and makes wakeWaiter end the
     * worker with a cancel callback.
     */
    public volatile boolean frameDone = false;
    public volatile boolean running = false;
    /**
     * The worker waits on this after each queued GL step, and GL tasks and release() notify it.
     */
    public final Object frameLock = new Object();
    /**
     * Counts chained draws since the last texture load; the worker treats 4 as enough.
     */
    public volatile int frameCount = 0;
    public volatile boolean cancelled = false;

    /**
     * A null glView marks an earlier release, so a second call does nothing. Waiters are woken
     * first so a blocked worker can see the null view and stop. GL objects are freed on the GL
     * thread, and textureId becomes -1.
     */
    public void release() {
        if (glView == null) {
            return;// have released
        }
        synchronized (frameLock) {
            frameLock.notifyAll();
        }
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {
                glHelper.release();
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = -1;
            }
        });

        if (rootLayout != null) {
            rootLayout.removeView(glView);
        }
        glView = null;
    }

    public MagicBeautyRenderer(Activity activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
        rootLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        glView = new GLSurfaceView(activity);
        // Index 0 puts the surface beneath the content frame's existing children.
        rootLayout.addView(glView, 0);
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(this);
        // Frames are drawn only after requestRender, which loadTexture and onDrawFrame issue.
        glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        glHelper = new BeautyEffectsSetter(activity);
        glHelper.listener = this;
        HashMap<String, Float> valueMap = FilterRepository.intensityMap;
        filterItems = FilterRepository.InstanceHolder.INSTANCE.getFilters();
        styleItems = StyleRepository.InstanceHolder.INSTANCE.getStyles();

    }

    public interface Listener {
    }

    public Listener listener;

    @Override
    public void onEngineReady() {
        prepared = true;
        if (startPending) {
            startPending = false;
            startProcessing();
        }
    }

    /**
     * When frameDone is set, this releases anything waiting on frameLock and returns true so the
     * caller stops with a cancel callback.
     */
    public static boolean wakeWaiter(MagicBeautyRenderer thiz) {
        if (thiz.frameDone) {
            synchronized (thiz.frameLock) {
                thiz.frameLock.notifyAll();
            }
            return true;
        }
        return false;
    }

    public final void startProcessing() {
        // With no view, a run already going or no paths, the listener is told the batch finished
        // at once and no thread starts.
        if (glView == null || running || !VibeUtils.isListNotEmpty(paths)) {
            Listener currentListener = listener;
            if (currentListener != null) {
                RendererListener rendererListener = (RendererListener) currentListener;
                rendererListener.activity.runOnUiThread(new ProcessFinishedTask(rendererListener, failedPaths));
            }
        } else {
            running = true;
            new Thread() {
                @Override
                public void run() {
                    for (int index = 0; index < paths.size(); index++) {
                        final String path = paths.get(index);
                        final int pageIndex = index;
                        if (glView == null) {
                            break;
                        }

                        if (wakeWaiter(MagicBeautyRenderer.this)) {
                            Listener currentListener = listener;
                            if (currentListener != null) {
                                RendererListener rendererListener = (RendererListener) currentListener;
                                rendererListener.activity.runOnUiThread(new ProcessCancelledTask(rendererListener));
                            }
                            return;
                        }

                        // The GL task is queued while this thread holds frameLock. Its own
                        // synchronized block cannot notify until wait() releases the lock, so the
                        // notify is not lost.
                        synchronized (frameLock) {
                        glView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                // Resetting before the load makes the chained redraws count from 0
                                // for this image.
                                frameCount = 0;
                                long now = System.currentTimeMillis();
                                loadTexture(pageIndex, maxTextureSize);
                                now = System.currentTimeMillis();
                                synchronized (frameLock) {
                                    frameLock.notifyAll();
                                }
                            }
                        });
                            try {
                                frameLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Pick a random filter and style for this image
                        final FilterItem filterItem;
                        if (VibeUtils.isListNotEmpty(filterItems)) {
                            // Example: with 7 filters and a draw of 45, index 45 % 7 = 3 is used.
                            int filterIndex = Math.abs(new Random().nextInt(100)) % filterItems.size();
                            filterItem = filterItems.get(filterIndex);
                        } else {
                            filterItem = null;
                        }
                        StyleItem styleItem = null;
                        if (VibeUtils.isListNotEmpty(styleItems)) {
                            int styleIndex = Math.abs(new Random().nextInt(100)) % styleItems.size();
                            styleItem = styleItems.get(styleIndex);
                        }

                        GLSurfaceView view = glView;
                        if (view == null) {
                            break;
                        }
                        // Waits until the apply task or release() notifies frameLock.
                        synchronized (frameLock) {
                            view.queueEvent(new FilterStyleApplyTask(MagicBeautyRenderer.this, filterItem, styleItem));
                            try {
                                frameLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Polls every 10 ms. onDrawFrame sets frameCount to 4 even when no texture
                        // exists, so this loop still ends.
                        while (!frameDone && frameCount < 4) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (wakeWaiter(MagicBeautyRenderer.this)) {
                            Listener currentListener = listener;
                            if (currentListener != null) {
                                RendererListener rendererListener = (RendererListener) currentListener;
                                rendererListener.activity.runOnUiThread(new ProcessCancelledTask(rendererListener));
                            }
                            return;
                        }

                        // Unlike the frameDone path, cancelling breaks out and reports the batch
                        // as finished with failedPaths.
                        if (glView == null || cancelled) {
                            synchronized (frameLock) {
                                frameLock.notifyAll();
                            }
                            break;
                        }

                        synchronized (frameLock) {
                            glView.queueEvent(new PathApplyTask(MagicBeautyRenderer.this, path, filterItem, styleItem));
                            try {
                                frameLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Reached after every path is processed or after a break, and reports finish
                    // with failedPaths.
                    Listener currentListener = listener;
                    if (currentListener != null) {
                        RendererListener rendererListener = (RendererListener) currentListener;
                        rendererListener.activity.runOnUiThread(new ProcessFinishedTask(rendererListener, failedPaths));
                    }
                }
            }.start();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        long now = System.currentTimeMillis();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // With no texture, frameCount is set to 4 so the worker's poll ends.
        if (!GLES20.glIsTexture(textureId)) {
            // No texture to draw, so no redraws will be counted.
            frameCount = 4;
            return;
        }
        if (glView == null) {
            return;
        }

        // The beauty pass returns a texture, which is drawn at the source image's size.
        int texture = glHelper.applyBeauty(textureId, textureWidth, textureHeight);
        glHelper.render(texture, EffectConstants.TextureFormat.Texure2D, textureWidth, textureHeight);
        // Each draw below 4 raises the count and asks for another frame, so after a load the count
        // climbs 1, 2, 3, 4 and the chain then stops.
        if (!frameDone && frameCount < 4) {
            frameCount++;
            glView.requestRender();
        }
        now = System.currentTimeMillis();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        glHelper.setSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_DITHER);
        int[] texSize = new int[1];
        // The limit can only be queried with a current GL context, which this callback has.
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, texSize, 0);
        maxTextureSize = texSize[0];
        // Index -1 makes loadTexture return at once.
        loadTexture(-1, maxTextureSize);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        glHelper.init();
        glHelper.initFilters();
    }

    /**
     * Synchronized on this instance. A negative index is a no-op.
     */
    public final synchronized void loadTexture(int pageIndex, int maxTextureSize) {
        if (pageIndex < 0 || pageIndex > paths.size()) {
            return;
        }
        Bitmap mBitmap = VibeUtils.decodeScaledBitmap(paths.get(pageIndex), 720, 720);
        // Each failure logs an analytics event and returns with textureId unchanged, and the
        // queued task still notifies the worker afterwards.
        if (mBitmap == null) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", "mBitmap is null");
            Analytics.Holder.INSTANCE.logEvent("magic_beauty_error", bundle);
            return;
        } else if (mBitmap.getWidth() > maxTextureSize || mBitmap.getHeight() > maxTextureSize) {
            Bundle bundle = new Bundle();
            bundle.putString("msg", "out of maxTextureSize " + mBitmap.getWidth()
                    + "_" + mBitmap.getHeight() + "_" + maxTextureSize);
            Analytics.Holder.INSTANCE.logEvent("magic_beauty_error", bundle);
            return;
        }

        // Width and height are read before recycle(), after which the bitmap can no longer be
        // used.
        textureId = GlUtil.loadTexture(mBitmap);
        textureWidth = mBitmap.getWidth();
        textureHeight = mBitmap.getHeight();
        mBitmap.recycle();

        if (glView == null) {
            return;// have released
        }

        glView.requestRender();
    }
}
