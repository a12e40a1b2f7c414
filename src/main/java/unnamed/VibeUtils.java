package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeMoreDataResult;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.ralrilor.app.permissionlib.guide.PermissionGuideHelper;
import com.ralrilor.app.permissionlib.guide.util.permission.RomUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Shared helpers of the screens: list and index checks, error reporting, analytics text, counts,
 * request signing and the app's standard dialogs.
 */
public class VibeUtils {
    /** Analytics keeps parameter values up to this length. */
    public static final int MAX_PARAM_LENGTH = 100;

    public static boolean isListNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return isListNotEmpty(list);
    }

    public static boolean isListNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListEmpty(Collection<?> list) {
        return isListNullOrEmpty(list);
    }

    /** True when index points at an item of list. */
    public static boolean isValidIndex(int index, List<?> list) {
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean fileExists(String path) {
        return FileUtils2.isFileExists(path);
    }

    /**
     * Crash reporting is an outside service, so errors go to the log only.
     */
    public static void reportError(Throwable error) {
        Log.e("VibeUtils", "reported error", error);
    }

    public static void recordException(Throwable error) {
        reportError(error);
    }

    public static void logException(Throwable error) {
        reportError(error);
    }

    /**
     * Cuts text to the analytics value limit: keepEnd keeps the last characters (the informative
     * part of a URL or path), otherwise the first. Null becomes empty.
     */
    public static String truncateText(String text, boolean keepEnd) {
        if (text == null) {
            return "";
        }
        if (text.length() <= MAX_PARAM_LENGTH) {
            return text;
        }
        return keepEnd ? text.substring(text.length() - MAX_PARAM_LENGTH) : text.substring(0, MAX_PARAM_LENGTH);
    }

    public static String truncateTitle(String text) {
        return truncateText(text, true);
    }

    /** The device language, e.g. "en", sent with requests and video data. */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguage() {
        return getLanguageCode();
    }

    /**
     * A count as shown on a video: 999 stays "999", 1500 is "1.5K", 2000 is "2K", 1250000 is
     * "1.2M". Decimals are cut, never rounded up.
     */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(Math.max(count, 0));
        }
        if (count < 1000000) {
            return oneDecimal(count / 100) + "K";
        }
        return oneDecimal(count / 100000) + "M";
    }

    public static String formatLikeCount(long count) {
        return formatCount(count);
    }

    private static String oneDecimal(long tenths) {
        return tenths % 10 == 0 ? String.valueOf(tenths / 10) : (tenths / 10) + "." + (tenths % 10);
    }

    /** The icon of a share target app's button; a general share icon for other apps. */
    public static int getShareIconRes(String packageName) {
        if ("com.whatsapp".equals(packageName)) {
            return R.drawable.ic_share_whatsapp;
        } else if ("com.instagram.android".equals(packageName)) {
            return R.drawable.ic_share_instagram;
        } else if ("com.facebook.katana".equals(packageName)) {
            return R.drawable.ic_share_facebook;
        }
        return R.drawable.ic_share_more;
    }

    /** The music asset of a preset template: presets 1 to 10 have bgm_0001.aac to bgm_0010.aac. */
    public static String getBgmFileName(long templateId) {
        if (templateId >= 1 && templateId <= 10) {
            return String.format(Locale.US, "bgm_%04d.aac", templateId);
        }
        return templateId + ".aac";
    }

    /** Decodes a photo no larger than about maxWidth x maxHeight; null when it can't be read. */
    public static Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight) {
        return ImageUtils.getBitmap(path, maxWidth, maxHeight);
    }

    /** Saves a bitmap as JPEG in the cache folder; the file doesn't exist when saving failed. */
    public static File saveBitmapToTempFile(Bitmap bitmap) {
        File file = new File(AppContext.getContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG, 100, false);
        return file;
    }

    /**
     * The largest size of the given aspect (1 is 9:16, 2 is 3:4, any other 1:1) that fits in the
     * view.
     */
    public static Pair<Integer, Integer> computeAspectSize(int viewWidth, int viewHeight, int ratio) {
        float aspect = ratio == 1 ? 9f / 16f : ratio == 2 ? 3f / 4f : 1f;
        int width = viewWidth;
        int height = Math.round(viewWidth / aspect);
        if (height > viewHeight) {
            height = viewHeight;
            width = Math.round(viewHeight * aspect);
        }
        return new Pair<>(width, height);
    }

    /** Opens the app's store page, in the store app or else in a browser. */
    public static void openPlayStore(String packageName) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // no app can open it
            }
        }
    }

    /** Asks Play for its in-app review card; nothing shows where Play isn't there. */
    public static void requestInAppReview(Activity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(manager, activity));
    }

    /** The problem with a user request's credentials, or null when both are there. */
    public static ErrorCodeException validateAuthParams(String accessToken, String openId) {
        if (TextUtils.isEmpty(accessToken)) {
            return new ErrorCodeException(1000, "invalid accesstoken");
        }
        if (TextUtils.isEmpty(openId)) {
            return new ErrorCodeException(1001, "invalid openId");
        }
        return null;
    }

    /**
     * The sign of a user request: lower-case MD5 hex of accessToken + openId + data + timestamp
     * (null parts as empty). The server computes the same to check it.
     */
    public static String buildPublishSign(String accessToken, String openId, String data, long timestamp) {
        return md5(nullToEmpty(accessToken) + nullToEmpty(openId) + nullToEmpty(data) + timestamp);
    }

    /** The sign of an anonymous action: lower-case MD5 hex of data + time. */
    public static String buildSign(String data, long time) {
        return md5(nullToEmpty(data) + time);
    }

    private static String md5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase(Locale.US);
    }

    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The parameters every app request carries besides its own. */
    public static HashMap<String, String> appendCommonParams(String url) {
        HashMap<String, String> params = new HashMap<>();
        params.put("languageCode", getLanguageCode());
        params.put("packageName", AppContext.getContext().getPackageName());
        params.put("versionName", AppContext.getVersionName());
        params.put("versionCode", String.valueOf(AppContext.getVersionCode()));
        params.put("platform", "android");
        return params;
    }

    // ---- dialogs: each is built, not shown; callers show it ----

    /** Called with the text of an edit dialog when its confirm button is pressed. */
    public interface EditDialogListener {
        void onConfirm(Dialog dialog, String text);
    }

    public static Dialog showOneButtonDialog(Context context, String title, String message, String confirm,
                                             View.OnClickListener confirmListener, boolean cancelable) {
        Dialog dialog = buildDialog(context, title, message, confirm, null, confirmListener, null, cancelable);
        dialog.findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        return dialog;
    }

    public static Dialog showTwoButtonDialogWithCancel(Context context, String title, String message, String confirm,
                                                       String cancel, View.OnClickListener confirmListener,
                                                       View.OnClickListener cancelListener, boolean cancelable) {
        return buildDialog(context, title, message, confirm, cancel, confirmListener, cancelListener, cancelable);
    }

    /** Shows two buttons, not cancelable by back or outside touch. */
    public static Dialog showDefaultTwoButtonDialog(Context context, String title, String message, String confirm,
                                                    String cancel, View.OnClickListener confirmListener,
                                                    View.OnClickListener cancelListener) {
        Dialog dialog = buildDialog(context, title, message, confirm, cancel, confirmListener, cancelListener, false);
        dialog.show();
        return dialog;
    }

    /** Two buttons, the second the system's "Cancel" that only closes the dialog. */
    public static Dialog showDefaultTwoButtonDialog(Context context, String title, String message, String confirm,
                                                    View.OnClickListener confirmListener, boolean cancelable) {
        return buildDialog(context, title, message, confirm, context.getString(android.R.string.cancel),
                confirmListener, null, cancelable);
    }

    public static Dialog createConfirmDialog(Context context, String title, String message, String confirm,
                                             String cancel, View.OnClickListener confirmListener,
                                             View.OnClickListener cancelListener, boolean cancelable) {
        return buildDialog(context, title, message, confirm, cancel, confirmListener, cancelListener, cancelable);
    }

    public static Dialog createDialog(Context context, String title, String message, String confirm, String cancel,
                                      View.OnClickListener confirmListener, View.OnClickListener cancelListener,
                                      boolean cancelable, boolean cancelOnTouchOutside) {
        Dialog dialog = buildDialog(context, title, message, confirm, cancel, confirmListener, cancelListener, cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    /** A dialog with a text field holding text; confirm hands the edited text on. */
    public static Dialog showEditDialog(Context context, String title, String text, String confirm, String cancel,
                                        EditDialogListener confirmListener, View.OnClickListener cancelListener,
                                        boolean cancelable) {
        Dialog dialog = buildDialog(context, title, null, confirm, cancel, null, cancelListener, cancelable);
        EditText input = dialog.findViewById(R.id.et_dialog_input);
        input.setVisibility(View.VISIBLE);
        input.setText(text);
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm(dialog, input.getText().toString().trim());
            }
        });
        return dialog;
    }

    /**
     * The upload progress dialog: a CircleProgressView (cpv_progress) and a cancel button. Callers
     * set the progress on cpv_progress themselves.
     */
    public static Dialog showUploadProgressDialog(Context context, int progress, View.OnClickListener cancelListener,
                                                  boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload_progress);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        return dialog;
    }

    private static Dialog buildDialog(Context context, String title, String message, String confirm, String cancel,
                                      View.OnClickListener confirmListener, View.OnClickListener cancelListener,
                                      boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vibe);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        setTextOrHide(dialog.findViewById(R.id.tv_dialog_title), title);
        setTextOrHide(dialog.findViewById(R.id.tv_dialog_message), message);
        bindButton(dialog, R.id.tv_dialog_confirm, confirm, confirmListener);
        bindButton(dialog, R.id.tv_dialog_cancel, cancel, cancelListener);
        return dialog;
    }

    private static void setTextOrHide(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static void bindButton(Dialog dialog, int id, String text, View.OnClickListener listener) {
        TextView button = dialog.findViewById(id);
        setTextOrHide(button, text);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    /**
     * The guide shown over a permission's settings screen. Vivo's and MIUI's own pages open
     * slowly, so there the guide shows a spinner first.
     */
    public static PermissionGuideBase createPermissionGuide(Activity activity, PermissionGuideHelper helper) {
        if (RomUtils.isVivo() || RomUtils.isMiui()) {
            return new LoadingPermissionGuide(activity, helper);
        }
        return new PermissionGuidePopup(activity, helper);
    }

    /** Sends a form POST of the app's API; callback (may be null) hears the answer on the main thread. */
    public static void postAsync(String url, HashMap<String, String> params, RequestCallback callback) {
        HttpRequester.post(url, params, callback);
    }

    /** A page of the signed-in user's own videos, as a HomeSecondItemInfo. */
    public static void requestUserVideos(String accessToken, String openId, String pageToken, int size, VideoListLoadListener listener) {
        requestVideoPage("https://api.example/vibe/user/video/list", accessToken, openId, pageToken, size, listener);
    }

    /** A page of the videos the signed-in user liked, as a HomeSecondItemInfo. */
    public static void requestLikedVideos(String accessToken, String openId, String pageToken, int size, VideoListLoadListener listener) {
        requestVideoPage("https://api.example/vibe/user/video/like/list", accessToken, openId, pageToken, size, listener);
    }

    /**
     * Posts a signed page request of a user video list; the page is read like a data set's page
     * (HomeDataUpdateTask) and told to the listener with its token and total size.
     */
    public static void requestVideoPage(String url, String accessToken, String openId, String pageToken, int size,
                                        final VideoListLoadListener listener) {
        ErrorCodeException error = validateAuthParams(accessToken, openId);
        if (error != null) {
            listener.onError(error);
            return;
        }
        HashMap<String, String> params = signedParams(accessToken, openId, "");
        params.put("pageToken", pageToken == null ? "" : pageToken);
        params.put("size", String.valueOf(size));
        final HomeDataProcessor.DataSetCallback pageCallback = new HomeDataProcessor.DataSetCallback() {
            @Override
            public void onDataLoaded(String token, int totalSize, List<VideoInfo> videoInfoList) {
                HomeSecondItemInfo page = new HomeSecondItemInfo();
                page.setPageToken(token);
                page.setTotalSize(totalSize);
                page.setVideoInfoList(videoInfoList);
                listener.onSuccess(page);
            }

            @Override
            public void onEmpty(String token, int totalSize) {
                onDataLoaded(token, totalSize, new ArrayList<VideoInfo>());
            }

            @Override
            public void onError(int errCode, Throwable throwable) {
                listener.onError(new ErrorCodeException(errCode, throwable));
            }
        };
        postAsync(url, params, new RequestCallback() {
            @Override
            public void onSuccess(Object result, long time) {
                HomeMoreDataResult page;
                try {
                    page = new JsonConverter().fromJson((String) result, HomeMoreDataResult.class);
                } catch (Exception e) {
                    listener.onError(new ErrorCodeException(1003, e));
                    return;
                }
                ThreadUtils.executeByIo(new HomeDataUpdateTask(pageCallback, page));
            }

            @Override
            public void onFailure(Call request, Exception exception, long time) {
                listener.onError(new ErrorCodeException(1000, exception));
            }
        });
    }

    /**
     * Publishes an uploaded video; data is the JSON of its template, title and file URLs. Returns
     * the call, which cancel() stops. An answer whose code isn't 0 (10007: already published) is a
     * failure with that code.
     */
    public static Call publishVideo(String accessToken, String openId, String data, final PublishCallback callback) {
        HashMap<String, String> params = signedParams(accessToken, openId, data);
        params.put("data", data);
        return HttpRequester.post("https://api.example/vibe/user/video/publish", params, new RequestCallback() {
            @Override
            public void onSuccess(Object result, long time) {
                int code = AppContext.readJsonValue((String) result, "code", -1, (byte) 1);
                if (code == 0) {
                    callback.onSuccess((String) result);
                } else {
                    callback.onFailure(new ErrorCodeException(code, AppContext.readJsonValue((String) result, "msg", "", (byte) 4)));
                }
            }

            @Override
            public void onFailure(Call request, Exception exception, long time) {
                callback.onFailure(new ErrorCodeException(1002, exception));
            }
        });
    }

    /** The signed-in user's request parameters: token, openId, timestamp and the sign over data. */
    public static HashMap<String, String> signedParams(String accessToken, String openId, String data) {
        long timestamp = System.currentTimeMillis();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("sign", buildPublishSign(accessToken, openId, data, timestamp));
        return params;
    }
}
