package unnamed;

import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;

import java.util.List;

/**
 * The home screen as the home data load sees it: told the banners, topics and categories, or the
 * code and error of a failed load.
 */
public interface HomeView {
    void onHomeData(List<HomeBannerInfo> banners, List<HomeSecondItemInfo> topics, List<HomeSecondItemInfo> categories);

    void onError(int code, Throwable error);
}
