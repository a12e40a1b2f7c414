package unnamed;

import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of the publish call: the server's answer, or the error with its code (10007: the video
 * is already published).
 */
public interface PublishCallback {
    void onFailure(ErrorCodeException e);

    void onSuccess(String result);
}
