package unnamed;

import android.os.Bundle;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.HomeDataResult;
import com.calnonex.video.maker.ui.MainActivity;

/**
 * Takes the answer of one home request: reports how it went and hands the result to HomeDataTask,
 * which checks and stores it (or falls back to the stored one) and tells the screen.
 */
public class HomeDataCallback {
    public final HomeView callback;
    public final long requestStartTime;

    public HomeDataCallback(MainActivity activity, long requestStartTime) {
        this.callback = activity;
        this.requestStartTime = requestStartTime;
    }

    public void onResponse(HomeDataResult result, Throwable error, long time) {
        Bundle params = new Bundle();
        params.putString("duration", String.valueOf(System.currentTimeMillis() - requestStartTime));
        if (error != null) {
            params.putString("msg", VibeUtils.truncateText(String.valueOf(error.getMessage()), false));
        }
        Analytics.Holder.INSTANCE.logEvent(result != null ? "home_data_request_suc" : "home_data_request_fail", params);
        ThreadUtils.executeByIo(new HomeDataTask(this, result));
    }
}
