/*
 * Handles the completion of one file's upload within a batch kept in uploader.itemsByPath, keyed
 * by local path. On success it sets that item's state to 1 and its objectKey to publishUrl. On
 * failure it sets state 2 and, when the item is found, logs each client or service exception. Both
 * paths then scan every item and notify uploader.listener only when the number whose isUploading()
 * is true equals the map size. Because each file's callback changes the shared map, whichever
 * callback meets that condition reports the batch.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

import java.util.Set;

public class UploadCallback2 implements OSSCompletedCallback {

    /**
     * Shared with every callback of the same batch; its map and listener decide when the batch is
     * reported.
     */
    public final OssUploader uploader;
    public final String filePath;
    /**
     * Recorded as the item's objectKey on success and sent with each analytics event.
     */
    public final String publishUrl;

    public UploadCallback2(OssUploader uploader, String path, String publishUrl) {
        this.uploader = uploader;
        this.filePath = path;
        this.publishUrl = publishUrl;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        PutObjectResult putObjectResult = (PutObjectResult) result;
        // A path missing from the map is still counted below; only its state update is skipped.
        OssUploader.UploadItem uploadItem = uploader.itemsByPath.get(filePath);
        boolean hasError = false;
        if (uploadItem != null) {
            uploadItem.state = 1;
            uploadItem.objectKey = publishUrl;
        }
        int successCount = 0;
        Set<String> fileNames = uploader.itemsByPath.keySet();
        // One pass both counts the items whose isUploading() is true and flags any item in state
        // 2.
        for (String path : fileNames) {
            OssUploader.UploadItem item = uploader.itemsByPath.get(path);
            if (item != null && item.isUploading()) {
                successCount++;
            }
            if (item != null && 2 == item.state) {
                hasError = true;
            }
        }
        // Logging is wrapped so that an error while building or sending the event cannot skip the
        // completion check below.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("publishUrl", publishUrl);
            bundle.putString("filePath", filePath);
            bundle.putString("fileSize", FileUtils2.fileSize(filePath));
            bundle.putString("availableSize", String.valueOf(AppContext.availableSize()));
            Analytics.Holder.INSTANCE.logEvent("upload_file_suc", bundle);
        } catch (Exception e) {

        }

        // Example: three items, all with isUploading() true and one in state 2, give successCount
        // 3 and hasError true, so onFailure receives the whole map. An empty map matches at 0 and
        // calls onSuccess.
        if (successCount == uploader.itemsByPath.size()) {
            if (uploader.listener != null) {
                if (!hasError) {
                    uploader.listener.onSuccess(uploader.itemsByPath);
                } else {
                    uploader.listener.onFailure(uploader.itemsByPath);
                }

            }
        }
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException,
                          ServiceException serviceException) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;

        OssUploader.UploadItem uploadItem = uploader.itemsByPath.get(filePath);
        if (uploadItem != null) {
            uploadItem.state = 2;
            // Both exceptions can be present; each is logged on its own, with type 1 for the
            // client exception and type 2 for the service exception.
            if (clientException != null) {
                new ErrorCodeException(1011, clientException);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("publishUrl", publishUrl);
                    bundle.putString("filePath", filePath);
                    bundle.putString("fileSize", FileUtils2.fileSize(filePath));
                    bundle.putString("msg", clientException.getLocalizedMessage());
                    bundle.putString("type", "1");
                    bundle.putString("availableSize", String.valueOf(AppContext.availableSize()));
                    Analytics.Holder.INSTANCE.logEvent("upload_file_fail", bundle);
                    VibeUtils.reportError(clientException);
                } catch (Exception e) {

                }
            }
            if (serviceException != null) {
                new ErrorCodeException(1012, serviceException);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("publishUrl", publishUrl);
                    bundle.putString("filePath", filePath);
                    bundle.putString("fileSize", FileUtils2.fileSize(filePath));
                    bundle.putString("msg", serviceException.getLocalizedMessage());
                    // Service failures also carry the server's error code and status code.
                    bundle.putString("errorCode", serviceException.getErrorCode());
                    bundle.putString("statusCode", String.valueOf(serviceException.getStatusCode()));
                    bundle.putString("type", "2");
                    bundle.putString("availableSize", String.valueOf(AppContext.availableSize()));
                    Analytics.Holder.INSTANCE.logEvent("upload_file_fail", bundle);
                    VibeUtils.reportError(serviceException);
                } catch (Exception e) {

                }
            }
        }
        // Uses the same completion test as the success path, but always reports onFailure,
        // whatever the item states.
        int failCount = 0;
        Set<String> fileNames = uploader.itemsByPath.keySet();
        for (String path : fileNames) {
            OssUploader.UploadItem item = uploader.itemsByPath.get(path);
            if (item != null && item.isUploading()) {
                failCount++;
            }
        }
        if (failCount == uploader.itemsByPath.size()) {
            if (uploader.listener != null) {
                uploader.listener.onFailure(uploader.itemsByPath);
            }
        }
    }

}
