/*
 * Turns the byte progress of one file into a percentage on that file's UploadItem in the
 * uploader's shared itemsByPath map, then averages every item's percentage for the listener; each
 * file has its own instance keyed by localPath.
 */
package unnamed;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

/**
 * Progress of one file of an OssUploader: reports the mean progress of all its files, 0 to 100.
 */
public class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    public final OssUploader uploader;
    public final String localPath;

    public UploadProgressCallback(OssUploader uploader, String localPath) {
        this.uploader = uploader;
        this.localPath = localPath;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        OssUploader.UploadItem item = uploader.itemsByPath.get(localPath);
        // An unknown path or a zero total is skipped, so no division by zero happens.
        if (item == null || totalSize <= 0) {
            return;
        }
        item.progress = currentSize * 100F / totalSize;
        float sum = 0;
        for (OssUploader.UploadItem each : uploader.itemsByPath.values()) {
            sum += each.progress;
        }
        if (uploader.listener != null) {
            // Two files at 50 and 0 report (50 + 0) / 2 = 25.
            uploader.listener.onProgress(sum / uploader.itemsByPath.size());
        }
    }
}
