/*
 * Previews a photo-based video template and lets the user swap, crop, beautify and save the photos
 * it uses. onCreate copies the selected image paths, binds the views and either prepares the
 * built-in template at once or starts a package download; the download and unzip callbacks then
 * start TemplatePrepareTask or show a retry dialog. The static buildPlayer helper assembles a
 * TemplatePlayer from the template config, and the PreviewPresenter plays it on the GLSurfaceView.
 * imagePaths, the SelectedImageHolder singleton and the static FilterRecordCache.records map keyed
 * by image path are the shared state that editing, analytics and saving all read. Saving runs
 * SaveVideoTask on an IO thread, and onRecordResult opens the share screen or restores the save
 * controls.
 */
package com.calnonex.video.maker.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralrilor.app.common.cdd.CddUtils;
import com.ralrilor.app.common.decoder.codec.DecoderQuery;
import com.ralrilor.app.common.ve.play.GLSurfaceView;
import com.ralrilor.app.common.ve.play.TemplateConfig;
import com.ralrilor.app.common.ve.segment.NativeSegment;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.effects.model.EffectRecord;
import com.calnonex.video.maker.effects.model.FilterItem;
import com.calnonex.video.maker.effects.model.StyleItem;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;
import com.calnonex.video.maker.widget.CircleProgressView;
import com.calnonex.video.maker.widget.InterceptLinearLayout;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BaseRenderer;
import unnamed.BitmapLoader;
import unnamed.CartoonResultCallback;
import unnamed.ClearEffectCacheTask;
import unnamed.CodecInfo;
import unnamed.ConfigHolder;
import unnamed.CropInfo;
import unnamed.DensityUtils;
import unnamed.DeviceUtils2;
import unnamed.DownloadTemplateTask;
import unnamed.DurationFormatter;
import unnamed.EditTipPopup;
import unnamed.EffectResPaths;
import unnamed.FilePathUtils;
import unnamed.FileUtils2;
import unnamed.FilterRecordCache;
import unnamed.FormatInfo;
import unnamed.ImageCacheUtil;
import unnamed.ImageListAdapter;
import unnamed.TemplatePrepareTask;
import unnamed.RendererListener;
import unnamed.MagicBeautyRenderer;
import unnamed.MagicTipPopup;
import unnamed.MathUtils;
import unnamed.NameMapper;
import unnamed.PrefStore;
import unnamed.PreviewController;
import unnamed.PreviewHost;
import unnamed.PreviewHostDismissListener;
import unnamed.PreviewPathResolver;
import unnamed.PreviewPresenter;
import unnamed.PreviewReleaseTask;
import unnamed.SaveVideoTask;
import unnamed.SeekProgressListener;
import unnamed.SelectedImageHolder;
import unnamed.SpaceItemDecoration;
import unnamed.StoragePaths;
import unnamed.StringUtil;
import unnamed.Template;
import unnamed.TemplateFactory;
import unnamed.TemplateManager;
import unnamed.TemplatePlayer;
import unnamed.BaseActivity;
import unnamed.VibeUtils;
import unnamed.VideoDecoderHelper;
import unnamed.VideoRecorder;
import unnamed.VideoRenderer;

/**
 * Serves as the click, image-list, preview-host, edit-tip and template callback target all at
 * once. Most fields are public and are read and written by helper tasks and listeners constructed
 * with this activity, so they act as the screen's shared state.
 */
public class PreviewTemplateActivity extends BaseActivity implements ImageListAdapter.OnItemClickListener,
        PreviewHost.PreviewHostCallback, View.OnClickListener, EditTipPopup.Callback, Template {
    public static final int defaultIndex = 0;
    public PreviewHost previewHost;
    public InterceptLinearLayout rootLayout;
    public FrameLayout container;
    public GLSurfaceView glView;
    public LinearLayout saveLayout;
    public LinearLayout savingLayout;
    public VibeLottieAnimationView loadingAnim;
    public ImageView playLogo;
    public ImageView switchButton;
    public TextView curTimeView;
    public SeekBar progressBar;
    public TextView totalTimeView;
    public ImageView clearButton;
    public TextView saveButton;
    public CircleProgressView progressView;
    public TextView magicButton;
    public TemplateInfo templateInfo;
    public VideoInfo videoInfo;
    public FrameLayout rootFrame;
    public RecyclerView imageList;
    public ImageListAdapter imageAdapter;
    public MagicTipPopup magicTipPopup;
    public MagicBeautyRenderer magicRenderer;
    public EditTipPopup editTipPopup;
    public View loadingMask;
    public VibeLottieAnimationView maskAnim;
    public VibeLottieAnimationView cleanAnim;
    public ImageView scanView;
    public Dialog loadingDialog;
    public Dialog retryDialog;
    public Dialog quitDialog;
    public View topView;
    /**
     * Reused buffer handed to DurationFormatter.formatDuration each time the current-time label is
     * redrawn.
     */
    public StringBuffer timeBuffer;
    public PreviewPresenter presenter;
    public SelectedImageHolder selectedHolder;
    /**
     * The activity's own list of image paths, copied from the holder in onCreate. The same
     * instance is given to imageAdapter, so imagePaths.set followed by notifyItemChanged updates
     * the list on screen. buildPlayer and refreshPlayer copy it before passing it to the player.
     */
    public ArrayList<String> imagePaths;
    /**
     * One CropInfo per image index, created lazily on the first crop result with as many entries
     * as imagePaths. A photo replacement empties the path of the entry at that index.
     */
    public List<CropInfo> cropInfos;
    public VideoRecorder recorder;
    public String title;
    public volatile String downloadPath;
    /**
     * Index of the image being replaced or cropped; onActivityResult checks it against imagePaths
     * before using it.
     */
    public int replaceIndex;
    /**
     * viewWidth and viewHeight hold the container size captured by updateVideoSize the first time
     * both are still zero, so later calls reuse that size.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Set by refreshPlayer from presenter.getCurrentFrame(); updateProgress scales seek-bar
     * positions by it.
     */
    public int totalDuration;
    /**
     * Counts magic-button taps in this screen and is sent as a string with each tap's analytics
     * event.
     */
    public int repeatCount = 0;
    public long templateId = 0L;
    /**
     * Taps on the video area or switch button only toggle playback while this is true.
     */
    public boolean previewReady;
    public boolean playing;
    public boolean saving;
    public boolean needEditTip;
    public boolean needMagicTip;
    public boolean useDefaultTemplate;
    /**
     * refreshPlayer sets this when it restarts preparation; onResume skips resumePlayback while it
     * is true and then clears it.
     */
    public volatile boolean durationReady;
    /**
     * Computed once in onCreate from a preference flag and two effect directories; it hides the
     * magic and clear buttons and blocks the magic tip when false.
     */
    public volatile boolean effectResReady = false;
    /**
     * magicRunning and clearRunning stop a second magic or clear tap from starting while one is in
     * progress. magicRunning is cleared when the scan animation in hideClearMask ends.
     */
    public volatile boolean magicRunning = false;
    public volatile boolean clearRunning = false;
    public volatile boolean stopped;
    /**
     * Set in onPause and cleared in onResume; both tip methods do nothing while it is true.
     */
    public volatile boolean paused;
    /**
     * One-shot flag consumed by onStop, which clears it before rewinding playback.
     */
    public boolean stopPending = false;
    /**
     * Chooses the overlay style in showClearMask and hideClearMask: true for the clear action,
     * false for the magic action.
     */
    public boolean fullClear = false;
    public String packageUrl;
    public String packageMd5;
    public File videoFile;
    /**
     * onRecordResult treats a result as successful only when this is non-null as well.
     */
    public File endVideoFile;
    public String bgmPath;
    /**
     * Time of the last accepted play/pause tap, for the 200 ms guard in onClick.
     */
    public long lastClickTime = 0L;
    /**
     * -1 means no recording result is waiting. Otherwise onResume calls onRecordResult with
     * success when the value is 1 and failure for any other value.
     */
    public volatile int pendingResult = -1;
    public String activeCacheDir;
    public String spareCacheDir;
    public Dialog updateDialog;

    /**
     * Builds the player from a copy of imagePaths. The built-in template uses a preset for
     * templateId and its bundled music. A custom template loads its config and turns each segment
     * into a renderer. With reconstructRendered false, cartoon images are processed and awaited.
     * With it true, cartoon paths are copied from the presenter's current player and an end clip
     * is appended. Every video segment then gets a low-end flag from the decoder check.
     */
    public static TemplatePlayer buildPlayer(PreviewTemplateActivity activity, boolean reconstructRendered) {
        ArrayList pi = new ArrayList(activity.imagePaths);
        TemplatePlayer templatePlayer = null;
        TemplateConfig templateConfig = null;
        if (activity.useDefaultTemplate) {
            // The preset player is built from the copy, and prepareBgm sets bgmPath for the
            // template's bundled music file.
            templatePlayer = TemplateFactory.createPreset(pi, activity.templateId);
            String fileName = VibeUtils.getBgmFileName(activity.templateId);
            activity.prepareBgm(fileName);
        } else {
            TemplateManager up = TemplateManager.InstanceHolder.INSTANCE;
            String path = up.getConfigPath(activity.packageUrl);
            // The config path comes from the TemplateManager singleton for this package URL; a
            // null config falls through to the preset with id 1 further down.
            templateConfig = MathUtils.loadTemplate(path);
            if (templateConfig != null) {
                int templateRatio = templateConfig.ratio;
                // From config version 5 on, imgRatio becomes the second ratio while ratio stays
                // the first. Example: ratio 1 and imgRatio 3 build TemplatePlayer(pi, renderers,
                // 1, 3) at version 5 and (pi, renderers, 1, 1) at version 4.
                if (templateConfig.configVersion >= 5) {
                    templateRatio = templateConfig.imgRatio;
                }

                ArrayList<BaseRenderer> baseRenderers = new ArrayList<>();
                if (templateConfig.segments != null) {
                    try {
                        for (TemplateConfig.Segment ts : templateConfig.segments) {
                            boolean isCdd = false;
                            // isCdd is always false, so the test reads "iSCdd is false"; in that
                            // case segments whose constructor is 1040 or 1041 are left out of the
                            // player.
                            if (templateConfig.iSCdd == isCdd && (ts.constructor == 1040 || ts.constructor == 1041)) {
                                continue;
                            }
                            BaseRenderer segment = MathUtils.createRenderer(ts, templateConfig.appVersionCode);
                            // Renderers that could not be created, and native segments that report
                            // themselves invalid, are skipped rather than added.
                            if (segment == null || (segment instanceof NativeSegment && ((NativeSegment) segment).isInvalid())) {
                                continue;
                            }
                            List<String> extImgs = ts.extImgs;
                            if (extImgs != null && !extImgs.isEmpty()) {
                                // Extra images and cartoon indexes are attached only when the
                                // config lists at least one, so renderers without them keep their
                                // own defaults.
                                segment.extImages = ts.extImgs;
                            }
                            List<Integer> cartoon = ts.cartoon;
                            if (cartoon != null && !cartoon.isEmpty()) {
                                segment.cartoonIndexes = ts.cartoon;
                            }
                            baseRenderers.add(segment);
                        }
                    } catch (Exception e2) {
                        // An exception partway through the segment loop ends it; renderers added
                        // so far are kept and the player is still built from them.
                        VibeUtils.reportError(e2);
                    }
                }

                templatePlayer = new TemplatePlayer(pi, baseRenderers, templateConfig.ratio, templateRatio);
                templatePlayer.templateConfig = templateConfig;
                templatePlayer.initOverlays();

                BitmapLoader loader = templatePlayer.bitmapCache;
                List<BaseRenderer> renders = templatePlayer.segments;

                // The latch is sized by the sum of getCartoonCount over all renderers, and the
                // same latch goes into each processImage call together with a
                // CartoonResultCallback for that renderer.
                if (!reconstructRendered) {
                    int cartoonSize = 0;
                    if (renders != null && !renders.isEmpty()) {
                        for (BaseRenderer render : renders) {
                            cartoonSize += render.getCartoonCount();
                        }
                    }

                    CountDownLatch countDownLatch = new CountDownLatch(cartoonSize);
                    for (BaseRenderer render : renders) {

                        if (render.cartoonIndexes != null && !render.cartoonIndexes.isEmpty()) {
                            int cartoonSize2 = render.cartoonIndexes.size();
                            for (int j = 0; j < cartoonSize2; j++) {
                                render.getWidth();
                                render.getHeight();
                                render.getCartoonCount();

                                String originalPath = null;
                                if (loader.paths != null && loader.paths.size() > 0) {
                                    // The source image wraps around the loader's paths. Example:
                                    // frameIndex 4, j 1 and three paths give index (4 + 1) % 3 =
                                    // 2. With no paths, originalPath stays null and is still
                                    // passed on.
                                    int i2 = (render.frameIndex + j) % loader.paths.size();
                                    originalPath = loader.paths.get(i2);
                                }

                                ImageCacheUtil.processImage(originalPath, new CartoonResultCallback(activity, render), countDownLatch);
                            }
                        }
                    }
                    try {
                        // await returns after at most 20 seconds even if the count has not reached
                        // zero; its result is ignored, so the player is returned either way.
                        countDownLatch.await(20L, TimeUnit.SECONDS);
                    } catch (InterruptedException e3) {
                        e3.printStackTrace();
                    }
                } else {
                    try {
                        // Rebuilding reuses the cartoon results of the player now shown instead of
                        // reprocessing. Paths are copied by position only when both segment lists
                        // have the same size, and each copy is a new list, so the two players do
                        // not share it.
                        List<BaseRenderer> movieRendered = activity.presenter.movieController.segments;
                        if (VibeUtils.isListNotEmpty(movieRendered) && VibeUtils.isListNotEmpty(renders)) {
                            if (movieRendered.size() == renders.size()) {
                                for (int i = 0; i < movieRendered.size(); i++) {
                                    BaseRenderer r = movieRendered.get(i);
                                    if (VibeUtils.isListNotEmpty(r.cartoonPaths)) {
                                        ArrayList<String> cached = new ArrayList<>(r.cartoonPaths);
                                        renders.get(i).cartoonPaths = cached;
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        VibeUtils.reportError(ex);
                    }
                }
            } else {
                // A config that fails to load falls back to preset 1; the else branch below then
                // prepares bundled music for id 1 as well.
                templatePlayer = TemplateFactory.createPreset(pi, 1L);
            }

            // The config's own bgm is used when present. Otherwise, including a loaded config
            // without bgm, the bundled music for id 1 is prepared.
            if (templateConfig != null && !TextUtils.isEmpty(templateConfig.bgm)) {
                activity.bgmPath = templateConfig.bgm;
            } else {
                String fileName = VibeUtils.getBgmFileName(1L);
                activity.prepareBgm(fileName);
            }
        }

        // decoderCount is the max supported instances of the first AVC decoder found. It stays 0
        // when the list is empty or the query throws, so lowEndPhone is then true whenever the
        // template needs any instances.
        int decoderCount = 0;
        try {
            FormatInfo.Builder builder = new FormatInfo.Builder();
            builder.sampleMimeType = "video/avc";
            List<CodecInfo> udInfoList = VideoDecoderHelper.getDecoderInfos(DecoderQuery::getDecoderInfos,
                    builder.build(), false, false);
            if (udInfoList != null && !udInfoList.isEmpty()) {
                decoderCount = udInfoList.get(0).getMaxSupportedInstances();
            }
        } catch (DecoderQuery.QueryException e) {
            e.printStackTrace();
        }

        // Example: a decoder allowing 4 instances and a template needing 6 gives lowEndPhone true,
        // set on every VideoRenderer that has a videoPlayer.
        final boolean lowEndPhone = decoderCount < activity.templateInfo.getMinDecodeInstance();
        List<BaseRenderer> segments = templatePlayer.segments;
        if (segments != null && segments.size() > 0) {
            for (BaseRenderer segment : templatePlayer.segments) {
                if (segment instanceof VideoRenderer) {
                    VideoRenderer vr = (VideoRenderer) segment;
                    if (vr.videoPlayer != null) {
                        vr.videoPlayer.lowEndMode = lowEndPhone;
                    }
                }
            }
        }

        if (reconstructRendered) {
            String endFileName;
            // The player's width field picks the end clip: 3 selects end1_1.mp4, and 1 or any
            // other value selects end9_16.mp4.
            if (templatePlayer.width == 1) {
                endFileName = "end9_16.mp4";
            } else if (templatePlayer.width == 3) {
                endFileName = "end1_1.mp4";
            } else {
                endFileName = "end9_16.mp4";
            }

            String dstPath = StoragePaths.getEndVideoDir();
            String dstPath2 = new File(dstPath, endFileName).getAbsolutePath();
            // The clip is copied from assets into the end-video directory only when it is not
            // there yet; it is then appended as the last segment and the total duration is
            // recomputed to include it.
            if (!FileUtils2.isFileExists(dstPath2)) {
                AppContext.copyAsset(endFileName, dstPath2);
            }
            templatePlayer.segments.add(new VideoRenderer(1084L, 3, dstPath2));
            templatePlayer.updateTotalDuration();
        }
        return templatePlayer;
    }

    /**
     * Receives clicks on every view except the video area and switch button, which onClick
     * handles. Each branch guards or disables input before starting work that finishes elsewhere.
     */
    @Override
    public void onViewClick(View view) {
        int i = view.getId();
        // Clear path: with no images or no effect records it undoes the mask and disables the
        // clear button at once. Otherwise it locks input, pauses, rewinds, and runs
        // PreviewPathResolver on the main handler 300 ms later. On that path clearRunning stays
        // true here.
        if (i == R.id.iv_magic_clear) {
            if (clearRunning) {
                return;
            }
            clearRunning = true;
            fullClear = true;
            showClearMask();
            if (VibeUtils.isListNotEmpty(imagePaths)) {
                if (!hasMagicRecords()) {
                    clearRunning = false;
                    hideClearMask();
                    clearButton.setEnabled(false);
                } else {
                    setIntercept(true, false);
                    setPlaying(false);
                    if (presenter != null) {
                        presenter.stopPlayTimer();
                    }
                    updateProgress(0, true);
                    PreviewPathResolver previewPathResolver = new PreviewPathResolver(this);
                    ThreadUtils.getMainHandler().postDelayed(previewPathResolver, 300L);
                }
            } else {
                clearRunning = false;
                hideClearMask();
                clearButton.setEnabled(false);
            }
            Analytics.Holder.INSTANCE.logSimpleEvent("magic_beauty_clear");
        } else if (i == R.id.tv_magic) {
            if (magicRunning) {
                return;
            }
            // Magic path: fullClear false makes the mask show the scan-style animation. Playback
            // is stopped and rewound before a MagicBeautyRenderer is built over the holder's valid
            // paths, and its listener gets the tap time.
            magicRunning = true;
            fullClear = false;
            showClearMask();
            setIntercept(true, false);
            setPlaying(false);
            if (presenter != null) {
                presenter.stopPlayTimer();
            }
            updateProgress(0, true);
            ArrayList<String> validPaths = selectedHolder.getValidPaths();
            long currentTimeMillis = System.currentTimeMillis();
            MagicBeautyRenderer renderer = new MagicBeautyRenderer(this, validPaths);
            this.magicRenderer = renderer;
            renderer.frameDone = false;
            this.magicRenderer.listener = new RendererListener(this, currentTimeMillis);
            // start right away when ready, otherwise start once preparation finishes
            if (this.magicRenderer.prepared) {
                this.magicRenderer.startProcessing();
            } else {
                this.magicRenderer.startPending = true;
            }
            repeatCount++;
            Bundle bundle = new Bundle();
            bundle.putString("repeat_count", String.valueOf(this.repeatCount));
            Analytics.Holder.INSTANCE.logEvent("user_click_magic_beautify_button", bundle);
        } else if (i == R.id.tv_save) {
            // Before saving, paths reported by removeMissingPaths send the user back to the picker
            // and close this screen. Otherwise the save controls swap to the progress layout and
            // SaveVideoTask runs on an IO thread.
            List<String> invalidPaths = selectedHolder.removeMissingPaths();
            if (VibeUtils.isListNotEmpty(invalidPaths)) {
                ToastUtils.showShort(R.string.photo_reselect_tip);
                ImagePickerActivity.start(PreviewTemplateActivity.this, videoInfo);
                finish();
            } else {
                setSaving(true);
                saveLayout.setVisibility(View.GONE);
                savingLayout.setVisibility(View.VISIBLE);
                dismissEditTip();
                setPlaying(false);
                presenter.stopPlayTimer();
                ThreadUtils.executeByIo(new SaveVideoTask(this));
                Bundle b = new Bundle(1);
                b.putString("template_id", StringUtil.appendLongString(new StringBuilder(), this.templateId, ""));

                List<String> imagePaths = this.imagePaths;
                // filter_id holds one entry per image in order, joined by "_", with "null" where
                // an image has no record or no filter. Example: three images where only the second
                // has a filter titled Warm give "null_Warm_null".
                StringBuilder filterIds = new StringBuilder("");
                if (VibeUtils.isListNotEmpty(imagePaths)) {
                    for (int i2 = 0; i2 < imagePaths.size(); i2++) {
                        String path = imagePaths.get(i2);
                        String filterId = "null";
                        if (FilterRecordCache.records.containsKey(path)) {
                            EffectRecord record = FilterRecordCache.records.get(path);
                            if (record != null) {
                                FilterItem filter = record.getFilterItem();
                                if (filter != null) {
                                    filterId = filter.getTitle();
                                }
                            }
                        }
                        filterIds.append(filterId);
                        if (i2 != imagePaths.size() - 1) {
                            filterIds.append("_");
                        }
                    }
                }
                b.putString("filter_id", filterIds.toString());

                imagePaths = this.imagePaths;
                // style_id is built the same way from each record's style name, so its entries
                // line up with filter_id by image position.
                StringBuilder styleIds = new StringBuilder("");
                if (VibeUtils.isListNotEmpty(imagePaths)) {
                    for (int l = 0; l < imagePaths.size(); l++) {
                        String path = imagePaths.get(l);
                        String styleId = "null";
                        if (FilterRecordCache.records.containsKey(path)) {
                            EffectRecord record = FilterRecordCache.records.get(path);
                            if (record != null) {
                                StyleItem styleItem = record.getStyleItem();
                                if (styleItem != null) {
                                    styleId = styleItem.getStyleName();
                                }
                            }
                        }
                        styleIds.append(styleId);
                        if (l != imagePaths.size() - 1) {
                            styleIds.append("_");
                        }
                    }
                }
                b.putString("style_id", styleIds.toString());

                Analytics.Holder.INSTANCE.logEvent("user_click_save_button", b);
            }
        } else if (i == R.id.tv_cancel_save) {
            // Cancelling sets the recorder state to 3, the same value onPause uses.
            // setSaving(false) hides topView, and the next line shows it again.
            Bundle bnd = new Bundle(1);
            bnd.putString("template_id", StringUtil.appendLongString(new StringBuilder(), this.templateId, ""));
            Analytics.Holder.INSTANCE.logEvent("user_cancel_video_save", bnd);

            if (this.recorder != null) {
                this.recorder.state = 3;
            }
            setSaving(false);
            topView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored while saving. Otherwise it asks for confirmation; on confirm it logs whether any
     * image has a filter or style record, sets frameDone on a running magic renderer, then
     * finishes.
     */
    @Override
    public void onBackClick() {
        if (!this.saving) {
            quitDialog = VibeUtils.showDefaultTwoButtonDialog(this, getString(R.string.quit_editing_tip_title),
                    getString(R.string.quit_editing_tip),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean editRecord = false;
                            Bundle bundle = new Bundle(1);
                            bundle.putString("template_id", StringUtil.appendLongString(new StringBuilder(), templateId, ""));
                            List<String> list = imagePaths;
                            if (VibeUtils.isListNotEmpty(list)) {
                                for (int i = 0; i < list.size(); i++) {
                                    String localMediaPath = list.get(i);
                                    if (FilterRecordCache.records.containsKey(localMediaPath)) {
                                        EffectRecord filterEffect = FilterRecordCache.records.get(localMediaPath);
                                        if (filterEffect != null) {
                                            if (filterEffect.getFilterItem() != null || filterEffect.getStyleItem() != null) {
                                                editRecord = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            bundle.putString("edited", String.valueOf(editRecord));
                            Analytics.Holder.INSTANCE.logEvent("user_cancel_making", bundle);
                            if (magicRenderer != null) {
                                magicRenderer.frameDone = true;
                            }
                            finish();
                        }
                    }, null);
        }
    }

    /**
     * Returns the save controls to their idle look after a failed recording; each view is
     * null-checked because this can run after a callback from a background task.
     */
    public final void resetSavingState() {
        if (this.progressView != null) {
            this.progressView.setProgress(0);
        }
        if (this.saveLayout != null) {
            this.saveLayout.setVisibility(View.VISIBLE);
        }
        if (this.savingLayout != null) {
            this.savingLayout.setVisibility(View.GONE);
        }
        setSaving(false);
    }

    @Override
    public long getClickInterval() {
        return 1000L;
    }

    /**
     * Shown only when effect resources are ready, the tip is still wanted and the screen is not
     * paused. Posting to magicButton delays the work until the view has been laid out, so its
     * window location is valid.
     */
    public final void showMagicTip() {
        if (effectResReady && needMagicTip && !paused) {
            TextView view = magicButton;
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityAlive()) {
                            needMagicTip = false;
                            int[] location = new int[2];
                            magicButton.getLocationInWindow(location);

                            // The popup is anchored at the root layout's bottom-right. Its y
                            // offset is rootLayout height minus the button top, plus the gap
                            // between screen height and rootFrame height, plus 8 dp. Example:
                            // screen 2000, rootFrame 1900, rootLayout 1900 and button top 1700
                            // give 200 + 100 + 8 dp above the bottom.
                            int offsetY = AppContext.getScreenHeight() - rootFrame.getHeight();
                            magicTipPopup = new MagicTipPopup(PreviewTemplateActivity.this);
                            int xOff = DensityUtils.dp2px(10.0F);
                            int yOff = DensityUtils.dp2px(8.0F);
                            magicTipPopup.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.RIGHT, xOff,
                                    rootLayout.getHeight() - location[1] + offsetY + yOff);

                            // The preference is cleared so the tip appears once, and needMagicTip
                            // is cleared so a second post in this screen does nothing.
                            ConfigHolder.Holder.INSTANCE.putBoolean("need_show_magic_tip", false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs when the window gains focus. The ratio comes from the template info, replaced by
     * presenter.getMovieState() once a player exists, and computeAspectSize fits that ratio inside
     * the container to size the GL view.
     */
    public final void updateVideoSize() {
        int ratio;
        int templateRatio;

        if (templateInfo != null) {
            templateRatio = templateInfo.getVideoRatio();
            ratio = templateRatio;
            if (presenter.movieController != null) {
                ratio = presenter.getMovieState();
            }

            if (viewWidth == 0 && viewHeight == 0) {
                viewWidth = container.getWidth();
                viewHeight = container.getHeight();
            }

            Pair<Integer, Integer> sizePair = VibeUtils.computeAspectSize(viewWidth, viewHeight, ratio);
            ViewGroup.LayoutParams params = glView.getLayoutParams();
            params.width = sizePair.first;
            params.height = sizePair.second;
            glView.setLayoutParams(params);
        }
    }

    /**
     * Converts a seek-bar position to a time offset only when seekTo is true. Example:
     * totalDuration 15000, max 100 and position 40 give 15000 * 40 / 100 = 6000. The product is
     * computed in int before dividing.
     */
    public final void updateProgress(int position, boolean seekTo) {
        if (seekTo) {
            int offset = totalDuration * position / progressBar.getMax();
            if (curTimeView != null) {
                curTimeView.setText(DurationFormatter.formatDuration(offset, timeBuffer));
            }

            if (presenter != null) {
                presenter.seekTo(offset);
            }
        }
    }

    /**
     * While saving, the title's left icon gets the half-strength main color tint and topView is
     * shown; leaving saving removes the tint and hides topView.
     */
    public final void setSaving(boolean saving) {
        this.saving = saving;
        if (saving) {
            comTitle.setImageLeftTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_color_half)));
            topView.setVisibility(View.VISIBLE);
        } else {
            comTitle.setImageLeftTintList(null);
            topView.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only for custom templates, that is with a non-empty packageUrl. A single retry dialog
     * is created once and reused. Retry shows loading and restarts DownloadTemplateTask, and the
     * back key closes the dialog and the screen.
     */
    public final void showDownloadError(int statusCode, String errorMsg) {
        if (!isActivityAlive()) {
            return;
        }

        setLoading(false);
        if (!TextUtils.isEmpty(packageUrl)) {
            Bundle bundle = new Bundle(1);
            bundle.putString("template_id", StringUtil.appendLongString(new StringBuilder(), this.templateId, ""));
            bundle.putString("code", String.valueOf(statusCode));
            if (!TextUtils.isEmpty(errorMsg)) {
                bundle.putString("msg", errorMsg);
            }

            Analytics.Holder.INSTANCE.logEvent("template_download_retry_dialog_show", bundle);
            if (retryDialog == null) {
                retryDialog = VibeUtils.showOneButtonDialog(this, getString(R.string.error), getString(R.string.retry_tip),
                        getString(R.string.retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setLoading(true);
                                ThreadUtils.executeByIo(new DownloadTemplateTask(PreviewTemplateActivity.this));
                            }
                        }, false);

                retryDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss();
                            finish();
                            return true;
                        }

                        return false;
                    }
                });
            }

            if (!retryDialog.isShowing()) {
                retryDialog.show();
            }
        }
    }

    /**
     * True as soon as any image path has an effect in FilterRecordCache; a null or empty list
     * gives false.
     */
    public final boolean hasMagicRecords() {
        List<String> filePaths = this.imagePaths;
        if (VibeUtils.isListNotEmpty(filePaths)) {
            for (int i = 0; i < filePaths.size(); i++) {
                if (FilterRecordCache.hasEffect(filePaths.get(i))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Tips appear in order: a needed edit tip is shown first and its dismiss listener calls
     * showMagicTip. If no edit tip is needed, the magic tip is tried right away.
     */
    public final void showEditTip() {
        if (!paused && imageList != null) {
            if (needEditTip) {
                imageList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isActivityAlive()) {
                            needEditTip = false;
                            editTipPopup = new EditTipPopup(PreviewTemplateActivity.this, PreviewTemplateActivity.this);
                            editTipPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    showMagicTip();
                                }
                            });
                            // The drop-down is shifted right by 15 dp and up by seven times that
                            // plus the list height. Example: 15 dp = 45 px and a list 300 px tall
                            // give a y offset of -(315 + 300) = -615.
                            int offsetY = DensityUtils.dp2px(15.0F);
                            editTipPopup.showAsDropDown(imageList, offsetY, -(offsetY * 7 + imageList.getHeight()));

                            ConfigHolder.Holder.INSTANCE.putBoolean("need_show_edit_tip", false);
                        }
                    }
                });
            } else {
                showMagicTip();
            }
        }
    }

    public final void dismissEditTip() {
        if (editTipPopup != null) {
            editTipPopup.dismiss();
        }
    }

    /**
     * An empty name sets bgmPath to that name and stops. Otherwise bgmPath is the file in the
     * cache dir. An existing file is kept only if its MD5 matches the expected value for that
     * name; if not, it is deleted. A missing or deleted file is then copied again from assets.
     */
    public final void prepareBgm(String bgmName) {
        if (TextUtils.isEmpty(bgmName)) {
            bgmPath = bgmName;
            return;
        }

        bgmPath = StringUtil.appendPair(new StringBuilder().append(getCacheDir()), File.separator, bgmName);
        File file = new File(bgmPath);

        if (file.exists()) {
            String defaultMd5 = "2A77D58C614882CFE61D64A8C45A779A";
            // Names not in the switch use the default digest, so any existing file under another
            // name is checked against that value.
            String bgmMd5 = defaultMd5;

            if (!TextUtils.isEmpty(bgmName)) {
                switch (bgmName) {
                    case "bgm_0001.aac":
                        bgmMd5 = "66DC91CFA7300F82FC319DBB2E747126";
                        break;
                    case "bgm_0002.aac":
                        bgmMd5 = "35E6A515350B9D41966A362BFF62A8B0";
                        break;
                    case "bgm_0003.aac":
                        bgmMd5 = "C08452901C28F616409A66FF409D744B";
                        break;
                    case "bgm_0004.aac":
                        bgmMd5 = "2FFA4C81FDEB113C6976191964BA9C4B";
                        break;
                    case "bgm_0005.aac":
                        bgmMd5 = "BA421BD5461B7B175050F2D5B95D8644";
                        break;
                    case "bgm_0006.aac":
                        bgmMd5 = "A632A4CFCA39294C044ED09ACC8E60DD";
                        break;
                    case "bgm_0007.aac":
                        bgmMd5 = "629B2535F353947A929E27B5683F71EF";
                        break;
                    case "bgm_0008.aac":
                        bgmMd5 = "06433504D27D5A2460EE8B5E1CCBD0EA";
                        break;
                    case "bgm_0009.aac":
                        bgmMd5 = "0F4DE061EE0C687113725EC1AA4F0623";
                        break;
                    case "bgm_0010.aac":
                        bgmMd5 = "B9F45D054B8F0169EDAB55D97ECC52F7";
                        break;
                    case "30070.aac":
                        bgmMd5 = "A5E2284FA0463248F7FFC0AA8B5CAF9E";
                        break;
                    case "30107.aac":
                        bgmMd5 = "5F3E65F891B7B21866714A36DFA49EAB";
                        break;
                    case "30173.aac":
                        bgmMd5 = "AD56F73AAC4E04B179A5D3C622284DB6";
                        break;
                    case "30224.aac":
                        bgmMd5 = "32BA5B8D010C8118143389915B59377C";
                        break;
                    case "30230.aac":
                        bgmMd5 = "47730A835A4EE49BE5D100014F9422EE";
                        break;
                    case "30240.aac":
                        bgmMd5 = "85a97304438c498bab5fa48ad293b176";
                        break;
                    case "30241.aac":
                        bgmMd5 = "007FD746728BEA4CE5F86CD8E12D56B9";
                        break;
                    case "30264.aac":
                        bgmMd5 = "b58b0e3eedf5200a71bf773cbc5caf4b";
                        break;
                    default:
                        bgmMd5 = defaultMd5;
                        break;
                }
            }

            byte[] digest = null;
            DigestInputStream is = null;
            try {
                FileInputStream fileStream = new FileInputStream(file);
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                is = new DigestInputStream(fileStream, messageDigest);
                // The file is read through a 256 KiB buffer; the digest stream updates the MD5 as
                // each chunk is read.
                byte[] buffer = new byte[262144];
                // read the whole file so the digest covers it
                while (is.read(buffer) > 0) {
                }
                digest = is.getMessageDigest().digest();
            } catch (NoSuchAlgorithmException | IOException e2) {
                e2.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                }
            }

            // The comparison ignores case, since the expected values mix upper and lower case hex.
            if (bgmMd5.equalsIgnoreCase(DeviceUtils2.toHexString(digest))) {
                return;
            }
            FileUtils2.deleteFile(bgmPath);
        }
        try {
            // A failed asset copy is reported, but bgmPath keeps the path set above.
            AppContext.copyAsset(bgmName, bgmPath);
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
    }

    /**
     * Does nothing before the loading view is bound or once the activity is no longer alive.
     */
    public final void setLoading(boolean loading) {
        if (loadingAnim != null && isActivityAlive()) {
            if (loading) {
                loadingAnim.setVisibility(View.VISIBLE);
                loadingAnim.playAnimation();
            } else {
                loadingAnim.setVisibility(View.GONE);
                loadingAnim.cancelAnimation();
            }
        }
    }

    /**
     * After super.finish it releases the presenter: stops the timer, drops the listener, releases
     * a prepared audio player, clears timer listeners and releases the player. It then empties the
     * shared holder's paths and the path cache and runs PreviewReleaseTask on an IO thread.
     */
    @Override
    public void finish() {
        super.finish();

        if (this.presenter != null) {
            this.presenter.stopPlayTimer();
            this.presenter.listener = null;
            PreviewPresenter mPresenter = this.presenter;

            if (mPresenter != null) {
                if (mPresenter.audioPlayer != null) {
                    if (mPresenter.audioPlayer.prepared) {
                        try {
                            mPresenter.audioPlayer.player.release();
                            mPresenter.audioPlayer.player = null;
                        } catch (Exception e) {
                        }
                    }
                }

                if (mPresenter.playTimer != null) {
                    mPresenter.playTimer.listeners.clear();
                    mPresenter.playTimer = null;
                }

                if (mPresenter.movieController != null) {
                    mPresenter.movieController.release();
                }
            }
        }

        // The holder is a singleton, so clearing its paths here empties the selection for any
        // screen that reads it later.
        selectedHolder.paths.clear();

        FilePathUtils.pathCache.clear();
        ThreadUtils.executeByIo(new PreviewReleaseTask(this));
    }

    /**
     * Logs the position's event with template id and, when present, the video's uid and user id; a
     * failure reading those is ignored and the event is still sent.
     */
    public final void reportPosition(AnalyticsPosition position) {
        if (position != null && !TextUtils.isEmpty(position.eventName)) {
            Bundle bundle = new Bundle();
            bundle.putString("template_id", StringUtil.appendLongString(new StringBuilder(), this.templateId, ""));
            try {
                if (this.videoInfo != null) {
                    bundle.putString("videoUid", this.videoInfo.getUid());
                    bundle.putString("userId", this.videoInfo.getUserId());
                }
            } catch (Exception e2) {
            }
            Analytics.Holder.INSTANCE.logEvent(position.eventName, bundle);
        }
    }

    /**
     * Restarts the preview after the images change. The presenter state is set to 0, and a
     * non-empty list resets the player and gives it a new BitmapLoader over a copy of imagePaths.
     * A positive duration locks input (showing loading when seek is true) and prepares the movie;
     * a zero duration is only reported.
     */
    public void refreshPlayer(boolean seek) {
        if (this.presenter != null) {
            ArrayList<String> paths = new ArrayList(this.imagePaths);
            this.presenter.setState(0);
            if (paths.size() > 0) {
                TemplatePlayer renewPreview = this.presenter.movieController;
                if (renewPreview != null) {
                    renewPreview.reset();
                    renewPreview.bitmapCache = new BitmapLoader(paths, renewPreview.height);
                }
            }

            this.totalDuration = this.presenter.getCurrentFrame();
            if (this.totalDuration > 0) {
                this.durationReady = true;
                setIntercept(true, seek);
                this.presenter.prepareMovie();
            } else {
                VibeUtils.reportError(new NullPointerException("MovieController.getDuration is 0"));
            }
        }
    }

    @Override
    public void onDownloadStarted(String url) {
    }

    /**
     * Ignored once the screen is gone or without template info. Only the URL of this template's
     * package starts preparation, so callbacks for other downloads just close the retry dialog.
     */
    @Override
    public void onReady(String url) {
        if (!isActivityAlive() || templateInfo == null) {
            return;
        }

        dismissDialog(retryDialog);
        if (TextUtils.equals(url, templateInfo.getPackageUrl())) {
            Analytics.Holder.INSTANCE.logStateEvent("init_custom_template");
            ThreadUtils.executeByIo(new TemplatePrepareTask(this));
        }
    }

    @Override
    public void onUnzipStart(String s) {
    }

    /**
     * A cancelled download shows the retry dialog with status 102 and an empty message.
     */
    @Override
    public void onDownloadCancelled(String s) {
        showDownloadError(102, "");
    }

    @Override
    public void onDownloadFailed(String p1, int disconnectStatuses, String msg) {
        showDownloadError(disconnectStatuses, msg);
    }

    /**
     * Before showing the error with status 101, a background task deletes both the zip and the
     * unzipped folder named by urlToKey in the template dir, so a retry downloads again. Delete
     * failures are ignored.
     */
    @Override
    public void onUnzipFailed(String url) {
        if (!TextUtils.isEmpty(url)) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    TemplateManager manager = TemplateManager.InstanceHolder.INSTANCE;
                    try {
                        File templateDir = new File(manager.getTemplateDir());
                        String name = AppContext.urlToKey(url);
                        File zipFile = new File(templateDir, name + ".zip");
                        if (zipFile.exists()) {
                            FileUtils2.deleteFileOrDir(zipFile);
                        }
                        File unzipDir = new File(templateDir, name);
                        if (unzipDir.exists()) {
                            FileUtils2.deleteFileOrDir(unzipDir);
                        }
                    } catch (Exception e) {
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object o) {
                }
            });
        }

        showDownloadError(101, "");
    }

    @Override
    public void onDownloadSucceeded(String url) {
    }

    /**
     * The play logo is visible only while paused, and the switch icon shows the action a tap would
     * take.
     */
    public final void setPlaying(boolean playing) {
        this.playing = playing;
        playLogo.setVisibility(playing ? View.GONE : View.VISIBLE);
        switchButton.setImageResource(playing ? R.drawable.ic_edit_pause : R.drawable.ic_edit_play);
    }

    /**
     * On success, the cached bitmap of the first image is copied as RGB_565 into the holder for
     * the next screen. The share screen gets both video paths, the first valid image path (or "")
     * and the ratios, which default to 3. finish runs whether or not the share screen was started.
     */
    public final void onRecordResult(boolean success) {
        if (success && this.endVideoFile != null) {
            try {
                Bitmap bitmap = null;
                BitmapLoader bitmapCache = presenter.movieController.bitmapCache;
                List<String> iter = bitmapCache.paths;
                if (iter != null && iter.size() > 0) {
                    String firstPath = bitmapCache.paths.get(0);
                    boolean contains = bitmapCache.bitmapCache.containsKey(firstPath);
                    if (contains) {
                        bitmap = bitmapCache.bitmapCache.get(firstPath);
                    }
                }
                if (bitmap != null) {
                    this.selectedHolder.bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                }
            } catch (Exception ex) {
                VibeUtils.reportError(ex);
            }

            ArrayList<String> pi = this.selectedHolder.getValidPaths();
            String pickimgPath = VibeUtils.isListNotEmpty(pi) ? pi.get(0) : "";

            int imgRatio = 3;
            int videoRatio = 3;
            if (templateInfo != null) {
                videoRatio = templateInfo.getVideoRatio();
            }

            if (presenter != null) {
                if (presenter.movieController != null) {
                    imgRatio = presenter.movieController.height;
                    videoRatio = presenter.getMovieState();
                }
            }

            String videoPath = this.videoFile.getAbsolutePath();
            String videoPathWithEnd = this.endVideoFile.getAbsolutePath();

            VideoInfo vi = this.videoInfo;
            if (vi != null && vi.getTemplateInfo() != null) {
                Intent intent = new Intent(this, VideoShareActivity.class);
                intent.putExtra("key_video_path", videoPath);
                intent.putExtra("key_video_with_end_path", videoPathWithEnd);
                intent.putExtra("key_pickimg_path", pickimgPath);
                intent.putExtra("key_videoinfo", vi);
                intent.putExtra("key_imageratio", imgRatio);
                intent.putExtra("key_videoratio", videoRatio);

                startActivity(intent);
            }

            finish();
        } else {
            ToastUtils.showShort(R.string.record_error);
            resetSavingState();
        }
    }

    /**
     * The playing flag is set true before anything else. A null intent means the picker or cropper
     * was cancelled and is only logged, by request code 1111 or 69. Only RESULT_OK with a valid
     * replaceIndex goes on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setPlaying(true);

        if (data == null) {
            if (requestCode == 1111) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_CANCEL_PHOTO_REPLACE);
            } else if (requestCode == 69) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_CANCEL_PHOTO_CROP);
            }
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            if (!VibeUtils.isValidIndex(replaceIndex, imagePaths)) {
                VibeUtils.reportError(new IndexOutOfBoundsException(StringUtil.newBuilder("PreviewActivity.onActivityResult recordException Index:")
                        .append(replaceIndex).append("   Size:").append(imagePaths.size()).toString()));
                return;
            }

            ArrayList<String> beforePaths = selectedHolder.getValidPaths();
            if (requestCode == 1111) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_FINISH_PHOTO_REPLACE);
                String replacePath = data.getStringExtra("replacePath");
                if (!TextUtils.isEmpty(replacePath)) {
                    // Photo replacement: the new path replaces the entry at replaceIndex, and the
                    // clear button is enabled only if some image still has an effect record. The
                    // old path is also swapped in the holder's list, found by value.
                    imagePaths.set(replaceIndex, replacePath);
                    if (hasMagicRecords()) {
                        clearButton.setEnabled(true);
                    } else {
                        clearButton.setEnabled(false);
                    }

                    String beforePath = beforePaths.get(replaceIndex);
                    String destPath = replacePath;
                    ArrayList<String> selectedPaths = selectedHolder.paths;
                    int pathIndex = selectedPaths.indexOf(beforePath);
                    if (VibeUtils.isValidIndex(pathIndex, selectedPaths)) {
                        selectedPaths.set(pathIndex, destPath);
                    }

                    imageAdapter.notifyItemChanged(replaceIndex);

                    String beforeOrigPath = beforePath;
                    String afterOrigPath = FilterRecordCache.getSourcePath(destPath);
                    if (!TextUtils.isEmpty(beforeOrigPath) && !TextUtils.isEmpty(afterOrigPath)) {
                        if (this.presenter != null) {
                            // Only indexes in the template's cartoon list take this branch. The
                            // cached cartoon path for the old source image is replaced by the one
                            // for the new image inside each segment's cartoonPaths.
                            boolean isCartoon = this.templateInfo != null && this.templateInfo.getCartoonImgIndexs().contains(Integer.valueOf(replaceIndex));
                            if (isCartoon) {
                                String beforeCartoonPath = ImageCacheUtil.getCachedPath(beforeOrigPath);
                                String afterCartoonPath = ImageCacheUtil.getCachedPath(afterOrigPath);
                                List<BaseRenderer> segs = this.presenter.movieController.segments;
                                ConcurrentHashMap<String, String> pathCache = ImageCacheUtil.pathCache;
                                if (pathCache != null) {
                                    for (String cp : pathCache.keySet()) {
                                        pathCache.get(cp);
                                    }
                                }

                                for (BaseRenderer seg : segs) {
                                    List<String> fileList = seg.cartoonPaths;
                                    // resolveAll maps each stored name to a comparable path, and
                                    // matches are written back into fileList at the same index,
                                    // which relies on both lists having the same order and length.
                                    // Example: resolved [a, b, a] with old path a rewrites
                                    // fileList positions 0 and 2.
                                    List<String> resolved = NameMapper.resolveAll(fileList);
                                    boolean isContains = false;
                                    if (VibeUtils.isListNotEmpty(resolved)) {
                                        isContains = resolved.contains(beforeCartoonPath);
                                    }

                                    if (isContains) {
                                        for (int i = 0; i < resolved.size(); i++) {
                                            if (TextUtils.equals(resolved.get(i), beforeCartoonPath)) {
                                                fileList.set(i, afterCartoonPath);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The player is rebuilt after the paths change, and the crop entry for this
                    // index loses its path, since the new photo has not been cropped.
                    refreshPlayer(true);

                    if (cropInfos != null) {
                        CropInfo cropInfo = cropInfos.get(replaceIndex);
                        cropInfo.path = "";
                    }
                }
            } else if (requestCode == 69) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_FINISH_PHOTO_CROP);
                Uri resultUri = data.getParcelableExtra("com.calnonex.video.maker.OutputUri");
                if (resultUri != null) {
                    String resultPath = resultUri.getPath();
                    String beforeOrigPath = beforePaths.get(replaceIndex);
                    String afterOrigPath = resultPath;
                    // Crop result: the old path's effect record is stored again under the cropped
                    // file's path, so the filter and style follow the image.
                    if (!TextUtils.isEmpty(beforeOrigPath) && !TextUtils.isEmpty(afterOrigPath) && FilterRecordCache.records.containsKey(beforeOrigPath)) {
                        FilterRecordCache.records.put(afterOrigPath, FilterRecordCache.records.get(beforeOrigPath));
                    }

                    imagePaths.set(replaceIndex, afterOrigPath);
                    imageAdapter.notifyItemChanged(replaceIndex);

                    if (!TextUtils.isEmpty(beforeOrigPath)) {
                        String beforeCartoonPath = ImageCacheUtil.getCachedPath(beforeOrigPath);
                        if (!TextUtils.isEmpty(beforeCartoonPath)) {
                            ConcurrentHashMap<String, String> resolvedPaths = NameMapper.forwardMap;
                            String afterCartoonPath;
                            // The new cartoon path is the forwardMap entry for the old cached
                            // cartoon path when one exists, otherwise the old cached path itself.
                            if (!TextUtils.isEmpty(beforeCartoonPath) && resolvedPaths != null && !resolvedPaths.isEmpty()
                                    && NameMapper.forwardMap.containsKey(beforeCartoonPath)) {
                                afterCartoonPath = NameMapper.forwardMap.get(beforeCartoonPath);
                            } else {
                                afterCartoonPath = beforeCartoonPath;
                            }
                            if (!TextUtils.isEmpty(afterCartoonPath)) {
                                if (this.presenter != null) {
                                    TemplatePlayer movieController = this.presenter.movieController;
                                    if (movieController != null) {
                                        List<BaseRenderer> segs = movieController.segments;
                                        for (BaseRenderer seg : segs) {
                                            List<String> fileList = seg.cartoonPaths;
                                            List<String> resolved = NameMapper.resolveAll(fileList);
                                            boolean isContains = false;
                                            if (VibeUtils.isListNotEmpty(resolved)) {
                                                isContains = resolved.contains(beforeCartoonPath);
                                            }

                                            if (isContains) {
                                                for (int i = 0; i < resolved.size(); i++) {
                                                    if (TextUtils.equals(resolved.get(i), beforeCartoonPath)) {
                                                        fileList.set(i, afterCartoonPath);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    refreshPlayer(true);

                    // The crop list is created lazily with one empty entry per image, so the index
                    // validated above is present.
                    if (cropInfos == null) {
                        cropInfos = new ArrayList<>();
                        for (int i = 0; i < imagePaths.size(); i++) {
                            cropInfos.add(new CropInfo());
                        }
                    }

                    CropInfo cropInfo = cropInfos.get(replaceIndex);
                    cropInfo.path = resultUri.getPath();
                    // Scale and both translations default to 1.0 when the cropper does not send
                    // them.
                    cropInfo.scale = data.getFloatExtra("com.calnonex.video.maker.scale", 1.0F);
                    cropInfo.translateX = data.getFloatExtra("com.calnonex.video.maker.translateX", 1.0F);
                    cropInfo.translateY = data.getFloatExtra("com.calnonex.video.maker.translateY", 1.0F);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps on the video area and the switch button toggle playback here. Every other view goes
        // through the base's debounced onClick to onViewClick.
        if (id != R.id.fl_container && id != R.id.iv_switch) {
            super.onClick(view);
        } else if (previewReady && !saving && Math.abs(System.currentTimeMillis() - lastClickTime) > 200L) {
            lastClickTime = System.currentTimeMillis();
            Bundle bundle = new Bundle(1);
            bundle.putString("template_id", StringUtil.appendLongString(new StringBuilder(), this.templateId, ""));
            if (playing) {
                presenter.stopPlayTimer();
                Analytics.Holder.INSTANCE.logEvent("user_pause_preview_video", bundle);
            } else {
                presenter.resumePlayback();
                Analytics.Holder.INSTANCE.logEvent("user_resume_preview_video", bundle);
            }
            setPlaying(!playing);
        }
    }

    /**
     * External output goes to the public Movies dir when an SD card is available, or "" when none
     * is; internal output goes to the cache video dir. If the folder still does not exist after an
     * attempt to create it, DCIM is used instead (public or app-specific), again only with an SD
     * card.
     */
    public static File createOutputFile(PreviewTemplateActivity activity, boolean useExternal) {
        String fallbackPath = "";
        String parentPath;
        if (useExternal) {
            parentPath = DeviceUtils2.isSdCardAvailable() ? StoragePaths.getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)) : "";
        } else {
            parentPath = StoragePaths.getCacheVideoDir();
        }

        if (!FileUtils2.isFileExists(parentPath)) {
            FileUtils2.createOrExistsDir(parentPath);
        }
        if (!FileUtils2.isFileExists(parentPath)) {
            if (useExternal) {
                if (DeviceUtils2.isSdCardAvailable()) {
                    fallbackPath = StoragePaths.getPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
                }
            } else {
                if (DeviceUtils2.isSdCardAvailable()) {
                    fallbackPath = StoragePaths.getPath(AppContext.getApp().getExternalFilesDir(Environment.DIRECTORY_DCIM));
                }
            }
            parentPath = fallbackPath;
        }
        if (!useExternal) {
            // Internal output gets a .nomedia file so media scanners skip that folder.
            File nomedia = new File(parentPath, ".nomedia");
            FileUtils2.createOrExistsFile(nomedia);
        }
        // The name holds the time to the second, so two calls within the same second produce the
        // same file name.
        return new File(parentPath, String.format("vibe_%s.mp4",
                new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(System.currentTimeMillis()))));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previewtemplate);
        this.selectedHolder = SelectedImageHolder.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            this.videoInfo = (VideoInfo) intent.getSerializableExtra("key_videoinfo");
            if (this.videoInfo != null) {
                this.templateInfo = this.videoInfo.getTemplateInfo();
            }

        }

        // Without template info there is nothing to preview, so the screen closes before any view
        // or presenter is set up.
        if (this.templateInfo == null) {
            finish();
            return;
        }

        this.templateId = this.templateInfo.getTemplateId();
        PrefStore inter = PrefStore.getInstance("nox_av");
        // Effects count as ready only when the "resource_copied" flag in the "nox_av" store is set
        // and both the magic filter and beautify directories exist.
        boolean coreInited = inter.prefs.getBoolean("resource_copied", false);
        boolean resReady = coreInited && FileUtils2.isFileExists(EffectResPaths.getMagicFilterDir())
                && FileUtils2.isFileExists(EffectResPaths.getBeautifyDir());

        if (!resReady) {
            Analytics.Holder.INSTANCE.logSimpleEvent("effect_res_not_ready");
        }
        effectResReady = resReady;

        // init UI View
        this.rootFrame = (FrameLayout) findViewById(android.R.id.content);
        rootFrame.setBackgroundColor(Color.BLACK);
        this.timeBuffer = new StringBuffer();
        this.saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        this.saveButton = (TextView) findViewById(R.id.tv_save);
        this.container = (FrameLayout) findViewById(R.id.fl_container);
        this.glView = (GLSurfaceView) findViewById(R.id.gl_texture);
        // The GL view is placed on top of the window's Z order so the video draws over the layout
        // behind it.
        this.glView.setZOrderOnTop(true);
        this.glView.setZOrderMediaOverlay(true);
        this.rootLayout = (InterceptLinearLayout) findViewById(R.id.ll_root);
        this.loadingAnim = (VibeLottieAnimationView) findViewById(R.id.lav_loading);
        this.playLogo = (ImageView) findViewById(R.id.iv_play_logo);
        this.switchButton = (ImageView) findViewById(R.id.iv_switch);
        this.curTimeView = (TextView) findViewById(R.id.tv_cur_time);
        this.progressBar = (SeekBar) findViewById(R.id.seek_video_progress);
        this.totalTimeView = (TextView) findViewById(R.id.tv_total_time);
        this.topView = findViewById(R.id.video_top_view);
        this.clearButton = (ImageView) findViewById(R.id.iv_magic_clear);
        this.magicButton = (TextView) findViewById(R.id.tv_magic);
        this.clearButton.setOnClickListener(this);
        this.magicButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.container.setOnClickListener(this);
        this.switchButton.setOnClickListener(this);
        this.clearButton.setEnabled(false);
        this.progressBar.setOnSeekBarChangeListener(new SeekProgressListener(this));
        this.imageList = (RecyclerView) findViewById(R.id.rv_edit_images);
        this.imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int spacing = DensityUtils.dp2px(6.0F);
        this.imageList.addItemDecoration(new SpaceItemDecoration(spacing, 0,
                spacing, 0, DensityUtils.dp2px(16.0F)));
        this.imageList.setHasFixedSize(true);
        // imagePaths is a fresh copy of the holder's valid paths, and the adapter shares that same
        // list instance.
        ArrayList imagePathCopy = this.imagePaths = new ArrayList(selectedHolder.getValidPaths());
        this.imageAdapter = new ImageListAdapter(this, imagePathCopy);
        this.imageAdapter.listener = this;
        this.imageList.setAdapter(this.imageAdapter);

        this.previewHost = new PreviewHost(this, effectResReady, this);
        this.previewHost.setOnDismissListener(new PreviewHostDismissListener(this));
        this.savingLayout = (LinearLayout) findViewById(R.id.ll_saving);
        this.progressView = (CircleProgressView) findViewById(R.id.cpv_progress);
        findViewById(R.id.tv_cancel_save).setOnClickListener(this);
        this.curTimeView.setText(DurationFormatter.formatDuration(0L, this.timeBuffer));
        // Input stays locked with loading shown from here until template preparation finishes.
        setIntercept(true, true);
        if (!effectResReady) {
            this.clearButton.setVisibility(View.GONE);
            this.magicButton.setVisibility(View.GONE);
        }

        reportPosition(AnalyticsPosition.PREVIEW_PAGE_SHOW);

        this.presenter = new PreviewPresenter(glView);
        presenter.pendingReplay = true;
        presenter.listener = new PreviewController(this);
        packageUrl = this.templateInfo.getPackageUrl();
        packageMd5 = this.templateInfo.getPackageMd5();
        // With no package URL the built-in template is set up right away. Otherwise the package is
        // downloaded first and setup starts in onReady.
        this.useDefaultTemplate = TextUtils.isEmpty(this.packageUrl);
        if (this.useDefaultTemplate) {
            Analytics.Holder.INSTANCE.logStateEvent("init_default_template");
            ThreadUtils.executeByIo(new TemplatePrepareTask(this));
        } else {
            ThreadUtils.executeByIo(new DownloadTemplateTask(this));
        }
    }

    @Override
    public void onDestroy() {
        // Removes this package from the template manager and clears all effect records in the
        // static map, plus a background cache clear. Popups and dialogs are dismissed so none
        // outlives the screen.
        super.onDestroy();

        CddUtils.release();

        if (!TextUtils.isEmpty(this.packageUrl)) {
            TemplateManager manager = TemplateManager.InstanceHolder.INSTANCE;
            manager.removeTemplate(this.packageUrl);
        }

        if (this.previewHost != null) {
            this.previewHost.dismiss();
        }

        try {
            FilterRecordCache.records.clear();
            ThreadUtils.executeByIo(new ClearEffectCacheTask());
        } catch (Exception e2) {
        }

        dismissEditTip();

        if (this.magicTipPopup != null) {
            this.magicTipPopup.dismiss();
        }

        dismissDialog(this.loadingDialog);
        dismissDialog(this.retryDialog);
        dismissDialog(this.quitDialog);
        setLoading(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback and sets frameDone on a running magic renderer. A save
        // in progress is abandoned by setting the recorder state to 3 and leaving saving mode,
        // with topView shown again.
        this.paused = true;
        this.presenter.stopPlayTimer();
        if (this.magicRenderer != null) {
            this.magicRenderer.frameDone = true;
        }

        if (this.saving) {
            VideoRecorder videoRecorder = this.recorder;
            if (videoRecorder != null) {
                videoRecorder.state = 3;
            }
            setSaving(false);
            topView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if it was playing and refreshPlayer did not just restart
        // preparation; durationReady is cleared either way. A recording result that arrived while
        // paused is then delivered.
        this.paused = false;
        if (this.playing) {
            if (!this.durationReady) {
                this.presenter.resumePlayback();
            }
        }

        this.durationReady = false;
        showEditTip();
        if (this.pendingResult != -1) {
            onRecordResult(this.pendingResult == 1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Consumed once: when the presenter's playState is 2 or more, playback stops, seeks to 0
        // and the player's segments are updated with 6.
        if (this.stopPending) {
            PreviewPresenter presenter = this.presenter;
            if (presenter != null && this.stopPending) {
                this.stopPending = false;
                if (presenter.playState >= 2) {
                    presenter.stopPlayTimer();
                    presenter.seekTo(0);
                    TemplatePlayer movieController = presenter.movieController;
                    if (movieController != null) {
                        movieController.updateSegments(6);
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Sizing waits for focus because the container has its laid-out size by then.
            updateVideoSize();
        }
    }

    /**
     * intercept true makes the root layout block touch events and disables save; the second flag
     * also ties the loading animation to intercept. Nothing happens until all three views are
     * bound.
     */
    public final void setIntercept(boolean intercept, boolean immgi) {
        if (this.rootLayout != null && this.saveButton != null && this.clearButton != null) {
            this.rootLayout.setInterceptEvent(intercept);
            this.saveButton.setEnabled(!intercept);
            if (immgi) {
                setLoading(intercept);
            }
            Analytics.Holder.INSTANCE.logStateEvent(intercept ? "root_view_intercept_true" : "root_view_intercept_false");
        }
    }

    /**
     * The overlay is inflated once, added over the whole content frame, and reused. Each call
     * restores its semi-transparent black background and shows the clean animation for a clear or
     * the mask animation for magic.
     */
    public final void showClearMask() {
        if (this.loadingMask == null) {
            this.loadingMask = View.inflate(this, R.layout.loading_mask, null);

            this.rootFrame.addView(this.loadingMask, new FrameLayout.LayoutParams(-1, -1));
            this.maskAnim = (VibeLottieAnimationView) this.loadingMask.findViewById(R.id.lav_loading_mask);
            this.cleanAnim = (VibeLottieAnimationView) this.loadingMask.findViewById(R.id.lav_loading_clean);
            this.scanView = (ImageView) this.loadingMask.findViewById(R.id.iv_scan);
        }
        this.loadingMask.setBackgroundColor(Color.parseColor("#7F000000"));
        this.loadingMask.setVisibility(View.VISIBLE);
        if (fullClear) {
            this.maskAnim.setVisibility(View.GONE);
            this.scanView.setVisibility(View.GONE);
            this.cleanAnim.setVisibility(View.VISIBLE);
            this.cleanAnim.playAnimation();
            return;
        }

        this.cleanAnim.setVisibility(View.GONE);
        this.scanView.setVisibility(View.GONE);
        this.maskAnim.setVisibility(View.VISIBLE);
        this.maskAnim.playAnimation();
    }

    public final void hideClearMask() {
        if (this.loadingMask != null) {
            if (this.loadingMask.getVisibility() == View.VISIBLE) {
                // A clear just hides the overlay and stops its animation; this method does not
                // reset clearRunning.
                if (fullClear) {
                    this.loadingMask.setVisibility(View.GONE);
                    this.cleanAnim.cancelAnimation();
                    return;
                }

                // For magic the background turns transparent and the scan image sweeps from half a
                // screen width to the left over to one full width right in one second. When it
                // ends the overlay hides and magicRunning is cleared, even if the activity is
                // gone.
                this.loadingMask.setBackgroundColor(0x00000000);
                this.maskAnim.cancelAnimation();
                if (this.scanView != null) {
                    this.scanView.setVisibility(View.VISIBLE);
                    this.maskAnim.setVisibility(View.GONE);
                    int width = AppContext.getScreenWidth();
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this.scanView, "translationX",
                            new float[] { -width / 2, width });
                    animator.setDuration(1000L);
                    animator.start();
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (isActivityAlive()) {
                                scanView.setVisibility(View.GONE);
                                loadingMask.setVisibility(View.GONE);
                            }
                            magicRunning = false;
                        }
                    });
                }
            }
        }
    }
}
