package unnamed;

import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

/**
 * Result of loading a page of the user's own or liked videos.
 */
public interface VideoListLoadListener {
    void onSuccess(HomeSecondItemInfo data);

    void onError(ErrorCodeException e);
}
