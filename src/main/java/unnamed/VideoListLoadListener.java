package unnamed;

import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of loading one page of a user's video list (own or liked videos).
 */
public interface VideoListLoadListener {
    void onSuccess(HomeSecondItemInfo data);

    void onError(ErrorCodeException e);
}
