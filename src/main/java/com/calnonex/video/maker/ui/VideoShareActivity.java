/*
 * Shows the saved video, shares it to other apps and publishes it to the service. onCreate reads
 * paths and video info from the intent and loads the share-app list. It finishes the screen early
 * when any of these is missing, then starts playback. Taps on the share buttons go to shareToApp.
 * The upload button opens a title dialog whose post action leads to publishVideo. publishVideo
 * either reuses an earlier successful upload or runs CoverUploadTask, and both routes end in
 * sendPublishRequest. The volatile uploading flag blocks a second publish while one runs.
 * updateUploadState saves or deletes the upload record after each publish result.
 */
package com.calnonex.video.maker.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.bean.ShareInfo;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.UploadVideoInfo;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.video.VideoController;
import com.calnonex.video.maker.ui.video.VideoViewEx;
import com.calnonex.video.maker.widget.CircleProgressView;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.io.File;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.BoxManager;
import unnamed.ConfigHolder;
import unnamed.ConfigSwitch;
import unnamed.ContainerSizeRunnable;
import unnamed.DeviceUtils2;
import unnamed.FileUtils2;
import unnamed.GsonProvider;
import unnamed.HomeDataProcessor;
import unnamed.PostClickListener;
import unnamed.ProgressDialogListener;
import unnamed.PublishCallback;
import unnamed.SelectedImageHolder;
import unnamed.ShareConfig;
import unnamed.ShareDescriptionClickListener;
import unnamed.StringUtil;
import unnamed.SuccessAnimationListener;
import unnamed.UploadCancelClickListener;
import unnamed.UploadDialogDismissListener;
import unnamed.UploadSuccessConfirmListener;
import unnamed.UserSession;
import unnamed.VibeUtils;
import unnamed.VideoShareClickListener;

/**
 * Most fields are public so the helper listeners and CoverUploadTask, which get this activity, can
 * read and change them.
 */
public class VideoShareActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    public String videoWithEndPath;
    public String videoPath;
    public String pickImagePath;
    public Uri videoUri;
    public VideoViewEx videoView;
    public VideoController<VideoViewEx> videoController;
    public LinearLayout rootLayout;
    public CardView containerCard;
    public TextView shareTitle;
    public TextView shareTip;
    public ImageView playLogo;
    public TextView shareButton1;
    public TextView shareButton2;
    public TextView shareButton3;
    public TextView uploadButton;
    public TemplateInfo mTemplateInfo;
    public VideoInfo videoInfo;
    /**
     * Read from the intent extra key_imageratio, default 3, and used by CoverUploadTask when it
     * decodes the picked image.
     */
    public int imageRatio = 3;
    public int videoRatio = 3;
    public long templateId = 0;
    public long lastClickTime = 0;
    /**
     * onCreate already starts playback, so only later onResume calls resume the video.
     */
    public boolean firstResume = true;
    public List<ShareInfo> shareInfos;
    /**
     * Keeps the title typed by the user across the login round trip, so onActivityResult can
     * publish with it.
     */
    public String pendingTitle = "";
    /**
     * Set in publishVideo and cleared by the publish callbacks and by CoverUploadTask.onFail;
     * while true, publishVideo returns at once.
     */
    public volatile boolean uploading = false;
    /**
     * Reset to false at each publish start; when true, a failed publish shows no error dialog.
     */
    public volatile boolean uploadCancelled = false;
    /**
     * Created by the first updateUploadState call and updated in place by later calls.
     */
    public UploadVideoInfo uploadInfo = null;
    public Dialog uploadDialog;
    public Dialog errorDialog;
    public Dialog successDialog;
    public Dialog progressDialog;
    public CircleProgressView progressView;
    public boolean videoInGallery;
    public String coverImagePath;
    public WindowManager windowManager;
    public View successWindowView;
    /**
     * Makes removeViewImmediate run at most once for the success overlay.
     */
    public volatile boolean successWindowRemoved;
    public VibeLottieAnimationView successAnimation;
    /**
     * Holds the running publish request; both publish callbacks set it back to null.
     */
    public Call uploadCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_share);
        videoController = new VideoController<>(this);
        Intent intent = getIntent();
        if (null != intent) {
            videoWithEndPath = intent.getStringExtra("key_video_with_end_path");
            videoPath = intent.getStringExtra("key_video_path");
            pickImagePath = intent.getStringExtra("key_pickimg_path");
            videoInfo = (VideoInfo) intent.getSerializableExtra("key_videoinfo");
            imageRatio = intent.getIntExtra("key_imageratio", 3);
            videoRatio = intent.getIntExtra("key_videoratio", 3);
            if (null != videoInfo) {
                mTemplateInfo = videoInfo.getTemplateInfo();
            }
        }

        // Parse errors are swallowed and leave shareInfos null, and the check below then finishes
        // the activity.
        try {
            String shareString = ShareConfig.shareAppsJson;
            // An empty config falls back to a built-in list of three apps, which is enough for the
            // three share buttons.
            if (TextUtils.isEmpty(shareString)) {
                shareString = "[{ \"appName\": \"WhatsApp\", \"packageName\": \"com.whatsapp\"},\n" +
                        "            {\"appName\":\"Instagram\",\"packageName\": \"com.instagram.android\"},\n" +
                        "            {\"appName\":\"Facebook\",\"packageName\": \"com.facebook.katana\"}]";
            }
            Gson gson = new Gson();
            shareInfos = gson.fromJson(shareString, new TypeToken<List<ShareInfo>>() {
            }.getType());
        } catch (Exception e) {
            //ignore
        }

        // The screen needs both video files, template info and a share list; without any of them
        // it closes before binding views.
        if (!FileUtils2.isFileExists(videoWithEndPath) || !FileUtils2.isFileExists(videoPath) || null == mTemplateInfo || null == shareInfos) {
            finish();
            return;
        }
        templateId = mTemplateInfo.getTemplateId();
        int imageQuantity = mTemplateInfo.getResImageNum();

        ConfigHolder config = ConfigHolder.Holder.INSTANCE;
        // The in-app review is asked for only from the second saved video on; the first saved
        // video just sets the flag.
        boolean inAppReviewShown = config.getBoolean("already_evaluation_shown", false);
        boolean hasSavedVideo = config.getBoolean("have_saved_a_video", false);
        if (!inAppReviewShown && hasSavedVideo) {
            VibeUtils.requestInAppReview(this);
        }
        if (!hasSavedVideo) {
            config.putBoolean("have_saved_a_video", true);
        }

        Bundle params = new Bundle(2);
        params.putString("template_id", String.valueOf(templateId));
        params.putString("photo_quantity", String.valueOf(imageQuantity));
        Analytics.Holder.INSTANCE.logEvent("video_saved", params);

        comTitle.setLeftImageRes(R.drawable.ic_close_white_title);
        rootLayout = findViewById(R.id.ll_root);
        containerCard = findViewById(R.id.fl_container);
        shareTitle = findViewById(R.id.tv_share_title);
        shareTip = findViewById(R.id.tv_share_tip);
        playLogo = findViewById(R.id.iv_play_logo);
        videoView = findViewById(R.id.video_view);
        shareButton1 = findViewById(R.id.tv_share1);
        shareButton2 = findViewById(R.id.tv_share2);
        shareButton3 = findViewById(R.id.tv_share3);
        containerCard.setOnClickListener(this);
        uploadButton = findViewById(R.id.tv_upLoad);
        uploadButton.setOnClickListener(this);
        shareButton1.setOnClickListener(this);
        shareButton2.setOnClickListener(this);
        shareButton3.setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        // Posting the runnable makes it run after the card has been laid out, so the card has its
        // real size by then.
        containerCard.post(new ContainerSizeRunnable(this));
        // The share list must hold at least three entries. Indices 0 to 2 are read here and in
        // onViewClick with no size check.
        shareButton1.setText(shareInfos.get(0).getAppName());
        shareButton2.setText(shareInfos.get(1).getAppName());
        shareButton3.setText(shareInfos.get(2).getAppName());
        shareButton1.setCompoundDrawablesWithIntrinsicBounds(0, VibeUtils.getShareIconRes(shareInfos.get(0).getPackageName()), 0, 0);
        shareButton2.setCompoundDrawablesWithIntrinsicBounds(0, VibeUtils.getShareIconRes(shareInfos.get(1).getPackageName()), 0, 0);
        shareButton3.setCompoundDrawablesWithIntrinsicBounds(0, VibeUtils.getShareIconRes(shareInfos.get(2).getPackageName()), 0, 0);
        if (null != videoView && !TextUtils.isEmpty(videoPath)) {
            videoView.setVideoController(videoController);
            videoView.setUrl(videoPath, null);
            videoView.start();
        }
    }

    @Override
    public void onExit() {
        Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_RETURN_FROM_SAVED_VIDEO);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != videoView) {
            videoView.stop();
            videoView.release();
        }

        // Checked again here in case the video reached the gallery while the screen was open.
        if (!videoInGallery) {
            videoInGallery = FileUtils2.isInGallery(videoPath);
        }

        // Recycles the shared bitmap and clears the holder, so no later screen picks up this
        // bitmap.
        SelectedImageHolder imageHolder = SelectedImageHolder.getInstance();
        Bitmap bitmap = imageHolder.bitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                imageHolder.bitmap.recycle();
            }
            imageHolder.bitmap = null;
        }
        dismissSuccessWindow();
        dismissDialog(uploadDialog);
        dismissDialog(errorDialog);
        dismissDialog(successDialog);
        dismissDialog(progressDialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            resumeVideo();
        }
        firstResume = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stops a result from being handled after the activity is finishing or destroyed.
        if (!isActivityAlive()) return;

        // Request code 100 matches the login launch in publishVideo; a successful login retries
        // the publish with the saved title.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            publishVideo(pendingTitle);
        }
    }

    @Override
    public long getTimeoutMillis() {
        return 1000;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_container) {
            // Taps less than 200 ms apart are ignored; Math.abs also lets a tap through if the
            // clock went backwards.
            if (Math.abs(System.currentTimeMillis() - lastClickTime) > 200) {
                lastClickTime = System.currentTimeMillis();
                if (videoView.isPlaying()) {
                    videoView.pause();
                    playLogo.setVisibility(View.VISIBLE);
                    Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_PAUSE_SAVED_VIDEO);
                } else {
                    videoView.start();
                    playLogo.setVisibility(View.GONE);
                    Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.USER_RESUME_SAVED_VIDEO);
                }
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // An empty package name makes shareToApp send the chooser with no target package.
                shareToApp("More", "");
                break;
            case R.id.tv_share1:
                shareToApp(shareInfos.get(DEFAULT_INDEX).getAppName(), shareInfos.get(DEFAULT_INDEX).getPackageName());
                break;
            case R.id.tv_share2:
                shareToApp(shareInfos.get(1).getAppName(), shareInfos.get(1).getPackageName());
                break;
            case R.id.tv_share3:
                shareToApp(shareInfos.get(2).getAppName(), shareInfos.get(2).getPackageName());
                break;
            // Playback pauses while the title dialog is shown, and the dialog is filled with the
            // current video title.
            case R.id.tv_upLoad:
                pauseVideo();
                uploadDialog = VibeUtils.showEditDialog(this, getString(R.string.upload_tip),
                        videoInfo.getVideoTitle(), getString(R.string.post), getString(R.string.cancel),
                        new PostClickListener(this), new UploadCancelClickListener(this), false);
                uploadDialog.setOnDismissListener(new UploadDialogDismissListener(this));
                showDialog(uploadDialog);
                comTitle.setLeftImageVisible(false);
                break;
        }
    }

    /**
     * Builds a stream URI for videoWithEndPath once and caches it in videoUri, then shares through
     * a chooser. Below API 24 it uses a file URI. From API 24 on it looks up the file's MediaStore
     * row by absolute path and builds a content URI from the row id, or inserts a new row. Any
     * failure leaves videoUri null; the share event is still logged, but nothing is launched.
     */
    public final void shareToApp(String name, String packageName) {
        // On Android N and above, look up (or insert) a MediaStore content URI for the video
        if (videoUri == null) {
            File videoFile = new File(videoWithEndPath);
            if (videoFile.exists()) {
                if (Build.VERSION.SDK_INT < 24) {
                    videoUri = Uri.fromFile(videoFile);
                } else {
                    String filePath = videoFile.getAbsolutePath();
                    Cursor cursor = null;
                    try {
                        // Matches on the DATA column, which holds the absolute file path.
                        cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                                MediaStore.Video.Media.DATA + "=? ",
                                new String[]{filePath}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                            Uri baseUri = Uri.parse("content://media/external/video/media");
                            videoUri = Uri.withAppendedPath(baseUri, "" + id);
                        } else {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, filePath);
                            videoUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        }
                    } catch (Exception e) {
                        // ignore
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                }
            }
        }

        Bundle params = new Bundle(2);
        params.putString("template_id", String.valueOf(templateId));
        params.putString("shared_to", name);
        Analytics.Holder.INSTANCE.logEvent("video_shared", params);

        if (null != videoUri) {
            Intent shareIntent = new Intent();
            shareIntent.setType("video/*");
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            // A named target must be installed and enabled. If it is not, a toast names it and the
            // method returns without sharing.
            if (!TextUtils.isEmpty(packageName)) {
                boolean installed;
                if (!DeviceUtils2.isInvalidPackage(packageName)) {
                    PackageManager pm = AppContext.getContext().getPackageManager();
                    try {
                        ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                        installed = info.enabled;
                    } catch (PackageManager.NameNotFoundException e) {
                        installed = false;
                    }
                } else {
                    installed = false;
                }
                if (!installed) {
                    String appName = "";
                    // Only three packages map to a display name; any other package shows the
                    // install tip with an empty name.
                    switch (packageName) {
                        case "com.ss.android.ugc.trill":
                            appName = getString(R.string.tik_tok);
                            break;
                        case "jp.naver.line.android":
                            appName = getString(R.string.line);
                            break;
                        case "com.instagram.android":
                            appName = getString(R.string.ins);
                            break;
                    }
                    ToastUtils.showShort(getString(R.string.install_tip, appName));
                    return;
                } else {
                    shareIntent.setPackage(packageName);
                }
            }
            // Lets the receiving app read the content URI from MediaStore.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooserIntent = Intent.createChooser(shareIntent, getString(R.string.video_share_tip));
            List<ResolveInfo> resolves = AppContext.getContext().getPackageManager()
                    .queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Launches only when some activity can handle the chooser, so startActivity never gets
            // an intent with no handler.
            if (resolves.size() > 0) {
                startActivity(chooserIntent);
            }
        }
    }

    /**
     * Starts a publish once the user is logged in. Without a login it saves the title and opens
     * LoginActivity for request 100 without setting uploading. When logged in it sets uploading,
     * creates an empty cover file at filesDir/publish/<name>.jpg and asks BoxManager for an
     * earlier upload record. If that record says the upload succeeded, it publishes straight away
     * with the stored remote URLs. Otherwise it runs CoverUploadTask on the IO pool, which writes
     * the cover and starts the file upload.
     */
    public final void publishVideo(String videoTitle) {
        if (uploading) return;

        UserSession session = UserSession.UserSessionHolder.INSTANCE;
        if (!session.isLoggedIn()) {
            pendingTitle = videoTitle;
            Analytics.Holder.INSTANCE.logEvent("invoke_login_from_post");
            startActivityForResult(new Intent(this, LoginActivity.class), 100);
            return;
        }
        uploading = true;
        uploadCancelled = false;

        String videoFilePath = videoPath;
        String applicationPath = AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator + "publish";
        FileUtils2.createDir(applicationPath);
        String fileName = AppContext.getFileName(videoFilePath);
        // The cover name is the video file name from AppContext.getFileName followed by .jpg.
        fileName = StringUtil.concatPair(fileName, ".jpg");
        File coverImageFile = new File(applicationPath, fileName);
        FileUtils2.createFile(coverImageFile);
        // CoverUploadTask writes the cover to this path, and updateUploadState stores it in the
        // record.
        coverImagePath = coverImageFile.getAbsolutePath();
        // The session's access token and open id are passed on as appKey and appSecret.
        String appKey = session.accessToken;
        String appSecret = session.openId;
        UserInfo userInfo = session.userInfo;
        BoxManager boxManager = BoxManager.Holder.INSTANCE;
        // The lookup key is the video path, the cover path and the user id, so the same video by
        // the same user finds its earlier record.
        UploadVideoInfo videoInfo = boxManager.findUploadInfo(videoPath, coverImagePath, userInfo.getUid());
        if (videoInfo != null && videoInfo.isUploadSuc()) {
            pendingTitle = videoTitle;
            sendPublishRequest(videoTitle, appKey, appSecret, videoInfo.getPublishVideoUrl(), videoInfo.getPubliseImgUrl());
            return;
        }

        ThreadUtils.executeByIo(new CoverUploadTask(this, appKey, appSecret, userInfo, videoTitle));
    }

    public final void resumeVideo() {
        if (null != videoView && !videoView.isPlaying()) {
            videoView.resume();
        }
        if (null != playLogo) {
            playLogo.setVisibility(View.GONE);
        }
    }

    public final void pauseVideo() {
        if (null != videoView && videoView.isPlaying()) {
            videoView.pause();
        }
        if (null != playLogo) {
            playLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发布视频作品接口
     */
    public final void sendPublishRequest(String title, String appKey, String appSecret, String videoUrl, String imgUrl) {
        String dataStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("templateId", String.valueOf(mTemplateInfo.getTemplateId()));
            jsonObject.put("videoUrl", videoUrl);
            jsonObject.put("videoTitle", title);
            jsonObject.put("videoRegion", HomeDataProcessor.regionCode);
            jsonObject.put("videoLan", VibeUtils.getLanguageCode());
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(imgUrl);
            jsonObject.put("imageList", jsonArray);
            dataStr = jsonObject.toString();
        } catch (JSONException e) {
        }
        // Showing the dialog is posted to the UI thread, so callers on other threads can use this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isActivityAlive()) {
                    showProgressDialog(VideoShareActivity.this, 99);
                }
            }
        });
        Analytics.Holder.INSTANCE.logEvent("publish_video");
        uploadCall = VibeUtils.publishVideo(appKey, appSecret, dataStr, new PublishCallback() {
            @Override
            public void onFailure(ErrorCodeException e) {
                // Error code 10007 is recorded as STATE_PUBLISHREPEAT, which deletes the record
                // and shows no error dialog.
                boolean tooManyUploads = e.errorCode == 10007;
                updateUploadState(VideoShareActivity.this, title, imgUrl, videoUrl,
                        tooManyUploads ? UploadVideoInfo.STATE_PUBLISHREPEAT : UploadVideoInfo.STATE_PUBLISHFAIL);

                if (isActivityAlive()) {
                    dismissDialog(uploadDialog);
                    dismissDialog(progressDialog);
                    // The retry dialog is shown only for failures that are neither cancelled nor
                    // repeats.
                    if (!uploadCancelled && !tooManyUploads) {
                        showUploadErrorDialog(VideoShareActivity.this, title);
                    }
                }

                uploadCall = null;
                uploading = false;
                Bundle params = new Bundle();
                params.putString("code", String.valueOf(e.errorCode));
                params.putString("msg", e.getLocalizedMessage());
                Analytics.Holder.INSTANCE.logEvent("publish_video_fail", params);
            }

            @Override
            public void onSuccess(String result) {
                updateUploadState(VideoShareActivity.this, title, imgUrl, videoUrl, UploadVideoInfo.STATE_PUBLISHSUC);
                if (isActivityAlive()) {
                    dismissDialog(uploadDialog);
                    dismissDialog(progressDialog);
                    // Marks the upload button as done and disables it, so the same video cannot be
                    // posted again from this screen.
                    uploadButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_upload_success, 0, 0);
                    shareTitle.setText(R.string.upload_success_new);
                    shareTip.setText(R.string.upload_success_tip_new);
                    uploadButton.setClickable(false);
                    EventBus.getDefault().post(new ConfigSwitch(true));
                    successDialog = VibeUtils.showOneButtonDialog(VideoShareActivity.this, getString(R.string.upload_success_tip),
                            getString(R.string.upload_success_desc), getString(R.string.understood),
                            new UploadSuccessConfirmListener(VideoShareActivity.this), false);
                    showDialog(successDialog);

                    // The success animation runs in its own application window added through
                    // WindowManager, on top of the success dialog.
                    successWindowView = View.inflate(VideoShareActivity.this, R.layout.window_video_upload_success, null);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
                    // FLAG_NOT_TOUCHABLE lets touches pass through the overlay to the dialog
                    // underneath.
                    params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                    params.gravity = Gravity.START | Gravity.TOP;
                    params.x = 0;
                    params.y = 0;
                    windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    windowManager.addView(successWindowView, params);
                    successAnimation = successWindowView.findViewById(R.id.lav_success);
                    successAnimation.playAnimation();
                    successAnimation.addAnimatorListener(new SuccessAnimationListener(VideoShareActivity.this));
                }
                uploadCall = null;
                uploading = false;
                Bundle params = new Bundle();
                try {
                    // If the result is not valid JSON, the success event is logged without a
                    // videoUid.
                    JSONObject jsonObject = new JSONObject(result);
                    params.putString("videoUid", jsonObject.optString("videoUid"));
                } catch (Exception e) {
                    //ignore
                }
                Analytics.Holder.INSTANCE.logEvent("publish_video_suc", params);
            }
        });
    }

    /**
     * Stops the animation and removes the overlay once. It is safe to call before the window was
     * ever added, because the null checks skip removal.
     */
    public final void dismissSuccessWindow() {
        if (null != successAnimation) {
            successAnimation.cancelAnimation();
        }
        if (!successWindowRemoved && null != windowManager && null != successWindowView) {
            successWindowRemoved = true;
            windowManager.removeViewImmediate(successWindowView);
        }
    }

    /**
     * Records a publish result in the upload record stored by BoxManager. The first call builds
     * the record from a copy of the activity's videoInfo. That copy is marked local, with view and
     * like counts of -1, the local cover as image and the local video as video URL. When both user
     * objects exist, the copy is also given the logged-in user's avatar, name and id. Later calls
     * reuse the record and change only the status, title, state and URLs.
     */
    public static void updateUploadState(VideoShareActivity shareActivity,
                                         String title, String pubImgUrl, String pubVideoUrl, int state) {
        if (shareActivity.uploadInfo == null) {
            shareActivity.uploadInfo = new UploadVideoInfo();
            VideoInfo videoInfo;
            // Deep copy of the video info through a JSON round trip
            try {
                // The copy is edited below, so the activity's own videoInfo is not changed.
                String json = GsonProvider.getGson().toJson(shareActivity.videoInfo);
                videoInfo = GsonProvider.getGson().fromJson(json, VideoInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
                videoInfo = null;
            }
            videoInfo.setImageUrl(shareActivity.coverImagePath);
            videoInfo.setVideoUrl(shareActivity.videoPath);
            videoInfo.setViewCount(-1);
            videoInfo.setLikeCount(-1);
            videoInfo.setLocal(true);
            videoInfo.setPreImageUrl(shareActivity.coverImagePath);
            videoInfo.setPreViewType(100);

            VideoUserInfo userInfo = videoInfo.getVideoUserInfo();
            UserInfo loginUser = UserSession.UserSessionHolder.INSTANCE.userInfo;
            if (null != userInfo && null != loginUser) {
                userInfo.setAvatar(loginUser.getAvatar());
                // An empty nickname falls back to the user name.
                userInfo.setName(TextUtils.isEmpty(loginUser.getNickName()) ? loginUser.getUserName() : loginUser.getNickName());
                userInfo.setUserId(loginUser.getUid());
                shareActivity.uploadInfo.setLoginUserId(loginUser.getUid());
            }

            shareActivity.uploadInfo.setVideoInfo(videoInfo);
            shareActivity.uploadInfo.setPickImgPath(shareActivity.coverImagePath);
            shareActivity.uploadInfo.setVideoFilePath(shareActivity.videoPath);
        }

        VideoInfo videoInfo = shareActivity.uploadInfo.getVideoInfo();
        if (null != videoInfo) {
            // The status is 1 if the new state is 105, otherwise 4.
            videoInfo.setStatus(state == UploadVideoInfo.STATE_PUBLISHSUC ? VideoInfo.STATE_AUDITING : VideoInfo.STATE_UPLOAD_FAIL);
            videoInfo.setVideoTitle(title);
        }

        shareActivity.uploadInfo.setUploadState(state);
        // Remote URLs are stored only when the record's state counts as an upload success.
        if (shareActivity.uploadInfo.isUploadSucState()) {
            shareActivity.uploadInfo.setPubliseImgUrl(pubImgUrl);
            shareActivity.uploadInfo.setPublishVideoUrl(pubVideoUrl);
        }
        // States 105, 106 and 108 (published, cancelled, repeated) delete the upload record. Any
        // other state saves the whole record.
        if (state == UploadVideoInfo.STATE_PUBLISHSUC
                || state == UploadVideoInfo.STATE_PUBLISHCANCEL
                || state == UploadVideoInfo.STATE_PUBLISHREPEAT) {
            BoxManager.Holder.INSTANCE.removeUploadVideo(shareActivity.uploadInfo.loginUserId, shareActivity.uploadInfo.getVideoInfo());
        } else {
            BoxManager.Holder.INSTANCE.saveUploadInfo(shareActivity.uploadInfo);
        }

        // After a successful publish, checks again whether the local video is in the gallery.
        if (state == UploadVideoInfo.STATE_PUBLISHSUC && !shareActivity.videoInGallery) {
            shareActivity.videoInGallery = FileUtils2.isInGallery(shareActivity.videoPath);
        }
    }

    /**
     * 显示上传问题弹窗
     *
     * @param activity activity
     * @param title    title
     */
    public static void showUploadErrorDialog(final VideoShareActivity activity, final String title) {
        EventBus.getDefault().post(new ConfigSwitch(false));
        activity.errorDialog = VibeUtils.showTwoButtonDialogWithCancel(activity, activity.getString(R.string.upload_error_tip),
                activity.getString(R.string.upload_error_desc),
                activity.getString(R.string.retry), activity.getString(R.string.cancel),
                new ShareDescriptionClickListener(activity, title),
                new VideoShareClickListener(activity), false);
        activity.showDialog(activity.errorDialog);
    }

    /**
     * 显示进度弹窗
     *
     * @param activity activity
     * @param progress progress
     */
    public static void showProgressDialog(final VideoShareActivity activity, int progress) {
        if (activity.progressDialog == null) {
            activity.progressDialog = VibeUtils.showUploadProgressDialog(activity, progress, new ProgressDialogListener(activity), false);
            activity.progressView = activity.progressDialog.findViewById(R.id.cpv_progress);
        }
        activity.progressView.setProgress(progress);
        activity.showDialog(activity.progressDialog);
    }

    /**
     * Fields that are null are left out, and an exception returns whatever was added before it.
     */
    public static Bundle buildVideoBundle(VideoShareActivity shareActivity) {
        Bundle bundle = new Bundle();
        try {
            VideoInfo videoInfo = shareActivity.videoInfo;
            if (null != videoInfo) {
                bundle.putString("videoUid", videoInfo.getUid());
                TemplateInfo templateInfo = videoInfo.getTemplateInfo();
                if (templateInfo != null) {
                    bundle.putString("templateId", String.valueOf(templateInfo.getTemplateId()));
                }
                bundle.putString("userId", videoInfo.getUserId());
            }
        } catch (Exception e) {
            //ignore
        }
        return bundle;
    }
}
