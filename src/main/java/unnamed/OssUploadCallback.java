package unnamed;

import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Hears whether uploading one photo for processing succeeded, and where it was put.
 */
public interface OssUploadCallback {
    void onUploadFailed(String publishUrl, ErrorCodeException exception);

    void onUploadSucceeded(String publishUrl);
}
