/*
 * Turns a local photo into a server-processed (cartoon) copy stored in the app's external cache
 * directory, and keeps a shared static map from original path to cached path. processImage detects
 * the image type from the file header and returns at once if the cached result already exists.
 * Otherwise it prepares an upload copy, rotated when needed and downsampled when large, and hands
 * the upload to an IO thread, fetching a token first when the manager has none. UploadCallback
 * finishes the flow asynchronously: it posts the uploaded URL to the cartoon endpoint, downloads
 * the result and renames it into the cache. Each early exit of processImage and each callback
 * method counts down the latch once, so a caller can await completion.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.CartoonResult;
import com.calnonex.video.maker.bean.OssTokenResult;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.google.gson.Gson;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ImageCacheUtil {
    /** The server call that answers the processed (cartoon) image of an uploaded photo. */
    public static final String CARTOON_URL = "https://api.example/vibe/image/cartoon";

    /**
     * Maps original path to final cache path; an entry is written only once the cached file
     * exists, either found on disk or renamed into place after download. It is read and written
     * from different threads, hence the concurrent map.
     */
    public static ConcurrentHashMap<String, String> pathCache = new ConcurrentHashMap<>();

    /**
     * Returns "" rather than null for an empty path, an empty map or an unknown path, so callers
     * should test with isEmpty.
     */
    public static String getCachedPath(String originPath) {
        if (TextUtils.isEmpty(originPath) || pathCache == null || pathCache.isEmpty()) {
            return "";
        }
        if (pathCache.containsKey(originPath)) {
            return pathCache.get(originPath);
        }
        return "";
    }

    /**
     * The latch must not be null because every exit dereferences it; the callback may be null and
     * is then skipped.
     */
    public static void processImage(String originImgPath, ImageProcessCallback callback, CountDownLatch latch) {
        if (TextUtils.isEmpty(originImgPath)) {
            if (callback != null) {
                callback.onFailure(true, originImgPath, "originImgPath is null");
            }
            // The latch is counted down even on failure so a thread awaiting it does not block
            // forever.
            latch.countDown();
            return;
        }
        ImageUtils.ImageType type = null;
		File file = FileUtils2.getFileByPath(originImgPath);
        if (file != null) {
            InputStream is = null;
            try {
                is = new FileInputStream(file);
                // Only the first 12 header bytes are read for type detection; a missing file or a
                // read error leaves type null, which becomes the "unknown image type" failure
                // below.
                byte[] bytes = new byte[12];
                if (is.read(bytes) != -1) {
                    type = AppContext.getImageType(bytes);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        if (type == null) {
            if (callback != null) {
                callback.onFailure(false, originImgPath, "unknown image type");
            }
            latch.countDown();
            return;
        }
        // The type value becomes the file extension, so with baseName "IMG_1" and subFix "jpg" the
        // result is "IMG_1.jpg", with siblings "IMG_1_download.jpg", "IMG_1_rotate.jpg" and
        // "IMG_1_tmp.jpg" in the same directory.
        String subFix = type.getValue();
        String baseName = AppContext.getBaseName(originImgPath);
        File dstFile = new File(AppContext.getContext().getExternalCacheDir(), StringUtil.concatThree(baseName, ".", subFix));
        String cachePath = dstFile.getPath();
        // The cache name depends only on base name and type, so an existing file is treated as a
        // finished result and no upload happens.
        if (dstFile.exists()) {
            pathCache.put(originImgPath, cachePath);
            if (callback != null) {
                callback.onSuccess(cachePath);
            }
            latch.countDown();
            return;
        }
        File tmpDownFile = new File(AppContext.getContext().getExternalCacheDir(), StringUtil.concatThree(baseName, "_download.", subFix));
        //是否需要旋转
        int degree = AppContext.getRotationDegrees(originImgPath);
        String cacheImgPath;
        long startTime;
        // The decoded bitmap, capped at 720 by 720, is used only for rotation; when the rotated
        // file already exists it is reused without rotating again.
        Bitmap bitmap = VibeUtils.decodeScaledBitmap(originImgPath, 720, 720);
        if (degree != 0) {
            File tmpRotationFile = new File(AppContext.getContext().getExternalCacheDir(), StringUtil.concatThree(baseName, "_rotate.", subFix));
            if (!tmpRotationFile.exists()) {
                bitmap = AppContext.rotateBitmap(bitmap, degree, 0, 0, true);
                AppContext.saveBitmap(bitmap, tmpRotationFile, subFix.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, false);
            }
            cacheImgPath = tmpRotationFile.getPath();
        } else {
            cacheImgPath = originImgPath;
        }
        int[] imageSize;
        File f = FileUtils2.getFileByPath(cacheImgPath);
        if (f == null) {
            imageSize = new int[] {0, 0};
        } else {
            // Decoding with inJustDecodeBounds reads only the header dimensions, without
            // allocating pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);
            imageSize = new int[] {options.outWidth, options.outHeight};
        }
        // Large means over 3 MiB (3,145,728 bytes) or either side at least 2000 px; for example a
        // 4000 by 3000 photo of 2 MB qualifies by width alone.
        if (FileUtils2.getFileLength(cacheImgPath) > 1024 * 1024 * 3 || imageSize[0] >= 2000 || imageSize[1] >= 2000) {
            File fileTmp = new File(AppContext.getContext().getExternalCacheDir(), StringUtil.concatThree(baseName, "_tmp.", subFix));
            if (!fileTmp.exists()) {
                Bitmap result = AppContext.loadBitmap(cacheImgPath);
                Bitmap bmp = null;
                if (!AppContext.isEmptyBitmap(result)) {
                    BitmapFactory.Options ops = new BitmapFactory.Options();
                    ops.inJustDecodeBounds = true;
                    // The bitmap is re-encoded as JPEG at quality 100 in memory, decoded for
                    // bounds only to compute inSampleSize against 2000 by 2000, then decoded again
                    // with that sampling.
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    result.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] data = baos.toByteArray();
                    bmp = BitmapFactory.decodeByteArray(data, 0, data.length, ops);
                    ops.inSampleSize = AppContext.calculateInSampleSize(ops, 2000, 2000);
                    ops.inJustDecodeBounds = false;

                    // The full-size source is recycled before the second decode so both large
                    // bitmaps are not held at once.
                    if (!result.isRecycled()) {
                        result.recycle();
                    }
                    bmp = BitmapFactory.decodeByteArray(data, 0, data.length, ops);

                }
                AppContext.saveBitmap(bmp, fileTmp, subFix.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, false);
            }
            // The upload uses the temp file whether it was just written or left from an earlier
            // call.
            cacheImgPath = fileTmp.getPath();
        }
        // Upload cost is measured from here, so it excludes the local resizing above.
        startTime = System.currentTimeMillis();
        OssTokenManager manager = OssTokenManager.Holder.instance;
        UploadCallback uploadCallback = new UploadCallback(startTime, cacheImgPath, callback, originImgPath, latch, tmpDownFile, dstFile, cachePath);
        OssTokenResult token = manager.token;
        // 没有令牌时先获取令牌再上传
        if (token == null) {
            // Both branches run on an IO thread, so processImage returns before the upload ends
            // and the outcome arrives only through uploadCallback.
            ThreadUtils.executeByIo(new OssTokenTask(manager, cacheImgPath, uploadCallback));
        } else {
            ThreadUtils.executeByIo(new ImageUploadTask(manager, token, cacheImgPath, uploadCallback));
        }
    }

    public interface ImageProcessCallback {
        public void onSuccess(String cachedImgPath);

        /**
         * @param origin                   是否在处理原图路径时就失败了（原图路径为空）
         * @param exception                错误信息
         */
        public void onFailure( boolean origin, String imgPath, String exception);

    }

    /**
     * Carries the state processImage gathered over to the asynchronous upload result; all fields
     * are final and set once in the constructor.
     */
    public static final class UploadCallback implements OssUploadCallback {
        public final long startTime;
        public final String filePath;
        public final ImageProcessCallback callback;
        public final String originPath;
        public final CountDownLatch latch;
        public final File downloadFile;
        public final File cacheFile;
        public final String cachePath;


        public UploadCallback(long startTime, String filePath, ImageProcessCallback callback, String originPath, CountDownLatch latch, File downloadFile, File cacheFile, String cachePath) {
            this.startTime = startTime;
            this.filePath = filePath;
            this.callback = callback;
            this.originPath = originPath;
            this.latch = latch;
            this.downloadFile = downloadFile;
            this.cacheFile = cacheFile;
            this.cachePath = cachePath;
        }

        @Override
        public void onUploadFailed(String publishUrl, ErrorCodeException exception) {
            long cost = System.currentTimeMillis() - startTime;

            Bundle bundle = StringUtil.bundleOf("publishUrl", publishUrl);
            bundle.putLong("cost", cost);
            bundle.putString("fileSize", FileUtils2.formatFileSize(filePath));
            // Analytics gets a sanitized message, while the caller's callback below receives the
            // raw one.
            bundle.putString("errorMsg", Analytics.sanitize(exception.getLocalizedMessage()));
            Analytics.Holder.instance.track("upload_photo_failed", bundle);

            if (callback != null) {
                callback.onFailure(false, originPath, exception.getLocalizedMessage());
            }
            latch.countDown();
        }

        /**
         * Asks the server for the processed (cartoon) image of the uploaded photo, downloads it to
         * downloadFile and moves it to cacheFile, which later calls reuse.
         */
        @Override
        public void onUploadSucceeded(String publishUrl) {
            // Both HTTP calls use execute(), which blocks the calling thread until the response
            // arrives.
            FormBody body = new FormBody.Builder().add("originUrl", publishUrl).build();
            Request request = new Request.Builder().url(ApiHosts.resolve(CARTOON_URL)).post(body).build();
            try (Response response = HttpConfig.CLIENT.newCall(request).execute()) {
                // A null result or empty resultUrl is turned into an IOException so it takes the
                // same failure path as network errors.
                CartoonResult result = new Gson().fromJson(response.body().string(), CartoonResult.class);
                if (result == null || TextUtils.isEmpty(result.resultUrl)) {
                    throw new IOException("no cartoon result for " + publishUrl);
                }
                try (Response image = HttpConfig.CLIENT.newCall(new Request.Builder().url(result.resultUrl).build()).execute()) {
                    // All three steps must succeed; writing to a separate download file and
                    // renaming it means cacheFile, which processImage reuses when present, only
                    // appears once complete.
                    if (!image.isSuccessful() || !FileIOUtils.writeFileFromIS(downloadFile, image.body().byteStream())
                            || !downloadFile.renameTo(cacheFile)) {
                        throw new IOException("cartoon download failed, " + result.resultUrl);
                    }
                }
                pathCache.put(originPath, cachePath);
                if (callback != null) {
                    callback.onSuccess(cachePath);
                }
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(false, originPath, e.getLocalizedMessage());
                }
            }
            // Reached after both outcomes, so the latch drops exactly once per successful upload.
            latch.countDown();
        }
    }
}
