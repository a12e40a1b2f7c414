package unnamed;

import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Hears that uploading one photo for processing failed.
 */
public interface OssUploadCallback {
    void onUploadFailed(String publishUrl, ErrorCodeException exception);
}
