/*
 * Runs on a ThreadUtils worker. It builds one upload item, derives the public URL from the token,
 * creates an OSS client from the token's temporary credentials and starts an OssUploader. The
 * listener sends either outcome to the callback with that URL. The task itself returns null and
 * its onSuccess does nothing, so results arrive only through the callback.
 */
package unnamed;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.OssTokenResult;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

/**
 * Puts one photo to the storage the token names, under the token's prefix, and tells the callback
 * where it was put or that it failed.
 */
public class ImageUploadTask extends ThreadUtils.SimpleTask<Object> {
    public final OssTokenManager manager;
    public final OssTokenResult token;
    public final String path;
    public final ImageCacheUtil.UploadCallback callback;

    public ImageUploadTask(OssTokenManager manager, OssTokenResult token, String path, ImageCacheUtil.UploadCallback callback) {
        this.manager = manager;
        this.token = token;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public Object doInBackground() {
        OssUploader.UploadItem item = new OssUploader.UploadItem();
        item.localPath = path;
        // A null prefix counts as empty. For example, prefix "img/" and path "/x/a.jpg" give key
        // "img/a.jpg", so two files with the same name under one prefix share a key.
        item.objectKey = (token.getPrefix() == null ? "" : token.getPrefix()) + new File(path).getName();
        // Computed before the upload so both outcomes report the same URL. Endpoint E, bucket B
        // and key K give "E/B/K".
        final String publishUrl = token.getEndpoint() + "/" + token.getBucket() + "/" + item.objectKey;
        OSSClient oss = new OSSClient(AppContext.getContext(), token.getEndpoint(),
                new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()));
        new OssUploader(oss, token, Collections.singletonList(item), new OssUploader.UploadListener() {
            @Override
            public void onFailure(HashMap<String, OssUploader.UploadItem> items) {
                // A failure still hands over the URL the photo would have had, with error code
                // 1010.
                callback.onUploadFailed(publishUrl, new ErrorCodeException(1010, "photo upload failed"));
            }

            // Progress is ignored; the callback hears only the final outcome.
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(HashMap<String, OssUploader.UploadItem> items) {
                callback.onUploadSucceeded(publishUrl);
            }
        }).startUploads();
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
