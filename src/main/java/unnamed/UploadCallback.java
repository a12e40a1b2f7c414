package unnamed;

import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Progress and outcome of one FileUploader run (a cover image and its video). imgUrl and videoUrl
 * are the published addresses of the two files.
 */
public interface UploadCallback {
    void onStart();

    void onProgress(float progress);

    void onCancel();

    void onSuccess(String imgUrl, String videoUrl);

    void onError(String imgUrl, String videoUrl, ErrorCodeException error);
}
