package unnamed;

import com.calnonex.video.maker.bean.HomeDataResult;

/**
 * Answer of the home request: the body is read as a HomeDataResult and, like any failure, handed to
 * the HomeDataCallback through onResult.
 */
public class HomeRequestCallback extends RequestCallback {
    public final HomeDataCallback callback;

    public HomeRequestCallback(HomeDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result, long time) {
        HomeDataResult homeData;
        try {
            homeData = new JsonConverter().fromJson((String) result, HomeDataResult.class);
        } catch (Exception e) {
            onResult(null, e, time);
            return;
        }
        onResult(homeData, homeData == null ? new RuntimeException("empty response") : null, time);
    }

    @Override
    public void onFailure(okhttp3.Call request, Exception exception, long time) {
        onResult(null, exception, time);
    }

    public void onResult(Object response, Throwable error, long time) {
        callback.onResponse((HomeDataResult) response, error, time);
    }
}
