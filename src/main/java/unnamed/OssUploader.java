/*
 * Starts an asynchronous OSS upload for each UploadItem into the bucket named by the token result,
 * under the item's object key. Each request gets CRC64 checking, a Content-MD5 value when the file
 * hash can be computed, and progress and completion callbacks that receive this uploader and the
 * local path. Items are indexed by local path in itemsByPath for those callbacks, and each
 * returned task handle is kept in tasks.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calnonex.video.maker.bean.OssTokenResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OssUploader {
    public OSS oss;
    public final OssTokenResult tokenResult;
    public List<UploadItem> items = new ArrayList<>();
    /**
     * Keyed by local path, so items that share a path leave only the last one here.
     */
    public HashMap<String, UploadItem> itemsByPath = new HashMap<>();
    public List<OSSAsyncTask<PutObjectResult>> tasks = new ArrayList<>();
    public final UploadListener listener;

    public OssUploader(OSS oss, OssTokenResult tokenResult, List<UploadItem> items, UploadListener listener) {
        this.oss = oss;
        this.tokenResult = tokenResult;
        this.items = items;
        this.listener = listener;
    }

    public void startUploads() {
        for (int i = 0; i < this.items.size(); i++) {
            UploadItem uploadItem = this.items.get(i);
            String localPath = uploadItem.localPath;
            this.itemsByPath.put(localPath, uploadItem);
            String objectKey = uploadItem.objectKey;
            PutObjectRequest putObjectRequest = new PutObjectRequest(this.tokenResult.getBucket(), objectKey, localPath);
            putObjectRequest.setCRC64(OSSRequest.CRC64Config.YES);
            ObjectMetadata objectMetadata = new ObjectMetadata();
            // Stays empty if hashing fails; the error is reported and the upload still starts.
            String md5 = "";
            try {
                md5 = BinaryUtil.calculateBase64Md5(localPath);
            } catch (Exception e) {
                VibeUtils.reportError(e);
            }
            objectMetadata.setContentMD5(md5);
            // The metadata is attached only when a hash was computed.
            if (!TextUtils.isEmpty(md5)) {
                putObjectRequest.setMetadata(objectMetadata);
            }
            putObjectRequest.setProgressCallback(new UploadProgressCallback(this, localPath));
            this.tasks.add(this.oss.asyncPutObject(putObjectRequest, new UploadCallback2(this, localPath, objectKey)));
        }
    }

    public interface UploadListener {
        void onFailure(HashMap<String, UploadItem> hashMap);

        void onProgress(float f);

        void onSuccess(HashMap<String, UploadItem> hashMap);
    }

    public static class UploadItem {
        public String localPath;
        public String objectKey;
        public float progress;
        public int state = 0;

        public boolean isUploading() {
            int i = this.state;
            // States 1 and 2 both count as uploading; new items start at 0.
            return i == 1 || i == 2;
        }
    }
}
