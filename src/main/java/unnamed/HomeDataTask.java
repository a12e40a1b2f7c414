/*
 * Background task that validates a home data result and runs it through the home data processor.
 * It falls back to a default result when validation or processing fails. onSuccess then passes the
 * banner, topic and category lists to the presenter's view. Validation problems are reported to
 * the view with codes 1000, 1001 and 1002, and a null final result with 1005.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.HomeDataResult;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;

import java.util.List;

public class HomeDataTask extends ThreadUtils.SimpleTask {
    public final HomeDataCallback homePresenter;
    public final HomeDataResult result;

    public HomeDataTask(HomeDataCallback homePresenter, HomeDataResult result) {
        this.homePresenter = homePresenter;
        this.result = result;
    }

    @Override
    public Object doInBackground() {
        // Set only when the result is non-null, has code 0 and has a non-null item list.
        boolean isValid = false;
        HomeView homeDataListener = homePresenter.callback;
        if (result == null) {
            if (homeDataListener != null) {
                RuntimeException renderException = new RuntimeException("HomeDataResult is null");
                // Errors reach the view only when a callback is attached. The fallback below runs
                // either way.
                homeDataListener.onError(1000, renderException);
            }
        } else {
            int code = result.getCode();
            if (code != 0) {
                if (homeDataListener != null) {
                    RuntimeException renderException = new RuntimeException("code is " + code);
                    homeDataListener.onError(1001, renderException);
                }
            } else if (result.getItems() == null) {
                if (homeDataListener != null) {
                    RuntimeException renderException = new RuntimeException("items is null");
                    homeDataListener.onError(1002, renderException);
                }
            } else {
                isValid = true;
            }
        }
        try {
            // Processing is skipped for invalid data. A false return or any exception from
            // processing also leads to the default result.
            if (isValid && HomeDataProcessor.processHomeData(result)) {
                return result;
            }
        } catch (Exception exception) {
            //ignore
        }
        return BoxManager.Holder.INSTANCE.getDefault();
    }

    @Override
    public void onSuccess(Object data) {
        HomeView homeDataListener = homePresenter.callback;
        HomeDataResult homeData = (HomeDataResult) data;
        // Null can arrive only when the default result is itself null, because valid data returns
        // the non-null result.
        if (homeData == null) {
            if (homeDataListener != null) {
                RuntimeException renderException = new RuntimeException("invalid HomeDataResult");
                homeDataListener.onError(1005, renderException);
            }
        } else {
            if (homeDataListener != null) {
                List<HomeBannerInfo> bannerList = homeData.getHomeBannerList();
                List<HomeSecondItemInfo> channelList = homeData.getHomeTopicList();
                List<HomeSecondItemInfo> categoryList = homeData.getCategoryList();
                homeDataListener.onHomeData(bannerList, channelList, categoryList);
            }
        }
    }
}
