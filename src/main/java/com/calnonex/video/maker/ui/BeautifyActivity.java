/*
 * Shows one photo on a GL surface and lets the user apply filters and styles from a paged set of
 * fragments before saving or leaving. onCreate resolves the image path, possibly swapping it for
 * the origin path of a cached EffectRecord, configures the surface with this activity as renderer,
 * and starts a FilterRenderer loader. On the GL thread, onSurfaceCreated decodes the image into a
 * texture, onEngineReady reapplies a cached record, and onDrawFrame runs the BeautyEffectsSetter
 * over that texture each frame. UI actions hand GL work to the surface through queueEvent, and
 * onDestroy frees preview bitmaps, the loader surface and the texture.
 */
package com.calnonex.video.maker.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrilor.app.common.cv.effect.EffectConstants;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.effects.model.EffectRecord;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;
import com.calnonex.video.maker.widget.InterceptLinearLayout;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;
import com.calnonex.video.maker.widget.indicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BaseVisibilityFragment;
import unnamed.BeautyEffectsSetter;
import unnamed.BeautyPagerAdapter;
import unnamed.BeautifyTouchListener;
import unnamed.CloseActivityTask;
import unnamed.FileUtils2;
import unnamed.FilterFragmentItem.FilterAdapter;
import unnamed.FilterRepository;
import unnamed.FilterFragmentItem;
import unnamed.FilterLoadCallback;
import unnamed.FilterRecordCache;
import unnamed.FilterRenderer;
import unnamed.BeautifyLog;
import unnamed.ReleaseRendererTask;
import unnamed.ReselectTipFinisher;
import unnamed.ResetFilterTask;
import unnamed.ResetStyleTask;
import unnamed.StyleAdapter;
import unnamed.StyleFragment;
import unnamed.StyleRepository;
import unnamed.TakePictureTask;
import unnamed.GlUtil;
import unnamed.ViewPagerListener;
import unnamed.VibeUtils;

/**
 * Acts as its own GL renderer and as the listener for engine readiness and for filter and style
 * selection.
 */
public class BeautifyActivity extends BaseActivity implements GLSurfaceView.Renderer, BeautyEffectsSetter.Listener, FilterFragmentItem.OnFilterSelectedListener, StyleFragment.OnStyleSelectedListener {

    public static final int DEFAULT_POSITION = 0;

    public GLSurfaceView glSurfaceView;
    public ImageView confirmView;
    public ImageView cancelView;
    public TextView titleView;
    public ViewPager viewPager;
    public ImageView compareView;
    public MagicIndicator magicIndicator;

    /**
     * GL texture holding the decoded photo and its pixel size; set in onSurfaceCreated and set to
     * -1 in onDestroy after deletion, so onDrawFrame's glIsTexture check then skips drawing.
     */
    public int textureId, imageWidth, imageHeight;

    public BeautyEffectsSetter beautyEngine;

    public String imagePath;
    public Dialog quitDialog;
    public List<String> imagePaths;

    /**
     * One fragment per pager page; the branches in this class act only on FilterFragmentItem and
     * StyleFragment and pass over any other type.
     */
    public List<BaseVisibilityFragment> items = new ArrayList<>();

    public View normalView;
    /**
     * Index into items of the page shown; every use first checks it against items.size().
     */
    public int currentIndex = 0;
    public VibeLottieAnimationView loadingView;
    public BeautyPagerAdapter pagerAdapter;

    public InterceptLinearLayout interceptLayout;
    /**
     * Written on the UI thread in onCreate and read inside a runnable on the GL thread, hence
     * volatile; null when no record is cached for the image path.
     */
    public volatile EffectRecord effectRecord;
    /**
     * Starts true so that only the first onEngineReady call gets past its guard; it is cleared
     * before any other check, so later calls return early even if the first found no record.
     */
    public boolean effectApplied = true;
    //正在保存中
    public volatile boolean saving = false;

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm:
                // Confirm is ignored while a save is running or once onDestroy has cleared the
                // surface; the capture itself is queued to run on the GL thread.
                if (glSurfaceView == null || saving) {
                    return;
                }
                glSurfaceView.queueEvent(new TakePictureTask(BeautifyActivity.this));
                break;
            case R.id.iv_cancel:
                onBackClick();
                break;
            // Clears the selection of the current page only: its adapter gets -1 so no item is
            // highlighted, and the matching reset task is queued on the GL thread so the engine
            // drops that effect.
            case R.id.fl_normal:
                titleView.setText("");
                if (VibeUtils.isListNotEmpty(items) && items.size() > currentIndex) {
                    BaseVisibilityFragment fragment = items.get(currentIndex);
                    if (fragment instanceof FilterFragmentItem) {
                        FilterFragmentItem filterFragmentItem = (FilterFragmentItem) fragment;
                        FilterAdapter adapter = filterFragmentItem.adapter;
                        if (adapter != null) {
                            adapter.selectedPosition = -1;
                            adapter.notifyDataSetChanged();
                        }
                        if (glSurfaceView != null) {
                            glSurfaceView.queueEvent(new ResetFilterTask(BeautifyActivity.this));
                        }
                    } else if (fragment instanceof StyleFragment) {
                        StyleFragment styleFragment = (StyleFragment) fragment;

                        StyleAdapter styleAdapter = styleFragment.styleAdapter;
                        if (styleAdapter != null) {
                            styleAdapter.selectedPosition = -1;
                            styleAdapter.notifyDataSetChanged();
                        }

                        if (glSurfaceView != null) {
                            glSurfaceView.queueEvent(new ResetStyleTask(BeautifyActivity.this));
                        }
                    }
                }
            default:
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Flags an edit when any page's selectedIndex differs from what its adapter now
        // highlights, stopping at the first difference. Example: selectedIndex 0 with
        // selectedPosition 3 counts as edited, while both at -1 does not.
        boolean isFilterDiff = false;
        if (VibeUtils.isListNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                BaseVisibilityFragment fragment = items.get(i);
                if (fragment instanceof FilterFragmentItem) {
                    FilterFragmentItem filterFragmentItem = (FilterFragmentItem) fragment;
                    FilterAdapter adapter = filterFragmentItem.adapter;
                    if (adapter != null && filterFragmentItem.selectedIndex != adapter.selectedPosition) {
                        isFilterDiff = true;
                        break;
                    }
                } else if (fragment instanceof StyleFragment) {
                    StyleFragment styleFragment = (StyleFragment) fragment;
                    StyleAdapter styleAdapter = styleFragment.styleAdapter;
                    if (styleAdapter != null && styleFragment.selectedIndex != styleAdapter.selectedPosition) {
                        isFilterDiff = true;
                        break;
                    }
                }
            }
        }
        // When edited, the dialog's confirm listener logs edited=true and finishes, and no cancel
        // listener is passed; when unedited, edited=false is logged and the activity finishes at
        // once.
        if (isFilterDiff) {
            quitDialog = VibeUtils.showDefaultTwoButtonDialog(this, getString(R.string.quit_editing_tip_title), getString(R.string.quit_when_beauty), getString(R.string.confirm), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("edited", String.valueOf(true));
                    Analytics analytics = Analytics.InstanceHolder.INSTANCE;
                    AnalyticsPosition position = AnalyticsPosition.USER_CANCEL_BEAUTIFY;
                    analytics.logEvent("user_cancel_beautify", bundle);
                    finish();
                }
            }, null);


        } else {
            Bundle bundle = new Bundle();
            bundle.putString("edited", String.valueOf(false));
            Analytics analytics = Analytics.InstanceHolder.INSTANCE;
            AnalyticsPosition position = AnalyticsPosition.USER_CANCEL_BEAUTIFY;
            analytics.logEvent("user_cancel_beautify", bundle);
            finish();
        }
    }

    //设置加载中
    public final void setBusy(boolean busy) {
        if (loadingView != null) {
            if (busy) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();
            } else {
                loadingView.setVisibility(View.GONE);
                loadingView.cancelAnimation();
            }
        }

        if (interceptLayout != null) {
            interceptLayout.setInterceptEvent(busy);
        }

    }

    /**
     * Sets the title to the name of the item selected on the current page, or empty text when that
     * page has no selection; other page types and an out-of-range index leave the title unchanged.
     */
    public final void updateTitle() {
        if (VibeUtils.isListNotEmpty(items) && items.size() > currentIndex) {
            BaseVisibilityFragment fragment = items.get(currentIndex);
            if (fragment instanceof FilterFragmentItem) {
                FilterItem filterItem = ((FilterFragmentItem) fragment).getSelectedFilter();
                if (filterItem != null) {
                    titleView.setText(filterItem.getTitle());
                } else {
                    titleView.setText("");
                }
            } else if (fragment instanceof StyleFragment) {
                StyleItem styleItem = ((StyleFragment) fragment).getSelectedStyle();
                if (styleItem != null) {
                    titleView.setText(styleItem.getStyleName());
                } else {
                    titleView.setText("");
                }
            }
        }
    }

    @Override
    public void onEngineReady() {
        if (!effectApplied) {
            return;
        }
        effectApplied = false;
        if (glSurfaceView == null) {
            return;
        }
        // Without a cached record, or with one that holds no effect, there is nothing to restore.
        if (effectRecord == null || !effectRecord.containsEffect()) {
            return;
        }
        //这里注意在GL线程操作，需要postEvent事件
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                // The filter goes in with its default intensity, then the style's compose nodes
                // followed by its beauty parameters; a record may carry either or both.
                FilterItem filterItem = effectRecord.getFilterItem();
                StyleItem styleItem = effectRecord.getStyleItem();
                if (filterItem != null) {
                    beautyEngine.setFilter(filterItem.getResource());
                    beautyEngine.setFilterIntensity(filterItem.getDefaultIntensity());
                }
                if (styleItem != null) {
                    beautyEngine.setComposeNodes(styleItem.getComposeNodes());
                    StyleRepository.InstanceHolder.INSTANCE.applyBeautyParams(styleItem, beautyEngine);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautify);
        Intent intent = getIntent();
        // The image path extra is required; without it the activity closes before any view is
        // wired up.
        if (intent == null || !intent.hasExtra("key_imgpath")) {
            finish();
            return;
        }

        imagePath = intent.getStringExtra("key_imgpath");
        if (!FileUtils2.isValidFile(imagePath)) {
            ToastUtils.showShort(R.string.photo_reselect_tip);
            finish();
            return;
        }
        setFullScreen(false);

        glSurfaceView = findViewById(R.id.gl_surface_view);
        loadingView = findViewById(R.id.lav_loading);
        interceptLayout = findViewById(R.id.intercept_layout);

        normalView = findViewById(R.id.fl_normal);
        compareView = findViewById(R.id.iv_compare);
        magicIndicator = findViewById(R.id.magic_indicator);

        viewPager = findViewById(R.id.vp_beautify);
        cancelView = findViewById(R.id.iv_cancel);
        titleView = findViewById(R.id.tv_name);
        confirmView = findViewById(R.id.iv_confirm);
        compareView.setOnTouchListener(new BeautifyTouchListener(this));
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        normalView.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPagerListener(this));
        // Looks up a record cached under the passed path; an empty path or a missing key gives
        // null.
        effectRecord = TextUtils.isEmpty(imagePath) ? null : FilterRecordCache.records.containsKey(imagePath) ? FilterRecordCache.records.get(imagePath) : null;

        // A record with an origin path switches the source to that origin image, which
        // onSurfaceCreated decodes and onEngineReady then reapplies the record's effects to.
        if (effectRecord != null && !TextUtils.isEmpty(effectRecord.getOriginImgPath())) {
            imagePath = effectRecord.getOriginImgPath();
        }

        this.glSurfaceView.setZOrderOnTop(true);
        this.glSurfaceView.setZOrderMediaOverlay(true);
        // The client version must be set before setRenderer, and setRenderMode needs the renderer
        // already set, so these calls keep this order; with RENDERMODE_WHEN_DIRTY a frame is drawn
        // only after requestRender.
        this.glSurfaceView.setEGLContextClientVersion(2);
        this.glSurfaceView.setRenderer(this);
        this.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // The engine reports readiness back through onEngineReady.
        beautyEngine = new BeautyEffectsSetter(this);
        beautyEngine.listener = this;
        // The activity stays busy while loading; the loader callback receives the start time.
        setBusy(true);

        long start = System.currentTimeMillis();
        beautyLoader = new FilterRenderer(this, imagePath);
        beautyLoader.listener = new FilterLoadCallback(BeautifyActivity.this, start);
        // If the loader's renderer is already up, filter application starts now; otherwise
        // pendingStart marks that it should begin once the renderer is ready.
        if (beautyLoader.rendererReady) {
            beautyLoader.applyNextFilter();
        } else {
            beautyLoader.pendingStart = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setBusy(false);
        dismissDialog(quitDialog);
        if (beautyLoader != null) {
            // free the cached filter preview bitmaps
            List<FilterItem> filterItems = FilterRepository.InstanceHolder.INSTANCE.filterItems;
            if (filterItems != null) {
                for (FilterItem item : filterItems) {
                    // Each item is guarded on its own, so one failing bitmap does not stop the
                    // others from being freed and detached.
                    try {
                        Bitmap bitmap = item.getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                        item.setBitmap(null);
                    } catch (Exception ignored) {
                    }
                }
            }
            GLSurfaceView loaderSurface = beautyLoader.glView;
            if (loaderSurface != null) {
                // The loader's renderer is released on its own GL thread, then its view is removed
                // from the container and the reference dropped.
                loaderSurface.queueEvent(new ReleaseRendererTask(beautyLoader));
                FrameLayout container = beautyLoader.container;
                if (container != null) {
                    container.removeView(beautyLoader.glView);
                }
                beautyLoader.glView = null;
            }
        }
        if (this.glSurfaceView == null) {
            return;
        }
        // The texture delete runs on the GL thread; setting -1 afterwards makes onDrawFrame's
        // glIsTexture check fail if another frame still runs.
        this.glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = -1;
            }
        });
        // With the field null, onPause, onResume and onDrawFrame return early; the static listener
        // is cleared so it no longer points at this activity.
        this.glSurfaceView = null;
        FilterFragmentItem.currentListener = null;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Clears to fully transparent black, then draws nothing until the image texture exists or
        // while the surface field is null.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (!GLES20.glIsTexture(textureId)) {
            return;
        }
        if (null == glSurfaceView) return;
        long start = System.currentTimeMillis();
        // applyBeauty returns the texture holding the processed image, which render draws at the
        // image size; the two intervals are logged in milliseconds.
        int texture = beautyEngine.applyBeauty(textureId, imageWidth, imageHeight);
        long t2 = System.currentTimeMillis();
        beautyEngine.render(texture, EffectConstants.TextureFormat.Texure2D, imageWidth, imageHeight);
        long t3 = System.currentTimeMillis();
        BeautifyLog.log("t2 - t1, t3 -t2  " + (t2 - start) + "  " + (t3 - t2));
        // Requesting the next frame from inside the draw keeps frames coming continuously despite
        // RENDERMODE_WHEN_DIRTY, as long as the texture exists and the surface is set.
        glSurfaceView.requestRender();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (glSurfaceView == null) return;
        // Engine release is queued to the GL thread, where the engine's other calls in this class
        // run, before the surface itself pauses.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                beautyEngine.release();
            }
        });
        glSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null == glSurfaceView) return;
        // Resuming the surface and requesting a frame restarts drawing; onDrawFrame then keeps
        // requesting more.
        glSurfaceView.onResume();
        if (null == glSurfaceView) return;
        glSurfaceView.requestRender();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Passes the surface size in pixels to the engine.
        beautyEngine.setSize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glEnable(GLES20.GL_DITHER);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // Engine and filters are set up on the GL thread before the image texture is created.
        beautyEngine.init();
        beautyEngine.initFilters();
        int[] maxSize = new int[1];
        // The queried value is kept as maxTextureSize and compared with the bitmap's sides below.
        GLES20.glGetIntegerv(3379, maxSize, 0);
        // The image is decoded at a requested 720 by 720.
        int width = 720;
        int height = 720;
        String imageUrl = imagePath;
        int maxTextureSize = maxSize[0];
        Bitmap bitmap = VibeUtils.decodeScaledBitmap(imageUrl, width, height);
        // A failed decode runs ReselectTipFinisher on the UI thread and logs the reason; no
        // texture is made, so onDrawFrame draws nothing.
        if (bitmap == null) {
            this.runOnUiThread(new ReselectTipFinisher(this));
            Bundle bundle = new Bundle();
            bundle.putString("msg", "originBitmap is null");
            Analytics.InstanceHolder.INSTANCE.logEvent("image_beauty_error", bundle);
        } else {
            // Either side above the limit aborts: a 5000x3000 bitmap with a limit of 4096 logs
            // "out of maxTextureSize 5000_3000_4096" and closes the activity.
            boolean isOOM = bitmap.getWidth() > maxTextureSize || bitmap.getHeight() > maxTextureSize;
            if (isOOM) {
                this.runOnUiThread(new CloseActivityTask(this));
                Bundle bundle = new Bundle();
                bundle.putString("msg", "out of maxTextureSize "
                        + bitmap.getWidth() + "_" + bitmap.getHeight() + "_" + maxTextureSize);
                Analytics.InstanceHolder.INSTANCE.logEvent("image_beauty_error", bundle);
                return;
            }

            // The bitmap's size is stored for the engine and the bitmap is recycled right after
            // loadTexture returns; drawing uses the texture from then on.
            textureId = GlUtil.loadTexture(bitmap);
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            bitmap.recycle();
            BeautifyLog.log("mBitmap" + imageWidth + ", " + imageHeight);
            // Requests the first frame now that the texture exists.
            if (glSurfaceView != null) {
                glSurfaceView.requestRender();
            }
        }
    }

    /**
     * Loader that drives filter previews; its glView and container are torn down in onDestroy.
     */
    public FilterRenderer beautyLoader;
    public List<String> tabTitles = new ArrayList<>();

}
