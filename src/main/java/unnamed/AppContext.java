package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ZipUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

/**
 * Static access to the application and to screen and app facts, for code that has no context.
 */
public class AppContext {

    public static Application getApp() {
        return Utils.getApp();
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context get() {
        return Utils.getApp();
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    public static int getStatusBarHeight() {
        return BarUtils.getStatusBarHeight();
    }

    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public static int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * An activity is alive while it is neither finishing nor destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A context is valid unless it is an activity that is no longer alive.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        return !(context instanceof Activity) || isActivityAlive((Activity) context);
    }

    /** Width and height of the rendered video, the recorder's 720x1280. */
    public static final int OUTPUT_WIDTH = 720;
    public static final int OUTPUT_HEIGHT = 1280;

    /**
     * The key of a URL for caches and template folders: the lower-case MD5 hex of the URL, so the
     * same URL always maps to the same name.
     */
    public static String urlToKey(String url) {
        return EncryptUtils.encryptMD5ToString(url == null ? "" : url).toLowerCase(Locale.US);
    }

    public static String cacheKey(String url) {
        return urlToKey(url);
    }

    /** A cache file name for a URL: its key plus the URL's short extension, if it has one. */
    public static String cacheFileName(String url) {
        String path = url == null ? "" : url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        String extension = dot > slash && path.length() - dot - 1 <= 4 ? path.substring(dot + 1) : "";
        return TextUtils.isEmpty(extension) ? urlToKey(url) : urlToKey(url) + "." + extension;
    }

    /** Undoes URL encoding (UTF-8); the text as given when it can't be decoded. */
    public static String decodeUrl(String url) {
        try {
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return url;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    public static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        return ImageUtils.save(bitmap, file, format, quality, recycle);
    }

    public static Bitmap getBitmap(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static Bitmap loadBitmap(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static Bitmap decodeBitmap(String path) {
        return ImageUtils.getBitmap(path);
    }

    public static boolean isEmptyBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees, float px, float py, boolean recycle) {
        return ImageUtils.rotate(bitmap, degrees, px, py, recycle);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        return ImageUtils.calculateInSampleSize(options, maxWidth, maxHeight);
    }

    /** The rotation the photo's EXIF orientation asks for: 0, 90, 180 or 270. */
    public static int getRotationDegrees(String path) {
        return ImageUtils.getRotateDegree(path);
    }

    /** The image type told by a file's first bytes (at least 12 for WEBP). */
    public static ImageUtils.ImageType getImageType(byte[] b) {
        if (b == null || b.length < 4) {
            return ImageUtils.ImageType.TYPE_UNKNOWN;
        }
        if ((b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return ImageUtils.ImageType.TYPE_JPG;
        }
        if ((b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return ImageUtils.ImageType.TYPE_PNG;
        }
        if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return ImageUtils.ImageType.TYPE_GIF;
        }
        if ((b[0] == 'I' && b[1] == 'I' && b[2] == 42 && b[3] == 0) || (b[0] == 'M' && b[1] == 'M' && b[2] == 0 && b[3] == 42)) {
            return ImageUtils.ImageType.TYPE_TIFF;
        }
        if (b[0] == 'B' && b[1] == 'M') {
            return ImageUtils.ImageType.TYPE_BMP;
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return ImageUtils.ImageType.TYPE_WEBP;
        }
        if (b[0] == 0 && b[1] == 0 && b[2] == 1 && b[3] == 0) {
            return ImageUtils.ImageType.TYPE_ICO;
        }
        return ImageUtils.ImageType.TYPE_UNKNOWN;
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getBaseName(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }

    /** Copies an asset to a file; false when the asset is missing or the copy fails. */
    public static boolean copyAsset(String assetPath, String destPath) {
        return ResourceUtils.copyFileFromAssets(assetPath, destPath);
    }

    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        return ZipUtils.unzipFile(zipFile, destDir);
    }

    /** Free bytes where the app caches files. */
    public static long getFreeSpace() {
        return FileUtils.getFsAvailableSize(getContext().getCacheDir().getAbsolutePath());
    }

    public static long getAvailableStorage() {
        return getFreeSpace();
    }

    public static long availableSize() {
        return getFreeSpace();
    }

    /** The screen width in pixels, for filters drawn without a view size. */
    public static float getDisplaySize() {
        return ScreenUtils.getScreenWidth();
    }

    /** The rendered video's width, for filters given no size of their own. */
    public static int getDefaultSize() {
        return OUTPUT_WIDTH;
    }

    public static float getDefaultScale() {
        return OUTPUT_WIDTH;
    }

    public static int getOutputWidth() {
        return OUTPUT_WIDTH;
    }

    public static int getOutputHeight() {
        return OUTPUT_HEIGHT;
    }

    /**
     * Reads one value of a JSON object text: type 1 an int, 4 a string, any other the raw value.
     * The default comes back when the text isn't JSON or has no such key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readJsonValue(String json, String key, T defaultValue, byte type) {
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has(key)) {
                return defaultValue;
            }
            switch (type) {
                case 1:
                    return (T) Integer.valueOf(object.getInt(key));
                case 4:
                    return (T) object.getString(key);
                default:
                    return (T) object.get(key);
            }
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** Equal lists: same items in the same order. */
    public static boolean isSameList(List<?> a, List<?> b) {
        return a != null && a.equals(b);
    }

    /** How the media player loads its native libraries: by plain System.loadLibrary. */
    public static tv.danmaku.ijk.media.player.IjkLibLoader getLibLoader() {
        return System::loadLibrary;
    }
}
