/*
 * Shows a template preview on a GL surface, built from the photos in SelectedImageHolder and a
 * background track, and lets the user replace or crop a photo, toggle playback and export the
 * video. When the template has a package URL, onCreate registers the activity with TemplateManager
 * and DownloadManager and waits: onReady starts LoadTemplateTask, while a cancelled or failed
 * download or a failed unzip raises a retry dialog that registers again. Without a URL the preset
 * template loads at once. loadTemplateData builds the TemplatePlayer from the unpacked config.json
 * or a preset and sets bgmPath, and updateSegments rebuilds the player's bitmap source after a
 * photo changes. finish clears the shared photo list and releases the audio player, timer
 * listeners and cached bitmaps, and onDestroy removes both registrations.
 */
package com.calnonex.video.maker.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.ralrilor.app.common.ve.play.GLSurfaceView;
import com.ralrilor.app.common.ve.play.TemplateConfig;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.util.view.CircleProgressView;
import com.calnonex.video.maker.util.view.ComBottom;
import com.calnonex.video.maker.util.view.InterceptLinearLayout;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.BaseRenderer;
import unnamed.BitmapLoader;
import unnamed.CropInfo;
import unnamed.DensityUtils;
import unnamed.DownloadManager;
import unnamed.DurationFormatter;
import unnamed.EditPopupDismissListener;
import unnamed.EditTipPopup;
import unnamed.ExportVideoTask;
import unnamed.IjkPlayerWrapper;
import unnamed.ImageListAdapter;
import unnamed.JsonConverter;
import unnamed.LoadTemplateTask;
import unnamed.MathUtils;
import unnamed.PreviewHost;
import unnamed.PreviewPlayerListener;
import unnamed.PreviewPresenter;
import unnamed.PreviewSeekBarListener;
import unnamed.SelectedImageHolder;
import unnamed.SpaceItemDecoration;
import unnamed.Template;
import unnamed.TemplateFactory;
import unnamed.TemplateManager;
import unnamed.TemplatePlayer;
import unnamed.TimedAnimator;
import unnamed.VibeUtils;
import unnamed.VideoRecorder;

/**
 * Preview of a template rendered with the picked photos and its music; a photo can be replaced or
 * cropped, and the video exported.
 */
public class PreviewActivity extends BaseActivity implements ImageListAdapter.OnItemClickListener, PreviewHost.PreviewHostCallback, View.OnClickListener, EditTipPopup.Callback, Template {
    public InterceptLinearLayout rootLayout;
    public FrameLayout containerLayout;
    public GLSurfaceView glView;
    public ImageView playLogo;
    public ImageView switchButton;
    public TextView curTimeView;
    public SeekBar seekBar;
    public TextView totalTimeView;

    /**
     * DurationFormatter reuses this buffer when it writes the current-time label, so onCreate
     * creates it before the first call.
     */
    public StringBuffer timeBuffer;
    /**
     * Holds the frame count read from the presenter after each updateSegments rebuild.
     */
    public int segmentCount;

    /**
     * Holds the user's play choice, not the timer's state. onPause stops the timer without
     * clearing this flag, so onResume restarts playback only when it was running before.
     */
    public boolean playing;
    public volatile boolean exporting;
    /**
     * While true, back clicks and play toggles are ignored. setSaveMode sets it when an export
     * starts and clears it on cancel.
     */
    public boolean saveMode;
    public boolean ready;
    /**
     * Set in onCreate when the package URL is empty; it sends loadTemplateData down the preset
     * path.
     */
    public boolean noPackageUrl;

    public LinearLayout saveLayout;
    public ComBottom saveButton;
    public LinearLayout savingLayout;
    public CircleProgressView saveProgress;

    public RecyclerView imageList;
    public ImageListAdapter imageAdapter;

    public EditTipPopup previewPopup;
    public PreviewHost editPopup;

    /**
     * Created on the first crop, with one entry per image, indexed in step with imagePaths. It
     * stays null until a crop result arrives.
     */
    public List<CropInfo> cropInfos;

    public PreviewPresenter player;
    public VideoRecorder exportTask;
    /**
     * Index of the image that a replace or crop result applies to; onActivityResult checks it
     * against imagePaths before using it.
     */
    public int currentIndex;

    public View topView;
    public Dialog quitDialog;

    /**
     * A copy of the shared selection taken in onCreate. Crop results change only this list, while
     * replace results change both lists.
     */
    public ArrayList<String> imagePaths;

    public long templateId = 0;
    public String bgmPath;

    /**
     * The save and cancel buttons share this value, so a tap on either is dropped when it comes
     * within 1000 ms of the last accepted tap on either.
     */
    public long lastClickTime = 0;

    /**
     * adjustPreviewSize writes the size it gives the GL view into these two fields.
     */
    public int previewWidth;
    public int previewHeight;

    public TemplateInfo templateInfo;
    public volatile String currentTag;
    public Dialog retryDialog;

    public String packageUrl;
    public String packageMd5;
    public String extraText;
    public View fl_retry_progressbar;

    /**
     * Fits the GL view inside the container at the aspect chosen by the player's
     * movieController.width value: 1 gives 9:16, 2 gives 3:4 and 3 gives a square, and no
     * controller counts as 3. The cross-multiplied test avoids division. For a 1080x1920 container
     * in case 2, 1080*4=4320 is below 1920*3=5760, so width stays 1080 and height becomes
     * 1080*4/3=1440. Nothing happens until the container has been laid out with a nonzero size.
     */
    public final void adjustPreviewSize() {
        if (templateInfo != null) {
            int mediaType = player.movieController != null ? player.movieController.width : 3;
            int bodyMaxW = containerLayout.getWidth();
            int bodyMaxH = containerLayout.getHeight();
            if (bodyMaxW > 0 && bodyMaxH > 0) {
                ViewGroup.LayoutParams params = glView.getLayoutParams();
                switch (mediaType) {
                    case 1:
                        if (bodyMaxW * 16 >= bodyMaxH * 9) {
                            params.height = bodyMaxH;
                            params.width = bodyMaxH * 9 / 16;
                        } else {
                            params.width = bodyMaxW;
                            params.height = bodyMaxW * 16 / 9;
                        }
                        break;
                    case 2:
                        if (bodyMaxW * 4 >= bodyMaxH * 3) {
                            params.height = bodyMaxH;
                            params.width = bodyMaxH * 3 / 4;
                        } else {
                            params.width = bodyMaxW;
                            params.height = bodyMaxW * 4 / 3;
                        }
                        break;
                    case 3:
                        int size = Math.min(bodyMaxW, bodyMaxH);
                        params.width = size;
                        params.height = size;
                        break;
                    // Any other value keeps the current layout params, and those are still
                    // recorded as the preview size below.
                    default:
                        break;
                }
                this.previewWidth = params.width;
                this.previewHeight = params.height;
                glView.setLayoutParams(params);
            }
        }
    }

    /**
     * Puts this activity into TemplateManager.templates under the key derived from the package
     * URL. When the manager has a download callback, it goes into DownloadManager.listeners under
     * the same key. loadTemplate is then called with the URL and MD5. onDestroy removes both
     * entries, and the retry dialog calls this method again through retryLoad.
     */
    public final void registerTemplate() {
        TemplateManager cacheManager = TemplateManager.InstanceHolder.INSTANCE;
        String url = this.packageUrl;
        if (!TextUtils.isEmpty(url)) {
            cacheManager.templates.put(AppContext.urlToKey(url), this);
            DownloadManager registry = DownloadManager.InstanceHolder.INSTANCE;
            TemplateManager.DownloadCallback callback = cacheManager.downloadCallback;
            if (!TextUtils.isEmpty(url) && callback != null) {
                registry.listeners.put(AppContext.urlToKey(url), callback);
            }
        }
        TemplateManager.InstanceHolder.INSTANCE.loadTemplate(packageUrl, packageMd5);
    }

    /**
     * Makes sure the named track is in the cache directory and matches its expected MD5. A cached
     * copy with a matching checksum is kept, a copy that does not match is deleted, and a missing
     * or deleted file is copied from the app assets. Unlisted names and an empty name are checked
     * against the same checksum as 30155.aac. bgmPath is set before the check, so it holds the
     * full path even when no copy is made.
     */
    public final void prepareBgm(String bgmUri) {
        bgmPath = getCacheDir() + File.separator + bgmUri;
        File bgmFile = new File(bgmPath);
        if (bgmFile.exists()) {
            String md5;
            if (!TextUtils.isEmpty(bgmUri)) {
                switch (bgmUri) {
                    case "30107.aac":
                        md5 = "5F3E65F891B7B21866714A36DFA49EAB";
                        break;
                    case "30173.aac":
                        md5 = "AD56F73AAC4E04B179A5D3C622284DB6";
                        break;
                    case "30224.aac":
                        md5 = "32BA5B8D010C8118143389915B59377C";
                        break;
                    case "30230.aac":
                        md5 = "47730A835A4EE49BE5D100014F9422EE";
                        break;
                    case "30241.aac":
                        md5 = "007FD746728BEA4CE5F86CD8E12D56B9";
                        break;
                    case "bgm_0001.aac":
                        md5 = "66DC91CFA7300F82FC319DBB2E747126";
                        break;
                    case "bgm_0002.aac":
                        md5 = "35E6A515350B9D41966A362BFF62A8B0";
                        break;
                    case "bgm_0003.aac":
                        md5 = "C08452901C28F616409A66FF409D744B";
                        break;
                    case "bgm_0004.aac":
                        md5 = "2FFA4C81FDEB113C6976191964BA9C4B";
                        break;
                    case "bgm_0005.aac":
                        md5 = "BA421BD5461B7B175050F2D5B95D8644";
                        break;
                    case "bgm_0006.aac":
                        md5 = "A632A4CFCA39294C044ED09ACC8E60DD";
                        break;
                    case "bgm_0007.aac":
                        md5 = "629B2535F353947A929E27B5683F71EF";
                        break;
                    case "bgm_0008.aac":
                        md5 = "06433504D27D5A2460EE8B5E1CCBD0EA";
                        break;
                    case "bgm_0009.aac":
                        md5 = "0F4DE061EE0C687113725EC1AA4F0623";
                        break;
                    case "bgm_0010.aac":
                        md5 = "B9F45D054B8F0169EDAB55D97ECC52F7";
                        break;
                    case "30155.aac":
                    default:
                        md5 = "2A77D58C614882CFE61D64A8C45A779A";
                        break;
                }
            } else {
                md5 = "2A77D58C614882CFE61D64A8C45A779A";
            }
            // A cached track whose checksum does not match is deleted and copied again
            boolean needce = !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(bgmFile));
            if (needce) {
                FileUtils.delete(bgmPath);
            } else {
                return;
            }
        }
        AppContext.copyAsset(bgmUri, bgmPath);
    }

    /**
     * Rebuilds playback after the photo list changes. The state is set to 0, the movie controller
     * is reset and given a fresh BitmapLoader over a copy of imagePaths, the frame count is stored
     * in segmentCount and prepareMovie starts preparation again. Because the loader gets a copy,
     * later edits of imagePaths do not reach it. With no images or no controller, only the state,
     * frame count and preparation steps run.
     */
    public void updateSegments() {
        PreviewPresenter player = this.player;
        if (player != null) {
            ArrayList<String> images = new ArrayList<>(this.imagePaths);
            player.setState(0);
            if (images.size() > 0 && player.movieController != null) {
                player.movieController.reset();
                player.movieController.bitmapCache = new BitmapLoader(images, player.movieController.height);
            }
            segmentCount = this.player.getCurrentFrame();
            this.player.prepareMovie();
        }
    }

    /**
     * Builds the TemplatePlayer for the current template and, as a side effect, chooses the
     * background track on the activity. Without a package URL it uses a preset keyed by templateId
     * and the track for that id. Otherwise it reads config.json from the template's unpacked
     * folder and creates one renderer per segment, falling back to preset 1 when the config cannot
     * be read or parsed. Each failure is logged as template_config_error with a code: 100 for an
     * empty path, 103 for a missing file, 101 for empty content and 102 when parsing returns null.
     */
    public static TemplatePlayer loadTemplateData(PreviewActivity previewPleaseActivity) {
        TemplatePlayer result;
        TemplateConfig config = null;
        long bgmIndex;
        // The list is copied first, so changes to the activity's list while the template loads do
        // not alter the list given to the player.
        ArrayList<String> imagesPaths = new ArrayList<>(previewPleaseActivity.imagePaths);
        if (previewPleaseActivity.noPackageUrl) {
            result = TemplateFactory.createPreset(imagesPaths, previewPleaseActivity.templateId);
            bgmIndex = previewPleaseActivity.templateId;
        } else {
            TemplateManager cacheManager = TemplateManager.InstanceHolder.INSTANCE;
            String url = previewPleaseActivity.packageUrl;
            String cacheDir = cacheManager.getTemplateDir();
            // The package folder is named by the same URL key used for registration, giving
            // templateDir/key/config.json.
            File file2 = new File(cacheDir, AppContext.urlToKey(url));
            String configFilePath = file2.getAbsolutePath() + File.separator + "config.json";
            try {
                // Analytics exceptions are caught and dropped, so a logging failure does not stop
                // the load.
                if (Analytics.Holder.INSTANCE != null) {
                    Analytics.Holder.INSTANCE.logEvent("template_parse", new Bundle());
                }
            } catch (Exception e) {
            }
            String configJson = null;
            if (TextUtils.isEmpty(configFilePath)) {
                if (Analytics.Holder.INSTANCE != null) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", "100");
                        bundle.putString("config_path", "");
                        Analytics.Holder.INSTANCE.logEvent("template_config_error", bundle);
                    } catch (Exception ignored) {
                    }
                }
            } else if (new File(configFilePath).exists()) {
                File file = FileUtils.getFileByPath(configFilePath);
                byte[] bytes = null;
                if (FileUtils.isFile(file)) {
                    try {
                        // The file is read in chunks of 524288 bytes into a byte array. A read
                        // error or a missing file leaves bytes null, and the empty-content check
                        // below then reports it as code 101.
                        InputStream bis = new BufferedInputStream(new FileInputStream(file), 524288);
                        ByteArrayOutputStream byteArrayOutputStream = null;
                        try {
                            byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] sBuffer = new byte[524288];
                            while (true) {
                                int size = bis.read(sBuffer, 0, sBuffer.length);
                                if (size == -1) {
                                    break;
                                }
                                byteArrayOutputStream.write(sBuffer, 0, size);
                            }
                            bytes = byteArrayOutputStream.toByteArray();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                bis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (byteArrayOutputStream != null) {
                                try {
                                    byteArrayOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                if (bytes != null) {
                    if (StringUtils.isSpace(null)) {
                        configJson = new String(bytes);
                    } else {
                        try {
                            configJson = new String(bytes, (String) null);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (TextUtils.isEmpty(configJson)) {
                    if (Analytics.Holder.INSTANCE != null) {
                        try {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("code", "101");
                            bundle2.putString("config_path", configFilePath);
                            Analytics.Holder.INSTANCE.logEvent("template_config_error", bundle2);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    TemplateConfig configTemp = new JsonConverter().fromJson(configJson, TemplateConfig.class);
                    if (configTemp != null) {
                        // A track named in the config is resolved against the config's folder. For
                        // example, a config at tpl/abc/config.json with bgm music.aac becomes
                        // tpl/abc/music.aac.
                        if (!TextUtils.isEmpty(configTemp.bgm)) {
                            configTemp.bgm = new File(configFilePath).getParent() + File.separator + configTemp.bgm;
                        }
                        config = configTemp;
                    } else if (Analytics.Holder.INSTANCE != null) {
                        try {
                            Bundle bundle3 = new Bundle();
                            bundle3.putString("code", "102");
                            bundle3.putString("config_path", configFilePath);
                            Analytics.Holder.INSTANCE.logEvent("template_config_error", bundle3);
                        } catch (Exception ignored) {
                        }
                    }
                }
            } else if (Analytics.Holder.INSTANCE != null) {
                try {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("code", "103");
                    bundle4.putString("config_path", configFilePath);
                    Analytics.Holder.INSTANCE.logEvent("template_config_error", bundle4);
                } catch (Exception ignored) {
                }
            }
            if (config != null) {
                List<BaseRenderer> fas = new ArrayList<>();
                List<TemplateConfig.Segment> segs = config.segments;
                if (segs != null) {
                    // Segments for which createRenderer returns null are skipped, so the renderer
                    // list can be shorter than the segment list.
                    for (TemplateConfig.Segment errSeg : segs) {
                        BaseRenderer fa = MathUtils.createRenderer(errSeg, config.appVersionCode);
                        if (fa != null) {
                            fas.add(fa);
                        }
                    }
                }
                result = new TemplatePlayer(imagesPaths, fas, 3, 3);
            } else {
                result = TemplateFactory.createPreset(imagesPaths, 1);
            }
            // A track from the config is used as it is from the package and skips prepareBgm, so
            // no asset copy or checksum check happens for it.
            if (config != null && !TextUtils.isEmpty(config.bgm)) {
                String bgmPath = config.bgm;
                previewPleaseActivity.bgmPath = bgmPath;
                return result;
            }
            // Templates without their own track fall back to the bundled default
            bgmIndex = 1;
        }
        // Only the preset path and a config without its own track reach this line. The index picks
        // the asset file name, which prepareBgm then checks and copies.
        previewPleaseActivity.prepareBgm(VibeUtils.getBgmFileName(bgmIndex));
        return result;
    }

    /**
     * A missing TemplateInfo extra finishes the activity before any view is bound. Until the
     * template loads, the retry progress is visible, saving is disabled and the root layout
     * intercepts events. With no package URL the preset loads on an IO thread right away;
     * otherwise registerTemplate starts the download path, and onReady later starts the same task.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Intent extraSource = getIntent();
        if (extraSource != null) {
            templateInfo = (TemplateInfo) extraSource.getSerializableExtra("key_templateinfo");
        }
        if (templateInfo == null) {
            finish();
            return;
        }
        templateId = templateInfo.getTemplateId();
        timeBuffer = new StringBuffer();
        saveLayout = findViewById(R.id.ll_save);
        saveButton = findViewById(R.id.cb_save);
        containerLayout = findViewById(R.id.fl_container);
        glView = findViewById(R.id.gl_texture);
        rootLayout = findViewById(R.id.ll_root);
        playLogo = findViewById(R.id.iv_play_logo);
        switchButton = findViewById(R.id.iv_switch);
        curTimeView = findViewById(R.id.tv_cur_time);
        seekBar = findViewById(R.id.seek_video_progress);
        totalTimeView = findViewById(R.id.tv_total_time);
        topView = findViewById(R.id.video_top_view);
        saveButton.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new PreviewSeekBarListener(this));
        imageList = findViewById(R.id.rv_edit_images);
        imageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(6.0f), 0, DensityUtils.dpToPx(6.0f), 0, DensityUtils.dpToPx(16.0f)));
        imageList.setHasFixedSize(true);
        // The activity works on a copy of the shared selection. Replace results are also written
        // back to the shared list.
        imagePaths = new ArrayList<>(SelectedImageHolder.getInstance().paths);
        imageAdapter = new ImageListAdapter(this, imagePaths);
        imageAdapter.listener = this;
        imageList.setAdapter(imageAdapter);
        editPopup = new PreviewHost(this, false, this);
        editPopup.setOnDismissListener(new EditPopupDismissListener(this));
        savingLayout = findViewById(R.id.ll_saving);
        saveProgress = findViewById(R.id.cpv_progress);
        findViewById(R.id.cb_cancel_save).setOnClickListener(this);
        curTimeView.setText(DurationFormatter.formatDuration(0L, timeBuffer));
        fl_retry_progressbar = findViewById(R.id.fl_retry_progressbar);
        fl_retry_progressbar.setVisibility(View.VISIBLE);
        saveButton.setBottomEnabled(false);
        rootLayout.setInterceptEvent(true);
        player = new PreviewPresenter(glView);
        player.pendingReplay = true;
        player.listener = new PreviewPlayerListener(this);
        packageUrl = templateInfo.getPackageUrl();
        packageMd5 = templateInfo.getPackageMd5();
        noPackageUrl = TextUtils.isEmpty(packageUrl);
        if (noPackageUrl) {
            ThreadUtils.executeByIo(
                    new LoadTemplateTask(this));
        } else {
            registerTemplate();
        }
    }

    /**
     * When the presenter's playState is 2 or higher, playback stops and rewinds to position 0.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (player != null && player.playState >= 2) {
            player.stopPlayTimer();
            player.seekTo(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.stopPlayTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playing) {
            player.resumePlayback();
        }
    }

    /**
     * Undoes registerTemplate by removing this activity's entry from TemplateManager.templates and
     * the callback from DownloadManager.listeners, using the same URL key. It then closes the edit
     * popup, the tip popup and both dialogs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(packageUrl)) {
            TemplateManager cacheManager = TemplateManager.InstanceHolder.INSTANCE;
            String url = packageUrl;
            if (!TextUtils.isEmpty(url)) {
                String pkgName = AppContext.urlToKey(url);
                if (cacheManager.templates.containsKey(pkgName)) {
                    cacheManager.templates.remove(pkgName);
                }
            }
            DownloadManager tempPkgCallbacksManager = DownloadManager.InstanceHolder.INSTANCE;
            if (!TextUtils.isEmpty(url)) {
                String pkgName2 = AppContext.urlToKey(url);
                if (tempPkgCallbacksManager.listeners.containsKey(pkgName2)) {
                    tempPkgCallbacksManager.listeners.remove(pkgName2);
                }
            }
        }
        if (editPopup != null) {
            editPopup.dismiss();
        }
        dismissPopup();
        dismissDialog(retryDialog);
        dismissDialog(quitDialog);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus usually comes after layout, so the container size that adjustPreviewSize
        // reads is normally known here. onReady also calls it.
        if (hasFocus) {
            adjustPreviewSize();
        }
    }

    /**
     * Stores the user's play choice and swaps the centre logo and the switch icon to match. It
     * does not start or stop the presenter itself.
     */
    public final void updatePlayState(boolean playing) {
        this.playing = playing;
        playLogo.setVisibility(playing ? View.GONE : View.VISIBLE);
        switchButton.setImageResource(playing ? R.drawable.ic_edit_pause : R.drawable.ic_edit_play);
    }

    /**
     * Called with true when an export starts and with false on cancel. The flag also blocks play
     * toggles and the quit dialog.
     */
    public final void setSaveMode(boolean saveMode) {
        this.saveMode = saveMode;
        if (saveMode) {
            comTitle.setImageLeftTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main_color_half)));
            topView.setVisibility(View.VISIBLE);
            return;
        }
        comTitle.setImageLeftTintList(null);
        topView.setVisibility(View.GONE);
    }

    public final void dismissPopup() {
        if (previewPopup != null) {
            previewPopup.dismiss();
        }
    }

    @Override
    public void onDownloadStarted(String url) {

    }

    /**
     * A failed unzip deletes the template's folder, found by the same URL key, on an IO thread.
     * The retry dialog is shown at once, without waiting for the delete to finish.
     */
    @Override
    public void onUnzipFailed(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    FileUtils.delete(new File(TemplateManager.InstanceHolder.INSTANCE.getTemplateDir(), AppContext.urlToKey(filePath)));
                    return null;
                }

                @Override
                public void onSuccess(Object obj) {
                }
            });
        }
        showRetryDialog();
    }

    /**
     * Does nothing once the activity is gone. While the activity lives, the retry dialog is closed
     * for any URL. Only the matching URL starts LoadTemplateTask off the main thread and refits
     * the preview.
     */
    @Override
    public void onReady(String url) {
        if (isActivityAlive() && templateInfo != null) {
            dismissDialog(retryDialog);
            if (TextUtils.equals(url, templateInfo.getPackageUrl())) {
                ThreadUtils.executeByIo(new LoadTemplateTask(this));
                adjustPreviewSize();
            }
        }
    }

    /**
     * Hides the loading progress and shows one retry dialog, built on the first failure and reused
     * for later ones. Only templates with a package URL get it, and nothing happens once the
     * activity is gone.
     */
    public final void showRetryDialog() {
        if (isActivityAlive()) {
            if (fl_retry_progressbar != null) {
                fl_retry_progressbar.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(packageUrl)) {
                if (retryDialog == null) {
                    retryDialog = VibeUtils.showOneButtonDialog(this, null, getString(R.string.retry_tip), getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (fl_retry_progressbar != null) {
                                // Retry shows the progress again and calls registerTemplate
                                // through retryLoad.
                                fl_retry_progressbar.setVisibility(View.VISIBLE);
                            }
                            retryLoad(PreviewActivity.this);
                        }
                    }, false);
                    retryDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Back (key code 4) closes the dialog and finishes the activity; other
                            // keys fall through to the default handling.
                            if (keyCode != 4) {
                                return false;
                            }
                            dialog.dismiss();
                            PreviewActivity.this.finish();
                            return true;
                        }
                    });
                }
                if (!retryDialog.isShowing()) {
                    retryDialog.show();
                }
            }
        }
    }

    public static void retryLoad(PreviewActivity previewPleaseActivity) {
        previewPleaseActivity.registerTemplate();
    }

    /**
     * Does nothing for a null TemplateInfo. Otherwise the info is passed as a serializable extra
     * under the key that onCreate reads.
     */
    public static void start(Context context, TemplateInfo templateInfo) {
        if (templateInfo == null) {
            return;
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("key_templateinfo", templateInfo);
        context.startActivity(intent);
    }

    @Override
    public void onUnzipStart(String packageUrl) {
    }

    @Override
    public void onDownloadSucceeded(String packageUrl) {
    }

    /**
     * A cancelled download and a failed download both offer the retry dialog.
     */
    @Override
    public void onDownloadCancelled(String packageUrl) {
        showRetryDialog();
    }

    @Override
    public void onDownloadFailed(String packageUrl, int code, String msg) {
        showRetryDialog();
    }

    /**
     * The play state is set to true first, for both cancelled and completed results. The analytics
     * events show that request 1111 is a photo replacement and request 69 is a crop, and a null
     * intent counts as a user cancel. A result is applied only when resultCode is -1 (RESULT_OK)
     * and currentIndex lies inside imagePaths; an index out of range is reported as an error
     * instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updatePlayState(true);
        if (data == null) {
            if (requestCode == 1111) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_CANCEL_PHOTO_REPLACE);
            } else if (requestCode == 69) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_CANCEL_PHOTO_CROP);
            }
        } else if (resultCode == -1) {
            if (!VibeUtils.isValidIndex(currentIndex, imagePaths)) {
                VibeUtils.reportError(new IndexOutOfBoundsException("PreviewActivity.onActivityResult recordException Index:" + currentIndex + "   Size:" + imagePaths.size()));
            } else if (requestCode == 1111) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_FINISH_PHOTO_REPLACE);
                String replacePath = data.getStringExtra("replacePath");
                if (!TextUtils.isEmpty(replacePath)) {
                    // A replacement is written to both the local list and the shared list, so the
                    // shared selection holds the new photo too.
                    imagePaths.set(currentIndex, replacePath);
                    SelectedImageHolder.getInstance().paths.set(currentIndex, replacePath);
                    imageAdapter.notifyItemChanged(currentIndex);
                    updateSegments();
                    if (cropInfos != null) {
                        cropInfos.get(currentIndex).path = "";
                    }
                }
            } else if (requestCode == 69) {
                Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_FINISH_PHOTO_CROP);
                Uri uri = (Uri) data.getParcelableExtra("com.calnonex.video.maker.OutputUri");
                if (uri != null) {
                    // A crop replaces only the local path with the cropped file's path; the shared
                    // selection keeps the uncropped photo.
                    imagePaths.set(currentIndex, uri.getPath());
                    imageAdapter.notifyItemChanged(currentIndex);
                    updateSegments();
                    // The crop list is created on first use with one blank CropInfo per image, so
                    // get(currentIndex) stays in range for the index checked above.
                    if (cropInfos == null) {
                        cropInfos = new ArrayList<>();
                        for (int i = 0; i < imagePaths.size(); i++) {
                            cropInfos.add(new CropInfo());
                        }
                    }
                    CropInfo cropInfo = cropInfos.get(currentIndex);
                    cropInfo.path = uri.getPath();
                    // Scale and both offsets come from the crop result, and each falls back to 1.0
                    // when the extra is absent.
                    cropInfo.scale = data.getFloatExtra("com.calnonex.video.maker.scale", 1.0f);
                    cropInfo.translateX = data.getFloatExtra("com.calnonex.video.maker.translateX", 1.0f);
                    cropInfo.translateY = data.getFloatExtra("com.calnonex.video.maker.translateY", 1.0f);
                }
            }
        }
    }

    /**
     * Uses the public Movies folder, creating it when it is missing, and falls back to the app
     * cache directory when the folder still does not exist. The file name is vibe_ followed by the
     * current time as yyyy_MM_dd_HH_mm_ss in the default locale, then .mp4.
     */
    public static File createOutputFile(PreviewActivity previewPleaseActivity) {
        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!moviesDir.exists()) {
            moviesDir.mkdirs();
        }
        if (!moviesDir.exists()) {
            moviesDir = previewPleaseActivity.getCacheDir();
        }
        String formatDate = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Long.valueOf(System.currentTimeMillis()));
        return new File(moviesDir, String.format("vibe_%s.mp4", formatDate));
    }

    /**
     * Save and cancel-save clicks must first pass the 1000 ms debounce. With lastClickTime at
     * 5000, a tap at 5600 gives 600 and is dropped, while a tap at 6100 gives 1100 and is handled.
     * Math.abs stops a backward clock change from blocking taps. The container and the switch
     * button share the play toggle at the end, and any other view returns at once.
     */
    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id != R.id.cb_cancel_save) {
            if (id != R.id.cb_save) {
                switch (id) {
                    case R.id.fl_container:
                    case R.id.iv_switch:
                        break;
                    default:
                        return;
                }
            } else if (Math.abs(System.currentTimeMillis() - lastClickTime) > 1000) {
                lastClickTime = System.currentTimeMillis();
                // Starting an export enters save mode, swaps the save button for the progress
                // layout, closes the tip popup, pauses playback and runs ExportVideoTask on an IO
                // thread.
                Bundle bundle = new Bundle(1);
                bundle.putString("template_id", "" + templateId);
                Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_CLICK_SAVE_BUTTON.eventName, bundle);
                setSaveMode(true);
                saveLayout.setVisibility(View.GONE);
                savingLayout.setVisibility(View.VISIBLE);
                dismissPopup();
                updatePlayState(false);
                player.stopPlayTimer();
                ThreadUtils.executeByIo(new ExportVideoTask(this));
                return;
            } else {
                return;
            }
        } else if (Math.abs(System.currentTimeMillis() - lastClickTime) > 1000) {
            lastClickTime = System.currentTimeMillis();
            Bundle bundle2 = new Bundle(1);
            bundle2.putString("template_id", "" + templateId);
            Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_CANCEL_VIDEO_SAVE.eventName, bundle2);
            // Cancel sets state 3 on the export task, if one exists, and then leaves save mode.
            // topView is made visible last, after setSaveMode(false) has hidden it.
            if (exportTask != null) {
                exportTask.state = 3;
            }
            setSaveMode(false);
            topView.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        // A play toggle needs the template to be ready and no export to be running. It either
        // pauses by stopping the timer or resumes the presenter, logs the matching event, then
        // flips the stored play flag.
        if (ready && !saveMode) {
            Bundle bundle3 = new Bundle(1);
            bundle3.putString("template_id", "" + templateId);
            AnalyticsPosition position;
            if (playing) {
                player.stopPlayTimer();
                position = AnalyticsPosition.USER_PAUSE_PREVIEW_VIDEO;
                Analytics.Holder.INSTANCE.logEvent(position.eventName, bundle3);
            } else {
                player.resumePlayback();
                position = AnalyticsPosition.USER_RESUME_PREVIEW_VIDEO;
                Analytics.Holder.INSTANCE.logEvent(position.eventName, bundle3);
            }
            updatePlayState(!playing);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The shared selection is cleared when the activity finishes, so SelectedImageHolder holds
        // no photos once this screen closes.
        SelectedImageHolder.getInstance().paths.clear();
        // The cleanup below runs only when a presenter exists; onCreate creates one unless the
        // TemplateInfo extra was missing.
        if (player != null) {
            // The presenter pauses by stopping its timer; its BitmapLoader holds no cover bitmap.
            player.stopPlayTimer();
            player.listener = null;
            IjkPlayerWrapper bgmPlayer = player.audioPlayer;
            // The track's MediaPlayer is released whether or not it finished preparing. Failures
            // are ignored so the remaining cleanup still runs.
            if (bgmPlayer != null) {
                try {
                    bgmPlayer.player.release();
                } catch (Exception ignored) {
                }
            }
            // The timer loses its listeners and the presenter loses its timer reference, so the
            // stopped timer keeps no callbacks.
            TimedAnimator renderCache = player.playTimer;
            if (renderCache != null) {
                renderCache.listeners.clear();
                player.playTimer = null;
            }
            TemplatePlayer templateData = player.movieController;
            // Each cached bitmap that is not already recycled gets recycled, and the cache is then
            // emptied so no recycled bitmap stays reachable through it.
            if (templateData != null && templateData.bitmapCache != null) {
                BitmapLoader imageSource = player.movieController.bitmapCache;
                Collection<Bitmap> list = imageSource.bitmapCache.values();
                if (list != null && list.size() > 0) {
                    for (Bitmap bitmap : imageSource.bitmapCache.values()) {
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    imageSource.bitmapCache.clear();
                }
            }
        }
    }

    /**
     * Back is ignored in save mode. Otherwise a confirm dialog appears, and confirming logs the
     * cancel event and finishes. The dialog is kept in quitDialog so onDestroy can dismiss it.
     */
    @Override
    public void onBackClick() {
        if (!saveMode) {
            quitDialog = VibeUtils.showDefaultTwoButtonDialog(this, getString(R.string.quit_editing_tip_title), getString(R.string.quit_editing_tip), getString(R.string.confirm), getString(R.string.cancel), new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    Bundle bundle = new Bundle(1);
                    bundle.putString("template_id", "" + templateId);
                    Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.USER_CANCEL_PREVIEW.eventName, bundle);
                    finish();
                }
            }, null);
            showDialog(quitDialog);
        }
    }
}
