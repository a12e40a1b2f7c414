package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.ui.MainActivity;

/**
 * Started by the home screen once its placeholder shows: sends the home request off the main
 * thread.
 */
public class HomeLoadTask extends ThreadUtils.SimpleTask<Object> {
    public final MainActivity activity;

    public HomeLoadTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground() {
        MainActivity.loadHomeData(activity);
        return null;
    }

    @Override
    public void onSuccess(Object result) {
    }
}
