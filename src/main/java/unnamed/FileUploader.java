/*
 * Uploads in two stages that share the callback field. startUpload posts for a token, and the
 * reply either fails or calls upload, which builds the storage client from the token's keys and
 * hands both items to OssUploader. Each reply first checks that callback is still the one its
 * upload began with, so a cancel or a newer upload silences older replies. Success, fail and
 * cancel all clear the field, so the caller hears at most one end.
 */
package unnamed;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calnonex.video.maker.bean.OssTokenResult;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uploads a video and its cover for publishing: asks the server for an upload token, then puts
 * both files to the storage it names (OssUploader). One upload runs at a time; cancel() stops it.
 * A file is stored as {prefix}{KeyUtils.toKey(base name) in lower case}{extension}.
 */
public class FileUploader {
    public static final String OSS_TOKEN_URL = "https://api.example/vibe/oss/token";

    /** The running upload's callback; null once it has reported its end or was cancelled. */
    public volatile UploadCallback callback;
    /**
     * upload() replaces it, and cancel() reads it to stop its put tasks.
     */
    public volatile OssUploader uploader;

    public void startUpload(String accessToken, String openId, final String imgPath, final String videoPath,
                            UserInfo userInfo, final UploadCallback uploadCallback) {
        callback = uploadCallback;
        // Clearing it here keeps a later cancel() from stopping a previous upload's tasks.
        uploader = null;
        uploadCallback.onStart();
        VibeUtils.postAsync(OSS_TOKEN_URL, VibeUtils.signedParams(accessToken, openId, ""), new RequestCallback() {
            @Override
            public void onSuccess(Object response, long elapsedMillis) {
                OssTokenResult token = null;
                try {
                    // A reply that is not a JSON string leaves token null and is reported as error
                    // 2001, the same as a missing bucket or endpoint.
                    token = new Gson().fromJson((String) response, OssTokenResult.class);
                } catch (RuntimeException e) {
                    // reported below
                }
                if (token == null || token.getBucket() == null || token.getEndpoint() == null) {
                    fail(uploadCallback, "", "", new ErrorCodeException(2001, "OssTokenResult is null"));
                } else if (callback == uploadCallback) {
                    upload(token, imgPath, videoPath, uploadCallback);
                }
            }

            @Override
            public void onFailure(okhttp3.Call request, Exception exception, long elapsedMillis) {
                fail(uploadCallback, "", "", new ErrorCodeException(2001, exception));
            }
        });
    }

    public final void upload(OssTokenResult token, String imgPath, String videoPath, final UploadCallback uploadCallback) {
        final OssUploader.UploadItem image = item(token, imgPath);
        final OssUploader.UploadItem video = item(token, videoPath);
        List<OssUploader.UploadItem> items = new ArrayList<>();
        items.add(image);
        items.add(video);
        // Trailing slashes are trimmed from the endpoint first: endpoint e// with bucket b gives
        // the base e/b/, and each object key is appended to it.
        String base = token.getEndpoint().replaceAll("/+$", "") + "/" + token.getBucket() + "/";
        // The URLs are built before uploading so that a failure can still report them.
        final String imgUrl = base + image.objectKey;
        final String videoUrl = base + video.objectKey;
        OSSClient oss = new OSSClient(AppContext.getContext(), token.getEndpoint(),
                new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()));
        uploader = new OssUploader(oss, token, items, new OssUploader.UploadListener() {
            @Override
            public void onProgress(float progress) {
                if (callback == uploadCallback) {
                    uploadCallback.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(HashMap<String, OssUploader.UploadItem> hashMap) {
                if (callback == uploadCallback) {
                    callback = null;
                    uploadCallback.onSuccess(imgUrl, videoUrl);
                }
            }

            @Override
            public void onFailure(HashMap<String, OssUploader.UploadItem> hashMap) {
                // A failure is reported with both URLs and code 1010; fail() drops it when the
                // upload was cancelled or replaced.
                fail(uploadCallback, imgUrl, videoUrl, new ErrorCodeException(1010, "file upload failed"));
            }
        });
        uploader.startUploads();
    }

    public final OssUploader.UploadItem item(OssTokenResult token, String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // The extension keeps its dot and a name without a dot has none; clip.final.mp4 gives the
        // extension .mp4 and the base clip.final.
        String extension = dot < 0 ? "" : name.substring(dot);
        OssUploader.UploadItem item = new OssUploader.UploadItem();
        item.localPath = path;
        // A null prefix counts as empty; only the base goes through KeyUtils.toKey and lower case,
        // and the extension keeps its case.
        item.objectKey = (token.getPrefix() == null ? "" : token.getPrefix())
                + KeyUtils.toKey(dot < 0 ? name : name.substring(0, dot)).toLowerCase() + extension;
        return item;
    }

    public final void fail(UploadCallback uploadCallback, String imgUrl, String videoUrl, ErrorCodeException error) {
        if (callback == uploadCallback) {
            callback = null;
            uploadCallback.onError(imgUrl, videoUrl, error);
        }
    }

    /** Stops the running upload; its callback gets onCancel. */
    public void cancel() {
        // callback is read and cleared first, so replies from put tasks still in flight find a
        // different callback and report nothing.
        UploadCallback running = callback;
        callback = null;
        OssUploader current = uploader;
        if (current != null) {
            // When no uploader exists yet because the token is still pending, only the callback is
            // cleared, and the token reply then starts nothing.
            for (OSSAsyncTask<PutObjectResult> task : current.tasks) {
                task.cancel();
            }
        }
        if (running != null) {
            running.onCancel();
        }
    }

    public static class InstanceHolder {
        public static final FileUploader INSTANCE = new FileUploader();
        /**
         * Both names refer to the same single instance, and Holder.INSTANCE points to it too.
         */
        public static final FileUploader instance = INSTANCE;
    }

    public static class Holder {
        public static final FileUploader INSTANCE = InstanceHolder.INSTANCE;
    }
}
